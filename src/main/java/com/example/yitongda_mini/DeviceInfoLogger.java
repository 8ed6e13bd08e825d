/*
 * Test-mode device-info callback from the ad SDK; it writes the reported string to logcat.
 */
package com.example.yitongda_mini;

import android.util.Log;

import com.anythink.core.api.DeviceInfoCallback;

public final class DeviceInfoLogger implements DeviceInfoCallback {
    @Override
    public final void deviceInfo(String info) {
        Log.i("MyApplication", "deviceInfo: " + info);
    }
}
