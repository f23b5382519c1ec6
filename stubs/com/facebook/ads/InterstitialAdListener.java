package com.facebook.ads;

/**
 * Stand-in for the ad SDK, which is not served to this build: there is no ad server, so every
 * load reports failure to the listener it was given, after the caller returns.
 */
public interface InterstitialAdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
