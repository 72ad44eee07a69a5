/*
 * Holds constants shared by the receivers: the VPN exchange action with its extra key and two
 * tunnel values, a status code, and the log tag.
 */
package com.evtevia.pda.mdrh.mip.receiver;

public class CommonFields {
    public static final int EDITMODE_BACK_STATUS = 0x2329;

    /**
     * intent属性
     */
    public static final String ACTION_VPN_EXCHANGE = "com.evtevia.vpn_client.exchange";
    public static final String EXTRA_KEY_TUNNEL = "exchange";
    public static final String EXTRA_VALUE_TUNNEL_1 = "TOVPN1";
    public static final String EXTRA_VALUE_TUNNEL_2 = "TOVPN2";

    /**
     * 作用于log
     */
    public static final String TRACEBUGTAG = "zhqcqupt";

}
