/*
 * Wraps one OpenGL ES texture name together with the texture unit and target it is bound through.
 * When no id is given, the constructor generates a new name, binds it, runs TextureInitBlock to
 * set filtering and wrapping, then unbinds; a supplied id is used as is, with no GL calls. bind
 * and unbind must run on a thread with a current GL context, and unbind always leaves unit 0
 * active.
 */
package app.gl.texture;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import app.gl.util.GlUtil;

import org.jetbrains.annotations.Nullable;

public final class GlTexture {
    public final int id;
    @Nullable
    public final Integer format;
    @Nullable
    public final Integer height;
    public final int target;
    @Nullable
    public final Integer type;
    public final int unit;
    @Nullable
    public final Integer width;

    // Bit 1 of the mask selects the default unit, bit 2 the default target.
    public GlTexture(int unit, int target, Integer id, int mask) {
        // For example, mask 3 yields GL_TEXTURE0 with the external OES target, whatever unit and
        // target are passed in.
        this((mask & 1) != 0 ? GLES20.GL_TEXTURE0 : unit, (mask & 2) != 0 ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : target, null);
    }

    public GlTexture(int unit, int target, @Nullable Integer id) {
        this.unit = unit;
        this.target = target;
        this.width = null;
        this.height = null;
        this.format = null;
        this.type = null;
        int textureId;
        if (id == null) {
            int[] storage = new int[1];
            int[] copy = new int[1];
            for (int i = 0; i < 1; i++) {
                copy[i] = storage[i];
            }
            GLES20.glGenTextures(1, copy, 0);
            storage[0] = copy[0];
            GlUtil.checkGlError("glGenTextures");
            textureId = storage[0];
        } else {
            textureId = id;
        }
        this.id = textureId;
        // Only a freshly generated texture gets its parameters set up.
        if (id == null) {
            TextureInitBlock initBlock = new TextureInitBlock(this, null);
            bind();
            initBlock.invoke();
            unbind();
        }
    }

    public void bind() {
        GLES20.glActiveTexture(this.unit);
        GLES20.glBindTexture(this.target, this.id);
        GlUtil.checkGlError("bind");
    }

    public void unbind() {
        GLES20.glBindTexture(this.target, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GlUtil.checkGlError("unbind");
    }
}
