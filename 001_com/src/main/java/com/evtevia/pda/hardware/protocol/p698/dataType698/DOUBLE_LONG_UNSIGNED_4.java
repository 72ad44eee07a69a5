/*
 * Converts between four raw bytes and decimal text with four implied decimal places. getResStr
 * reads the received bytes as one count and divides it by 10000. getBytes drops the decimal point
 * from the input text and packs the resulting int into four bytes via eight hex digits.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;

/**
 * @description: 长整型取双精度整型保留4位小数
 * @classname: DOUBLE_LONG_UNSIGNED_4
 */
public class DOUBLE_LONG_UNSIGNED_4 extends IPharesItem698 {

    @Override
    public String getResStr() {
        // parseLong reads the four bytes as unsigned, so values above 7FFFFFFF are accepted.
        double res = Double.valueOf(Long.parseLong(CommUtils.bytesToHexString(getUpbyte()), 16)) / 10000;
        // String.valueOf(0.0) would give "0.0", so zero is returned with all four places written
        // out.
        if(res == 0){
            return "0.0000";
        }
        String str=String.valueOf(res);
        String buf=str.substring(str.indexOf(".")+1,str.length());
        // Raw 15000 gives 1.5, and a single fractional digit like this is returned without
        // padding; other fractions go through Utils.roundByScale with scale 4.
        if (buf.length() == 1) {
            return String.valueOf(res);
        }
        return Utils.roundByScale(res, 4);
    }

    @Override
    public byte[] getBytes() {
        try {
            byte[] bytes = new byte[4];
            // Only the point is removed, so the input must carry all four decimals: "1.5000"
            // becomes 15000, hex "3a98", while "1.5" would give 15.
            String value = Integer.toHexString(Integer.parseInt(this.getInputValue().replace(".", "")));
            if(value.length() == 8){
                bytes = CommUtils.hex2Binary(value);
            }else if(value.length() < 8){
                bytes = CommUtils.hex2Binary(Utils.addType(value,8));
            }

            return bytes;
        } catch (Exception e) {
            throw new RuntimeException("IPharesItem698数据格式解析类：[" + this.getClass().getName() + "] 未实现对应的getBytes方法，无法获取下行报文,请核实！");
        }
    }

    public static void main(String[] args) {
        DOUBLE_LONG_UNSIGNED_4 packtest = new DOUBLE_LONG_UNSIGNED_4();
        packtest.getBytes();
        System.out.println(packtest.getResStr());
    }
}
