/*
 * Shows a grid of wallpapers whose column widths are computed from the screen width and a stored
 * column count. The list comes from the cached "wall_data" preference or, when that is empty, from
 * a Volley GET. onCreate sets up the grid hidden and calls loadImages, and swipe-to-refresh calls
 * loadImages again. Fetches share one lazily created request queue, which onDestroy stops. A tap
 * shows an interstitial ad and then hands the position to FullScreenLauncher.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;

import app.ui.adapter.ThemeGridAdapter;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.storage.WallpaperSaver;
import ads.banner.AdManager2;
import ads.banner.WallpaperItemListToken;
import app.gallery.FullScreenLauncher;
import app.gallery.WallpaperResponseListener;
import app.wallpaper.WallpaperConstants;
import app.wallpaper.WallpaperItem;
import app.wallpaper.WallpaperPrefs;
import app.widget.loading.LoadingDialog;

import java.util.ArrayList;
import java.util.Objects;

public class AWallPaperActivity extends AppCompatActivity
{
    public GridView gridView;
    public SwipeRefreshLayout swipe_refresh;
    public ThemeGridAdapter adapter;
    public WallpaperSaver wallpaperSaver;
    public WallpaperPrefs wallpaperPrefs;
    public ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    public int columnWidth;
    public Context context;
    /** One queue for this screen's fetches, stopped when the screen is destroyed. */
    public RequestQueue queue;


    @SuppressLint({"WrongConstant"})
    public void loadImages(String listUrl) {
        try {
            // Use the cached wallpaper list if there is one, otherwise fetch it from the server
            MyApplication app = MyApplication.instance;
            Objects.requireNonNull(app);
            // The null check below covers a missing or empty stored list as well as an empty
            // parsed array.
            this.wallpapers = new Gson().fromJson(app.prefs.getString("wall_data", ""), new WallpaperItemListToken(app).getType());
            Log.e("photosListtag", "requestImages: " + this.wallpapers);
            if (this.wallpapers == null || this.wallpapers.size() <= 0) {
                final LoadingDialog loadingDialog = new LoadingDialog(this);
                loadingDialog.showLoading();
                try {
                    // The queue is created on the first network fetch and reused by later
                    // refreshes, so onDestroy has a single queue to stop.
                    if (queue == null) {
                        queue = Volley.newRequestQueue(this);
                    }
                    // Success goes to WallpaperResponseListener with this activity and the dialog.
                    // The error path hides the dialog itself and reports the error through the
                    // context field, so onCreate must set context first.
                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, listUrl, null, new WallpaperResponseListener(this, loadingDialog), new Response.ErrorListener() {
                        @Override
                        @SuppressLint({"WrongConstant"})
                        public void onErrorResponse(VolleyError volleyError) {
                            loadingDialog.hideLoading();
                            Log.e("TAGerror", "onErrorResponse: " + volleyError);
                            Toast.makeText(context, volleyError + "error!", Toast.LENGTH_LONG).show();
                        }
                    });
                    // Each attempt has a 10000 ms timeout and there are 2 retries. The backoff
                    // multiplier of 1.0 keeps every retry at 10 s, so a failure takes up to three
                    // attempts before the error listener runs.
                    request.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 1.0f));
                    // Volley's response cache is skipped, so every fetch that gets this far goes
                    // to the network.
                    request.setShouldCache(false);
                    queue.add(request);
                } catch (Exception e) {
                    // Hides the dialog if building or queuing the request throws, so it does not
                    // stay on screen with no request pending.
                    loadingDialog.hideLoading();
                    e.printStackTrace();
                }
            } else {
                // Only the cached path makes the grid visible here, since onCreate hid it.
                this.gridView.setVisibility(View.VISIBLE);
                // The adapter is rebuilt on each call with the current column width, replacing any
                // earlier one.
                this.adapter = new ThemeGridAdapter(this.context, this.wallpapers, this.columnWidth);
                this.gridView.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the shared queue's dispatchers when the screen goes away. It is skipped if no
        // fetch ever created the queue.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_awall_paper);

        FrameLayout native_ad_container = (FrameLayout) findViewById(R.id.admobNative_banner);
        AdManager2.getInstance().showNativeAd(this, native_ad_container);
        // context must be assigned before loadImages, the error toast and the item click listener
        // use it.
        context = this;
        wallpaperSaver = new WallpaperSaver(this);
        wallpaperPrefs = new WallpaperPrefs(this.context);

        this.gridView = (GridView) findViewById(R.id.grid_view);
        this.wallpapers = new ArrayList<>();

        this.gridView.setVisibility(View.GONE);

        // This is 4 dp converted to pixels for the current density.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics());
        Display display = ((WindowManager) this.wallpaperSaver.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        try {
            // Falls back to the older width and height getters where getSize is not available.
            display.getSize(point);
        } catch (NoSuchMethodError e) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        // Leaves room for count+1 gaps: the left and right padding plus count−1 spacings. Example:
        // 1080 px wide, 11 px padding, 3 columns gives (1080 − 4·11)/3 = 345.33, truncated to 345.
        this.columnWidth = (int) ((((float) point.x) - (((float) (this.wallpaperPrefs.getColumnCount() + 1)) * padding)) / ((float) this.wallpaperPrefs.getColumnCount()));
        this.gridView.setNumColumns(this.wallpaperPrefs.getColumnCount());
        this.gridView.setColumnWidth(this.columnWidth);
        // No stretching, so columns keep exactly the computed width.
        this.gridView.setStretchMode(GridView.NO_STRETCH);
        // Padding and spacing are truncated to whole pixels here, while the width formula used the
        // unrounded value, so the columns can fall slightly short of the full width.
        this.gridView.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
        this.gridView.setHorizontalSpacing((int) padding);
        this.gridView.setVerticalSpacing((int) padding);


        loadImages(WallpaperConstants.wallpaperListUrl);


        this.swipe_refresh = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);
        this.swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh shows the cached list again when one exists; it only fetches when the
                // cache is empty.
                loadImages(WallpaperConstants.wallpaperListUrl);
                // The spinner is cleared at once rather than when the asynchronous fetch ends; the
                // loading dialog marks a network fetch instead.
                swipe_refresh.setRefreshing(false);

            }
        });
        this.gridView.setOnItemClickListener(new WallpaperItemClickListener());

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AWallPaperActivity.this.onBackPressed();
            }
        });

    }

    /**
     * Grid tap: shows the interstitial, then FullScreenLauncher opens the tapped wallpaper.
     */
    public class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * A reference to the activity, held alongside the this reference that is passed to
         * FullScreenLauncher.
         */
        public final AWallPaperActivity outer = AWallPaperActivity.this;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // The cast works because context holds this activity once onCreate has run. The
            // launcher gets the tapped position to open after the ad.
            AdManager2.getInstance().showInterstitial((Activity) context, new FullScreenLauncher(this, position));
        }
    }
}
