/*
 * Local path of one file still waiting to be uploaded for a work order.
 */
package com.evtevia.pda.mdrh.entity;

/**
 * 工单待上传的文件: 本地路径
 */
public class WaitUpFiles {

    private String path;

    public String getPath() {
        return path;
    }
}
