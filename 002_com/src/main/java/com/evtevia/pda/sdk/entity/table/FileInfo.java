/*
 * Holds a file's id, name and local path as text set through accessors.
 */
package com.evtevia.pda.sdk.entity.table;

/**
 * <p>Description: 文件下载存放本地路径</p>
 */

public class FileInfo {

    private String FIDNO;//文件编号
    private String FILENAME;//文件名
    private String FILELOCPATH;//文件在本地存放路径

    public String getFIDNO() {
        return FIDNO;
    }

    /**
     * The parameter names are lowercase, so the plain assignment targets the field without needing
     * this.
     */
    public void setFIDNO(String fidno) {
        FIDNO = fidno;
    }

    public String getFILENAME() {
        return FILENAME;
    }

    public void setFILENAME(String filename) {
        FILENAME = filename;
    }

    public String getFILELOCPATH() {
        return FILELOCPATH;
    }

    public void setFILELOCPATH(String filelocpath) {
        FILELOCPATH = filelocpath;
    }
}
