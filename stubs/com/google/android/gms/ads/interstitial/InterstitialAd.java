/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It has only the members
 * this app calls and answers as an ad service with no ads to give.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /**
     * Logs the request under the tag "Ads" and reports no fill through the callback.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback callback) {
        LoadAdError error = new LoadAdError(3, "No fill");
        Log.i("Ads", "interstitial " + adUnitId + ": " + error);
        callback.onAdFailedToLoad(error);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
