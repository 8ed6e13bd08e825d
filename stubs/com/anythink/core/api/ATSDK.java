package com.anythink.core.api;

import android.content.Context;
import android.os.Build;

/** Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: not the real SDK. */
public final class ATSDK {
    static String appId = "";
    static String appKey = "";

    /** The stand-in serves no personalised ads, so the status changes nothing. */
    public static void setPersonalizedAdStatus(int status) {
    }

    /** Starts a new SDK session: nothing is loaded yet. */
    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId == null ? "" : appId;
        ATSDK.appKey = appKey == null ? "" : appKey;
        StubAds.reset();
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        String info = Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE
                + ", SDK " + Build.VERSION.SDK_INT + ", " + Build.FINGERPRINT + ")";
        StubAds.post(() -> callback.deviceInfo(info));
    }
}
