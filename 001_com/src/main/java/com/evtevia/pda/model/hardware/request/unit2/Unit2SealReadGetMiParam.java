/*
 * Holds data, kid and uid as three independent strings; setters store and getters return them with
 * no checks, and each is null when unset.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class Unit2SealReadGetMiParam {
    String data;
    String kid;
    String uid;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
