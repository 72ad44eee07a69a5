/*
 * Joins m1 and mac1 into one string and converts it to bytes with DataConvert.toBytes; the fields
 * are public, so they can be set directly as well as through the setters.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

import com.evtevia.pda.hardware.util.DataConvert;

public class MyxsResamData
{
    /**
     * M1
     */
    public String m1;
    /**
     * Mac1
     */
    public String mac1;

    public String getM1() {
        return m1;
    }

    public void setM1(String m1) {
        this.m1 = m1;
    }

    public String getMac1() {
        return mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public byte[] fromBytes()
    {
        return DataConvert.toBytes(fromString());
    }

    /**
     * m1 must be exactly 64 characters and mac1 exactly 8, giving a 72-character result; otherwise
     * null.
     */
    public String fromString()
    {
        StringBuffer tempBuffer = new StringBuffer();


        /** M1**/
        String addrOne ;
        if (null == m1
                || m1.length() != 64) {
            return null;
        }
        addrOne = m1;
        tempBuffer.append(addrOne);
        /** Mac1**/
        String addrTwo ;
        if (null == mac1
                || mac1.length() != 8) {
            return null;
        }
        addrTwo = mac1;
        tempBuffer.append(addrTwo);
        return tempBuffer.toString();
    }

}
