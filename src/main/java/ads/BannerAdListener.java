/*
 * Receives the banner's load, failure and show callbacks and only writes each one to the log under
 * the class's simple name; nothing is retried after a failure and nothing else reacts to a show.
 */
package ads;

import android.util.Log;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import logging.AdInfoLogger;

/**
 * Logs the banner's events.
 */
public final class BannerAdListener implements ATBannerListener {
    public final String tag = BannerAdListener.class.getSimpleName();

    @Override
    public void onBannerLoaded() {
        Log.i(tag, "onBannerLoaded");
    }

    @Override
    public void onBannerFailed(AdError adError) {
        Log.i(tag, "onBannerFailed: " + adError.getFullErrorInfo());
    }

    @Override
    public void onBannerShow(ATAdInfo entity) {
        AdInfoLogger.logAdInfo(entity, new StringBuilder("onBannerShow: "), tag);
    }
}
