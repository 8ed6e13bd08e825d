package com.example.yitongda_mini;

/**
 * Posted by MainActivity.onCreate with a 10 s delay; run does nothing.
 */
public final class DelayedNoOpTask implements Runnable {

    @Override
    public final void run() {
        // 不执行任何操作
    }
}
