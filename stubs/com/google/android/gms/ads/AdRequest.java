/*
 * Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads library (not served):
 * an ad request, built by its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
