/*
 * Shows a details screen for the media item most recently stored in ActivityGallery's static
 * fields, reading both the item and its document in onCreate. onCreate binds the value text views
 * and fills path, resolution, type, size, orientation, date and time, hiding a row when its value
 * is empty. The system back key passes through the ad manager's back interstitial before
 * finishing. The on-screen back image finishes at once.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

import ads.banner.AdManager2;
import app.media.storage.MediaDocument;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.MediaItem;

import java.text.DecimalFormat;
import java.util.Date;

public class ActivityImageDetails extends AppCompatActivity {
    /**
     * Both fields are assigned from ActivityGallery in onCreate and dereferenced there without a
     * null check, so ActivityGallery must set them before this screen starts.
     */
    public MediaDocument info;
    public MediaItem image;
    public TextView pathView;
    public TextView typeView;
    public TextView sizeView;
    public TextView orientationView;
    public TextView resolutionView;
    public TextView dateView;
    public TextView timeView;

    public void handleBackPress() {
        // Calling super inside the callback runs the platform back behaviour without re-entering
        // the onBackPressed override. The result value passed to the callback is ignored.
        AdManager2.getInstance().showBackInterstitial(this, result -> ActivityImageDetails.super.onBackPressed());

    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);

        // init required objects
        info = ActivityGallery.currentMediaDocument;
        image = ActivityGallery.currentMedia;


        // back press button
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes directly, so this button skips the interstitial that the back key
                // shows.
                ActivityImageDetails.this.finish();
            }
        });


        // match activity UI to xml UI
        pathView = (TextView) findViewById(R.id.tvPathValue);
        typeView = (TextView) findViewById(R.id.tvTypeValue);
        sizeView = (TextView) findViewById(R.id.tvSizeValue);
        orientationView = (TextView) findViewById(R.id.tvOrientationValue);
        resolutionView = (TextView) findViewById(R.id.tvResolutionValue);
        dateView = (TextView) findViewById(R.id.tvDateValue);
        timeView = (TextView) findViewById(R.id.tvTimeValue);


        // check for image path
        if (!TextUtils.isEmpty(image.path == null ? image.getUri().getEncodedPath() : image.path))
            pathView.setText(image.path == null ? image.getUri().getEncodedPath() : image.path);
        else
            pathView.setVisibility(View.GONE);

        // check for resolution
        if (!TextUtils.isEmpty(info.getResolution()))
            resolutionView.setText(info.getResolution());

        // check for image type
        if (!TextUtils.isEmpty(image.type))
            typeView.setText(image.type);
        else
            typeView.setVisibility(View.GONE);



        // check for image size
        if (!TextUtils.isEmpty(String.valueOf(image.size))) {
            // Each step divides by 1024. Example: 3,500,000 bytes gives 3417.97 KB, 3.34 MB and
            // 0.0033 GB. Checked from the largest unit down, MB is the first value above 1, so the
            // text reads "3.34 MB".
            double byteSize = image.size;
            double bytekb = (byteSize / 1024);
            double kbmb = (bytekb / 1024);
            double mbgb = (kbmb / 1024);
            double gbtb = (mbgb / 1024);
            final DecimalFormat dec = new DecimalFormat("0.00");
            // The tests are strictly greater than 1. A size of exactly 1024 bytes gives bytekb of
            // 1.00 and falls through to "1024.00 Bytes". The "0.00" pattern always prints two
            // decimals.
            if (gbtb > 1) {
                sizeView.setText(dec.format(gbtb).concat(" TB"));
            } else if (mbgb > 1) {
                sizeView.setText(dec.format(mbgb).concat(" GB"));
            } else if (kbmb > 1) {
                sizeView.setText(dec.format(kbmb).concat(" MB"));
            } else if (bytekb > 1) {
                sizeView.setText(dec.format(bytekb).concat(" KB"));
            } else {
                sizeView.setText(dec.format(byteSize).concat(" Bytes"));
            }
        } else
            sizeView.setVisibility(View.GONE);



        // check for image orientation
        if (!TextUtils.isEmpty(String.valueOf(image.orientation)))
            orientationView.setText(String.valueOf(image.orientation));
        else
            orientationView.setVisibility(View.GONE);

        // hh is the 12-hour clock and a is the AM/PM marker that goes with it.
        String datePattern = "MMM dd, yyyy";
        String timePattern = "hh:mm:ss a";

        // Both rows format the same getDateTaken value, which Date reads as milliseconds since the
        // epoch.
        dateView.setText(DateFormat.format(datePattern, new Date(image.getDateTaken())).toString());
        timeView.setText(DateFormat.format(timePattern, new Date(image.getDateTaken())).toString());
    }


}
