package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

/**
 * Gallery page showing one photo.
 */
public class PhotoFragment extends Fragment {
    public ImageView photoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_gallery, container, false);
        photoView = (ImageView) view.findViewById(R.id.photo_view);
        Glide.with(photoView.getContext()).load(FragmentArgs.getMedia(this).path).into(photoView);
        return view;
    }

    /**
     * Turns the shown photo a quarter turn clockwise; the file is left as it is.
     */
    public void rotate() {
        photoView.setRotation((photoView.getRotation() + 90) % 360);
    }
}
