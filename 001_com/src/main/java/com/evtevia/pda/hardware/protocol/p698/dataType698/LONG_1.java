/*
 * Converts between two raw bytes and a signed 16-bit count with one implied decimal place.
 * getResStr divides the count by 10. getBytes strips the point, checks the short range and masks
 * the value to four hex digits.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * @description: 长整型1位小数
 * @classname: LONG_1
 */
public class LONG_1 extends IPharesItem698 {

    @Override
    public String getResStr() {
        // Two upbytes are read as signed 16-bit and divided by 10, so 00 7B gives 123, shown as 12.3.
        double res = Double.valueOf((short) Integer.parseInt(CommUtils.bytesToHexString(getUpbyte()), 16)) / 10;
        // Zero is returned as a fixed "0.0".
        if(res == 0){
            return "0.0";
        }
        String str=String.valueOf(res);
        String buf=str.substring(str.indexOf(".")+1,str.length());
        if (buf.length() == 0) {
            str=str.concat("0");
            return str;
        }else{
            return String.valueOf(res);
        }
    }

    @Override
    public byte[] getBytes() {
        try {
            byte[] bytes = new byte[2];
            // Removing the point turns "-0.5" into "-05", which parses as -5, so exactly one
            // decimal digit must be written.
            int intValue = Integer.parseInt(this.getInputValue().replace(".", ""));
            // Values outside the short range cannot fit two bytes; the exception raised here is
            // caught below and rethrown as a RuntimeException.
            if (intValue < Short.MIN_VALUE || intValue > Short.MAX_VALUE) {
                throw new NumberFormatException(String.valueOf(intValue));
            }
            // Masking keeps two's complement in four digits: -5 gives "fffb" rather than
            // "fffffffb", and 5 gives "5", widened by Utils.addType.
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
        LONG_1 packtest = new LONG_1();
        packtest.getBytes();
        System.out.println(packtest.getResStr());
    }
}
