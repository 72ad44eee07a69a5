package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * @description: 长长整型
 * @classname: LONG64_0
 */
public class LONG64_0 extends IPharesItem698 {

    @Override
    public String getResStr() {
        // All eight upbytes go through parseInt, so any value above 7FFFFFFF throws. That includes
        // any set byte in the upper half.
        int res = Integer.parseInt(CommUtils.bytesToHexString(getUpbyte()), 16);
        return String.valueOf(res);
    }

    @Override
    public byte[] getBytes() {
        try {
            byte[] bytes = new byte[8];
            // Input is parsed as an int, so the hex text has at most 8 digits. For example, "300"
            // becomes "12c" and goes through Utils.addType with width 16.
            String value = Integer.toHexString(Integer.parseInt(this.getInputValue().replace(".", "")));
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
