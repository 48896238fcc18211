/*
 * Zero-argument Kotlin function object that configures whichever texture is currently bound to the
 * given texture's target. It may allocate level-0 storage, then sets nearest minification, linear
 * magnification and edge clamping on both axes. The caller must bind the texture before invoke and
 * unbind it after, as GlTexture does.
 */
package app.gl.texture;

import android.opengl.GLES20;

import app.gl.util.GlUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextureInitBlock extends Lambda implements Function0 {
    public final GlTexture texture;
    public final Integer internalFormat;

    public TextureInitBlock(GlTexture glTexture, Integer internalFormat) {
        super(0);
        this.texture = glTexture;
        this.internalFormat = internalFormat;
    }

    @Override
    public Object invoke() {
        // Storage is only allocated when the size, formats and type are all known.
        if (this.texture.width != null && this.texture.height != null && this.texture.format != null && this.internalFormat != null && this.texture.type != null) {
            GLES20.glTexImage2D(this.texture.target, 0, this.internalFormat, this.texture.width.intValue(), this.texture.height.intValue(), 0, this.texture.format.intValue(), this.texture.type.intValue(), null);
        }
        GLES20.glTexParameterf(this.texture.target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(this.texture.target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(this.texture.target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(this.texture.target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("glTexParameter");
        return Unit.INSTANCE;
    }
}
