/*
 * Runnable that keeps a message and shows it as a toast on MainActivity.instance; showTip posts
 * it.
 */
package com.example.yitongda_mini;

import util.ToastHelper;

public final class ShowTipTask implements Runnable {
    public final String message;

    public ShowTipTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        ToastHelper.show(MainActivity.instance, message);
    }
}
