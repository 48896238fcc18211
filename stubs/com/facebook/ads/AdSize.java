// Stand-in for Facebook Audience Network's AdSize: a banner size (the blank banner does not read it).
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
