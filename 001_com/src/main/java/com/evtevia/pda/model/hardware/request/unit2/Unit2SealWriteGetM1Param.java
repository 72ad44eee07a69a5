/*
 * Holds auth, data, date and uid, the same fields as Unit2SealUpdateGetMiParam, each stored and
 * returned unchanged through its accessor pair.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class Unit2SealWriteGetM1Param {
    String auth;
    String data;
    /**
     * Plain text, not a date type, so no format is enforced.
     */
    String date;
    String uid;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
