/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It has only the members
 * this app calls and answers as an ad service with no ads to give.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
