/*
 * Runnable that replies {"type":"1"} to the page through the given activity, then shows a no-ads
 * toast on MainActivity.instance.
 */
package com.example.yitongda_mini;

import util.ToastHelper;

public final class NoAdTask implements Runnable {
    public final MainActivity activity;

    public NoAdTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 处理无可用广告
        activity.callGameJs("{\"type\":\"1\"}");
        ToastHelper.show(MainActivity.instance, "Sorry, No Ads available.Please try again later.");
    }
}
