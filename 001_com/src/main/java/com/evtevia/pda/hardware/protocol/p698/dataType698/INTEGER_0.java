/*
 * Converts a signed one-byte integer without decimals. getResStr turns the received byte into
 * decimal text, and getBytes turns decimal input text into hex that Utils.judgeLen fits to two
 * digits before decoding.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * @description: 短整型
 * @classname: INTEGER_0
 */
public class INTEGER_0 extends IPharesItem698 {

    @Override
    public String getResStr() {
        // The hex is read unsigned and then taken as a signed byte, so FF gives -1.
        int res = (byte) Integer.parseInt(CommUtils.bytesToHexString(getUpbyte()), 16);
        return String.valueOf(res);
    }

    @Override
    public byte[] getBytes() {
        try {
            // For example, input 5 gives hex "5", and Utils.judgeLen then fits it to width 2; a
            // negative int yields eight hex digits from Integer.toHexString.
            String value = Integer.toHexString(Integer.parseInt(this.getInputValue()));
            return CommUtils.hex2Binary(Utils.judgeLen(value,2));
        } catch (Exception e) {
            throw new RuntimeException("IPharesItem698数据格式解析类：[" + this.getClass().getName() + "] 未实现对应的getBytes方法，无法获取下行报文,请核实！");
        }
    }

    public static void main(String[] args) {
        INTEGER_0 packtest = new INTEGER_0();
        packtest.getBytes();
        System.out.println(packtest.getResStr());
    }
}
