/*
 * Immutable download event that names the package it concerns, a numeric state and progress
 * already formatted as text. Subscribers can match on the package and show the progress text as
 * is.
 */
package com.evtevia.pda.mdrh.events;

/**
 * 应用下载状态事件: 包名, 状态(Constants.DOWNLOAD_STATE_*), 进度文字
 */
public class AppApkDownloadEvent {

    private String packageName;
    private int state;
    private String progress;

    public AppApkDownloadEvent(String packageName, int state, String progress) {
        this.packageName = packageName;
        this.state = state;
        this.progress = progress;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getState() {
        return state;
    }

    public String getProgress() {
        return progress;
    }
}
