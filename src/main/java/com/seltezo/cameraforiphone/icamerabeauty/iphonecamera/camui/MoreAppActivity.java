/*
 * Shows other apps from the ads configuration held by MyApplication in a horizontal RecyclerView.
 * Each logo tap hands its entry to MarketLinkClickListener. onCreate hides the list in four cases:
 * the data is null, the data is empty, the status string equals "2", or reading the config throws.
 * The back key and the back image both go through the back interstitial before the platform back
 * runs.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.model.AdsData;

import ads.banner.AdManager2;
import app.gallery.MarketLinkClickListener;

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends AppCompatActivity {
    public RecyclerView recentAppsList;
    public RecentAppsAdapter adapter;
    /**
     * Starts empty and is replaced in onCreate by the config's list. The adapter is given that
     * same reference.
     */
    public ArrayList<AdsData.RecentAppsData> recentApps = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // super is called from the callback, so the platform back runs only after the interstitial
        // manager calls back.
        AdManager2.getInstance().showBackInterstitial(MoreAppActivity.this, result -> MoreAppActivity.super.onBackPressed());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_app);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the image through onBackPressed so it gets the same interstitial as the
                // back key.
                onBackPressed();
            }
        });
        recentAppsList = findViewById(R.id.recent_apps);
        try {
            recentApps = MyApplication.instance.getAdsData().getRecentAppsDatalist();
            String recentappstatus = MyApplication.instance.getAdsData().getRecentappstatus();

            // A null status string would throw on equals; the catch below then hides the list, the
            // same as the other failing cases.
            if (recentApps != null && recentApps.size() != 0 && !recentappstatus.equals("2")) {
                this.recentAppsList.setVisibility(View.VISIBLE);
                adapter = new RecentAppsAdapter(recentApps);
                this.recentAppsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                this.recentAppsList.setItemAnimator(new DefaultItemAnimator());
                this.recentAppsList.setAdapter(adapter);

            } else {
                this.recentAppsList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while reading the config or building the list is logged and hides the
            // list, and the screen stays open.
            Log.e("TAGrecentapps", "onCreate: "+e );
            this.recentAppsList.setVisibility(View.GONE);
        }
    }

    /**
     * A raw adapter, so onBindViewHolder casts each holder to RecentAppViewHolder. The cast holds
     * because onCreateViewHolder creates only that type.
     */
    public class RecentAppsAdapter extends RecyclerView.Adapter {
        public List<AdsData.RecentAppsData> items;
        /** The activity that MarketLinkClickListener starts the market link from. */
        public final MoreAppActivity outer = MoreAppActivity.this;

        public RecentAppsAdapter(List<AdsData.RecentAppsData> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecentAppViewHolder vh = (RecentAppViewHolder) holder;
            AdsData.RecentAppsData item = items.get(position);
            // Glide.with on the activity ties the image load to the activity's lifecycle.
            Glide.with(MoreAppActivity.this)
                    .load(item.getApp_logo())
                    .into(vh.logoView);
            vh.nameView.setText(item.getName());
            // A new listener is made on each bind, carrying the adapter and the bound item. Only
            // the logo is clickable, not the name.
            vh.logoView.setOnClickListener(new MarketLinkClickListener(this,item));
        }



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return new RecentAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_app_list_row, parent, false));
        }

        public class RecentAppViewHolder extends RecyclerView.ViewHolder {
            public ImageView logoView;
            public TextView nameView;

            public RecentAppViewHolder(View itemView) {
                super(itemView);
                logoView= itemView.findViewById(R.id.ivAppLogo);
                nameView = itemView.findViewById(R.id.tvAppName);

            }
        }
    }
}
