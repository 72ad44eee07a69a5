/*
 * Immutable event carrying the tag of a chunked download task that ended, whether it succeeded or
 * failed.
 */
package com.evtevia.pda.web.download2.entity;

/**
 * 一个分块下载任务结束（成功或失败）
 */
public class BlockDownloadTaskEvent {

    private final String tag;

    public BlockDownloadTaskEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
