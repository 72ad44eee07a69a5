/*
 * A thin static wrapper that forwards string-to-hex conversion unchanged to DataConversionUtil.
 */
package com.evtevia.pda.baselibrary.utils;

import com.evtevia.pda.sdk.utils.DataConversionUtil;

/**
 * 字符串转十六进制（请求参数 REQUEST_PARM 的编码）
 */
public class ByteTools {

    public static String str2HexStr(String str) {
        return DataConversionUtil.str2HexStr(str);
    }
}
