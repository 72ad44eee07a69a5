package com.evtevia.pda.model.web.request;

/**
 * 上传文件请求参数：uri 请求地址，requestParams 请求参数，filePath 本地文件，fileKey 表单中文件的字段名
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
