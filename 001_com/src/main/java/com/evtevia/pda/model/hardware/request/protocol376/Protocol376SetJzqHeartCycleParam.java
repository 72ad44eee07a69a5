/*
 * Holds zdljdz, mResultHeartCircle and heartTime as package-private strings for one request.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376SetJzqHeartCycleParam {
    String zdljdz;
    String mResultHeartCircle;
    String heartTime;

    public String getZdljdz() {
        return zdljdz;
    }

    public void setZdljdz(String zdljdz) {
        this.zdljdz = zdljdz;
    }

    /**
     * The lowercase m after get comes from the field name mResultHeartCircle; keep the accessor
     * names matched to it when renaming.
     */
    public String getmResultHeartCircle() {
        return mResultHeartCircle;
    }

    public void setmResultHeartCircle(String mResultHeartCircle) {
        this.mResultHeartCircle = mResultHeartCircle;
    }

    public String getHeartTime() {
        return heartTime;
    }

    public void setHeartTime(String heartTime) {
        this.heartTime = heartTime;
    }
}
