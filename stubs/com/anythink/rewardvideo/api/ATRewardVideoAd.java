package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StubAds;

import java.util.Map;

/** Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: not the real SDK. */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Scenario statistics are not kept by the stand-in. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** The stand-in has no ad server to send the extras to. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        StubAds.load(placementId, null, listener::onRewardedVideoAdLoaded, listener::onRewardedVideoAdFailed);
    }

    public boolean isAdReady() {
        return StubAds.isReady(placementId);
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(placementId);
        StubAds.show(placementId, () -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        }, error -> listener.onRewardedVideoAdPlayFailed(error, info));
    }
}
