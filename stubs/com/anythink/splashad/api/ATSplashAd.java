package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.StubAds;

import java.util.Map;

/** Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: not the real SDK. */
/** A shown app-open ad is one solid colour in the container. */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashExListener listener;
    private ATAdSourceStatusListener statusListener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchTimeout,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The stand-in has no ad server to send the extras to. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void loadAd() {
        StubAds.load(placementId, statusListener, () -> listener.onAdLoaded(false), listener::onNoAdError);
    }

    public boolean isAdReady() {
        return StubAds.isReady(placementId);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!StubAds.take(placementId)) {
            return;
        }
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(0x6A, 0x1B, 0x9A));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ATAdInfo info = new ATAdInfo(placementId);
        StubAds.post(() -> {
            listener.onAdShow(info);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
