/*
 * Builds the four-byte data unit identifier of a single-point concentrator command from decimal pn
 * and fn strings.
 */
package com.evtevia.pda.hardware.util;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;

/**
 * 数据标识转换
 */
public class DataSignExchangeUtils {

    /**
     * 集中器单点命令的数据单元标识：pn、fn 为十进制文本，返回 DA1 DA2 DT1 DT2 的十六进制串
     */
    public static String getJzqDA_DT(String pn, String fn) {
        byte[] da = new PmPacket376DA(Integer.parseInt(pn.trim())).getValue();
        byte[] dt = new PmPacket376DT(Integer.parseInt(fn.trim())).getValue();
        // Formatter prints a byte argument to %X as its unsigned value, so each byte gives exactly
        // two upper-case digits; only the first two bytes of each array are used.
        return String.format("%02X%02X%02X%02X", da[0], da[1], dt[0], dt[1]);
    }
}
