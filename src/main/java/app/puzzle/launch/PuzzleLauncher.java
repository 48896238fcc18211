/*
 * When the callback fires, opens the puzzle editor and passes the picked image list under
 * KEY_DATA_RESULT; the result string is ignored.
 */
package app.puzzle.launch;

import android.app.Activity;
import android.content.Intent;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.activity.PuzzleViewActivity;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.featuresofphotos.puzzle.photopicker.activity.PickImageActivity;

import ads.banner.AdManager2;

import java.util.ArrayList;

// Opens the puzzle editor with the picked images once the result callback fires.
public final class PuzzleLauncher implements AdManager2.ResultCallback {

    public final ArrayList results;

    public final PickImageActivity activity;

    public PuzzleLauncher(PickImageActivity activity, ArrayList result) {
        this.activity = activity;
        // The same list object given here is the one sent, so changes made to it before the
        // callback runs are included.
        this.results = result;
    }

    @Override
    public void onResult(String resultData) {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, PuzzleViewActivity.class);
        // putStringArrayListExtra expects String elements, so the raw list must hold only strings.
        intent.putStringArrayListExtra("KEY_DATA_RESULT", results);
        activity.startActivity(intent);
    }

}
