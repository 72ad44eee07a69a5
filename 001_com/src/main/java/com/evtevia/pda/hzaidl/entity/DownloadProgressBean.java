package com.evtevia.pda.hzaidl.entity;

/**
 * 下载进度（retCode 为 2 时 msgJson 的内容）：已下载 current，总大小 total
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
