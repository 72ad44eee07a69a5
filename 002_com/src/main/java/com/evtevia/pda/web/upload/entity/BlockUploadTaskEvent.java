/*
 * Immutable event naming, by its tag, an upload task that has ended.
 */
package com.evtevia.pda.web.upload.entity;

/**
 * 一个分块上传任务结束
 */
public class BlockUploadTaskEvent {

    private final String tag;

    public BlockUploadTaskEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
