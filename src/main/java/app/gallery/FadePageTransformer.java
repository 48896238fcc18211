package app.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

// Fade page transformer for the gallery ViewPager.
public class FadePageTransformer implements ViewPager.PageTransformer {

   public FadePageTransformer(final ActivityGallery activity) {}

   @Override
   public void transformPage(final View view, final float f) {
      // Shifting by -width*f cancels the pager's own scroll, so pages stay in place and only fade.
      view.setTranslationX(view.getWidth() * -f);
      if(f <= -1.0f || f >= 1.0f) {
         view.setAlpha(0.0f);
      } else if(f == 0.0f) {
         view.setAlpha(1.0f);
      } else {
         // For example, f = -0.25 gives alpha 0.75, and at |f| >= 1 the page is fully hidden.
         view.setAlpha(1.0f - Math.abs(f));
      }
   }

}
