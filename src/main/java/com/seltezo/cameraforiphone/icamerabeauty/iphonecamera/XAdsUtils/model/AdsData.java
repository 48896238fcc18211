/*
 * Holds the ads and app configuration that MyApplication.getAdsData parses with Gson from the JSON
 * saved under allads_details: one String per key, plus a list of RecentAppsData entries. With
 * Gson's default naming, each JSON key must match a field name exactly, including case and
 * underscores. A key that the JSON lacks leaves its String field null. The getters and setters
 * only read and write fields, so edits made through them change just this in-memory object and
 * never reach the preferences. RecentAppsData is a static nested class, so its entries need no
 * enclosing AdsData instance.
 */
package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.XAdsUtils.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable lets Java serialization write an instance whole; apart from the ArrayList, every
 * declared field is a String.
 */
public class AdsData implements Serializable {

    /**
     * The annotation names the same key as the field, so it does not change how Gson reads it now;
     * if the field is renamed, the key stays packagename.
     */
    @SerializedName("packagename")
    private String packagename;

    /**
     * The other fields have no annotation, so Gson fills each one from the key spelled exactly
     * like the field, such as app_version with its underscore; renaming one of them silently stops
     * it from being filled.
     */
    private String app_version;
    private String applicationname;
    private String applivestatus;
    private String recentappstatus;
    private String advancestatus;
    private String admobappid;
    /**
     * Keys with and without a trailing 2 are read into separate fields, and nothing in this class
     * falls back from one to the other when one of them is null.
     */
    private String admobbannerid;
    private String admobbannerid2;
    private String admobintertialid;
    private String admobintertialid2;
    private String admobnativeid;
    private String admobnativeid2;
    private String admobrewardid;
    private String admobrewardid2;
    private String admobopenappadbetaid;
    private String admobopenappadbetaid2;
    private String fbadappid;
    private String fbbannerid;
    private String fbbannerid2;
    private String fbintertialid;
    private String fbintertialid2;
    private String fbnativeid;
    private String fbnativeid2;

    private String fbrewardid;
    private String fbrewardid2;

    private String backad;
    /**
     * These values are Strings, so a JSON number under the key is kept as its text, for example 3
     * becomes "3", and any caller needing a number must parse it and handle text that does not
     * parse.
     */
    private String addmobadcounter;
    private String admobadstatus;
    private String facebookadcounter;
    private String facebookadstatus;
    private String qurekastatus;
    private String qurekaurl;

    private String qurekapredchap;
    private String commanadstatus;
    private String commancounter;

    private String other_id_or_url;

    private String privacyurl;
    private String fbnativebannerid;
    private String fbnativebannerid2;
    private String wallpaper1;
    private String wallpaper2;

    /**
     * Starts as an empty list because the implicit no-arg constructor runs this initializer before
     * Gson fills the fields, so when the stored JSON has no recentAppsDatalist key, the getter
     * returns an empty list rather than null.
     */
    private ArrayList<RecentAppsData> recentAppsDatalist = new ArrayList<>();

    /**
     * Each plain getter returns the field as Gson or a setter last left it, which is null for a
     * key the stored JSON did not contain.
     */
    public String getApp_version() {
        return app_version;
    }

    /**
     * Each setter replaces the field in this object only; getAdsData parses the preferences again
     * on each call, so the next call does not see a change made here.
     */
    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getApplicationname() {
        return applicationname;
    }

    public void setApplicationname(String applicationname) {
        this.applicationname = applicationname;
    }

    public String getApplivestatus() {
        return applivestatus;
    }

    public void setApplivestatus(String applivestatus) {
        this.applivestatus = applivestatus;
    }

    public String getRecentappstatus() {
        return recentappstatus;
    }

    public void setRecentappstatus(String recentappstatus) {
        this.recentappstatus = recentappstatus;
    }

    public String getAdvancestatus() {
        return advancestatus;
    }

    public void setAdvancestatus(String advancestatus) {
        this.advancestatus = advancestatus;
    }

    public String getAdmobappid() {
        return admobappid;
    }

