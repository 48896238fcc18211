package app.gallery;

import android.graphics.Color;
import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;

import ads.banner.AdManager2;

// Resets the camera toolbar views once the result callback fires.
public final class ModeSwitchLauncher implements AdManager2.ResultCallback {

    public final ActivityAdvancedCamera.ModeClickListener owner;

    public ModeSwitchLauncher(final ActivityAdvancedCamera.ModeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final String result) {
        final ActivityAdvancedCamera.ModeClickListener owner = this.owner;
        // The options panel hides, the controls return, and
        // the timer and setting icons revert.
        owner.outer.optionsPanel.setVisibility(View.GONE);
        owner.outer.timerButton.setImageResource(R.drawable.timer);
        owner.outer.controlsLayout.setVisibility(View.VISIBLE);
        owner.outer.settingButton.setImageResource(R.drawable.setting);
        // #66000000 is black at alpha 0x66, which is 102 of 255, about 40%.
        owner.outer.headerLayout.setBackgroundColor(Color.parseColor("#66000000"));
    }

}
