// Stand-in for Google Mobile Ads' RewardItem: the reward of a watched rewarded ad (no fields read).
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
