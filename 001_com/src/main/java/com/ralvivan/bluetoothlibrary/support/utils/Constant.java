/*
 * Shared string constants: key names, the digit strings "0" to "2", and two-character tags that
 * mark which source returned data.
 */
package com.ralvivan.bluetoothlibrary.support.utils;

public class Constant {
    public static final String IR_OR_LASER = "irorlaser";
    /**
     * These are Strings, so compare them with equals.
     */
    public static final String STR_ZERO = "0";
    public static final String STR_ONE = "1";
    public static final String STR_TWO = "2";
    public static final String BT_TYPE = "bttype";
    public static final String UHF_TYPE = "uhftype";
    public static final String MODEL_TYPE = "modeltype";


    public static final String RECIVER_STR_BT = "01";//透传，上位机数据回来01标识符
    public static final String RECIVER_STR_IR = "11";//红外数据回来标识符
    public static final String RECIVER_STR_LASER = "10";//激光数据回来标识符
    public static final String RECIVER_STR_UHF = "00";//uhf数据回来标识符

}
