package com.evtevia.pda.model.web.request;

/**
 * 下载文件请求参数：uri 请求地址，type 下载类型（1 时回报进度），fileName 文件名，filePath 保存目录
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
