// Stand-in for the camera view library's CameraView: a View with flash mode and colour filter whose
// preview and pictures are a generated frame of its size, run through the filter.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.camera.preview.PreviewMode;
import com.otaliastudios.cameraview.controls.Flash;

public class CameraView extends View {
    /** Receives each picture that takePicture() takes. */
    public interface PictureListener {
        void onPicture(Bitmap bitmap);
    }

    private Flash flash = Flash.OFF;
    private ColorMatrix filter = new ColorMatrix();
    private PictureListener listener;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    /** Filters need a GL preview, which this view always has. */
    public PreviewMode getPreview() {
        return PreviewMode.GL_SURFACE;
    }

    public void setFilter(ColorMatrix filter) {
        this.filter = filter;
        invalidate();
    }

    public void setPictureListener(PictureListener listener) {
        this.listener = listener;
    }

    /** Takes a picture: the filtered frame at the view's size, delivered on the main looper. */
    public void takePicture() {
        Bitmap picture = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        onDraw(new Canvas(picture));
        post(() -> listener.onPicture(picture));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The frame: a diagonal orange-to-blue gradient.
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), Color.rgb(230, 140, 40), Color.rgb(40, 110, 220), Shader.TileMode.CLAMP));
        paint.setColorFilter(new ColorMatrixColorFilter(filter));
        canvas.drawPaint(paint);
    }
}
