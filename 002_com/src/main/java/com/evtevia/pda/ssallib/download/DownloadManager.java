/*
 * Process-wide singleton holding download tasks in a concurrent map keyed by download URL.
 */
package com.evtevia.pda.ssallib.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按下载地址登记的 SSAL 下载任务
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Map<String, DownloadTask2> tasks = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * 任务已结束（完成、失败、暂停或取消），不再作为进行中的任务
     */
    public void recyclerTask(DownloadTask2 task) {
        // Removes one entry whose value equals the task, whatever its key; does nothing if none
        // matches.
        tasks.values().remove(task);
    }

    public void removeTask(String downloadUrl) {
        tasks.remove(downloadUrl);
    }
}
