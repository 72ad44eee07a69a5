/*
 * Gson target for the upload server's JSON reply; Gson maps JSON keys to these field names, so
 * renaming a field breaks parsing. RT_F "1" means this block was accepted, and upStatus "1" or "0"
 * ends the whole upload. RT_D carries the failure text and RT_DATA the stored file name and path.
 */
package com.evtevia.pda.web.upload.entity;

public class BlockUploadResponse {

    private String RT_F;
    private String RT_D;
    private String upStatus;
    /**
     * Read only when upStatus is "1".
     */
    private RtDataBean RT_DATA;

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String RT_F) {
        this.RT_F = RT_F;
    }

    public String getRT_D() {
        return RT_D;
    }

    public void setRT_D(String RT_D) {
        this.RT_D = RT_D;
    }

    public String getUpStatus() {
        return upStatus;
    }

    public void setUpStatus(String upStatus) {
        this.upStatus = upStatus;
    }

    public RtDataBean getRT_DATA() {
        return RT_DATA;
    }

    public void setRT_DATA(RtDataBean RT_DATA) {
        this.RT_DATA = RT_DATA;
    }

    public static class RtDataBean {

        private String fileName;
        private String filePath;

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
}
