/*
 * Robolectric tests of app start: the application's device-info log, SplashActivity's texts, its
 * permission request and hand-over, and SplashAdShowActivity showing the ad only once. startSplash
 * builds SplashActivity and idles the main looper so that StubAds' posted load results have
 * arrived; logs joins the messages ShadowLog kept for one tag, one per line. One test calls
 * ATSDK.init with empty credentials first, which makes the loads fail and so exercises the route
 * without an ad.
 */
package com.example.yitongda_mini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;


import com.anythink.core.api.ATSDK;
import com.uptapgames.crazyknife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** App start, splash screen, splash ad and the ad source log. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        ShadowLog.getLogsForTag(tag).forEach(item -> text.append(item.msg).append('\n'));
        return text.toString();
    }

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void appStartLogsDeviceInfo() {
        // The application already exists when the test runs, so idling runs its posted device-info
        // callback, whose log line must begin with the prefix.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("MyApplication").startsWith("deviceInfo: "));
    }

    @Test
    public void splashShowsNameAndOpensTheReadyAd() {
        SplashActivity splash = startSplash();
        assertEquals("CrazyKnife", splash.binding.gamename.getText().toString());
        assertEquals("Initializing data……", splash.binding.timer.getText().toString());
        assertArrayEquals(SplashActivity.permissions,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // Because the ad filled during the idle, SplashActivity starts SplashAdShowActivity and
        // passes the app-open placement as the extra.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashAdShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("placeholder_app_open_unit", next.getStringExtra("placementId"));
    }

    @Test
    public void splashWithoutAdOpensMainActivity() {
        ATSDK.init(RuntimeEnvironment.getApplication(), "", "");
        SplashActivity splash = startSplash();
        // Without an ad the splash finishes and goes straight to MainActivity, skipping the ad
        // screen.
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashLoadLogsAdSourceStages() {
        startSplash();
        String stages = logs("AdSourceStatusLogger");
        // Both an attempt stage and a filled stage must reach the logger under its tag during the
        // splash load.
        assertTrue(stages, stages.contains("onAdSourceAttempt: ") && stages.contains("onAdSourceLoadFilled: "));
    }

    @Test
    public void splashAdShowsThenOpensMainActivity() {
        Intent showAd = shadowOf(startSplash()).getNextStartedActivity();
        SplashAdShowActivity shown = Robolectric.buildActivity(SplashAdShowActivity.class, showAd).setup().get();
        // The shown ad puts exactly one view into the container.
        assertEquals(1, ((ViewGroup) shown.findViewById(R.id.splash_ad_container)).getChildCount());
        // The show ran through to its dismissal during setup, so this screen has already finished
        // and started MainActivity.
        assertTrue(shown.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown).getNextStartedActivity().getComponent().getClassName());

        // The ad was shown once: a second screen for the same placement has none and goes on at once.
        SplashAdShowActivity again = Robolectric.buildActivity(SplashAdShowActivity.class, showAd).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
