/*
 * Keeps the 698 data type table and the connect-time ciphertext and signature. DATA_TYPE_MAP is
 * filled once in the static block. typeCode turns a type name into the two-digit hex tag that
 * StruUtils writes before values. getiPharesItem698 loads the matching encoder class by
 * reflection.
 */
package com.evtevia.pda.hardware.protocol.p698.constant;

import com.evtevia.pda.hardware.protocol.p698.bean698.IPharesItem698;

import java.util.HashMap;
import java.util.Map;

/**
 * 698.45 常量：数据类型名到类型编码（十进制文本）的对应，以及建立应用连接时的密文 M1 与签名 SIGE1
 */
public class Constant698 {

    /**
     * 建立应用连接（对称加密）的密文 1 与客户机签名 1，十六进制；由认证流程在组连接帧前写入
     */
    public static String M1 = "";
    /**
     * Both fields are public, static and mutable, so every frame built after a write sees the same
     * values.
     */
    public static String SIGE1 = "";

    /**
     * Keys are case-sensitive type names and values are decimal text. The map is public and
     * mutable, so a put anywhere else changes every later encoding.
     */
    public static final Map<String, String> DATA_TYPE_MAP = new HashMap<>();

    static {
        String[][] types = {
                {"null", "0"}, {"array", "1"}, {"structure", "2"}, {"bool", "3"}, {"bit-string", "4"},
                {"double-long", "5"}, {"double-long-unsigned", "6"}, {"octet-string", "9"},
                {"visible-string", "10"}, {"UTF8-string", "12"}, {"integer", "15"}, {"long", "16"},
                {"unsigned", "17"}, {"long-unsigned", "18"}, {"long64", "20"}, {"long64-unsigned", "21"},
                {"enum", "22"}, {"float32", "23"}, {"float64", "24"}, {"date_time", "25"}, {"date", "26"},
                {"time", "27"}, {"date_time_s", "28"}, {"OI", "80"}, {"OAD", "81"}, {"ROAD", "82"},
                {"OMD", "83"}, {"TI", "84"}, {"TSA", "85"}, {"MAC", "86"}, {"RN", "87"}, {"Region", "88"},
                {"Scaler_Unit", "89"}, {"RSD", "90"}, {"CSD", "91"}, {"MS", "92"}, {"SID", "93"},
                {"SID_MAC", "94"}, {"COMDCB", "95"}, {"RCSD", "96"}};
        for (String[] t : types) {
            DATA_TYPE_MAP.put(t[0], t[1]);
        }
    }

    /**
     * 类型名对应的一字节类型编码（十六进制两位），未知类型返回 null
     */
    public static String typeCode(String name) {
        // An unknown name returns null here; StruUtils.getDataTypeByte then fails on that null
        // inside CommUtils.hex2Binary.
        String code = DATA_TYPE_MAP.get(name);
        // Converts decimal to hex: "double-long-unsigned" 6 gives "06", "OAD" 81 gives "51" and
        // "RCSD" 96 gives "60".
        return code == null ? null : String.format("%02X", Integer.parseInt(code));
    }

    /**
     * 类型名对应的数据格式解析类的新实例：dataType698 下大写、'-' 换为 '_' 的同名类（enum→ENUM、OAD、CSD、
     * LONG_UNSIGNED_0 等）
     */
    public static IPharesItem698 getiPharesItem698(String name) {
        try {
            // "long-unsigned" becomes LONG_UNSIGNED and "OAD" stays OAD. Each call makes a new
            // instance, so no state is shared between encodings.
            return (IPharesItem698) Class.forName("com.evtevia.pda.hardware.protocol.p698.dataType698."
                    + name.toUpperCase().replace('-', '_')).newInstance();
        } catch (Exception e) {
            // Any failure to load, construct or cast, including a missing class, becomes an
            // IllegalArgumentException with the cause attached.
            throw new IllegalArgumentException("IPharesItem698数据格式解析类：[" + name + "] 不存在", e);
        }
    }
}
