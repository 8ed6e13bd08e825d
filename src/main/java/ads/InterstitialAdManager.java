package ads;

import android.content.Context;

import com.anythink.interstitial.api.ATInterstitial;

/**
 * MainActivity's interstitial ad, its placement and the callback of the last show request.
 */
public final class InterstitialAdManager {
    public Context context;
    public String placementId;
    public ATInterstitial interstitialAd;
    public InterstitialCallback callback;

    public interface InterstitialCallback {
        void onFailure(String reason);
    }
}
