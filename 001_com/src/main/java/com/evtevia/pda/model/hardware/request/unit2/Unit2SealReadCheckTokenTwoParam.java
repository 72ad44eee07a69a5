/*
 * Holds kid, token and uid as strings for one call; the holder only stores them, so pairing a
 * token with the right uid is up to the caller.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class Unit2SealReadCheckTokenTwoParam {
    String kid;
    String token;
    String uid;

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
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
