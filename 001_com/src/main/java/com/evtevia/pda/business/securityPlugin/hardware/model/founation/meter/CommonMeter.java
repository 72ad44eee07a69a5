package com.evtevia.pda.business.securityPlugin.hardware.model.founation.meter;

import com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod;
import com.evtevia.pda.hardware.protocol.p645.P645Frame;

/**
 * 645电表命令 (hardware CommonMeter) with the demand clearing the plugin uses.
 */
public class CommonMeter extends com.evtevia.pda.hardware.model.founation.meter.CommonMeter {
    private final CommonP645EssentialMethod method;

    public CommonMeter(CommonP645EssentialMethod method) {
        super(method);
        this.method = method;
    }

    /**
     * 最大需量清零（控制码 19）: password level and password, then the operator; on an abnormal reply
     * bitMap gets the error word.
     */
    public int clearDemand(String address, String keyLevel, String password, String operator, StringBuffer bitMap) {
        P645Frame frame = new P645Frame(method.getProtocol());
        frame.setMeterAddress(address);
        frame.setControl("19");
        frame.setData(rev(password + keyLevel) + rev(operator(operator)));
        P645Frame[] reply = new P645Frame[1];
        int ret = method.commitDown(frame, reply);
        if (ret == CommonP645EssentialMethod.METER_ERROR_REPLY && reply[0] != null) {
            bitMap.append(rev(reply[0].getData()));
        }
        return ret;
    }

    /**
     * 充值 in the plugin's argument order: the key (operator), the address, the rights code, the
     * amount, its MAC, the purchase count, the customer number and its MAC.
     */
    public int recharge(String desKey, String address, String rspmAMT, String addAmount, String addAmountClose,
                        String serialNumber, String buyInfo, String rechargeWV) {
        return recharge(address, addAmount, serialNumber, addAmountClose, buyInfo, rechargeWV, desKey);
    }

    private static String rev(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = hex.length() - 2; i >= 0; i -= 2) {
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }
}
