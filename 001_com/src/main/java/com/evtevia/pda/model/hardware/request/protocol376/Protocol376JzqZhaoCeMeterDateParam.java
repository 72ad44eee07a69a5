/*
 * Carries zdljdz, a meter address and the meter_07 flag as one request object; each getter hands
 * back what its setter last stored.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376JzqZhaoCeMeterDateParam {
    public String getZdljdz() {
        return zdljdz;
    }

    public void setZdljdz(String zdljdz) {
        this.zdljdz = zdljdz;
    }

    public String getMeterAddress() {
        return meterAddress;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public boolean isMeter_07() {
        return meter_07;
    }

    public void setMeter_07(boolean meter_07) {
        this.meter_07 = meter_07;
    }

    /**
     * These fields are package-private, so classes in the same package can set them without the
     * setters; meter_07 reads false until set.
     */
    String zdljdz;
    String meterAddress;
    boolean meter_07;
}
