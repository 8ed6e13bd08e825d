package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: not the real SDK. Its own
 * loading rules, shared by its ad types: which placements hold a filled ad.
 */
public final class StubAds {
    private static final Set<String> ready = new HashSet<>();

    static void reset() {
        ready.clear();
    }

    /** Callbacks come on the main thread, after the call that caused them. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /** Takes the ready ad of a placement for a show; false when there was none. */
    public static boolean take(String placementId) {
        return ready.remove(placementId);
    }

    /** A show: onShown when the placement holds a ready ad, which it takes; else onFailed. */
    public static void show(String placementId, Runnable onShown, Consumer<AdError> onFailed) {
        if (take(placementId)) {
            post(onShown);
        } else {
            post(() -> onFailed.accept(new AdError("no ad ready")));
        }
    }

    /** Fills when the SDK was given an app id and key and the placement id is not empty. */
    public static void load(String placementId, ATAdSourceStatusListener status, Runnable onFilled,
                            Consumer<AdError> onFailed) {
        ATAdInfo info = new ATAdInfo(placementId);
        post(() -> {
            if (status != null) status.onAdSourceAttempt(info);
            String why = ATSDK.appId.isEmpty() || ATSDK.appKey.isEmpty() ? "SDK not initialised with an app id and key"
                    : placementId == null || placementId.isEmpty() ? "no placement id" : null;
            if (why == null) {
                ready.add(placementId);
                if (status != null) status.onAdSourceLoadFilled(info);
                onFilled.run();
            } else {
                AdError error = new AdError(why);
                if (status != null) status.onAdSourceLoadFail(info, error);
                onFailed.accept(error);
            }
        });
    }
}
