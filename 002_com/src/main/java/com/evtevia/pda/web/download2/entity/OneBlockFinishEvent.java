/*
 * Immutable event for one finished block: success tells whether it worked, and tag is the
 * identifier passed in with it.
 */
package com.evtevia.pda.web.download2.entity;

/**
 * 一个分块下载结束
 */
public class OneBlockFinishEvent {

    private final boolean success;
    private final String tag;

    public OneBlockFinishEvent(boolean success, String tag) {
        this.success = success;
        this.tag = tag;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTag() {
        return tag;
    }
}
