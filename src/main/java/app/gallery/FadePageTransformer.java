package app.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

// Fade page transformer for the gallery ViewPager.
public class FadePageTransformer implements ViewPager.PageTransformer {

   public FadePageTransformer(final ActivityGallery activity) {}

   @Override
   public void transformPage(final View view, final float position) {
      // Shifting by -width*position cancels the pager's own scroll, so pages stay in place and only fade.
      view.setTranslationX(view.getWidth() * -position);
      if(position <= -1.0f || position >= 1.0f) {
         view.setAlpha(0.0f);
      } else if(position == 0.0f) {
         view.setAlpha(1.0f);
      } else {
         // For example, position = -0.25 gives alpha 0.75, and at |position| >= 1 the page is fully hidden.
         view.setAlpha(1.0f - Math.abs(position));
      }
   }

}
