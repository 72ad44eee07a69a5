/*
 * Static wrappers that turn each seal read, write and update call on the SecurityUnitManager2
 * singleton into an int status code. Each wrapper fetches the manager, calls the matching method,
 * and passes the ReturnResult to parseReturnResult. A null result gives -1, and so does any
 * exception thrown while fetching the manager or making the call. Wrappers that take a
 * StringBuffer also append the first data entry to it, so the caller reads output text from the
 * buffer and the status from the return value.
 */
package com.evtevia.pda.hw;

import com.evtevia.pda.hw.impl.SecurityUnitManager2;

public class SafetyUnit2MethodManager {
    /**
     * Returns the unit's code. On success the first data string is appended to stringBuffer. A
     * code of -1 from the unit looks the same as a local failure.
     */
    public static int sealReadGetTokenOne(String kid, String uid, String radom, StringBuffer stringBuffer) {
        try {
            // The manager is looked up on every call rather than held, so a manager replaced
            // between calls is picked up.
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealReadGetTokenOne(kid, uid, radom), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * Checks only a status and returns no text, so it uses the one-argument parseReturnResult.
     */
    public static int sealReadCheckTokenTwo(String kid, String uid, String token) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealReadCheckTokenTwo(kid, uid, token));
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealReadgetMi(String kid, String uid, String data, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealReadgetMi(kid, uid, data), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealReadgetMing(String kid, String uid, String data, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealReadgetMing(kid, uid, data), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealWriteGetTokenOne(String uid, String radom, String date, String auth, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealWriteGetTokenOne(uid, radom, date, auth), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealWriteCheckTokenTwo(String uid, String token, String date, String auth) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealWriteCheckTokenTwo(uid, token, date, auth));
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealWritegetM1(String uid, String data, String date, String auth, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealWritegetM1(uid, data, date, auth), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealWritegetM2(String uid, String data, String date, String auth, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealWritegetM2(uid, data, date, auth), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealWritegetMing(String uid, String mi, String date, String auth, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealWritegetMing(uid, mi, date, auth), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    public static int sealUpdategetMi(String uid, String data, String date, String auth, StringBuffer stringBuffer) {
        try {
            return parseReturnResult(SecurityUnitManager2.getInstance().getSecurityUnitManager2().sealUpdategetMi(uid, data, date, auth), stringBuffer);
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * A null result maps to -1. Otherwise the unit's code is returned untouched.
     */
    private static int parseReturnResult(ReturnResult returnResult) {
        if (returnResult != null) {
            return returnResult.getCode();
        }
        return -1;
    }

    /**
     * The code is returned whether or not data was appended. Example: code 0 with datas ["A1B2"]
     * appends "A1B2" and returns 0, while code 5 with empty datas appends nothing and returns 5.
     */
    private static int parseReturnResult(ReturnResult returnResult, StringBuffer stringBuffer) {
        int i = -1;
        if (returnResult != null) {
            int code = returnResult.getCode();
            // Nothing is appended when datas is empty or no buffer was given. The code is still
            // returned.
            if (!(returnResult == null || returnResult.getDatas().isEmpty() || stringBuffer == null)) {
                // Only the first entry is used, and it is appended after any text already in the
                // buffer, not written over it.
                stringBuffer.append((String) returnResult.getDatas().get(0));
            }
            i = code;
        }
        return i;
    }
}