    public void setAdmobappid(String admobappid) {
        this.admobappid = admobappid;
    }

    public String getAdmobbannerid() {
        return admobbannerid;
    }

    public void setAdmobbannerid(String admobbannerid) {
        this.admobbannerid = admobbannerid;
    }

    public String getAdmobbannerid2() {
        return admobbannerid2;
    }

    public void setAdmobbannerid2(String admobbannerid2) {
        this.admobbannerid2 = admobbannerid2;
    }

    public String getAdmobintertialid() {
        return admobintertialid;
    }

    public void setAdmobintertialid(String admobintertialid) {
        this.admobintertialid = admobintertialid;
    }

    public String getAdmobintertialid2() {
        return admobintertialid2;
    }

    public void setAdmobintertialid2(String admobintertialid2) {
        this.admobintertialid2 = admobintertialid2;
    }

    public String getAdmobnativeid() {
        return admobnativeid;
    }

    public void setAdmobnativeid(String admobnativeid) {
        this.admobnativeid = admobnativeid;
    }

    public String getAdmobnativeid2() {
        return admobnativeid2;
    }

    public void setAdmobnativeid2(String admobnativeid2) {

        this.admobnativeid2 = admobnativeid2;
    }

    public String getAdmobrewardid() {
        return admobrewardid;
    }

    public void setAdmobrewardid(String admobrewardid) {
        this.admobrewardid = admobrewardid;
    }

    public String getAdmobrewardid2() {
        return admobrewardid2;
    }

    public void setAdmobrewardid2(String admobrewardid2) {
        this.admobrewardid2 = admobrewardid2;
    }

    public String getAdmobopenappadbetaid() {
        return admobopenappadbetaid;
    }

    public void setAdmobopenappadbetaid(String admobopenappadbetaid) {
        this.admobopenappadbetaid = admobopenappadbetaid;
    }

    public String getAdmobopenappadbetaid2() {
        return admobopenappadbetaid2;
    }

    public void setAdmobopenappadbetaid2(String admobopenappadbetaid2) {
        this.admobopenappadbetaid2 = admobopenappadbetaid2;
    }

    public String getFbadappid() {
        return fbadappid;
    }

    public void setFbadappid(String fbadappid) {
        this.fbadappid = fbadappid;
    }

    public String getFbbannerid() {
        return fbbannerid;
    }

    public void setFbbannerid(String fbbannerid) {
        this.fbbannerid = fbbannerid;
    }

    public String getFbbannerid2() {
        return fbbannerid2;
    }

    public void setFbbannerid2(String fbbannerid2) {
        this.fbbannerid2 = fbbannerid2;
    }

    public String getFbintertialid() {
        return fbintertialid;
    }

    public void setFbintertialid(String fbintertialid) {
        this.fbintertialid = fbintertialid;
    }

    public String getFbintertialid2() {
        return fbintertialid2;
    }

    public void setFbintertialid2(String fbintertialid2) {
        this.fbintertialid2 = fbintertialid2;
    }

    public String getFbnativeid() {
        return fbnativeid;
    }

    public void setFbnativeid(String fbnativeid) {
        this.fbnativeid = fbnativeid;
    }

    public String getFbnativeid2() {
        return fbnativeid2;
    }

    public void setFbnativeid2(String fbnativeid2) {
        this.fbnativeid2 = fbnativeid2;
    }

    public String getFbrewardid() {
        return fbrewardid;
    }

    public void setFbrewardid(String fbrewardid) {
        this.fbrewardid = fbrewardid;
    }

    public String getFbrewardid2() {
        return fbrewardid2;
    }

    public void setFbrewardid2(String fbrewardid2) {
        this.fbrewardid2 = fbrewardid2;
    }

    public String getBackad() {
        return backad;
    }

    public void setBackad(String backad) {
        this.backad = backad;
    }

    public String getAddmobadcounter() {
        return addmobadcounter;
    }

    public void setAddmobadcounter(String addmobadcounter) {
        this.addmobadcounter = addmobadcounter;
    }

    public String getAdmobadstatus() {
        return admobadstatus;
    }

