/*
 * Mutable result of a finished upload, holding a message with the file's name and path; any field
 * not set stays null.
 */
package com.evtevia.pda.web.upload.entity;

/**
 * 上传完成结果
 */
public class ReturnString {

    private String msg;
    private String fileName;
    private String filePath;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
