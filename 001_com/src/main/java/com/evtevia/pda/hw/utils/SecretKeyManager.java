/*
 * A lazily created singleton wraps two security-unit calls that share the fixed key id. secretkey
 * gets S1 and MAC1 from the unit, has WSManager build a frame from them, and appends that frame to
 * the caller's builder. secretkeyConfirm later passes the peripheral's M2 and MAC2 back to the
 * unit for checking. Both methods report failure only as false and keep no state, so the caller
 * must run them in order and carry esamNum between them.
 */
package com.evtevia.pda.hw.utils;

import com.evtevia.pda.api.WSManager;
import com.evtevia.pda.frme.protocol.ws.sendbean.SecretKeyParams;
import com.evtevia.pda.hardware.model.founation.safetyunit2.ISafetyUnit2;

/**
 * 外设密钥协商: the security unit (v2) makes the session key for a WS peripheral (S1 and MAC1,
 * sent to the peripheral in a key-setting frame) and then confirms the peripheral's answer
 * (M2 and MAC2).
 */
public class SecretKeyManager {

    /** 秘钥应用id */
    private static final String KID = "08090304";

    private SecretKeyManager() {
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is built lazily, and
     * class initialization creates it exactly once, even with concurrent callers.
     */
    private static class SecretKeyManagerHolder {
        private static final SecretKeyManager instance = new SecretKeyManager();
    }

    public static SecretKeyManager getInstance() {
        return SecretKeyManagerHolder.instance;
    }

    /** On success frame holds the key-setting frame for the peripheral. */
    public boolean secretkey(ISafetyUnit2 safetyUnit2, String esamNum, String sourceData, StringBuilder frame) {
        StringBuffer s1 = new StringBuffer();
        StringBuffer mac1 = new StringBuffer();
        // A null unit or a nonzero return means failure; s1 and mac1 are read only after a return
        // of 0.
        if (safetyUnit2 == null || safetyUnit2.wsSecretXieShang(KID, esamNum, sourceData, s1, mac1) != 0) {
            return false;
        }
        SecretKeyParams params = new SecretKeyParams();
        params.setS1(s1.toString());
        params.setMac1(mac1.toString());
        String sendData = WSManager.getInstance().secretKey(params);
        // A null or empty frame counts as failure. On every false path frame is left untouched.
        if (sendData == null || sendData.isEmpty()) {
            return false;
        }
        // Appends rather than replaces, so any text already in frame stays in front.
        frame.append(sendData);
        return true;
    }

    /** Hands the peripheral's M2 and MAC2 to the unit; true when it accepts them. */
    public boolean secretkeyConfirm(ISafetyUnit2 safetyUnit2, String esamNum, String m2, String mac2) {
        // Note that the argument order differs from wsSecretXieShang: esamNum, m2, KID, mac2.
        return safetyUnit2 != null && safetyUnit2.wsSecretXieShangConfirm(esamNum, m2, KID, mac2) == 0;
    }
}
