package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.Commonusages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

/**
 * Opened by AppOpenManager's connectivity receiver when the network is down and the ping fails.
 * It only tells the user that there is no connection; back returns to the previous screen.
 */
public class NoInternetConnection extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);
    }
}
