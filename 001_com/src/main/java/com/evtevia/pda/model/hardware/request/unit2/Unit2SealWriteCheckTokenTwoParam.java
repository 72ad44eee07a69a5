/*
 * Holds auth, date, token and uid for one call; like the other seal holders in this package, it
 * only stores the strings and leaves all checking to its reader.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class Unit2SealWriteCheckTokenTwoParam {
    String auth;
    String date;
    String token;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
