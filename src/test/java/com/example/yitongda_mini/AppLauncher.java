/*
 * Drives the app inside Robolectric as a console program: main runs the single start method
 * through JUnit and exits with 0 only when it passed. start launches SplashActivity, follows each
 * started activity until MainActivity is reached, then reads commands line by line and calls the
 * matching MainActivity method. After the launch and after each command, report advances the main
 * looper and prints any WebView URL or toast that appeared, keeping lastUrl and toasts between
 * calls so that only changes are printed.
 */
package com.example.yitongda_mini;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start (start.sh), not a test: runs the app in Robolectric from SplashActivity to MainActivity,
 * then plays the page's calls from standard input, one a line: showRewardAd CB,
 * showInterstitialAd CB X, showTip TEXT, showGameView.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * Both fields hold what report last printed, so a state that has not changed is not printed
     * again.
     */
    private String lastUrl;
    private int toasts;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The component is named by package and class so that launch can load the class through
        // Class.forName.
        Activity activity = launch(new Intent().setClassName("com.uptapgames.crazyknife", SplashActivity.class.getName()));
        SplashActivity splash = (SplashActivity) activity;
        System.out.println("splash shows: " + splash.binding.gamename.getText() + " / " + splash.binding.timer.getText());
        // Each launched activity is asked for the intent it started, so the chain SplashActivity,
        // then SplashAdShowActivity, then MainActivity is followed one step at a time.
        while (!(activity instanceof MainActivity)) {
            activity = launch(shadowOf(activity).getNextStartedActivity());
        }
        MainActivity main = (MainActivity) activity;
        report(main);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; report(main)) {
            // Splitting into at most 3 parts keeps everything after the callback as one argument:
            // "showInterstitialAd cb a b" gives [showInterstitialAd, cb, a b]; showRewardAd and
            // showInterstitialAd need the callback word or call[1] throws.
            String[] call = line.trim().split(" ", 3);
            switch (call[0]) {
                case "showRewardAd": main.showRewardAd(call[1]); break;
                // A missing third word is passed on as an empty string.
                case "showInterstitialAd": main.showInterstitialAd(call[1], call.length > 2 ? call[2] : ""); break;
                // The tip is cut from the whole trimmed line, not from call, so inner spaces
                // survive: "showTip  a  b" gives "a  b".
                case "showTip": main.showTip(line.trim().substring("showTip".length()).trim()); break;
                case "showGameView": main.showGameView(); break;
                default: System.out.println("unknown call: " + line);
            }
        }
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("activity started: " + intent.getComponent().getShortClassName());
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper task by task through 3 s of its clock, printing each new URL and toast. */
    private void report(MainActivity main) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 3000;
        // next starts at 0, so the current state is printed once before any task runs; after that
        // it is the due time of the next queued task, and the loop stops once that time lies past
        // end. For example, a reward posted 1000 ms ahead runs inside this 3000 ms window, so its
        // URL is printed.
        for (long next = 0; next <= end; next = looper.getNextScheduledTaskTime().toMillis()) {
            if (next > 0) {
                looper.runOneTask();
            }
            String url = shadowOf(main.gameWebView).getLastLoadedUrl();
            if (url != lastUrl) {
                System.out.println("webview url: " + (lastUrl = url));
            }
            if (ShadowToast.shownToastCount() != toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // A next time of 0 means the queue is empty; breaking here stops that 0 from being
            // read as a task due now.
            if (looper.getNextScheduledTaskTime().toMillis() == 0) {
                break;
            }
        }
        // The clock is then moved on to end, so each report uses 3 s of looper time whether or not
        // any tasks ran; Math.max keeps the duration from being negative.
        looper.idleFor(java.time.Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
    }
}
