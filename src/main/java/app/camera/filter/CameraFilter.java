/*
 * Pairs each filter's display name with its row-major colour matrix. toString returns that name,
 * which the filter strip shows as the item text.
 */
package app.camera.filter;

import android.graphics.ColorMatrix;

/**
 * The camera's colour filters, each a 4x5 colour matrix over RGBA (0..255).
 */
public enum CameraFilter {
    NONE("None", new float[]{1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0}),
    GRAYSCALE("Grayscale", new float[]{.3f, .59f, .11f, 0, 0, .3f, .59f, .11f, 0, 0, .3f, .59f, .11f, 0, 0, 0, 0, 0, 1, 0}),
    SEPIA("Sepia", new float[]{.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0}),
    /**
     * Each colour becomes 255 minus itself: red 200 gives -200 + 255 = 55. Alpha passes through
     * unchanged.
     */
    NEGATIVE("Negative", new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});

    private final String title;
    private final float[] matrix;

    CameraFilter(String title, float[] matrix) {
        this.title = title;
        this.matrix = matrix;
    }

    /** A new matrix for the camera view. */
    public ColorMatrix create() {
        return new ColorMatrix(this.matrix);
    }

    @Override
    public String toString() {
        return this.title;
    }
}
