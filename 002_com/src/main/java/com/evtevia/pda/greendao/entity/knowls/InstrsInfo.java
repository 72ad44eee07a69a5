/*
 * Carries five string fields that describe a file, with plain getters and setters and no checks;
 * FILE_SIZE is a String, so any size arithmetic needs parsing first.
 */
package com.evtevia.pda.greendao.entity.knowls;

public class InstrsInfo {

    private String FILE_TYPE; //文件类型
    private String FILE_NAME; //文件名
    private String FILE_ID; //文件ID
    private String FILE_URL; //文档所在路径
    private String FILE_SIZE; //文件大小

    /**
     * Leaves every field null until a setter is called.
     */
    public InstrsInfo() {
    }

    /**
     * Assigns the arguments in declaration order; all five are Strings, so the compiler cannot
     * catch two swapped arguments.
     */
    public InstrsInfo(String FILE_TYPE, String FILE_NAME, String FILE_ID, String FILE_URL, String FILE_SIZE) {
        this.FILE_TYPE = FILE_TYPE;
        this.FILE_NAME = FILE_NAME;
        this.FILE_ID = FILE_ID;
        this.FILE_URL = FILE_URL;
        this.FILE_SIZE = FILE_SIZE;
    }

    public String getFILE_TYPE() {
        return FILE_TYPE;
    }

    public void setFILE_TYPE(String FILE_TYPE) {
        this.FILE_TYPE = FILE_TYPE;
    }

    public String getFILE_NAME() {
        return FILE_NAME;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }

    public String getFILE_ID() {
        return FILE_ID;
    }

    public void setFILE_ID(String FILE_ID) {
        this.FILE_ID = FILE_ID;
    }

    public String getFILE_URL() {
        return FILE_URL;
    }

    public void setFILE_URL(String FILE_URL) {
        this.FILE_URL = FILE_URL;
    }

    public String getFILE_SIZE() {
        return FILE_SIZE;
    }

    public void setFILE_SIZE(String FILE_SIZE) {
        this.FILE_SIZE = FILE_SIZE;
    }
}
