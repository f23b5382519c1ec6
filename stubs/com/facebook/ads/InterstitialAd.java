package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK, which is not served to this build: there is no ad server, so every
 * load reports failure to the listener it was given, after the caller returns.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                InterstitialAd.this.listener.onError(InterstitialAd.this, new AdError());
            }
        });
    }

    /**
     * Never reached: no ad ever loads.
     */
    public void show() {
    }
}
