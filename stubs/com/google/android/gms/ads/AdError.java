/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It has only the members
 * this app calls and answers as an ad service with no ads to give.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
