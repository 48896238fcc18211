// Stand-in for Google Mobile Ads' InitializationStatus: carries nothing (no adapters here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
