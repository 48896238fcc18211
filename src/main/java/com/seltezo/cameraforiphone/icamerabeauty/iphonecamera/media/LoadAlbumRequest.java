package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media;

/**
 * The folder whose photos, GIFs and videos the gallery lists.
 */
public class LoadAlbumRequest {
    public final String folderPath;

    public LoadAlbumRequest(String folderPath, String folderName) {
        this.folderPath = folderPath;
    }
}
