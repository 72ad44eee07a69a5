/*
 * Holds auth, date, random and uid; random comes from the caller rather than being generated here,
 * and all four fields read null until set.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class Unit2SealWriteGetTokenOneParam {
    String auth;
    String date;
    String random;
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

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
