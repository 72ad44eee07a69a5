/*
 * Wraps four RESAM commands that differ only in the instruction header and in how the hex
 * arguments are joined into one data string.
 */
package com.evtevia.pda.hardware.resam.resamMethod;

import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule;
import com.evtevia.pda.hardware.util.DataConvert;

/**
 * RESAM(外设安全模块)指令: each call sends one command (80 INS 00 00 | Lc(2) | data) to the
 * module on the security-unit channel and appends the whole reply (sw1 sw2 | 长度(2) | 数据) as
 * hex to the result. Returns 0 when a reply came, -1 otherwise.
 */
public class ResamMethod {
    private static final String GET_M1S1 = "80480000";
    private static final String KEY_AGREEMENT = "804A0000";
    private static final String ENCRYPT = "804C0000";
    private static final String DECRYPT = "804E0000";

    /** 获取会话密钥M1及MAC1 */
    public static int getResamM1S1(String wesamNum, String kid, StringBuffer result) {
        return command(GET_M1S1, wesamNum + kid, result);
    }

    /** 密钥协商 */
    public static int ResamMyxs(String m1, String mac1, String m2, StringBuffer result) {
        return command(KEY_AGREEMENT, m1 + mac1 + m2, result);
    }

    /** 加密 */
    public static int ResamJiaMi(String data, StringBuffer result) {
        return command(ENCRYPT, data, result);
    }

    /** 解密 */
    public static int ResamJieMi(String data, StringBuffer result) {
        return command(DECRYPT, data, result);
    }

    /**
     * Synchronized on the class, so only one command uses the module at a time. Each call opens a
     * fresh module and, once open succeeds, closes it in finally whatever happens next. The reply
     * is appended, so result keeps anything the caller already put in it.
     */
    private static synchronized int command(String head, String data, StringBuffer result) {
        A1BSafetyUnitModule module = new A1BSafetyUnitModule();
        if (module.open() != 0) {
            return -1;
        }
        try {
            // Lc is the data length in bytes, which is half the hex text. For example,
            // "0011223344" gives 5, formatted as "0005" and then passed through
            // DataConvert.strReverse before head and data are joined around it.
            String frame = head + DataConvert.strReverse(String.format("%04X", data.length() / 2), 0, 4) + data;
            if (module.send(DataConvert.toBytes(frame)) != 0) {
                return -1;
            }
            byte[] reply = module.receive();
            if (reply == null) {
                return -1;
            }
            result.append(DataConvert.toHexString(reply));
            return 0;
        } finally {
            module.close();
        }
    }
}
