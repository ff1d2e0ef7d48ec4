/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It has only the members
 * this app calls and answers as an ad service with no ads to give.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored banner as wide as asked, its height about a seventh of that, within 50 to 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 7)));
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
