/*
 * Executor that caps concurrency: execute queues a task in readyTasks, and promote starts queued
 * tasks on a cached thread pool while fewer than maxRequests are running. Each task is wrapped so
 * that, whether it returns or throws, finished removes the wrapper and promotes the next task.
 * Every queue change runs under the executor's monitor.
 */
package com.evtevia.pda.ssallib.download;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 分块下载线程池：同时最多执行 maxRequests 个任务，其余在 readyTasks 中排队
 */
public class DownloadExecutor implements Executor {
    public final Deque<Runnable> readyTasks = new ArrayDeque<>();
    public final Deque<Runnable> runningTasks = new ArrayDeque<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private int maxRequests = 3;

    /**
     * Raising the limit starts queued tasks at once; lowering it stops nothing already running and
     * only delays new starts.
     */
    public synchronized void setMaxRequests(int maxRequests) {
        this.maxRequests = maxRequests;
        promote();
    }

    public synchronized int getMaxRequests() {
        return maxRequests;
    }

    @Override
    public synchronized void execute(Runnable command) {
        readyTasks.add(command);
        promote();
    }

    private synchronized void finished(Runnable call) {
        runningTasks.remove(call);
        promote();
    }

    /**
     * Takes no lock itself and relies on every caller being synchronized.
     */
    private void promote() {
        while (runningTasks.size() < maxRequests && !readyTasks.isEmpty()) {
            final Runnable task = readyTasks.poll();
            final Runnable call = new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        // Here this is the wrapper, the same object added to runningTasks, so
                        // remove finds it.
                        finished(this);
                    }
                }
            };
            runningTasks.add(call);
            pool.execute(call);
        }
    }
}
