package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK, which is not served to this build: there is no ad server, so every
 * load reports failure to the listener it was given, after the caller returns.
 */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /**
     * Measures as the 50 dp banner that it stands for.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    /**
     * No listener is given, so the banner just stays empty.
     */
    public void loadAd() {
    }
}
