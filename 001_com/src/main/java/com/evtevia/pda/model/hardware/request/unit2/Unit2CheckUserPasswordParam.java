/*
 * Wraps a single password string, which is null until setPassword is called.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class Unit2CheckUserPasswordParam {
    String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
