package app.gl.texture;

import android.opengl.GLES20;

import app.gl.util.GlUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Texture setup deferred as a no-argument Kotlin function. It must run while the texture is bound,
 * because glTexParameter acts on whatever texture is bound to the target.
 */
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
            // Null pixel data allocates storage without uploading anything. From GlTexture's
            // constructor internalFormat is null, so this call is skipped there.
            GLES20.glTexImage2D(this.texture.target, 0, this.internalFormat, this.texture.width.intValue(), this.texture.height.intValue(), 0, this.texture.format.intValue(), this.texture.type.intValue(), null);
        }
        GLES20.glTexParameterf(this.texture.target, 10241, 9728.0f);
        GLES20.glTexParameterf(this.texture.target, 10240, 9729.0f);
        GLES20.glTexParameteri(this.texture.target, 10242, 33071);
        GLES20.glTexParameteri(this.texture.target, 10243, 33071);
        GlUtil.checkGlError("glTexParameter");
        return Unit.INSTANCE;
    }
}
