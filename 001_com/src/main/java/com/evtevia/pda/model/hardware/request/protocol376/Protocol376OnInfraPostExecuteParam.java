/*
 * Bundles an Afn string, a request code and the received bytes so they can be passed on together
 * as one argument.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376OnInfraPostExecuteParam {
    String Afn;
    String requestCode;
    byte[] receiveData;

    public String getAfn() {
        return Afn;
    }

    public void setAfn(String afn) {
        Afn = afn;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public byte[] getReceiveData() {
        return receiveData;
    }

    /**
     * Stores the array reference itself, not a copy, so later writes to the caller's array show
     * through getReceiveData.
     */
    public void setReceiveData(byte[] receiveData) {
        this.receiveData = receiveData;
    }
}
