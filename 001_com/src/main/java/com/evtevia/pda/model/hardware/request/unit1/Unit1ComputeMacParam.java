/*
 * Pairs a data string with randomM for one request; both fields are package-private, unlike the
 * private fields in the other unit1 classes.
 */
package com.evtevia.pda.model.hardware.request.unit1;

public class Unit1ComputeMacParam {
    String data;
    String randomM;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getRandomM() {
        return randomM;
    }

    public void setRandomM(String randomM) {
        this.randomM = randomM;
    }
}
