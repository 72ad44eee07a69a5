/*
 * Result of a file upload; only the returned message is exposed.
 */
package com.evtevia.pda.mdrh.entity;

/**
 * 文件上传结果
 */
public class UploadResultBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
