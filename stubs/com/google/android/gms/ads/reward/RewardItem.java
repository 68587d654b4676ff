/*
 * Stand-in for com.google.android.gms.ads.reward.RewardItem of the Google Mobile Ads library (not
 * served): the reward handed to onRewarded; the app reads nothing from it.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