    public void setAdmobadstatus(String admobadstatus) {
        this.admobadstatus = admobadstatus;
    }

    public String getFacebookadcounter() {
        return facebookadcounter;
    }

    public void setFacebookadcounter(String facebookadcounter) {
        this.facebookadcounter = facebookadcounter;
    }

    public String getFacebookadstatus() {
        return facebookadstatus;
    }

    public void setFacebookadstatus(String facebookadstatus) {
        this.facebookadstatus = facebookadstatus;
    }

    public String getPrivacyurl() {
        return privacyurl;
    }

    public void setPrivacyurl(String privacyurl) {
        this.privacyurl = privacyurl;
    }

    public String getFbnativebannerid() {
        return fbnativebannerid;
    }

    public void setFbnativebannerid(String fbnativebannerid) {
        this.fbnativebannerid = fbnativebannerid;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getCommancounter() {
        return commancounter;
    }

    public void setCommancounter(String commancounter) {
        this.commancounter = commancounter;
    }

    public String getQurekaurl() {
        return qurekaurl;
    }

    public void setQurekaurl(String qurekaurl) {
        this.qurekaurl = qurekaurl;
    }

    public String getQurekapredchap() {
        return qurekapredchap;
    }

    public void setQurekapredchap(String qurekapredchap) {
        this.qurekapredchap = qurekapredchap;
    }

    public String getCommanadstatus() {
        return commanadstatus;
    }

    public void setCommanadstatus(String commanadstatus) {
        this.commanadstatus = commanadstatus;
    }

    public String getQurekastatus() {
        return qurekastatus;
    }

    public void setQurekastatus(String qurekastatus) {
        this.qurekastatus = qurekastatus;
    }

    public String getWallpaper1() {
        return wallpaper1;
    }

    public void setWallpaper1(String wallpaper1) {
        this.wallpaper1 = wallpaper1;
    }

    public String getWallpaper2() {
        return wallpaper2;
    }

    public void setWallpaper2(String wallpaper2) {
        this.wallpaper2 = wallpaper2;
    }

    /**
     * Returns the list object itself, not a copy, so adding or removing entries through it changes
     * this AdsData.
     */
    public ArrayList<RecentAppsData> getRecentAppsDatalist() {
        return recentAppsDatalist;
    }

    /**
     * Stores the given reference as it is; passing null makes getRecentAppsDatalist return null
     * instead of the empty default.
     */
    public void setRecentAppsDatalist(ArrayList<RecentAppsData> recentAppsDatalist) {
        this.recentAppsDatalist = recentAppsDatalist;
    }

    public String getFbnativebannerid2() {
        return fbnativebannerid2;
    }

    public void setFbnativebannerid2(String fbnativebannerid2) {
        this.fbnativebannerid2 = fbnativebannerid2;
    }

    public String getOther_id_or_url() {
        return other_id_or_url;
    }

    public void setOther_id_or_url(String other_id_or_url) {
        this.other_id_or_url = other_id_or_url;
    }

    /**
     * Each entry in recentAppsDatalist, read by Gson from an object in that JSON array using the
     * keys app_id, name, app_logo and market_url.
     */
    public static class RecentAppsData {
        private String app_id;
        private String name;
        private String app_logo;
        private String market_url;


        /**
         * As in the outer class, each getter returns null for a key that the entry's JSON object
         * did not have.
         */
        public String getApp_id() {
            return app_id;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public String getMarket_url() {
            return market_url;
        }

        public String getName() {
            return name;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }

        public void setMarket_url(String market_url) {
            this.market_url = market_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Lets code build an entry directly; the second argument is name and the third is
         * app_logo, and since all four are Strings, passing them in the wrong order still
         * compiles.
         */
        public RecentAppsData(String app_id, String name, String app_logo, String market_url) {
            this.app_id = app_id;
            this.name = name;
            this.app_logo = app_logo;
            this.market_url = market_url;
        }

        /**
         * Gson uses this no-arg constructor for each entry it reads; without it, Gson would create
         * entries without running any constructor.
         */
        public RecentAppsData() {
        }
    }
}
