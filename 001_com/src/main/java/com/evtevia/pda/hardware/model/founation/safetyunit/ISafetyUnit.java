/*
 * Declares the first-generation safety unit's operations: callers pass request fields as Strings,
 * receive reply fields in StringBuffers they own, and get the int result as the only status. init
 * is the one call the type getters depend on; in CommonSafetyUnit they return empty strings until
 * an init returns 0, then the values it read. fileUpdate takes a file path rather than data and
 * may send many commands.
 */
package com.evtevia.pda.hardware.model.founation.safetyunit;

/**
 * 安全单元(一代)模型: each call sends one command to the unit and returns 0 on success, the
 * unit's status code or a SafetyUnitProtocol error otherwise; results come back in the
 * StringBuffers (hex unless stated otherwise).
 */
public interface ISafetyUnit {

    /** 初始化: reads the card, key and authority types the getters below return. */
    int init();

    /** 同步 */
    int sync();

    int getStatus(StringBuffer status);

    /**
     * The three buffers take the reply's fields in this order.
     */
    int getUserCodeAndPermission(StringBuffer userCode, StringBuffer permission, StringBuffer userType);

    /**
     * This method, registerHostCreatTaskSign, downWorkCardKeyCiphertext, changePassword and
     * changeCount have no buffers and report only through the returned status.
     */
    int logOffTaskSign(String regIdx);

    int registerHostCreatTaskSign(String regIdx, String optCode, String codeCipher, String mac, String randomM);

    int getRandom1(String type, StringBuffer random1);

    /** 验证操作员密码: on a wrong password (status 48) errorCount holds the tries left, in decimal. */
    int checkUserPassword(String password, StringBuffer errorCount);

    int checkRand1AndEncryptRand2(String regIdx, String ran1Cipher, String ran2Cipher, String disCipher,
                                  String reportRandomCipher, StringBuffer encryptedRandom2);

    int downWorkCardKeyCiphertext(String codeIdx, String authData, String code);

    int remoteAuthentication(String meterNo, String regIdx, StringBuffer random, StringBuffer cipher);

    int getSerialNo(String cardType, StringBuffer serialNo);

    /** Operator name and company, as text. */
    int getOperatorInfo(StringBuffer operatorName, StringBuffer company);

    int encryptRandom(String random, StringBuffer cipher);

    int decryptRandom(String cipher, StringBuffer random);

    /**
     * p1 to p8 are sent as eight fields in that order; getSetData, getChargeData, getKeyData and
     * getClockData take their six or five fields the same way.
     */
    int getRemoteControlData(String p1, String p2, String p3, String p4, String p5, String p6, String p7,
                             String p8, StringBuffer command);

    int computeProtectCode(String p1, String p2, StringBuffer protectCode);

    int getSetData(String p1, String p2, String p3, String p4, String p5, String p6, StringBuffer command);

    int getChargeData(String p1, String p2, String p3, String p4, String p5, String p6, StringBuffer command);

    int getClockData(String p1, String p2, String p3, String p4, String p5, StringBuffer command);

    int changePassword(String oldPassword, String newPassword);

    int computeMac(String icId, String data, StringBuffer mac);

    int checkMac(String data, String mac, String randomM, StringBuffer result);

    /** Version, as text. */
    int getVersion(StringBuffer version);

    int queryIndexCount(String cardType, String index, StringBuffer count);

    int changeCount(String cardType, String index, String count, String mac);

    int getKeyData(String p1, String p2, String p3, String p4, String p5, String p6, StringBuffer data);

    int commonCheckRand1AndEncryptRandom(String operate, String p1, String p2, String p3, String p4,
                                         StringBuffer data);

    /** 文件更新: sends the file at path to the unit block by block. */
    int fileUpdate(String path);

    /**
     * The type getters send nothing; they return what the last successful init stored.
     */
    String getUserCardType();

    String getWorkCardType();

    String getPublicKeyType();

    String getPrivateKeyType();

    String getInfraAuthorityType();

    String getControlAuthorityType();

    String getParam1AuthorityType();

    String getParam2AuthorityType();

    String getRate1AuthorityType();

    String getRate2AuthorityType();

    String getChargeAuthorityType();
}
