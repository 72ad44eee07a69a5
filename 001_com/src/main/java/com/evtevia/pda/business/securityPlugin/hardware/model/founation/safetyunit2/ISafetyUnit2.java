package com.evtevia.pda.business.securityPlugin.hardware.model.founation.safetyunit2;

/**
 * 二代安全单元 (hardware ISafetyUnit2) with the forms the security plugin calls.
 */
public interface ISafetyUnit2 extends com.evtevia.pda.hardware.model.founation.safetyunit2.ISafetyUnit2 {

    /** 应用加密: 报文指令, 报文数据 */
    int applicationEncrypt(String data, StringBuffer messageCmd, StringBuffer messageData);

    /** 应用解密 */
    int applicationDeciphering(String data, StringBuffer plainText);

    /** 费控(拉合闸): 电表控制命令与应用MAC */
    int meterControl(String usrCmd, String meterAddr, String power, String powerDateCutoff, String powerRatio,
                     String meterUsrCmd, String safeEnable, StringBuffer meterCmd, StringBuffer appMac);

    /** 封印读: 校验令牌2 */
    int sealReadCheckTokenTwo(String aimMsg, String aimCmd, String meterNum, String safeData);
}
