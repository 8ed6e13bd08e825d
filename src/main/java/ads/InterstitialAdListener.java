/*
 * Relays interstitial callbacks to the log and acts on two of them through the
 * InterstitialAdManager given at construction: a close starts the next load on the manager's
 * interstitialAd, and a video error goes to the manager's callback when one is set. The manager's
 * public fields are read at each event, so they must be filled before the first event arrives.
 */
package ads;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

import logging.AdInfoLogger;

/**
 * Logs the interstitial's events, loads the next ad after one closes and reports a failed show.
 */
public final class InterstitialAdListener implements ATInterstitialListener {
    public final String tag = InterstitialAdListener.class.getSimpleName();
    public final InterstitialAdManager manager;

    public InterstitialAdListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInterstitialAdLoaded() {
        Log.i(tag, "onInterstitialAdLoaded");
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Log.i(tag, "onInterstitialAdLoadFail: " + adError.getFullErrorInfo());
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo entity) {
        AdInfoLogger.logAdInfo(entity, new StringBuilder("onInterstitialAdShow: "), tag);
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {
        AdInfoLogger.logAdInfo(entity, new StringBuilder("onInterstitialAdClose: "), tag);
        // Reloading right after a close means a later show can find an ad ready; interstitialAd
        // must be non-null by now or this line throws a NullPointerException.
        manager.interstitialAd.load();
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        Log.i(tag, "onInterstitialAdVideoError: " + adError.getFullErrorInfo());
        // With a null callback the failure is only logged and nothing reaches the caller.
        if (manager.callback != null) {
            manager.callback.onFailure(adError.getFullErrorInfo());
        }
    }
}
