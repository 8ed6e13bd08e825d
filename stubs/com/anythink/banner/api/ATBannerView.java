/*
 * Loads through StubAds; once filled, takes the placement's ad, paints itself one solid colour,
 * then reports loaded and shown.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.StubAds;

/** Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: not the real SDK. */
/** A loaded banner shows as one solid colour. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATAdSourceStatusListener statusListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void loadAd() {
        StubAds.load(placementId, statusListener, () -> {
            StubAds.take(placementId);
            setBackgroundColor(Color.rgb(0xFF, 0x98, 0x00));
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo(placementId));
        }, listener::onBannerFailed);
    }
}
