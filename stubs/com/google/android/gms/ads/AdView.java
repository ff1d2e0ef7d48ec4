/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It has only the members
 * this app calls and answers as an ad service with no ads to give.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Takes the room of its ad size, as the banner it would hold.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : (int) (adSize.width * density),
                adSize == null ? 0 : (int) (adSize.height * density));
    }

    /**
     * Logs the request under the tag "Ads"; no banner comes back.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "banner " + adUnitId + " " + adSize + ": no fill");
    }
}
