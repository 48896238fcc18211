// Stand-in for AndroidX VectorDrawable's Animatable2Compat (Glide's GifDrawable): Animatable with an end-of-animation callback.
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public interface Animatable2Compat extends Animatable {
    abstract class AnimationCallback {
        public void onAnimationEnd(Drawable drawable) {
        }
    }
}
