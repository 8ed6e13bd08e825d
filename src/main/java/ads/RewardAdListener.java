/*
 * Relays reward video callbacks to the log and drives the reward flow through the RewardAdManager
 * passed in: onReward calls the callback's onRewarded, a failed play calls onNoAd, and a close
 * starts loading the next ad on the manager's rewardVideoAd. The callback is read at the moment of
 * each event, so whichever callback the manager holds then is the one that receives it.
 */
package ads;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import logging.AdInfoLogger;

/**
 * Logs the reward ad's events, hands the reward and a failed play to the manager's callback, and
 * loads the next ad after one closes.
 */
public final class RewardAdListener implements ATRewardVideoListener {
    public final String tag = RewardAdListener.class.getSimpleName();
    public final RewardAdManager manager;

    public RewardAdListener(RewardAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i(tag, "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Log.i(tag, "onRewardedVideoAdFailed: " + adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        AdInfoLogger.logAdInfo(entity, new StringBuilder("onRewardedVideoAdPlayStart: "), tag);
    }

    @Override
    public void onReward(ATAdInfo entity) {
        AdInfoLogger.logAdInfo(entity, new StringBuilder("onReward: "), tag);
        // A null callback means the reward is only logged and no caller is told.
        if (manager.callback != null) {
            manager.callback.onRewarded();
        }
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        AdInfoLogger.logAdInfo(entity, new StringBuilder("onRewardedVideoAdClosed: "), tag);
        // Loading again after the close keeps an ad ready for the next show; rewardVideoAd must be
        // set by now.
        manager.rewardVideoAd.load();
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
        // The error text is put into the prefix, so a single log line holds both the error and the
        // ad info.
        AdInfoLogger.logAdInfo(entity, new StringBuilder("onRewardedVideoAdPlayFailed: " + adError.getFullErrorInfo() + " "), tag);
        if (manager.callback != null) {
            manager.callback.onNoAd();
        }
    }
}
