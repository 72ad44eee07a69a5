/*
 * Describes an attached file: its type, name, id, storage address and size, all kept as strings,
 * plus a numeric id. It only holds values. FILE_SIZE is never parsed as a number, and FILE_URL is
 * never checked.
 */
package com.evtevia.pda.sdk.entity.knowls;

/**
 * 信息说明类
 * 
 */
public class InstrsInfo {

    /**
     * Private, unlike the file fields, and a primitive long, so an unset id reads as 0.
     */
    private long id;

    /**
     * 文件类型
     */
    public String FILE_TYPE;
    
    /**
     * 文件名
     */
    public String FILE_NAME;
    
    /**
     * 文件编号
     */
    public String FILE_ID;
    
    /**
     * 文件存储地址
     */
    public String FILE_URL;
    
    /**
     * 文件大小
     */
    public String FILE_SIZE;
    
    public long getId() {
        return id;
    }

    /**
     * Overloaded with setId(long) below. Both write the same field, and the int argument widens to
     * long without loss.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getFILE_TYPE() {
        return FILE_TYPE;
    }

    public void setFILE_TYPE(String value) {
        this.FILE_TYPE = value;
    }

    public String getFILE_NAME() {
        return FILE_NAME;
    }

    public void setFILE_NAME(String value) {
        this.FILE_NAME = value;
    }

    public String getFILE_ID() {
        return FILE_ID;
    }

    public void setFILE_ID(String value) {
        this.FILE_ID = value;
    }

    public String getFILE_URL() {
        return FILE_URL;
    }

    public void setFILE_URL(String value) {
        this.FILE_URL = value;
    }

    public String getFILE_SIZE() {
        return FILE_SIZE;
    }

    public void setFILE_SIZE(String value) {
        this.FILE_SIZE = value;
    }

    public void setId(long id) {
        this.id = id;
    }

}
