/*
 * Holds meter communication parameters as raw strings and derives usable forms from them: a
 * zero-padded twelve-character address, a separator-free address, and integer codes for meter
 * type, communication type, task type and baud rate. Each integer getter parses its string on
 * every call and returns a fixed fallback when parsing fails, so the setters never reject input.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

import android.text.TextUtils;

import com.evtevia.pda.business.securityPlugin.app.config.Constant;

public class BaseMeterParamsBean {
    private String orderNo;  //制卡任务
    private String appType;  //应用类型
    private String meterAddress;  //电表地址(表号)
    private String meterType;  //电表型号
    private String baudRate;  //波特率
    private String meterAgreement;  //电表规约
    private String commType;  //通讯方式
    private String taskType;  //任务类型

    public String getMeterAgreement() {
        return this.meterAgreement;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getAppType() {
        return this.appType;
    }


    /**
     * 电表地址，不足12位时左侧补0
     */
    public String getMeterAddress() {
        // Null or empty addresses, and those of twelve or more characters, come back unchanged;
        // e.g. "1234" gets eight zeros and returns "000000001234".
        if (!TextUtils.isEmpty(meterAddress) && meterAddress.length() < 12) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 12 - meterAddress.length(); i++) {
                sb.append("0");
            }
            return sb.append(meterAddress).toString();
        }
        return meterAddress;
    }

    /**
     * Works on the raw field, not the padded one, removing every '-', '_', 'H' and 'h'; e.g.
     * "12-34_56H" gives "123456", and null gives "".
     */
    public String getTerminalLogicAddress() {
        if (meterAddress == null) return "";
        return meterAddress.replace("-", "")
                .replace("_", "")
                .replace("H", "")
                .replace("h", "");
    }


    public String getMeterType() {
        return meterType;
    }

    public int getMeterTypeInteger() {
        try {
            // A null or non-numeric type throws NumberFormatException here, which maps to -1.
            return Integer.parseInt(meterType);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getBaudRate() {
        return baudRate;
    }

    public int getBaudRateInteger() {
        try {
            // Parsing comes first, so a non-numeric string skips the table and goes straight to
            // the default below; a numeric one returns the value of the first entry whose code
            // equals the raw string or whose value equals the parsed number.
            int baudRat = Integer.parseInt(baudRate);
            for (Constant.BaudRate rate : Constant.BaudRate.values()) {
                if (rate.getCode().equals(baudRate) || baudRat == rate.getValue()) {
                    return rate.getValue();
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Reached when nothing matched: SERIAL485 gets the BAUDRATE_9600 value for protocol "03"
        // and BAUDRATE_2400 otherwise, and any other communication type gets BAUDRATE_1200.
        return getCommTypeInteger() == Constant.CommType.SERIAL485.getValue() ?
                ("03".equals(getMeterAgreement()) ?
                        Constant.BaudRate.BAUDRATE_9600.getValue() : Constant.BaudRate.BAUDRATE_2400.getValue()) :
                Constant.BaudRate.BAUDRATE_1200.getValue();
    }

    public String getCommType() {
        return commType;
    }

    public int getCommTypeInteger() {
        try {
            // An unparsable communication type counts as INFRA, which also steers the baud rate
            // default above.
            return Integer.parseInt(commType);
        } catch (NumberFormatException e) {
            return Constant.CommType.INFRA.getValue();
        }
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public void setBaudRate(String baudRate) {
        this.baudRate = baudRate;
    }

    public void setMeterAgreement(String meterAgreement) {
        this.meterAgreement = meterAgreement;
    }

    public void setCommType(String commType) {
        this.commType = commType;
    }

    public String getTaskType() {
        return taskType;
    }

    public int getTaskTypeInteger() {
        try {
            // Null or non-numeric task types yield 0.
            return Integer.parseInt(taskType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
