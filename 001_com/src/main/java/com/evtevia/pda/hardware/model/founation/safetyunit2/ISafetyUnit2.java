/*
 * Declares a safety-unit command set as one int-returning method per command, with String inputs
 * and StringBuffer outputs that an implementation fills. Nothing at interface level is shared
 * between calls. Several methods come in pairs that line up by parameters: one writes a value into
 * a buffer, and its partner takes a value of the same kind back as a String together with the same
 * identifying inputs.
 */
package com.evtevia.pda.hardware.model.founation.safetyunit2;

/**
 * 安全单元(二代)模型: each call sends one command to the unit and returns 0 on success, the
 * unit's status code or a SafetyUnitProtocol error otherwise; results (hex) come back in the
 * StringBuffers, in the order they are declared.
 */
public interface ISafetyUnit2 {

    /**
     * Takes nineteen output buffers and no input, so a caller wanting one value must still pass
     * all nineteen. Swapping two of them compiles without complaint but mixes up the results.
     */
    int getSafeUnitMessage(StringBuffer headInfo, StringBuffer currentCode, StringBuffer currentMac,
                           StringBuffer lastCode, StringBuffer lastMac, StringBuffer lastDataTime,
                           StringBuffer lastUDataDate, StringBuffer lastVoltage, StringBuffer lastHeat,
                           StringBuffer secretStatus, StringBuffer factoryCode, StringBuffer typeChangeInfo,
                           StringBuffer esamPassInfo, StringBuffer esamCode, StringBuffer esamDate,
                           StringBuffer factoryInfoLast, StringBuffer safeSerialInfo, StringBuffer rsvd,
                           StringBuffer confusionNum);

    /**
     * checkUserPassword and loginIdauth both report into a driverStatus buffer. loginIdauth also
     * writes a driverResult buffer.
     */
    int checkUserPassword(String password, StringBuffer driverStatus);

    int changePassword(String oldPassword, String newPassword);

    int loginIdauth(String cmd, String userType, StringBuffer driverStatus, StringBuffer driverResult);

    /**
     * The length is passed as a String like every other input. The random value and its mac come
     * back in separate buffers.
     */
    int getRandomNum(String type, String length, StringBuffer random, StringBuffer mac);

    /**
     * lockingSafeUnit and unlockSafeUnit take only a command string and fill no buffer, so the
     * return code is their whole result.
     */
    int lockingSafeUnit(String cmd);

    int unlockSafeUnit(String cmd);

    int safyUnitTwoSend(String transmitNum, String data, StringBuffer transmitReply);

    int transmitEsamOrder(String esamApdu, String slaveAddr, StringBuffer driverResult, StringBuffer result);

    int encryptInitialize(String mt, StringBuffer sharkHandData);

    int resetOflineCounter(String cmd);

    int localKeyComputeMac(String basicInfo, String operationType, StringBuffer mac);

    /**
     * Takes the same basicInfo and operationType as localKeyComputeMac plus the mac to verify, and
     * writes its outcome to checkResult.
     */
    int localKeyCheckMac(String basicInfo, String mac, String operationType, StringBuffer checkResult);

    /**
     * sessionKeyComputeMac and sessionKeyCheckMac form the same compute/check pair as the
     * local-key methods, keyed only by cmd.
     */
    int sessionKeyComputeMac(String cmd, StringBuffer mac);

    int sessionKeyCheckMac(String cmd, String mac, StringBuffer checkResult);

    int meterInfraredAuthentication(String serial, String factory, String sprv, String charac, String password,
                                    String passwordFour, String randNum, StringBuffer directive);

    /**
     * Same parameters as meterInfraredAuthentication, with publicKey added just before the
     * directive buffer.
     */
    int meterInfraredAuthentication1(String serial, String factory, String sprv, String charac, String password,
                                     String passwordFour, String randNum, String publicKey, StringBuffer directive);

    int remoteAuthentication(String serial, String factory, String certificate, String sprv,
                             StringBuffer statusInfo, StringBuffer mac);

    /**
     * isProprietary is the only boolean parameter in the interface.
     */
    int meterControl(String serial, String factory, String order, String alertTimeLong, String delayLong,
                     String alertInfo, String thousandNum, StringBuffer statusInfo, StringBuffer mac,
                     boolean isProprietary);

