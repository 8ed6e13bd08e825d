/*
 * Process-wide startup that runs before any activity: gives each non-main process its own WebView
 * data directory, sets the ad personalization status, and starts the ad SDK with the app id and
 * key from config.
 */
package com.example.yitongda_mini;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;

import util.ConfigLoader;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        // WebView 配置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            // From Android P on, processes cannot share a WebView data directory, so any process
            // not named after the package gets a suffix.
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // 设置个性化广告个性化状态
        int personalizedState = 1;
        ATSDK.setPersonalizedAdStatus(personalizedState);

        // 初始化TopOnSDK
        String appId = ConfigLoader.getAppId(this);
        String appKey = ConfigLoader.getAppKey(this);
        // The SDK is initialized here so that it is set up before any activity creates ad objects.
        ATSDK.init(this, appId, appKey);

        // 测试模式下获取设备信息
        ATSDK.testModeDeviceInfo(this, new DeviceInfoLogger());
    }
}
