/*
 * Plain data holder for a file record with three String values (an identifier, a file name and a
 * location path), each read and written through its own getter and setter with no checks.
 */
package com.evtevia.pda.ssallib.entity;

public class FileInfo {
    private String FIDNO;			//文件编号
    private String FILENAME;		//文件名称
    private String FILELOCPATH;		//文件路径

    public String getFIDNO() {
        return FIDNO;
    }

    public void setFIDNO(String FIDNO) {
        this.FIDNO = FIDNO;
    }

    public String getFILENAME() {
        return FILENAME;
    }

    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }

    public String getFILELOCPATH() {
        return FILELOCPATH;
    }

    public void setFILELOCPATH(String FILELOCPATH) {
        this.FILELOCPATH = FILELOCPATH;
    }
}
