/*
 * Plain data holder of three String fields, with getters, setters, and full and empty
 * constructors; it has no separate id field.
 */
package com.evtevia.pda.greendao.entity;

/**
 * 文件信息: local path of a downloaded file, keyed by its file number; rows of FILE_INFO.
 */
public class FileInfo {
    /**
     * DataConversionUtil matches these names ignoring case, so a key fidno fills FIDNO.
     */
    private String FIDNO;
    private String FILENAME;
    private String FILELOCPATH;

    /**
     * Arguments in field order: number, name, local path.
     */
    public FileInfo(String FIDNO, String FILENAME, String FILELOCPATH) {
        this.FIDNO = FIDNO;
        this.FILENAME = FILENAME;
        this.FILELOCPATH = FILELOCPATH;
    }

    public FileInfo() {
    }

    public String getFIDNO() {
        return this.FIDNO;
    }

    public void setFIDNO(String FIDNO) {
        this.FIDNO = FIDNO;
    }

    public String getFILENAME() {
        return this.FILENAME;
    }

    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }

    public String getFILELOCPATH() {
        return this.FILELOCPATH;
    }

    public void setFILELOCPATH(String FILELOCPATH) {
        this.FILELOCPATH = FILELOCPATH;
    }
}
