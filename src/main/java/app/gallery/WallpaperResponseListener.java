package app.gallery;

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
        LoadingDialog loadingDialog = this.loadingDialog;
        // The cast is outside the try block, so a non-JSONObject response throws out of onResponse
        // without the toast.
        JSONObject jSONObject = (JSONObject) obj;
        loadingDialog.hideLoading();
        try {
            // The list is replaced before validation, so a server error leaves the activity with
            // an empty list rather than the previous one.
            wallPaperActivity.wallpapers = new ArrayList();
            // Both checks must pass: the body must map to SerializableWallpaper, and "message"
            // must equal "Success" ignoring case. A missing "message" key throws into the outer
            // catch.
            if (new Gson().fromJson(jSONObject.toString(), SerializableWallpaper.class) == null || !jSONObject.getString("message").equalsIgnoreCase("Success")) {
                Toast.makeText(wallPaperActivity.context, "Server Error", 1).show();
                return;
            }
            wallPaperActivity.wallpapers.clear();
            // 0 is View.VISIBLE.
            wallPaperActivity.gridView.setVisibility(0);
            JSONArray jSONArray = jSONObject.getJSONArray("files");
            int i = 0;
            while (i < jSONArray.length()) {
                // Each entry needs both "thumb" and "wallpaper". A missing key aborts the load in
                // the outer catch, leaving earlier entries unsorted and no adapter set.
                wallPaperActivity.wallpapers.add(new WallpaperItem(jSONArray.getJSONObject(i).getString("thumb").toString(), jSONArray.getJSONObject(i).getString("wallpaper").toString()));
                i++;
            }
            // Sorting happens before caching, so "wall_data" holds the same order the grid shows.
            Collections.sort(wallPaperActivity.wallpapers, new WallpaperNameComparator(wallPaperActivity));
            Gson gson = new Gson();
            try {
                MyApplication application = MyApplication.instance;
                ArrayList arrayList = wallPaperActivity.wallpapers;
                // A failure to write the cache is ignored, and the grid is still populated.
                application.prefs.edit().putString("wall_data", gson.toJson(arrayList)).apply();
            } catch (Exception exc) {
            }
            wallPaperActivity.adapter = new ThemeGridAdapter(wallPaperActivity.context, wallPaperActivity.wallpapers, wallPaperActivity.columnWidth);
            wallPaperActivity.gridView.setAdapter(wallPaperActivity.adapter);
            wallPaperActivity.adapter.notifyDataSetChanged();
        } catch (Exception exc) {
            // The exception text plus "." is shown as a long toast (1 is LENGTH_LONG).
            Toast.makeText(wallPaperActivity.context, exc + ".", 1).show();
            exc.printStackTrace();
        }
    }

}
