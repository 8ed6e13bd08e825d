/*
 * Robolectric tests of MainActivity on top of the ad SDK classes under stubs. startMain builds the
 * activity through setup and idles the main looper so that the posted load results have arrived
 * before a test looks; lastUrl reads the WebView's last loaded URL, which is how calls into the
 * page's JavaScript are observed. The tests cover the WebView and banner setup, reward and
 * interstitial shows with ads filled, the no-ad path after ATSDK.init with empty credentials, a
 * tip toast and the Google reward callback.
 */
package com.example.yitongda_mini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;


import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATSDK;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.uptapgames.crazyknife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Main screen, reward ad, interstitial ad, tip and the Google reward callback. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This must match MainActivity's no-ad toast text character for character.
     */
    private static final String NO_AD_TOAST = "Sorry, No Ads available.Please try again later.";

    private ActivityController<MainActivity> controller;

    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // StubAds posts its load results to the main looper, so without this idle no ad would be
        // ready when a test calls a show.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String lastUrl(MainActivity activity) {
        return shadowOf(activity.gameWebView).getLastLoadedUrl();
    }

    @Test
    public void mainScreenLoadsGameAndBanner() {
        MainActivity activity = startMain();
        WebView webView = activity.gameWebView;
        assertSame(webView, ((ViewGroup) activity.findViewById(R.id.gameview)).getChildAt(0));
        assertEquals("file:///android_asset/index.html", lastUrl(activity));
        assertTrue(webView.getSettings().getJavaScriptEnabled() && webView.getSettings().getDomStorageEnabled());
        assertSame(activity, shadowOf(webView).getJavascriptInterface("uptapApi"));
        // MainActivity asks for the same permission list that SplashActivity declares.
        assertArrayEquals(SplashActivity.permissions,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        LinearLayout bannerview = activity.findViewById(R.id.bannerview);
        ATBannerView banner = (ATBannerView) bannerview.getChildAt(0);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, banner.getLayoutParams().width);
        // The banner height is the width divided by 6.4 and cut to an int: on a 480 px wide
        // display that is 75 px.
        assertEquals((int) (width / 6.4f), banner.getLayoutParams().height);

        // Pausing the activity must also pause the WebView.
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
    }

    @Test
    public void rewardArrivesOneSecondAfterTheAdAndTheAdReloads() {
        MainActivity activity = startMain();
        activity.showRewardAd("cb");
        // The reward reaches the page after exactly 1000 ms of looper time: at 999 ms the start
        // page is still loaded, and one more millisecond delivers type 3 to window.cb.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals("file:///android_asset/index.html", lastUrl(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("javascript:window.cb({\"type\":\"3\"})", lastUrl(activity));
        // The close callback loaded the ad again, so the placement is ready for another show.
        assertTrue(activity.rewardManager.rewardVideoAd.isAdReady());
    }

    @Test
    public void interstitialShowsAndReloads() {
        MainActivity activity = startMain();
        activity.showInterstitialAd("cb", "x");
        // The show takes the ready ad at once, so isAdReady is false before the looper runs;
        // idling then runs the show and close callbacks, and the reload on close fills the
        // placement again.
        assertTrue(!activity.interstitialManager.interstitialAd.isAdReady());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitialManager.interstitialAd.isAdReady());
        // A shown interstitial sends nothing to the page, so the URL stays on the start page.
        assertEquals("file:///android_asset/index.html", lastUrl(activity));
    }

    @Test
    public void withoutAdsBothAdsReportNoAd() {
        // Empty app id and key make StubAds fail every load, so neither ad is ready when asked
        // for.
        ATSDK.init(RuntimeEnvironment.getApplication(), "", "");
        MainActivity activity = startMain();
        activity.showRewardAd("cb");
        shadowOf(Looper.getMainLooper()).idle();
        // A failed reward show sends type 1 to the page and shows the no-ad toast.
        assertEquals("javascript:window.cb({\"type\":\"1\"})", lastUrl(activity));
        assertEquals(NO_AD_TOAST, ShadowToast.getTextOfLatestToast());

        activity.showInterstitialAd("cb2", "x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:window.cb2({\"type\":\"1\"})", lastUrl(activity));
        // Each failed show adds one toast, so the interstitial failure makes the count two.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void tipShowsAsToast() {
        startMain().showTip("hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleRewardGoesToTheLastCallbackAtOnce() {
        MainActivity activity = startMain();
        activity.showInterstitialAd("first", "x");
        activity.showInterstitialAd("last", "x");
        // Two shows in a row leave only the second callback name, so the Google reward must reach
        // "last".
        activity.onUserEarnedReward(new RewardItem() { });
        // idle runs only tasks already due and does not move the clock, so a delayed delivery such
        // as the one-second reward above would not appear here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:window.last({\"type\":\"3\"})", lastUrl(activity));
    }
}
