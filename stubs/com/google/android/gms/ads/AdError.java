// Stand-in for Google Mobile Ads' AdError: what a failed ad reports (nothing here reads it).
package com.google.android.gms.ads;

public class AdError {
}
