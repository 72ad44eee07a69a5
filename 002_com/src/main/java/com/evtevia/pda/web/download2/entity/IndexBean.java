/*
 * Immutable pair of start and end positions for one block; the constructor does not check that
 * start is at most end.
 */
package com.evtevia.pda.web.download2.entity;

/**
 * 分块起止位置
 */
public class IndexBean {

    private final long startIndex;
    private final long endIndex;

    public IndexBean(long startIndex, long endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public long getStartIndex() {
        return startIndex;
    }

    public long getEndIndex() {
        return endIndex;
    }
}
