/*
 * Converts between eight raw bytes and a signed count with one implied decimal place. getResStr
 * divides the count by 10 and returns it as double text. getBytes strips the point from the input
 * and packs the long into sixteen hex digits.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

import java.math.BigInteger;

/**
 * @description: 长长整型1位小数
 * @classname: LONG64_1
 */
public class LONG64_1 extends IPharesItem698 {

    @Override
    public String getResStr() {
        // The value is the raw count divided by 10, so 0x7B gives 123, shown as 12.3. The raw
        // count is read as a signed 64-bit value.
        double res = Double.valueOf(new BigInteger(CommUtils.bytesToHexString(getUpbyte()), 16).longValue()) / 10;
        // Zero is returned as a fixed "0.0".
        if(res == 0){
            return "0.0";
        }
        // Double.toString switches to exponent form from 10^7 upward, so raw 123456789 is returned
        // as "1.23456789E7".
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
            byte[] bytes = new byte[8];
            // The input must carry exactly one decimal: "12.3" gives 123, hex "7b", widened to 16
            // digits, while "12" gives 12, meaning 1.2. A negative long already yields 16 hex
            // digits, for example -1 gives sixteen f's.
            String value = Long.toHexString(Long.parseLong(this.getInputValue().replace(".", "")));
            if(value.length() == 16){
                bytes = CommUtils.hex2Binary(value);
            }else if(value.length() < 16){
                bytes = CommUtils.hex2Binary(Utils.addType(value,16));
            }
            return bytes;
        } catch (Exception e) {
            throw new RuntimeException("IPharesItem698数据格式解析类：[" + this.getClass().getName() + "] 未实现对应的getBytes方法，无法获取下行报文,请核实！");
        }
    }

    public static void main(String[] args) {
        LONG64_1 packtest = new LONG64_1();
        System.out.println(packtest.getResStr());
    }
}