    /**
     * meterParamSet and meterCheckTime both fill the same three buffers: basicInfo, subBasicInfo
     * and subProfileInfo.
     */
    int meterParamSet(String serial, String factory, String profile, String slaveNum, String slaveLongAddr,
                      String slaveNumUpdate, String slaveAddress, String thousandNum, StringBuffer basicInfo,
                      StringBuffer subBasicInfo, StringBuffer subProfileInfo);

    int meterCheckTime(String serial, String factory, String profile, String timeInfo, String thousandNum,
                       String slaveAddr, String slaveNum, String slaveLongAddr, StringBuffer basicInfo,
                       StringBuffer subBasicInfo, StringBuffer subProfileInfo);

    int secretUpdate09(String password, String slaveAddr, String randomRisk, String readRandom, String randNum,
                       String macRisk, StringBuffer updateMessage, StringBuffer updateMac);

    int secretUpdate13(String password, String slaveAddr, String randNum, String oa, String serviceCode,
                       StringBuffer updateMessage, StringBuffer updateMac);

    int meterRecharge(String buyInfo, String rate, String step, String ladder, String safeLevel,
                      String accessControl, StringBuffer buyData);

    /**
     * Takes the same six inputs as meterRecharge but spreads the output over five buffers instead
     * of the single buyData.
     */
    int meterRecharge1(String buyInfo, String rate, String step, String ladder, String safeLevel,
                       String accessControl, StringBuffer tabNum, StringBuffer payData, StringBuffer outData,
                       StringBuffer changeKeyMessage, StringBuffer changeKeyInfo);

    int getRemoteControlData(String structureNum, String ivm, String commandInformation, String commandOrder,
                             String commandTimeLong, String commandAlertInfo, String isRand, String execObj,
                             StringBuffer transmitReply);

    int linkNegotiation(String len, String type, StringBuffer frame, StringBuffer auxiMac, StringBuffer sesyNum);

    int wsSecretXieShang(String wsType, String esamNum, String esamCounter, StringBuffer securityM1,
                         StringBuffer securityMac1);

    /**
     * Repeats esamNum, esamCounter and wsType from wsSecretXieShang and adds an m1s1 string. It
     * fills no buffer.
     */
    int wsSecretXieShangConfirm(String esamNum, String esamCounter, String wsType, String m1s1);

    int wsEncryptData(String wsType, String params, StringBuffer transmissionData, StringBuffer mac);

    int wsDecryptData(String bleData, String telKeyNum, StringBuffer plainData, StringBuffer mac);

    int meterSessionTalk698(String authData, String meterNo, String frameCount, StringBuffer m1s1);

    /**
     * Takes the same authData and meterNo as meterSessionTalk698, plus keyType and an m2s2 string
     * in place of the m1s1 output.
     */
    int meterSessionTalk698Check(String authData, String meterNo, String keyType, String m2s2);

    int meterSafeData698(String data698, StringBuffer cipherData);

    /**
     * meterSafeData698 and meterSafeTransJieMi698 mirror each other: one takes data698 and writes
     * cipherData, the other takes cipherData and writes plainData.
     */
    int meterSafeTransJieMi698(String cipherData, StringBuffer plainData);

    int meterDataCheck698(String cmd, String mt, StringBuffer sharkHandData);

    int meterEsamParamCheck698(String serial, String mt, String mac);

    int sealReadGetTokenOne(String clientId, String grade, String sesyNum, StringBuffer tokenOne);

    /**
     * Shares clientId and sesyNum with sealReadGetTokenOne and takes tokenTwo where that method
     * writes tokenOne.
     */
    int sealReadCheckTokenTwo(String clientId, String tokenTwo, String sesyNum);

    int sealReadgetMi(String clientId, String sentNum, String date, StringBuffer transmitReply);

    int sealReadgetMing(String clientId, String result, String sesyNum, StringBuffer transmitReply);

    int sealWriteGetTokenOne(String data, String risk, String date, String slaveAddr, StringBuffer tokenOne);

    int sealWriteCheckTokenTwo(String fieldM2, String meterTab, String time, String clientId);

    int sealWritegetM1(String mt, String keyNum, String res1, String sesyNum, StringBuffer m1);

    /**
     * Same parameters as sealWritegetM1; only the output buffer differs.
     */
    int sealWritegetM2(String mt, String keyNum, String res1, String sesyNum, StringBuffer m2);

    int sealWritegetMing(String result, String publicNum, String sendingTime, String sesyNum,
                         StringBuffer transmitReply);

    int sealUpdategetMi(String mt, String keyNum, String res1, String sesyNum, StringBuffer transmitReply);
}
