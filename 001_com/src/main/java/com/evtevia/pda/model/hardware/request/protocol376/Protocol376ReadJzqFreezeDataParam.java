/*
 * Groups zdljdz, a pn and a date string for one read request; the fields are package-private and
 * start null.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376ReadJzqFreezeDataParam {
    String zdljdz;
    String pn;//档案中的序号
    String date;//“xxxx-x-x”形式的日期

    public String getZdljdz() {
        return zdljdz;
    }

    public void setZdljdz(String zdljdz) {
        this.zdljdz = zdljdz;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
