// Stand-in for Facebook Audience Network's Ad: the ad every listener hears about, with its load config.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public interface Ad {

    /** What buildLoadAdConfig().withAdListener(l).build() makes: the listener of one load. */
    class LoadConfig<L extends AdListener> {
        L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }

        /** Runs the event on the main looper, where the SDK reports. */
        static void post(Runnable event) {
            new Handler(Looper.getMainLooper()).post(event);
        }
    }
}
