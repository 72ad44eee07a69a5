/*
 * Holds the meter type, power input number and pulse count for the meter anti-misoperation lock
 * setting, and packs them through toString into one fixed-width string of 2+2+8 = 12 characters.
 */
package com.evtevia.pda.frme.protocol.ws.sendbean;

import android.text.TextUtils;

//电表防误闭锁参数设置
public class SetMeterErrorParams {
    private String meterType;//电表类型
    private String powerInputType;//电源号
    private String meterMaiChongNum;//脉冲数

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getPowerInputType() {
        return powerInputType;
    }

    public void setPowerInputType(String powerInputType) {
        this.powerInputType = powerInputType;
    }

    public String getMeterMaiChongNum() {
        return meterMaiChongNum;
    }

    public void setMeterMaiChongNum(String meterMaiChongNum) {
        this.meterMaiChongNum = meterMaiChongNum;
    }

    @Override
    public String toString() {
        // Each part must match its width exactly. A right value with the wrong length, such as
        // pulse count "100" instead of "00000100", makes the whole result null, so callers must
        // pad first and check for null. For example, "01","02","00000100" gives "010200000100".
        StringBuilder stringBuilder = new StringBuilder();
        //依次拼接：电表类型(2位)、电源号(2位)、脉冲数(8位)，不符合则返回null
        if (!TextUtils.isEmpty(meterType) && meterType.length() == 2) {
            stringBuilder.append(meterType);
        } else {
            return null;
        }
        if (!TextUtils.isEmpty(powerInputType) && powerInputType.length() == 2) {
            stringBuilder.append(powerInputType);
        } else {
            return null;
        }
        if (!TextUtils.isEmpty(meterMaiChongNum) && meterMaiChongNum.length() == 8) {
            stringBuilder.append(meterMaiChongNum);
        } else {
            return null;
        }

        return stringBuilder.toString();

    }
}
