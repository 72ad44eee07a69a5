/*
 * Wraps one string value; same-package code can also read the package-private field directly.
 */
package com.evtevia.pda.model.hardware.request;

public class SingleStringDataParam {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
