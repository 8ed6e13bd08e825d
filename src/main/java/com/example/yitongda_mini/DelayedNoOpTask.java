package com.example.yitongda_mini;

import android.os.Handler;

/**
 * Posted by MainActivity.onCreate with a 10 s delay; run only reads the shared handler.
 */
public final class DelayedNoOpTask implements Runnable {

    @Override
    public final void run() {
        // 仅读取主线程 Handler，不执行任何操作
        Handler handler = MainActivity.mainHandler;
    }
}
