/*
 * Plain holder for one exception record bound for the EXCEPTION_INFO table. It has four string
 * fields and no logic: every field starts null and stays null until its setter is called, and
 * nothing validates the values.
 */
package com.evtevia.pda.baselibrary.exception;

/**
 * 异常信息，经数据提供者存入 EXCEPTION_INFO 表
 */
public class ExceptionInfo {

    private String detail;
    private String data;
    private String status;
    private String etype;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEtype() {
        return etype;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }
}
