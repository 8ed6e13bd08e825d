package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StubAds;

/** Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: not the real SDK. */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Scenario statistics are not kept by the stand-in. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        StubAds.load(placementId, null, listener::onInterstitialAdLoaded, listener::onInterstitialAdLoadFail);
    }

    public boolean isAdReady() {
        return StubAds.isReady(placementId);
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId);
        StubAds.show(placementId, () -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        }, listener::onInterstitialAdVideoError);
    }
}
