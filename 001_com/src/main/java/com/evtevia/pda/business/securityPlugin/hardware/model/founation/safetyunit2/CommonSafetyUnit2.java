/*
 * Adds four commands to the hardware second-generation safety unit. Each is a single exchangeHex
 * call on the channel the base class was given. The inputs go into the argument array in parameter
 * order, and the output StringBuffers are passed after it.
 */
package com.evtevia.pda.business.securityPlugin.hardware.model.founation.safetyunit2;

import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;

/**
 * 二代安全单元 commands, with the security plugin's forms sent on the same channel.
 */
public class CommonSafetyUnit2 extends com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2
        implements ISafetyUnit2 {
    public static final int CMD_APPLICATION_ENCRYPT = 0x6F;
    public static final int CMD_APPLICATION_DECIPHERING = 0x70;

    /**
     * This is the same channel passed to the base constructor, kept here so these methods can call
     * exchangeHex.
     */
    private final CommonSafetyUnitEssentialMethod method;

    public CommonSafetyUnit2(CommonSafetyUnitEssentialMethod method) {
        super(method);
        this.method = method;
    }

    @Override
    public int applicationEncrypt(String data, StringBuffer messageCmd, StringBuffer messageData) {
        return method.exchangeHex(CMD_APPLICATION_ENCRYPT, new String[]{data}, messageCmd, messageData);
    }

    @Override
    public int applicationDeciphering(String data, StringBuffer plainText) {
        return method.exchangeHex(CMD_APPLICATION_DECIPHERING, new String[]{data}, plainText);
    }

    @Override
    public int meterControl(String usrCmd, String meterAddr, String power, String powerDateCutoff, String powerRatio,
                            String meterUsrCmd, String safeEnable, StringBuffer meterCmd, StringBuffer appMac) {
        // CMD_METER_CONTROL and CMD_SEAL_READ_CHECK_TOKEN_TWO are not declared in this class; they
        // come from its supertypes.
        return method.exchangeHex(CMD_METER_CONTROL,
                new String[]{usrCmd, meterAddr, power, powerDateCutoff, powerRatio, meterUsrCmd, safeEnable}, meterCmd, appMac);
    }

    @Override
    public int sealReadCheckTokenTwo(String aimMsg, String aimCmd, String meterNum, String safeData) {
        return method.exchangeHex(CMD_SEAL_READ_CHECK_TOKEN_TWO, new String[]{aimMsg, aimCmd, meterNum, safeData});
    }
}
