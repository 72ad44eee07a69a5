/*
 * Holds the SM4 key and initialization vector as shared string constants.
 */
package com.evtevia.pda.sdk.utils;

public class ConstantSM4 {
    /**
     * 加密key
     * */
    public static final String SM4_KEY="YOUR_SM4_KEY_HEX";
    /**
     * 偏移量
     * */
    public static final String SM4_IV="00000000000000000000000000000000";

}
