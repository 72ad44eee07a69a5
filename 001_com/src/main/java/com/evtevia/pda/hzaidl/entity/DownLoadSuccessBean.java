/*
 * Plain holder for a successful file download result: the file path plus two further string
 * values, RT_F and RT_D, each with a getter and a setter.
 */
package com.evtevia.pda.hzaidl.entity;

/**
 * 文件下载成功后返回
 */
public class DownLoadSuccessBean {

    private String FILE_PATH;
    private String RT_F;
    private String RT_D;

    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }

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
}
