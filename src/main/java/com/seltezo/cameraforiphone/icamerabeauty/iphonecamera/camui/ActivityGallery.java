/*
 * Shows the photos, GIFs and videos of one folder in a swipeable full-screen pager, with a menu of
 * actions on the current item. loadAlbum reads the folder on a background thread and hands each
 * item to addMedia on the main thread. addMedia keeps mediaItems sorted newest first and refreshes
 * GalleryPagerAdapter, which builds a photo, GIF or video fragment per position. A pager position
 * is always an index into mediaItems, and the fragments map is keyed the same way, so rename,
 * rotate and the slideshow all read the current page's item that way. Most actions close the menu
 * and hand off to a helper listener, many of them only after an interstitial ad.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.camui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;


import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.R;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.MyApplication;
import app.ui.adapter.ImagePagerAdapter;
import ads.banner.AdManager2;
import app.prefs.SharedPreferencesHolder;
import app.media.GalleryFiles;
import app.media.storage.MediaDocument;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.fragment.FragmentArgs;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.fragment.GifFragment;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.fragment.PhotoFragment;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.fragment.VideoFragment;
import app.gallery.DeleteConfirmClickListener;
import app.gallery.DeleteDialogDismissListener;
import app.gallery.DismissClickListener;
import app.gallery.EditImageLauncher;
import app.gallery.ErrorIgnoringConsumer;
import app.gallery.FadePageTransformer;
import app.gallery.FileRenameClickListener;
import app.gallery.MapLocationLauncher;
import app.gallery.OpenDetailsListener;
import app.gallery.SelectCurrentItemTask;
import app.gallery.ShareFileListener;
import app.gallery.UseAsListener;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.MediaItem;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.media.LoadAlbumRequest;
import com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.util.CompletionAction;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ActivityGallery extends AppCompatActivity {
    public LinearLayout shareLayout;
    public LinearLayout detailLayout;
    /**
     * Static, so it is shared by every instance of this screen and outlives any one of them.
     */
    public static MediaDocument currentMediaDocument;
    public File mediaDir;
    public CompositeDisposable disposables = new CompositeDisposable();
    public LinearLayout deleteLayout;
    public TextView detailView;
    public TextView showOnMapView;
    public GalleryPagerAdapter pagerAdapter;
    public RelativeLayout hideShowLayout;
    /**
     * Read from the "adp" intent extra in onCreate; 0 when the extra is absent.
     */
    public int adType = 0;
    public static MediaItem currentMedia;
    public RelativeLayout slideShowLayout;
    public TextView errorView;
    public TextView slideshowView;
    public TextView setAsView;
    public TextView titleTimeView;
    public TextView titleNameView;
    public RelativeLayout progressLayout;
    public ImageView menuButton;
    public CardView menuCard;
    public TextView rotateView;
    public TextView renameView;

    /**
     * Pager position to live fragment: instantiateItem adds entries and destroyItem removes them,
     * so only pages the pager currently holds are present and a lookup for any other position
     * returns null.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public ImageView backButton;

    public RelativeLayout menuListLayout;
    /**
     * Backs both pagers; addMedia keeps it sorted newest first, so index 0 is the most recent item
     * and index n is page n.
     */
    public List<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Replaced by the "path" intent extra in onCreate when that extra is given.
     */
    public String folderName = "iphoneCamera";

    /**
     * Stays as this exact "" instance unless onCreate assigns the "name" extra; onCreate then
     * tests the reference, not the contents.
     */
    public String fileName = "";

    public LinearLayout editLayout;
    public ViewPager galleryPager;

    /**
     * Second pager used only by the slideshow; it pages through the same mediaItems list, so its
     * positions match galleryPager's.
     */
    public ViewPager slideShowPager;

    /**
     * The list is cleared and the adapter notified before anything loads, so the pager never shows
     * stale pages while items stream back in. On Android 11 (API 30) and later the folder is under
     * the app-specific external files directory; earlier it is under the shared external storage
     * root. mediaDir is set here on every call, whatever onCreate set from the "dir" extra. Any
     * exception is logged and the progress layout stays visible.
     */
    @SuppressLint("WrongConstant")
    public final void loadAlbum() {
        try {
            progressLayout.setVisibility(View.VISIBLE);
            mediaItems.clear();
            pagerAdapter.notifyDataSetChanged();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mediaDir = new File(getExternalFilesDir("") + File.separator + "iphoneCamera");
            } else {
                mediaDir = new File(Environment.getExternalStorageDirectory() + File.separator + "iphoneCamera");
            }


            // Emits one MediaItem per file found; nothing is read until the subscribe call below.
            Observable<MediaItem> source = GalleryFiles.loadAlbum(this, new LoadAlbumRequest(mediaDir.getAbsolutePath(), "iphoneCamera"));

            Scheduler backgroundScheduler = Schedulers.io();
            Objects.requireNonNull(backgroundScheduler, "scheduler is null");
            // subscribeOn makes the folder scan run on the io thread pool rather than the main
            // thread.
            Observable<MediaItem> observable = source.subscribeOn(backgroundScheduler);

                // The Android main thread: each item is posted to the main looper.
                Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);
                Objects.requireNonNull(mainThread, "scheduler == null");

            // addMedia changes views and the adapter, so it runs in the consumer given here.
            // Errors go to ErrorIgnoringConsumer and completion to CompletionAction.
            // Kept in disposables, which onDestroy clears, so a load does not outlive the screen.
            disposables.add(observable.observeOn(mainThread).subscribe(new Consumer<MediaItem>() {
                @Override
                public final void accept(MediaItem mediaItem) {
                    try {
                        addMedia(mediaItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, ErrorIgnoringConsumer.instance, CompletionAction.INSTANCE));

        } catch (Exception e) {
            Log.e("TAGdtats", "loadAlbum: " + e);
        }
    }


    /**
     * Returns the constant "null, null" whatever the activity holds.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("null, ");
        sb.append("null");
        return sb.toString();
    }

    /**
     * Clears the application-wide flag before reloading, so onResume reloads only once for each
     * time that flag is set.
     */
    class ReloadAlbumTask implements Runnable {
        ReloadAlbumTask() {
        }

        public void run() {
            MyApplication.instance.initialized = false;
            ActivityGallery.this.loadAlbum();
        }
    }

    /**
     * The title and actions update in onPageScrolled rather than onPageSelected, so they change on
     * every scroll frame, following the page at the scroll position.
     */
    class TitlePageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageSelected(int position) {
        }

        TitlePageChangeListener() {
        }

        @SuppressLint("WrongConstant")
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // "Yesterday" is now minus exactly 24 hours.
            Date yesterday = new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
            Date today = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM");
            String yesterdayText = simpleDateFormat.format(yesterday);
            // Dates are compared as "dd MMMM" text, day and month only. For an item taken at 14:30
            // today, the title is "Today" and the time "02:30 PM"; an item from the day before
            // reads "Yesterday"; anything older shows its "dd MMMM" date.
            if (simpleDateFormat.format(today).equalsIgnoreCase(DateFormat.format("dd MMMM", new Date(ActivityGallery.this.mediaItems.get(position).getTimestamp().longValue())).toString())) {
                ActivityGallery.this.titleNameView.setText("Today");
                ActivityGallery.this.titleTimeView.setText(DateFormat.format("hh:mm a", new Date(ActivityGallery.this.mediaItems.get(position).getTimestamp().longValue())).toString());
            } else if (yesterdayText.equalsIgnoreCase(DateFormat.format("dd MMMM", new Date(ActivityGallery.this.mediaItems.get(position).getTimestamp().longValue())).toString())) {
                ActivityGallery.this.titleNameView.setText("Yesterday");
                ActivityGallery.this.titleTimeView.setText(DateFormat.format("hh:mm a", new Date(ActivityGallery.this.mediaItems.get(position).getTimestamp().longValue())).toString());
            } else {
                ActivityGallery.this.titleNameView.setText(DateFormat.format("dd MMMM", new Date(ActivityGallery.this.mediaItems.get(position).getTimestamp().longValue())).toString());
                ActivityGallery.this.titleTimeView.setText(DateFormat.format("hh:mm a", new Date(ActivityGallery.this.mediaItems.get(position).getTimestamp().longValue())).toString());
            }
            // Only plain photos, neither video nor GIF, get edit, rotate and set-as; details stay
            // visible for every type.
            if (!(ActivityGallery.this.mediaItems.get(position).isVideo()) && !(ActivityGallery.this.mediaItems.get(position).isGif())) {
                ActivityGallery.this.editLayout.setVisibility(View.VISIBLE);
                ActivityGallery.this.rotateView.setVisibility(View.VISIBLE);
                ActivityGallery.this.detailLayout.setVisibility(View.VISIBLE);
                ActivityGallery.this.setAsView.setVisibility(View.VISIBLE);
            } else {
                ActivityGallery.this.editLayout.setVisibility(View.GONE);
                ActivityGallery.this.rotateView.setVisibility(View.GONE);
                ActivityGallery.this.detailLayout.setVisibility(View.VISIBLE);
                ActivityGallery.this.setAsView.setVisibility(View.GONE);
            }
            // The map action needs both coordinates non-zero, so an item with latitude or
            // longitude exactly 0.0 is treated as having no location.
            if (ActivityGallery.this.mediaItems.get(position).latitude != 0.0d && ActivityGallery.this.mediaItems.get(position).longitude != 0.0d) {
                ActivityGallery.this.showOnMapView.setVisibility(View.VISIBLE);
            } else {
                ActivityGallery.this.showOnMapView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes the menu and asks for confirmation; the deletion itself is done by
     * DeleteConfirmClickListener, which receives this activity and the dialog.
     */
    class DeleteClickListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        public void onClick(View view) {
            ActivityGallery.this.menuCard.setVisibility(View.GONE);
            ActivityGallery.this.menuListLayout.setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityGallery.this);
            View dialogView = LayoutInflater.from(ActivityGallery.this).inflate(R.layout.image_confirmation_dialog, null);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            TextView titleView = (TextView) dialogView.findViewById(R.id.tvTitle);
            Button noButton = (Button) dialogView.findViewById(R.id.btnNo);
            Button yesButton = (Button) dialogView.findViewById(R.id.btnYes);
            titleView.setText("Are you sure you want to delete this media?");
            noButton.setOnClickListener(new DeleteDialogDismissListener(ActivityGallery.this, dialog));
            yesButton.setOnClickListener(new DeleteConfirmClickListener(ActivityGallery.this, dialog));
            // Transparent, so only the dialog layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

    /**
     * Shares the current page's file; ShareFileListener reaches the gallery through it.
     */
    public class ShareClickListener implements View.OnClickListener {
        public final ActivityGallery gallery = ActivityGallery.this;

        public void onClick(View view) {
            try {
                // The share happens in the ad's completion callback; any exception from showing
                // the ad is printed and the share does not run.
                AdManager2.getInstance().showInterstitial(ActivityGallery.this, new ShareFileListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class EditClickListener implements View.OnClickListener {
        /**
         * EditImageLauncher receives this listener and reaches the activity through this field.
         */
        public final ActivityGallery outer = ActivityGallery.this;

        public void onClick(View view) {
            // Unlike sharing, no try/catch here, so an exception from the ad call reaches the
            // click handler.
            AdManager2.getInstance().showInterstitial(ActivityGallery.this, new EditImageLauncher(this));

        }
    }

    public class MapClickListener implements View.OnClickListener {
        /**
         * MapLocationLauncher reaches the activity through this field.
         */
        public final ActivityGallery outer = ActivityGallery.this;

        @SuppressLint("WrongConstant")
        public void onClick(View view) {
            AdManager2.getInstance().showInterstitial(ActivityGallery.this, new MapLocationLauncher(this));
        }
    }

    /**
     * Same action as the detailLayout click handler in onCreate: close the menu, then open details
     * after the interstitial.
     */
    class DetailClickListener implements View.OnClickListener {
        DetailClickListener() {
        }

        @SuppressLint("WrongConstant")
        public void onClick(View view) {
            ActivityGallery.this.menuCard.setVisibility(View.GONE);
            ActivityGallery.this.menuListLayout.setVisibility(View.GONE);
            AdManager2.getInstance().showInterstitial(ActivityGallery.this, new OpenDetailsListener(ActivityGallery.this));
        }
    }

    /**
     * As a FragmentStatePagerAdapter it keeps only nearby pages as live fragments and saves the
     * state of the others.
     */
    public class GalleryPagerAdapter extends FragmentStatePagerAdapter {
        public GalleryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // The type checks run in order: video first, then GIF, then photo for everything else.
            // An item reporting both video and GIF therefore gets a VideoFragment.
            // FragmentArgs.setMedia attaches the item to the new fragment.
            MediaItem media = ActivityGallery.this.mediaItems.get(i);

            if (media.isVideo()) {
                Fragment videoFragment = new VideoFragment();
                FragmentArgs.setMedia(videoFragment, media);
                return videoFragment;
            } else if (media.isGif()) {
                Fragment gifFragment = new GifFragment();
                FragmentArgs.setMedia(gifFragment, media);
                return gifFragment;
            } else {
                media = ActivityGallery.this.mediaItems.get(i);
                Fragment fragment = new PhotoFragment();
                FragmentArgs.setMedia(fragment, media);
                return fragment;
            }
        }

        // Every page is rebuilt on notifyDataSetChanged
        public int getItemPosition(@NonNull Object obj) {
            // Because addMedia re-sorts the list, an item can move to another position; returning
            // POSITION_NONE makes the pager drop every fragment and call getItem again, so no page
            // keeps showing the item that used to sit at that position.
            return POSITION_NONE;
        }


        public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
            // Removed before the base class tears the fragment down, so the fragments map never
            // holds a destroyed page.
            ActivityGallery.this.fragments.remove(i);
            super.destroyItem(viewGroup, i, obj);
        }


        public int getCount() {
            // The count comes straight from mediaItems, so every change to the list must be
            // followed by notifyDataSetChanged; ViewPager throws IllegalStateException when the
            // count changes without it.
            return ActivityGallery.this.mediaItems.size();
        }

        @NonNull
        public Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
            // The base class may return an existing fragment rather than a new one; either way the
            // map is updated to the fragment now at position i.
            Object instantiateItem = super.instantiateItem(viewGroup, i);
            ActivityGallery.this.fragments.put(i, (Fragment) instantiateItem);
            return instantiateItem;
        }
    }

    /**
     * Moves the slideshow one page forward, then asks for the next step; scheduleNextSlide decides
     * when the chain ends.
     */
    class NextSlideTask implements Runnable {
        NextSlideTask() {
        }

        public void run() {
            ActivityGallery.this.slideShowPager.setCurrentItem(ActivityGallery.this.slideShowPager.getCurrentItem() + 1);
            ActivityGallery.this.scheduleNextSlide();
        }
    }

    /**
     * Posts the next slide 3500 ms ahead unless the slideshow is on the last index. With 4 items,
     * positions 0, 1 and 2 each schedule a step and position 3 does not, so the show stops there.
     * The Handler is created here and not kept, so a pending step cannot be removed later, and the
     * chain keeps going after the slideshow layout is hidden.
     */
    public final void scheduleNextSlide() {
        if (this.slideShowPager.getCurrentItem() != this.mediaItems.size() - 1) {
            new Handler().postDelayed(new NextSlideTask(), 3500);
        }
    }

    /**
     * Called once per loaded item on the main thread. Each call appends and then re-sorts the
     * whole list, so loading n items sorts n times.
     */
    @SuppressLint("WrongConstant")
    public void addMedia(MediaItem media) {
        this.mediaItems.add(media);
        Collections.sort(this.mediaItems, new Comparator<MediaItem>() {
            public int compare(MediaItem first, MediaItem second) {
                // second compared to first gives descending order: timestamps 100, 300, 200 become
                // 300, 200, 100.
                return second.getTimestamp().compareTo(first.getTimestamp());
            }
        });
        if (this.mediaItems.size() == 0) {
            this.errorView.setVisibility(View.VISIBLE);
            this.progressLayout.setVisibility(View.GONE);
            return;
        }


        // Required after the list change, as getCount reads mediaItems directly.
        this.pagerAdapter.notifyDataSetChanged();
        this.errorView.setVisibility(View.GONE);
        // Every added item posts its own task; each one runs 500 ms later and jumps the pager back
        // to the newest item at index 0, so the pager may reset several times while the album is
        // still loading.
        new Handler().postDelayed(new Runnable() {
            @SuppressLint("WrongConstant")
            public void run() {
                Date yesterday = new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
                Date today = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM");
                String yesterdayText = simpleDateFormat.format(yesterday);
                if (simpleDateFormat.format(today).equalsIgnoreCase(DateFormat.format("dd MMMM", new Date(ActivityGallery.this.mediaItems.get(0).getTimestamp().longValue())).toString())) {
                    ActivityGallery.this.titleNameView.setText("Today");
                    ActivityGallery.this.titleTimeView.setText(DateFormat.format("hh:mm a", new Date(ActivityGallery.this.mediaItems.get(0).getTimestamp().longValue())).toString());
                } else if (yesterdayText.equalsIgnoreCase(DateFormat.format("dd MMMM", new Date(ActivityGallery.this.mediaItems.get(0).getTimestamp().longValue())).toString())) {
                    ActivityGallery.this.titleNameView.setText("Yesterday");
                    ActivityGallery.this.titleTimeView.setText(DateFormat.format("hh:mm a", new Date(ActivityGallery.this.mediaItems.get(0).getTimestamp().longValue())).toString());
                } else {
                    ActivityGallery.this.titleNameView.setText(DateFormat.format("dd MMMM", new Date(ActivityGallery.this.mediaItems.get(0).getTimestamp().longValue())).toString());
                    ActivityGallery.this.titleTimeView.setText(DateFormat.format("hh:mm a", new Date(ActivityGallery.this.mediaItems.get(0).getTimestamp().longValue())).toString());
                }
                // Runs after the title update, so the title and the selected page both describe
                // item 0.
                ActivityGallery.this.galleryPager.setCurrentItem(0);


                if (!(ActivityGallery.this.mediaItems.get(0).isVideo()) && !(ActivityGallery.this.mediaItems.get(0).isGif())) {
                    ActivityGallery.this.editLayout.setVisibility(View.VISIBLE);
                    ActivityGallery.this.rotateView.setVisibility(View.VISIBLE);
                    ActivityGallery.this.detailLayout.setVisibility(View.VISIBLE);
                } else {
                    ActivityGallery.this.editLayout.setVisibility(View.GONE);
                    ActivityGallery.this.rotateView.setVisibility(View.GONE);
                    ActivityGallery.this.detailLayout.setVisibility(View.VISIBLE);
                }

                // The progress layout is hidden here only, 500 ms after an item arrives.
                ActivityGallery.this.progressLayout.setVisibility(View.GONE);


                if (ActivityGallery.this.mediaItems.get(0).latitude != 0.0d && ActivityGallery.this.mediaItems.get(0).longitude != 0.0d) {
                    ActivityGallery.this.showOnMapView.setVisibility(View.VISIBLE);
                } else {
                    ActivityGallery.this.showOnMapView.setVisibility(View.GONE);
                }
            }
        }, 500);
    }

    /**
     * Clearing the container disposes the load subscription, so addMedia is not called on a
     * destroyed screen; clear, unlike dispose, leaves the container usable.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Views must be looked up before anything else, since loadAlbum and the listeners below use
     * them directly.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pro_gallery);

        FrameLayout adContainerView = findViewById(R.id.admobBanner);
        AdManager2.getInstance().showBannerAd(this, adContainerView);


        this.adType = getIntent().getIntExtra("adp", 0);

        this.galleryPager = (ViewPager) findViewById(R.id.gallery_pager);


        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.menuButton = (ImageView) findViewById(R.id.iv_menu);
        this.menuCard = (CardView) findViewById(R.id.cardMenuList);
        this.menuListLayout = (RelativeLayout) findViewById(R.id.rlMenuList);
        this.slideshowView = (TextView) findViewById(R.id.tvSlideshow);
        this.rotateView = (TextView) findViewById(R.id.tvRotate);
        this.renameView = (TextView) findViewById(R.id.tvRename);
        this.setAsView = (TextView) findViewById(R.id.tvSetas);
        this.detailView = (TextView) findViewById(R.id.tvDetail);
        this.showOnMapView = (TextView) findViewById(R.id.tvShowOnMap);
        this.editLayout = (LinearLayout) findViewById(R.id.ll_edit);
        this.shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        this.deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
        this.detailLayout = (LinearLayout) findViewById(R.id.ll_detail);
        this.errorView = (TextView) findViewById(R.id.tvError);
        this.slideShowLayout = (RelativeLayout) findViewById(R.id.rlSlideShow);
        this.slideShowPager = (ViewPager) findViewById(R.id.vpSlideShow);
        this.hideShowLayout = (RelativeLayout) findViewById(R.id.rlHideShow);
        this.progressLayout = (RelativeLayout) findViewById(R.id.rlProgress);


        this.titleNameView = (TextView) findViewById(R.id.tvTitleName);
        this.titleTimeView = (TextView) findViewById(R.id.tvTitleTime);

        try {
            // Static holder on GalleryFiles, set before loadAlbum runs later in this method; a
            // failure is only printed.
            GalleryFiles.preferences = new SharedPreferencesHolder(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opening with the "path" extra also needs "dir", since new File(null) throws
        // NullPointerException. If "name" is missing, fileName becomes null, which still differs
        // from "" in the reference check below.
        if (getIntent().hasExtra("path")) {

            this.folderName = getIntent().getStringExtra("path");
            mediaDir = new File(getIntent().getStringExtra("dir"));
            this.fileName = getIntent().getStringExtra("name");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                mediaDir = new File(getExternalFilesDir("") + File.separator + "iphoneCamera");
            } else {
                mediaDir = new File(Environment.getExternalStorageDirectory() + File.separator + "iphoneCamera");
            }
        }
        // The adapter must exist before loadAlbum, which calls notifyDataSetChanged on it.
        this.pagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager());

        this.galleryPager.setAdapter(this.pagerAdapter);

        loadAlbum();
        // Reference check: only true once fileName was replaced from the "path" extras
        if (this.fileName != "") {
            // The 1000 ms delay is the only thing separating the album load from this selection;
            // nothing waits for the load to finish.
            new Handler().postDelayed(new SelectCurrentItemTask(this), 1000);
        }


        this.galleryPager.addOnPageChangeListener(new TitlePageChangeListener());
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityGallery.this.onBackPressed();
            }
        });

        // menuListLayout is the area behind the menu card, so a tap outside the card closes the
        // menu.
        this.menuListLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                    ActivityGallery.this.menuCard.setVisibility(View.GONE);
                    ActivityGallery.this.menuListLayout.setVisibility(View.GONE);



            }
        });
        // Toggles on the card's visibility and sets the card and its backdrop together, keeping
        // the two in step.
        this.menuButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {

                if (ActivityGallery.this.menuCard.getVisibility() == View.VISIBLE) {
                    ActivityGallery.this.menuCard.setVisibility(View.GONE);
                    ActivityGallery.this.menuListLayout.setVisibility(View.GONE);
                } else {
                    ActivityGallery.this.menuCard.setVisibility(View.VISIBLE);
                    ActivityGallery.this.menuListLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        this.shareLayout.setOnClickListener(new ShareClickListener());

        this.detailView.setOnClickListener(new DetailClickListener());
        this.renameView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ActivityGallery.this.menuCard.setVisibility(View.GONE);
                ActivityGallery.this.menuListLayout.setVisibility(View.GONE);


                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityGallery.this);
                View dialogView = LayoutInflater.from(ActivityGallery.this).inflate(R.layout.image_rename_dialog, null);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                EditText editText = (EditText) dialogView.findViewById(R.id.etRename);
                Button cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
                Button okButton = (Button) dialogView.findViewById(R.id.btnOK);
                // Pre-filled with the base name of the current page's file;
                // FileRenameClickListener reads the edited text from this EditText when OK is
                // pressed.
                editText.setText(GalleryFiles.baseName(ActivityGallery.this.mediaItems.get(ActivityGallery.this.galleryPager.getCurrentItem()).path));


                cancelButton.setOnClickListener(new DismissClickListener(ActivityGallery.this, dialog));

                okButton.setOnClickListener(new FileRenameClickListener(ActivityGallery.this, editText, dialog));
                dialog.show();
            }
        });
        this.setAsView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ActivityGallery.this.menuCard.setVisibility(View.GONE);
                ActivityGallery.this.menuListLayout.setVisibility(View.GONE);
                AdManager2.getInstance().showInterstitial(ActivityGallery.this, new UseAsListener(ActivityGallery.this));
            }
        });
        this.rotateView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ActivityGallery.this.menuCard.setVisibility(View.GONE);
                ActivityGallery.this.menuListLayout.setVisibility(View.GONE);
                int currentItem = ActivityGallery.this.galleryPager.getCurrentItem();
                // The map lookup returns null for a page the pager no longer holds; the instanceof
                // check then skips it, as it does GIF and video pages.
                Fragment fragment = ActivityGallery.this.fragments.get(currentItem);
                if (fragment instanceof PhotoFragment) {
                    PhotoFragment photoFragment = (PhotoFragment) fragment;
                    photoFragment.rotate();
                }
            }
        });

        this.deleteLayout.setOnClickListener(new DeleteClickListener());
        this.slideshowView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ActivityGallery.this.menuCard.setVisibility(View.GONE);
                ActivityGallery.this.menuListLayout.setVisibility(View.GONE);
                ActivityGallery.this.slideShowLayout.setVisibility(View.VISIBLE);
                // A new adapter over the same mediaItems list is made each time the slideshow
                // opens.
                ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(ActivityGallery.this, ActivityGallery.this.mediaItems);
                ActivityGallery.this.slideShowPager.setAdapter(imagePagerAdapter);
                ActivityGallery.this.slideShowPager.setPageTransformer(true, new FadePageTransformer(ActivityGallery.this));
                ActivityGallery.this.scheduleNextSlide();
            }
        });
        this.editLayout.setOnClickListener(new EditClickListener());
        this.showOnMapView.setOnClickListener(new MapClickListener());
        this.hideShowLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                ActivityGallery.this.slideShowLayout.setVisibility(View.GONE);
                // Works because both pagers index the same list: slideshow position n is gallery
                // position n.
                ActivityGallery.this.galleryPager.setCurrentItem(ActivityGallery.this.slideShowPager.getCurrentItem());
            }
        });

        this.detailLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                ActivityGallery.this.menuCard.setVisibility(View.GONE);
                ActivityGallery.this.menuListLayout.setVisibility(View.GONE);
                // Same handling as DetailClickListener, which is attached to detailView.
                AdManager2.getInstance().showInterstitial(ActivityGallery.this, new OpenDetailsListener(ActivityGallery.this));
            }
        });
    }

    public void onResume() {
        super.onResume();
        // A reload runs only when the application flag is set; ReloadAlbumTask clears it, and the
        // reload starts 100 ms later.
        if (MyApplication.instance.initialized) {
            new Handler().postDelayed(new ReloadAlbumTask(), 100);
        }
    }

    /**
     * Back closes one layer at a time: first the menu, then the slideshow, and only then leaves
     * the screen. Closing the slideshow this way does not move galleryPager to the slide's
     * position, unlike tapping hideShowLayout.
     */
    public void onBackPressed() {
        if (this.menuListLayout.getVisibility() == View.VISIBLE) {
            this.menuCard.setVisibility(View.GONE);
            this.menuListLayout.setVisibility(View.GONE);
        } else if (this.slideShowLayout.getVisibility() == View.VISIBLE) {
            this.slideShowLayout.setVisibility(View.GONE);
        } else {
            // The activity finishes only inside the interstitial's callback, so leaving waits
            // until that callback runs.
            AdManager2.getInstance().showBackInterstitial(this, result -> super.onBackPressed());
        }
    }

}
