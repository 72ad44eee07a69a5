/*
 * Carries a downloaded byte count and a total as longs; it has no setters, so both are fixed once
 * constructed.
 */
package com.evtevia.pda.hzaidl.entity;

/**
 * 下载进度：已下载字节数、总字节数
 */
public class DownloadProgressBean {
    private long current;
    private long total;

    public DownloadProgressBean(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }
}
