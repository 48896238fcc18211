/*
 * Volley success listener for the wallpaper list: it hides the loading dialog, checks the
 * response, turns each entry of the files array into a WallpaperItem, sorts them, saves the list
 * as JSON under wall_data in SharedPreferences and builds a new grid adapter. All results are
 * written into fields of the held activity, which the adapter and grid then read.
 */
package app.gallery;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui.AWallPaperActivity;

import app.ui.adapter.ThemeGridAdapter;
import app.wallpaper.SerializableWallpaper;
import app.wallpaper.WallpaperItem;

import app.widget.loading.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

// Parses the wallpaper-list JSON, sorts it, caches it to SharedPreferences and
// populates the grid adapter.
public final class WallpaperResponseListener implements Response.Listener {

    public final AWallPaperActivity activity;

    public final LoadingDialog loadingDialog;

    public WallpaperResponseListener(AWallPaperActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.loadingDialog = dialog;
    }

    @Override
    public void onResponse(Object obj) {
        AWallPaperActivity wallPaperActivity = activity;
        JSONObject response = (JSONObject) obj;
        // The dialog is hidden before parsing, so it closes on success, on a server error and on
        // an exception alike.
        loadingDialog.hideLoading();
        try {
            // The list is replaced first, so on a server error the activity is left with an empty
            // list.
            wallPaperActivity.wallpapers = new ArrayList();
            // The response must both parse as SerializableWallpaper and have a message equal to
            // Success ignoring case, so "SUCCESS" also passes.
            if (new Gson().fromJson(response.toString(), SerializableWallpaper.class) == null || !response.getString("message").equalsIgnoreCase("Success")) {
                Toast.makeText(wallPaperActivity.context, "Server Error", Toast.LENGTH_LONG).show();
                return;
            }
            wallPaperActivity.wallpapers.clear();
            wallPaperActivity.gridView.setVisibility(View.VISIBLE);
            JSONArray files = response.getJSONArray("files");
            int i = 0;
            while (i < files.length()) {
                // Each element must have thumb and wallpaper strings; a missing key throws
                // JSONException, which the outer catch handles.
                wallPaperActivity.wallpapers.add(new WallpaperItem(files.getJSONObject(i).getString("thumb"), files.getJSONObject(i).getString("wallpaper")));
                i++;
            }
            // The list is sorted before caching, so the cached JSON and the grid share the same
            // order.
            Collections.sort(wallPaperActivity.wallpapers, new WallpaperNameComparator(wallPaperActivity));
            Gson gson = new Gson();
            try {
                // A failure to save is swallowed, and the grid is still filled.
                MyApplication.instance.prefs.edit().putString("wall_data", gson.toJson(wallPaperActivity.wallpapers)).apply();
            } catch (Exception exc) {
            }
            wallPaperActivity.adapter = new ThemeGridAdapter(wallPaperActivity.context, wallPaperActivity.wallpapers, wallPaperActivity.columnWidth);
            wallPaperActivity.gridView.setAdapter(wallPaperActivity.adapter);
            wallPaperActivity.adapter.notifyDataSetChanged();
        } catch (Exception exc) {
            // The exception text plus "." is shown as a long toast.
            Toast.makeText(wallPaperActivity.context, exc + ".", Toast.LENGTH_LONG).show();
            exc.printStackTrace();
        }
    }

}
