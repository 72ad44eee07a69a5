/*
 * Holds auth, date, mi and uid. Where Unit2SealWriteGetM1Param carries data, this class carries
 * mi, and both only store and return strings.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class Unit2SealWriteGetMingParam {
    String auth;
    String date;
    String mi;
    String uid;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMi() {
        return mi;
    }

    /**
     * Stores the reference given, including null.
     */
    public void setMi(String mi) {
        this.mi = mi;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
