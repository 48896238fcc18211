/*
 * Stores a MediaItem, which must be Serializable, in a fragment's arguments under one key and
 * reads it back. Fragment arguments survive re-creation.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.MediaItem;

/**
 * Hands a gallery page its media item through the fragment's arguments.
 */
public final class FragmentArgs {
    public static final String MEDIA = "media";

    public static void setMedia(Fragment fragment, MediaItem media) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(MEDIA, media);
        fragment.setArguments(bundle);
    }

    public static MediaItem getMedia(Fragment fragment) {
        // setMedia must have run first; otherwise getArguments is null and this throws.
        return (MediaItem) fragment.getArguments().getSerializable(MEDIA);
    }
}
