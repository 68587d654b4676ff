/*
 * Stand-in for com.google.android.gms.ads.reward.RewardedVideoAd of the Google Mobile Ads library
 * (not served); MobileAds gives the working instance.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest adRequest);

    boolean isLoaded();

    void show();

    void destroy(Context context);
}
