/*
 * Success reply that reports a meter's pulse constant together with the meter selection and
 * current input it goes with; all three are kept as strings, and the base getter hex-encodes the
 * function code.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 获得表脉冲常数
 */

public class GetErrorParameter5101 extends BaseSuccDataBean {
    private String meterSelect;
    private String currentInput;
    private String pulseConstant;


    public String getMeterSelect() {
        return meterSelect;
    }

    public void setMeterSelect(String meterSelect) {
        this.meterSelect = meterSelect;
    }

    public String getCurrentInput() {
        return currentInput;
    }

    public void setCurrentInput(String currentInput) {
        this.currentInput = currentInput;
    }

    public String getPulseConstant() {
        return pulseConstant;
    }

    public void setPulseConstant(String pulseConstant) {
        this.pulseConstant = pulseConstant;
    }

}
