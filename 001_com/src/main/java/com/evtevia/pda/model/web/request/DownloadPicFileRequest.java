package com.evtevia.pda.model.web.request;

/**
 * 下载图片请求参数：filePath 服务器上的图片路径，savePath 本地保存路径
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
