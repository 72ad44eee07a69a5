/*
 * Holds the purchase-control parameters as text and turns them into the data unit's hex string.
 * The string holds the order number first, then the flag byte and three A.3 values.
 */
package com.evtevia.pda.hardware.frame.meter376.entity;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.DataTypeA3;

/**
 * AFN04 F47 购电量（费）控参数：购电单号 BIN(4)、追加/刷新标志（55H 追加，AAH 刷新）、
 * 购电量值、报警门限值、跳闸门限值（均为 A.3）
 */
public class Afn04Fn47Data {
    private String orderNum;
    /**
     * true writes AA (refresh) and false writes 55 (append).
     */
    private boolean freshFlag;
    private String buyValue;
    private String warningValue;
    /**
     * Like buyValue and warningValue, this is parsed as a whole number only when fromString runs;
     * the setters accept any text.
     */
    private String tiaoZhaValue;

    public String getOrderNum() { return orderNum; }
    public void setOrderNum(String orderNum) { this.orderNum = orderNum; }
    public boolean isFreshFlag() { return freshFlag; }
    public void setFreshFlag(boolean freshFlag) { this.freshFlag = freshFlag; }
    public String getBuyValue() { return buyValue; }
    public void setBuyValue(String buyValue) { this.buyValue = buyValue; }
    public String getWarningValue() { return warningValue; }
    public void setWarningValue(String warningValue) { this.warningValue = warningValue; }
    public String getTiaoZhaValue() { return tiaoZhaValue; }
    public void setTiaoZhaValue(String tiaoZhaValue) { this.tiaoZhaValue = tiaoZhaValue; }

    /**
     * 数据单元的十六进制串；任一数值不是整数时返回空串
     */
    public String fromString() {
        // Any null field or non-integer text throws inside the try and ends in the empty string,
        // so a partial string is never returned.
        try {
            long order = Long.parseLong(orderNum.trim());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                // Four bytes, low byte first: order 1234 (0x4D2) gives D2040000. Bytes above the
                // fourth of a larger number are dropped.
                sb.append(String.format("%02X", (order >> (8 * i)) & 0xFF));
            }
            sb.append(freshFlag ? "AA" : "55");
            for (String v : new String[]{buyValue, warningValue, tiaoZhaValue}) {
                // Each value is parsed as a long, and its A.3 bytes are appended in the order
                // getArray gives them.
                for (byte b : new DataTypeA3(Long.parseLong(v.trim())).getArray()) {
                    sb.append(String.format("%02X", b & 0xFF));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
