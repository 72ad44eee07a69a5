/*
 * Runs callers' tasks asynchronously on one shared fixed-size pool, which is created lazily on the
 * first executeThread call and never shut down.
 */
package com.evtevia.pda.baselibrary.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description: 异步处理工具类
 */
public class FixedThreadUtil {

    private static ExecutorService fixedThreadPool = null;

    public static void executeThread(Runnable runnable) {
        // The second null check inside the lock stops two first-time callers from each creating a
        // pool.
        if (fixedThreadPool == null) {
            synchronized (FixedThreadUtil.class) {
                if (fixedThreadPool == null) {
                    // Eleven worker threads; further tasks wait in the pool's unbounded queue
                    // instead of being rejected.
                    fixedThreadPool = Executors.newFixedThreadPool(11);
                }
            }
        }
        fixedThreadPool.execute(runnable);
    }
}
