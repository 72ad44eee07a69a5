/*
 * Adds two commands to the hardware 645 meter commands: a demand clearing built from the base
 * class's frame helpers, and a recharge entry that takes the plugin's argument order.
 */
package com.evtevia.pda.business.securityPlugin.hardware.model.founation.meter;

import com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod;

/**
 * 645电表命令 (hardware CommonMeter) with the demand clearing the plugin uses.
 */
public class CommonMeter extends com.evtevia.pda.hardware.model.founation.meter.CommonMeter {

    public CommonMeter(CommonP645EssentialMethod method) {
        super(method);
    }

    /**
     * 最大需量清零（控制码 19）: password level and password, then the operator; on an abnormal reply
     * bitMap gets the error word.
     */
    public int clearDemand(String address, String keyLevel, String password, String operator, StringBuffer bitMap) {
        // The frame data is the password part followed by the operator part, sent with control
        // code 19. The exchange's result then goes through errorWord together with bitMap.
        return errorWord(exchange(address, "19", cat(password(keyLevel, password), operator(operator))), bitMap);
    }

    /**
     * 充值 in the plugin's argument order: the key (operator), the address, the rights code, the
     * amount, its MAC, the purchase count, the customer number and its MAC.
     */
    public int recharge(String desKey, String address, String rspmAMT, String addAmount, String addAmountClose,
                        String serialNumber, String buyInfo, String rechargeWV) {
        // Only reorders the arguments for the base recharge, which takes the address first and the
        // key last.
        return recharge(address, addAmount, serialNumber, addAmountClose, buyInfo, rechargeWV, desKey);
    }
}
