/*
 * Receive and send timeouts as ints with no unit or bounds. They are 0 by default, and negative
 * values are kept as given, as in the other timeout holders.
 */
package com.evtevia.pda.model.hardware.request.unit1Complex;

public class Unit1ComplexSetInfraTimeOutParam {
    int receiveTimeOut;
    int sendTimeOut;

    public int getReceiveTimeOut() {
        return receiveTimeOut;
    }

    public void setReceiveTimeOut(int receiveTimeOut) {
        this.receiveTimeOut = receiveTimeOut;
    }

    public int getSendTimeOut() {
        return sendTimeOut;
    }

    public void setSendTimeOut(int sendTimeOut) {
        this.sendTimeOut = sendTimeOut;
    }
}
