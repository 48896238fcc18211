/*
 * Shows one animated GIF as a gallery page. onCreateView inflates the shared photo page layout and
 * reads the page's MediaItem from its arguments.
 */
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
 * Gallery page playing one GIF.
 */
public class GifFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_gallery, container, false);
        ImageView gifView = (ImageView) view.findViewById(R.id.photo_view);
        // asGif makes Glide decode an animated drawable that plays once shown. Loading with the
        // view's context ties the request to the host's lifecycle.
        Glide.with(gifView.getContext()).asGif().load(FragmentArgs.getMedia(this).path).into(gifView);
        return view;
    }
}
