/*
 * Mutable parameter bean for one block of a chunked download: where to fetch it, which block and
 * positions it covers, and the file paths involved. No setter checks its input, so unset fields
 * stay null, 0 or 0L.
 */
package com.evtevia.pda.web.download2.entity;

/**
 * 一个分块的下载参数
 */
public class DownloadParams2 {

    private String url;
    private String fileName;
    /**
     * ip and port are kept as separate values next to url.
     */
    private String ip;
    private int port;
    private String yesam;
    private String requestParam;
    /**
     * Number of the block these parameters describe.
     */
    private int currentBlockNo;
    /**
     * Start and end positions of this block, the same pair that IndexBean carries.
     */
    private long startIndex;
    private long endIndex;
    /**
     * cacheFilePath and tempFilePath are two separate paths; nothing here ties one to the other.
     */
    private String cacheFilePath;
    private String tempFilePath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getYesam() {
        return yesam;
    }

    public void setYesam(String yesam) {
        this.yesam = yesam;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    public int getCurrentBlockNo() {
        return currentBlockNo;
    }

    public void setCurrentBlockNo(int currentBlockNo) {
        this.currentBlockNo = currentBlockNo;
    }

    public long getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(long startIndex) {
        this.startIndex = startIndex;
    }

    public long getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(long endIndex) {
        this.endIndex = endIndex;
    }

    public String getCacheFilePath() {
        return cacheFilePath;
    }

    public void setCacheFilePath(String cacheFilePath) {
        this.cacheFilePath = cacheFilePath;
    }

    public String getTempFilePath() {
        return tempFilePath;
    }

    public void setTempFilePath(String tempFilePath) {
        this.tempFilePath = tempFilePath;
    }
}
