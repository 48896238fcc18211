package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.autoblurandsplasheditorpro.util.view;

/**
 * Editor view state shared with the save callbacks.
 */
public class PhotoEditorView {
    public static int editorState;
}
