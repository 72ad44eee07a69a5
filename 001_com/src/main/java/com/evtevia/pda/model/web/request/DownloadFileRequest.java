package com.evtevia.pda.model.web.request;

/**
 * 下载文件请求参数: 地址, 文件类型, 文件名, 保存路径
 */
public class DownloadFileRequest {

    private String uri;
    private int type;
    private String fileName;
    private String filePath;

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
