/*
 * Passed as a ResultCallback, so opening the advanced camera waits for an ad step's result.
 * Whatever status arrives, onResult starts ActivityAdvancedCamera from the SecondActivity it
 * holds.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;

import ads.banner.AdManager2;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityAdvancedCamera;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.SecondActivity;

import java.util.Objects;

/**
 * ResultCallback that opens ActivityAdvancedCamera from SecondActivity. The result string passed
 * in is ignored.
 */
public final class AdvancedCameraLauncher implements AdManager2.ResultCallback {
    public final SecondActivity activity;

    public AdvancedCameraLauncher(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void onResult(String result) {
        Activity activity = this.activity;
        // An instance built with a null activity throws NullPointerException here, before any
        // intent is made.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, ActivityAdvancedCamera.class));
    }

}
