/*
 * Opens a private SharedPreferences file through the application context, so the holder never
 * retains the activity or service passed in.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesHolder {

    public final SharedPreferences preferences;

    public SharedPreferencesHolder(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("com.editphotogallery.photovideogallery.SHARED_PREFS", Context.MODE_PRIVATE);
    }
}
