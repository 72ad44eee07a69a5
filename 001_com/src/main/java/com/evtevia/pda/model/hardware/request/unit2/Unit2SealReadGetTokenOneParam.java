/*
 * Holds kid, random and uid. random is a String supplied by the caller and not generated here, so
 * an unset one reads as null.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class Unit2SealReadGetTokenOneParam {
    String kid;
    String random;
    String uid;

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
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
