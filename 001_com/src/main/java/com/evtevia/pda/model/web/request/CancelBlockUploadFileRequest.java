/*
 * Immutable pair of the local file path and the server save path that identify the block upload to
 * cancel; both are set once in the constructor.
 */
package com.evtevia.pda.model.web.request;

/**
 * 取消分块上传请求参数: 本地文件路径, 服务器保存路径
 */
public class CancelBlockUploadFileRequest {

    private String filePath;
    private String savePath;

    public CancelBlockUploadFileRequest(String filePath, String savePath) {
        this.filePath = filePath;
        this.savePath = savePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSavePath() {
        return savePath;
    }
}
