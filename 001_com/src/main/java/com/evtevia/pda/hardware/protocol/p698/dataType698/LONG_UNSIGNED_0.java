/*
 * Converts between two raw bytes and an unsigned whole number. getResStr reads the bytes as hex.
 * getBytes hex-encodes the decimal input and rejects anything needing more than four hex digits.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * @description: 长正型整型不带小数位
 * @classname: LONG_UNSIGNED_0
 */
public class LONG_UNSIGNED_0 extends IPharesItem698 {

    @Override
    public String getResStr() {
        // No sign cast is applied, so FF FF gives 65535.
        int res = Integer.parseInt(CommUtils.bytesToHexString(getUpbyte()), 16);
        return String.valueOf(res);
    }

    @Override
    public byte[] getBytes() {
        try {
            byte[] bytes = new byte[2];
            // The point is only removed, so "1.0" sends 10, and a negative input gives eight hex
            // digits, which the else branch rejects.
            String value = Integer.toHexString(Integer.parseInt(this.getInputValue().replace(".", "")));
            if(value.length() == 4){
                bytes = CommUtils.hex2Binary(value);
            }else if(value.length() < 4){
                bytes = CommUtils.hex2Binary(Utils.addType(value,4));
            }else{
                // For example, 65536 gives "10000", five digits; this exception becomes the
                // RuntimeException below.
                throw new IllegalArgumentException(this.getInputValue());
            }

            return bytes;
        } catch (Exception e) {
            throw new RuntimeException("IPharesItem698数据格式解析类：[" + this.getClass().getName() + "] 未实现对应的getBytes方法，无法获取下行报文,请核实！");
        }
    }

    public static void main(String[] args) {
        LONG_UNSIGNED_0 packtest = new LONG_UNSIGNED_0();
        packtest.getBytes();
        System.out.println(packtest.getResStr());
    }
}
