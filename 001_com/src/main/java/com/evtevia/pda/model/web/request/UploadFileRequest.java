package com.evtevia.pda.model.web.request;

/**
 * 上传文件请求参数: 接口地址, 请求参数, 文件路径, 文件表单名
 */
public class UploadFileRequest {

    private String uri;
    private String requestParams;
    private String filePath;
    private String fileKey;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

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

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }
}
