/*
 * Converts between two raw bytes and a signed 16-bit count with two implied decimal places.
 * getResStr divides the count by 100. getBytes strips the point, checks the short range and masks
 * the value to four hex digits.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * @description: 长整型
 * @classname: LONG_2
 */
public class LONG_2 extends IPharesItem698 {

    @Override
    public String getResStr() {
        // Two upbytes are read as signed 16-bit and divided by 100, so 04 D2 gives 1234, shown as 12.34.
        double res = Double.valueOf((short) Integer.parseInt(CommUtils.bytesToHexString(getUpbyte()), 16)) / 100;
        // Zero is returned as a fixed "0.0".
        if(res == 0){
            return "0.0";
        }
        String str=String.valueOf(res);
        String buf=str.substring(str.indexOf(".")+1,str.length());
        // Raw 1234 gives 12.34, which is returned as it is; raw 1230 gives 12.3, which goes
        // through Utils.roundByScale with scale 3.
        if (buf.length() == 2) {
            return String.valueOf(res);
        }
        return Utils.roundByScale(res, 3);
    }

    @Override
    public byte[] getBytes() {
        try {
            byte[] bytes = new byte[2];
            // Input "12.34" becomes 1234, hex "4d2", widened to four digits; "12.3" would give
            // 123, meaning 1.23, so both decimals must be written.
            int intValue = Integer.parseInt(this.getInputValue().replace(".", ""));
            // A value outside the short range cannot fit two bytes; it is rethrown below as a
            // RuntimeException.
            if (intValue < Short.MIN_VALUE || intValue > Short.MAX_VALUE) {
                throw new IllegalArgumentException("value out of 16-bit range: " + intValue);
            }
            // The mask turns -1 into "ffff" instead of eight hex digits.
            String value = Integer.toHexString(intValue & 0xFFFF);
            if(value.length() == 4){
                bytes = CommUtils.hex2Binary(value);
            }else if(value.length() < 4){
                bytes = CommUtils.hex2Binary(Utils.addType(value,4));
            }

            return bytes;
        } catch (Exception e) {
            throw new RuntimeException("IPharesItem698数据格式解析类：[" + this.getClass().getName() + "] 未实现对应的getBytes方法，无法获取下行报文,请核实！");
        }
    }

    public static void main(String[] args) {
        LONG_2 packtest = new LONG_2();
        System.out.println(packtest.getResStr());
    }
}
