/*
 * Holds name, passWord and zdljdz as strings for one request; setters keep each value unchanged
 * and getters return it, or null when unset.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376SetJzqApnNameAndPwdParam {
    String name;
    String passWord;
    String zdljdz;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessors are getPassWord and setPassWord, matching the camel-cased field name.
     */
    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getZdljdz() {
        return zdljdz;
    }

    public void setZdljdz(String zdljdz) {
        this.zdljdz = zdljdz;
    }
}
