/*
 * Holds seven strings for an infrared authentication request: meter number, ESAM number, mRandom1,
 * two infrared authority values, random2 and current time. Each private field is set and read only
 * through its accessor pair, which neither copies nor checks the value, so an unset field reads
 * null.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2MeterInfraAuthenticationParam {

    private String meterNo;

    private String esamNo;

    private String mRandom1;

    /**
     * The two authority values are separate fields, and no relationship between them is enforced.
     */
    private String infraredAuthority1;

    private String infraredAuthority2;

    private String random2;

    private String curTime;

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getEsamNo() {
        return esamNo;
    }

    public void setEsamNo(String esamNo) {
        this.esamNo = esamNo;
    }

    /**
     * The accessor names keep the lower-case m of mRandom1: getmRandom1 and setmRandom1.
     */
    public String getmRandom1() {
        return mRandom1;
    }

    public void setmRandom1(String mRandom1) {
        this.mRandom1 = mRandom1;
    }

    public String getInfraredAuthority1() {
        return infraredAuthority1;
    }

    public void setInfraredAuthority1(String infraredAuthority1) {
        this.infraredAuthority1 = infraredAuthority1;
    }

    public String getInfraredAuthority2() {
        return infraredAuthority2;
    }

    public void setInfraredAuthority2(String infraredAuthority2) {
        this.infraredAuthority2 = infraredAuthority2;
    }

    public String getRandom2() {
        return random2;
    }

    public void setRandom2(String random2) {
        this.random2 = random2;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }
}
