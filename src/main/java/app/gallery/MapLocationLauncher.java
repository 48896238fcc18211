/*
 * When the callback fires, hides the gallery's two menu views, opens the current media item's
 * coordinates as a map web URL through ACTION_VIEW, then logs the same coordinates. Each value is
 * looked up again by the pager's current item index, which must be valid for mediaItems.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.ActivityGallery;

import ads.banner.AdManager2;

import java.util.Locale;

// Opens the current media item's coordinates in a map app, then logs the lat/long.
public final class MapLocationLauncher implements AdManager2.ResultCallback {

    public final ActivityGallery.MapClickListener owner;

    public MapLocationLauncher(ActivityGallery.MapClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onResult(String resultData) {
        ActivityGallery.MapClickListener mapClickListener = owner;
        // Both menus are hidden before the map app takes over.
        mapClickListener.outer.menuCard.setVisibility(View.GONE);
        mapClickListener.outer.menuListLayout.setVisibility(View.GONE);
        Activity activity = mapClickListener.outer;
        // The array fills the two %f slots in order: latitude first, then longitude.
        Object[] objArr = new Object[2];
        objArr[0] = mapClickListener.outer.mediaItems.get(mapClickListener.outer.galleryPager.getCurrentItem()).latitude;
        objArr[1] = mapClickListener.outer.mediaItems.get(mapClickListener.outer.galleryPager.getCurrentItem()).longitude;
        // Locale.ENGLISH keeps a dot as the decimal separator and %f gives six decimals, so
        // 48.8566 and 2.3522 yield loc:48.856600,2.352200.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", objArr))));
        double latitude = mapClickListener.outer.mediaItems.get(mapClickListener.outer.galleryPager.getCurrentItem()).latitude;
        String message = latitude +
                "  " +
                mapClickListener.outer.mediaItems.get(mapClickListener.outer.galleryPager.getCurrentItem()).longitude;
        // The log line uses plain double text joined by two spaces, for example "48.8566  2.3522".
        Log.d("lat_long", message);
    }

}
