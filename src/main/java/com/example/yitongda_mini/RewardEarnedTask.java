/*
 * Runnable that sends {"type":"3"} to the page by calling callGameJs on the activity it was given.
 */
package com.example.yitongda_mini;

public final class RewardEarnedTask implements Runnable{
        public final MainActivity activity;

        public RewardEarnedTask(MainActivity activity) {
        this.activity = activity;
        }

        @Override
        public final void run() {
        activity.callGameJs("{\"type\":\"3\"}");
        }
    }
