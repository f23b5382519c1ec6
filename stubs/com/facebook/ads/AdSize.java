package com.facebook.ads;

/**
 * Stand-in for the ad SDK, which is not served to this build: there is no ad server, so every
 * load reports failure to the listener it was given, after the caller returns.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
