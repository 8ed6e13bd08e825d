package ads;

import android.content.Context;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

/**
 * MainActivity's reward ad, its placement and the callback of the last show request.
 */
public final class RewardAdManager {
    public Context context;
    public String placementId;
    public ATRewardVideoAd rewardVideoAd;
    public RewardCallback callback;

    public interface RewardCallback {
        void onRewarded();

        void onNoAd();
    }
}
