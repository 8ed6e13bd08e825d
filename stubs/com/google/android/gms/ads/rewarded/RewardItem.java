package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads, which no registry serves here: not the real SDK. */
public interface RewardItem {
}
