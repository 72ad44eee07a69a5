/*
 * Plain holder filled through setters; the strings stay null and type stays 0 until set.
 */
package com.evtevia.pda.model.web.request;

/**
 * 文件下载请求：保存文件名、保存路径、下载地址、类型（1 时回调进度）
 */
public class DownloadFileRequest {
    private String fileName;
    private String filePath;
    private String uri;
    private int type;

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

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
