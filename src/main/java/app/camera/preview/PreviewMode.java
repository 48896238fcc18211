package app.camera.preview;

/**
 * How the camera preview is drawn. Filters apply only to a GL surface preview.
 */
public enum PreviewMode {
    GL_SURFACE
}
