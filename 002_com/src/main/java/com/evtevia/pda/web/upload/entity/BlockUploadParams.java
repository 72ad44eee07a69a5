/*
 * Holds the metadata for one block upload, filled through setters and read by UploadAsyncTask.
 * Every field goes into the request query string. fileName also names the temp status file and,
 * joined with rangeKey, forms the tag used to cancel the request.
 */
package com.evtevia.pda.web.upload.entity;

public class BlockUploadParams {
    private String fileName;
    private long fileSize;
    /**
     * 1-based; UploadAsyncTask writes the block's status byte at offset currentBlockNo - 1.
     */
    private int currentBlockNo;
    /**
     * Also sets the byte length of the temp status file, one byte per block.
     */
    private int blockSum;
    private String rangeKey;
    private String fileMd5;
    private String operId;
    private String uploadType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getCurrentBlockNo() {
        return currentBlockNo;
    }

    public void setCurrentBlockNo(int currentBlockNo) {
        this.currentBlockNo = currentBlockNo;
    }

    public int getBlockSum() {
        return blockSum;
    }

    public void setBlockSum(int blockSum) {
        this.blockSum = blockSum;
    }

    public String getRangeKey() {
        return rangeKey;
    }

    public void setRangeKey(String rangeKey) {
        this.rangeKey = rangeKey;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }
}
