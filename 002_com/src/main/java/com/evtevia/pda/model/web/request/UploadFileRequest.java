/*
 * Plain holder filled through setters; the several paths in filePath are kept as one string and
 * are not split here, and every field stays null until set.
 */
package com.evtevia.pda.model.web.request;

/**
 * 文件上传请求：表单参数 JSON、文件路径（; 分隔）、网关接口、文件字段名
 */
public class UploadFileRequest {
    private String requestParams;
    private String filePath;
    private String uri;
    private String fileKey;

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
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

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }
}
