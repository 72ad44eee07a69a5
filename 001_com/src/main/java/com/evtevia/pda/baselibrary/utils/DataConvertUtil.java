package com.evtevia.pda.baselibrary.utils;

/**
 * 十六进制转换工具，即 com.evtevia.pda.hardware.util.DataConvert
 */
public class DataConvertUtil extends com.evtevia.pda.hardware.util.DataConvert {
}
