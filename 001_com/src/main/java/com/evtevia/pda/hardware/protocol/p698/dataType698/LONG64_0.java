package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

import java.math.BigInteger;

/**
 * @description: 长长整型
 * @classname: LONG64_0
 */
public class LONG64_0 extends IPharesItem698 {

    @Override
    public String getResStr() {
        // All eight upbytes are read as one two's-complement 64-bit value.
        long res = new BigInteger(CommUtils.bytesToHexString(getUpbyte()), 16).longValue();
        return String.valueOf(res);
    }

    @Override
    public byte[] getBytes() {
        try {
            byte[] bytes = new byte[8];
            // Input is parsed as a long, so the hex text has at most 16 digits. For example, "300"
            // becomes "12c" and goes through Utils.addType with width 16.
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
        LONG64_0 packtest = new LONG64_0();
        packtest.getBytes();
        System.out.println(packtest.getResStr());
    }
}
