/*
 * Shares one cached thread pool across the process: each task runs on an idle pooled thread or a
 * new one, with no cap on threads, and each submit returns the task's Future.
 */
package com.zalroria.iot.support.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 共用线程池
 */
public final class CommonExecutorService {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private CommonExecutorService() {
    }

    public static Future<?> submit(Runnable task) {
        return EXECUTOR.submit(task);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return EXECUTOR.submit(task);
    }
}
