/*
 * Mutable holder for one block file upload: source file path, save path, delete flag, upload type
 * and operId. The three-argument constructor leaves uploadType and operId null, so set them
 * separately when needed. The no-argument constructor leaves every string null and isDelete false.
 */
package com.evtevia.pda.model.web.request;

public class BlockUploadFileRequest {
    private String filePath; //文件路径
    private String savePath; //保存路径
    private boolean isDelete; //是否删除文件
    private String uploadType; //上传类型
    private String operId; //业务id


    public BlockUploadFileRequest() {}

    public BlockUploadFileRequest(String filePath, String savePath, boolean isDelete) {
        this.filePath = filePath;
        this.savePath = savePath;
        this.isDelete = isDelete;
    }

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

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * The setter is named setDelete to pair with isDelete(), so bean-style tools see one boolean
     * property named delete.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }
}
