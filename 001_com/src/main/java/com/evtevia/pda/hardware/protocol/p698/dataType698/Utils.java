/*
 * Shared padding and rounding helpers for the type encoders.
 */
package com.evtevia.pda.hardware.protocol.p698.dataType698;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数据格式解析类的公共方法
 */
public class Utils {

    /**
     * 左补 0 到 len 位
     */
    public static String addType(String value, int len) {
        StringBuilder sb = new StringBuilder();
        // The loop runs zero times when value already has len or more characters, so addType never
        // truncates: ("7",3) gives "007" and ("1234",3) stays "1234".
        for (int i = value.length(); i < len; i++) {
            sb.append('0');
        }
        return sb.append(value).toString();
    }

    /**
     * 长度为 len 时原样返回，短时左补 0，长时取右边 len 位
     */
    public static String judgeLen(String value, int len) {
        // ("12345",3) gives "345" and ("5",3) gives "005".
        return value.length() > len ? value.substring(value.length() - len) : addType(value, len);
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static String roundByScale(double value, int scale) {
        // Going through Double.toString keeps the shortest decimal form, so 2.675 with scale 2
        // gives "2.68". NaN and infinity throw NumberFormatException.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
