/*
 * Plain holder filled through setters; both paths stay null until set, and nothing here checks
 * them.
 */
package com.evtevia.pda.model.web.request;

/**
 * 图片下载请求：服务端文件路径、本地保存路径
 */
public class DownloadPicFileRequest {
    private String filePath;
    private String savePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
