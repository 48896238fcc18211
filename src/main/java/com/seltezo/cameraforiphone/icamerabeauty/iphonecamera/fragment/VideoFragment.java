/*
 * Builds a one-video page. It inflates the layout, attaches media controls to the VideoView and
 * sets the video path from the fragment's arguments. Nothing here calls start.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;

/**
 * Gallery page with one video; the user starts it from the media controls.
 */
public class VideoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_gallery, container, false);
        VideoView videoView = (VideoView) view.findViewById(R.id.video_view);
        MediaController controller = new MediaController(videoView.getContext());
        // The controller is built from the VideoView's context and anchored to it, so the control
        // bar is placed relative to the video.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoPath(FragmentArgs.getMedia(this).path);
        return view;
    }
}
