package com.evtevia.pda.hw;

import com.evtevia.pda.hw.impl.SecurityUnitManager2;

/**
 * Static wrappers over the SecurityUnitManager2 calls. Each returns the result's code, or -1 when
 * the call throws or yields no result, so -1 covers both cases.
 */
public class SafetyUnit2MethodManager {
    public static int sealReadGetTokenOne(String str, String str2, String str3, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealReadGetTokenOne(str, str2, str3), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * Check steps return only a code; no data is handed back.
     */
    public static int sealReadCheckTokenTwo(String str, String str2, String str3) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealReadCheckTokenTwo(str, str2, str3));
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealReadgetMi(String str, String str2, String str3, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealReadgetMi(str, str2, str3), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealReadgetMing(String str, String str2, String str3, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealReadgetMing(str, str2, str3), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealWriteGetTokenOne(String str, String str2, String str3, String str4, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealWriteGetTokenOne(str, str2, str3, str4), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealWriteCheckTokenTwo(String str, String str2, String str3, String str4) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealWriteCheckTokenTwo(str, str2, str3, str4));
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealWritegetM1(String str, String str2, String str3, String str4, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealWritegetM1(str, str2, str3, str4), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealWritegetM2(String str, String str2, String str3, String str4, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealWritegetM2(str, str2, str3, str4), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealWritegetMing(String str, String str2, String str3, String str4, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealWritegetMing(str, str2, str3, str4), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealUpdategetMi(String str, String str2, String str3, String str4, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealUpdategetMi(str, str2, str3, str4), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * A null result maps to -1; otherwise the result's own code is returned.
     */
    private static int parseReturnResult(ReturnResult returnResult) {
        if (returnResult != null) {
            return returnResult.getCode();
        }
        return -1;
    }

    /**
     * Appends only the first data entry to the caller's buffer and never clears it first, so a
     * reused buffer accumulates text. The code is returned whether or not data was present, and a
     * null buffer just skips the append. Example: code 0 with datas ["AB","CD"] appends "AB" and
     * returns 0.
     */
    private static int parseReturnResult(ReturnResult returnResult, StringBuffer stringBuffer) {
        int i = -1;
        if (returnResult != null) {
            int code = returnResult.getCode();
            if (!(returnResult == null || returnResult.getDatas().isEmpty() || stringBuffer == null)) {
                stringBuffer.append((String) returnResult.getDatas().get(0));
            }
            i = code;
        }
        return i;
    }
}
