/*
 * Runnable that answers the page's callback with {"type":"3"}, used after a reward, through the
 * given activity.
 */
package com.example.yitongda_mini;

public final class CompletionNotifier implements Runnable {
    public final MainActivity activity;

    public CompletionNotifier(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.callGameJs("{\"type\":\"3\"}");
    }
}
