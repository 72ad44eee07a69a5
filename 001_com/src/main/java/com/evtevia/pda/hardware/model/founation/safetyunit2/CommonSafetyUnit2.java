/*
 * Wraps the second-generation safety unit behind ISafetyUnit2. Every method is one exchangeHex
 * call with its own command code, its String arguments as request fields and its StringBuffers as
 * outputs, and it returns the status unchanged. Unlike the first-generation class, it keeps no
 * state besides the shared transport, needs no init first and converts almost nothing itself. The
 * exceptions are passwords, which go through CommonSafetyUnitEssentialMethod.ascii, and
 * meterControl's flag, which becomes 01 or 00. Multi-step flows such as the seal token or session
 * commands are not tracked here, so the order of those calls is up to the caller.
 */
package com.evtevia.pda.hardware.model.founation.safetyunit2;

import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;

/**
 * 安全单元(二代)模型: each method is one command of the unit (codes below); the fields of the
 * request are the method's String arguments in order (a boolean goes as 01/00), the fields of the
 * reply fill its buffers in order, as hex.
 */
public class CommonSafetyUnit2 implements ISafetyUnit2 {

    /**
     * Codes run without gaps from 0x40 to 0x6E, one per interface method, and do not overlap the
     * first-generation codes 0x01 to 0x1D sent through the same CommonSafetyUnitEssentialMethod
     * type.
     */
    public static final int CMD_GET_SAFE_UNIT_MESSAGE = 0x40;
    public static final int CMD_CHECK_USER_PASSWORD = 0x41;
    public static final int CMD_CHANGE_PASSWORD = 0x42;
    public static final int CMD_LOGIN_IDAUTH = 0x43;
    public static final int CMD_GET_RANDOM_NUM = 0x44;
    public static final int CMD_LOCKING_SAFE_UNIT = 0x45;
    public static final int CMD_UNLOCK_SAFE_UNIT = 0x46;
    public static final int CMD_SAFY_UNIT_TWO_SEND = 0x47;
    public static final int CMD_TRANSMIT_ESAM_ORDER = 0x48;
    public static final int CMD_ENCRYPT_INITIALIZE = 0x49;
    public static final int CMD_RESET_OFLINE_COUNTER = 0x4A;
    public static final int CMD_LOCAL_KEY_COMPUTE_MAC = 0x4B;
    public static final int CMD_LOCAL_KEY_CHECK_MAC = 0x4C;
    public static final int CMD_SESSION_KEY_COMPUTE_MAC = 0x4D;
    public static final int CMD_SESSION_KEY_CHECK_MAC = 0x4E;
    public static final int CMD_METER_INFRARED_AUTHENTICATION = 0x4F;
    public static final int CMD_METER_INFRARED_AUTHENTICATION1 = 0x50;
    public static final int CMD_REMOTE_AUTHENTICATION = 0x51;
    public static final int CMD_METER_CONTROL = 0x52;
    public static final int CMD_METER_PARAM_SET = 0x53;
    public static final int CMD_METER_CHECK_TIME = 0x54;
    public static final int CMD_SECRET_UPDATE09 = 0x55;
    public static final int CMD_SECRET_UPDATE13 = 0x56;
    public static final int CMD_METER_RECHARGE = 0x57;
    public static final int CMD_METER_RECHARGE1 = 0x58;
    public static final int CMD_GET_REMOTE_CONTROL_DATA = 0x59;
    public static final int CMD_LINK_NEGOTIATION = 0x5A;
    public static final int CMD_WS_SECRET_XIE_SHANG = 0x5B;
    public static final int CMD_WS_SECRET_XIE_SHANG_CONFIRM = 0x5C;
    public static final int CMD_WS_ENCRYPT_DATA = 0x5D;
    public static final int CMD_WS_DECRYPT_DATA = 0x5E;
    public static final int CMD_METER_SESSION_TALK698 = 0x5F;
    public static final int CMD_METER_SESSION_TALK698_CHECK = 0x60;
    public static final int CMD_METER_SAFE_DATA698 = 0x61;
    public static final int CMD_METER_SAFE_TRANS_JIE_MI698 = 0x62;
    public static final int CMD_METER_DATA_CHECK698 = 0x63;
    public static final int CMD_METER_ESAM_PARAM_CHECK698 = 0x64;
    public static final int CMD_SEAL_READ_GET_TOKEN_ONE = 0x65;
    public static final int CMD_SEAL_READ_CHECK_TOKEN_TWO = 0x66;
    public static final int CMD_SEAL_READGET_MI = 0x67;
    public static final int CMD_SEAL_READGET_MING = 0x68;
    public static final int CMD_SEAL_WRITE_GET_TOKEN_ONE = 0x69;
    public static final int CMD_SEAL_WRITE_CHECK_TOKEN_TWO = 0x6A;
    public static final int CMD_SEAL_WRITEGET_M1 = 0x6B;
    public static final int CMD_SEAL_WRITEGET_M2 = 0x6C;
    public static final int CMD_SEAL_WRITEGET_MING = 0x6D;
    public static final int CMD_SEAL_UPDATEGET_MI = 0x6E;

    /**
     * The transport for every command and the only field, so one instance can serve any number of
     * calls in any order.
     */
    private final CommonSafetyUnitEssentialMethod method;

    public CommonSafetyUnit2(CommonSafetyUnitEssentialMethod method) {
        this.method = method;
    }

    /**
     * Collects request fields in argument order; in() sends a command with no fields.
     */
    private static String[] in(String... fields) {
        return fields;
    }

    @Override
    public int getSafeUnitMessage(StringBuffer headInfo, StringBuffer currentCode, StringBuffer currentMac, StringBuffer lastCode, StringBuffer lastMac, StringBuffer lastDataTime, StringBuffer lastUDataDate, StringBuffer lastVoltage, StringBuffer lastHeat, StringBuffer secretStatus, StringBuffer factoryCode, StringBuffer typeChangeInfo, StringBuffer esamPassInfo, StringBuffer esamCode, StringBuffer esamDate, StringBuffer factoryInfoLast, StringBuffer safeSerialInfo, StringBuffer rsvd, StringBuffer confusionNum) {
        // Nineteen outputs, filled from the reply in parameter order from headInfo to
        // confusionNum, so inserting or swapping a parameter shifts every later field into the
        // wrong buffer.
        return method.exchangeHex(CMD_GET_SAFE_UNIT_MESSAGE, in(), headInfo, currentCode, currentMac, lastCode, lastMac, lastDataTime, lastUDataDate, lastVoltage, lastHeat, secretStatus, factoryCode, typeChangeInfo, esamPassInfo, esamCode, esamDate, factoryInfoLast, safeSerialInfo, rsvd, confusionNum);
    }

    @Override
    public int checkUserPassword(String password, StringBuffer driverStatus) {
        // Only the password goes through ascii; unlike the first-generation checkUserPassword, no
        // tries-left count is decoded, and driverStatus just receives the hex reply field.
        return method.exchangeHex(CMD_CHECK_USER_PASSWORD, in(CommonSafetyUnitEssentialMethod.ascii(password)), driverStatus);
    }

    @Override
    public int changePassword(String oldPassword, String newPassword) {
        // Old password first, then the new one, both through ascii; with no outputs, the status
        // alone reports the outcome.
        return method.exchangeHex(CMD_CHANGE_PASSWORD, in(CommonSafetyUnitEssentialMethod.ascii(oldPassword),
                CommonSafetyUnitEssentialMethod.ascii(newPassword)));
    }

    @Override
    public int loginIdauth(String cmd, String userType, StringBuffer driverStatus, StringBuffer driverResult) {
        // cmd here is a request field, not the command code, which is always CMD_LOGIN_IDAUTH; the
        // same holds for the cmd of the lock, unlock, reset and session-key methods.
        return method.exchangeHex(CMD_LOGIN_IDAUTH, in(cmd, userType), driverStatus, driverResult);
    }

    @Override
    public int getRandomNum(String type, String length, StringBuffer random, StringBuffer mac) {
        return method.exchangeHex(CMD_GET_RANDOM_NUM, in(type, length), random, mac);
    }

    @Override
    public int lockingSafeUnit(String cmd) {
        // lockingSafeUnit and unlockSafeUnit send the same single field and differ only in command
        // code.
        return method.exchangeHex(CMD_LOCKING_SAFE_UNIT, in(cmd));
    }

    @Override
    public int unlockSafeUnit(String cmd) {
        return method.exchangeHex(CMD_UNLOCK_SAFE_UNIT, in(cmd));
    }

    @Override
    public int safyUnitTwoSend(String transmitNum, String data, StringBuffer transmitReply) {
        // transmitNum and data go as two separate fields, and the reply comes back in
        // transmitReply.
        return method.exchangeHex(CMD_SAFY_UNIT_TWO_SEND, in(transmitNum, data), transmitReply);
    }

    @Override
    public int transmitEsamOrder(String esamApdu, String slaveAddr, StringBuffer driverResult, StringBuffer result) {
        // esamApdu goes before slaveAddr, and the two outputs fill in the order driverResult, then
        // result.
        return method.exchangeHex(CMD_TRANSMIT_ESAM_ORDER, in(esamApdu, slaveAddr), driverResult, result);
    }

    @Override
    public int encryptInitialize(String mt, StringBuffer sharkHandData) {
        // encryptInitialize and meterDataCheck698 both fill sharkHandData, but meterDataCheck698
        // sends cmd before mt.
        return method.exchangeHex(CMD_ENCRYPT_INITIALIZE, in(mt), sharkHandData);
    }

    @Override
    public int resetOflineCounter(String cmd) {
        return method.exchangeHex(CMD_RESET_OFLINE_COUNTER, in(cmd));
    }

    @Override
    public int localKeyComputeMac(String basicInfo, String operationType, StringBuffer mac) {
        // localKeyComputeMac sends operationType second, while localKeyCheckMac sends mac second
        // and operationType third; each follows its own command's field order.
        return method.exchangeHex(CMD_LOCAL_KEY_COMPUTE_MAC, in(basicInfo, operationType), mac);
    }

    @Override
    public int localKeyCheckMac(String basicInfo, String mac, String operationType, StringBuffer checkResult) {
        return method.exchangeHex(CMD_LOCAL_KEY_CHECK_MAC, in(basicInfo, mac, operationType), checkResult);
    }

    @Override
    public int sessionKeyComputeMac(String cmd, StringBuffer mac) {
        // The session-key pair mirrors the local-key pair: compute fills mac, and check sends a
        // mac back as its second field and fills checkResult.
        return method.exchangeHex(CMD_SESSION_KEY_COMPUTE_MAC, in(cmd), mac);
    }

    @Override
    public int sessionKeyCheckMac(String cmd, String mac, StringBuffer checkResult) {
        return method.exchangeHex(CMD_SESSION_KEY_CHECK_MAC, in(cmd, mac), checkResult);
    }

    @Override
    public int meterInfraredAuthentication(String serial, String factory, String sprv, String charac, String password, String passwordFour, String randNum, StringBuffer directive) {
        return method.exchangeHex(CMD_METER_INFRARED_AUTHENTICATION, in(serial, factory, sprv, charac, password, passwordFour, randNum), directive);
    }

    @Override
    public int meterInfraredAuthentication1(String serial, String factory, String sprv, String charac, String password, String passwordFour, String randNum, String publicKey, StringBuffer directive) {
        // Sends the same seven fields as meterInfraredAuthentication, plus publicKey as the
        // eighth, under its own command code.
        return method.exchangeHex(CMD_METER_INFRARED_AUTHENTICATION1, in(serial, factory, sprv, charac, password, passwordFour, randNum, publicKey), directive);
    }

    @Override
    public int remoteAuthentication(String serial, String factory, String certificate, String sprv, StringBuffer statusInfo, StringBuffer mac) {
        return method.exchangeHex(CMD_REMOTE_AUTHENTICATION, in(serial, factory, certificate, sprv), statusInfo, mac);
    }

    @Override
    public int meterControl(String serial, String factory, String order, String alertTimeLong, String delayLong, String alertInfo, String thousandNum, StringBuffer statusInfo, StringBuffer mac, boolean isProprietary) {
        // isProprietary comes last in the signature, after the buffers, but goes as the eighth
        // request field after thousandNum, written 01 for true and 00 for false.
        return method.exchangeHex(CMD_METER_CONTROL, in(serial, factory, order, alertTimeLong, delayLong, alertInfo, thousandNum, isProprietary ? "01" : "00"), statusInfo, mac);
    }

    @Override
    public int meterParamSet(String serial, String factory, String profile, String slaveNum, String slaveLongAddr, String slaveNumUpdate, String slaveAddress, String thousandNum, StringBuffer basicInfo, StringBuffer subBasicInfo, StringBuffer subProfileInfo) {
        // meterParamSet sends thousandNum last.
        return method.exchangeHex(CMD_METER_PARAM_SET, in(serial, factory, profile, slaveNum, slaveLongAddr, slaveNumUpdate, slaveAddress, thousandNum), basicInfo, subBasicInfo, subProfileInfo);
    }

    @Override
    public int meterCheckTime(String serial, String factory, String profile, String timeInfo, String thousandNum, String slaveAddr, String slaveNum, String slaveLongAddr, StringBuffer basicInfo, StringBuffer subBasicInfo, StringBuffer subProfileInfo) {
        // meterCheckTime puts thousandNum fifth, right after timeInfo, and slaveAddr before
        // slaveNum and slaveLongAddr; it fills the same three buffers as meterParamSet.
        return method.exchangeHex(CMD_METER_CHECK_TIME, in(serial, factory, profile, timeInfo, thousandNum, slaveAddr, slaveNum, slaveLongAddr), basicInfo, subBasicInfo, subProfileInfo);
    }

    @Override
    public int secretUpdate09(String password, String slaveAddr, String randomRisk, String readRandom, String randNum, String macRisk, StringBuffer updateMessage, StringBuffer updateMac) {
        // secretUpdate09 and secretUpdate13 share password, slaveAddr and the two outputs, but 09
        // sends six fields and 13 sends five, with randNum third.
        return method.exchangeHex(CMD_SECRET_UPDATE09, in(password, slaveAddr, randomRisk, readRandom, randNum, macRisk), updateMessage, updateMac);
    }

    @Override
    public int secretUpdate13(String password, String slaveAddr, String randNum, String oa, String serviceCode, StringBuffer updateMessage, StringBuffer updateMac) {
        return method.exchangeHex(CMD_SECRET_UPDATE13, in(password, slaveAddr, randNum, oa, serviceCode), updateMessage, updateMac);
    }

    @Override
    public int meterRecharge(String buyInfo, String rate, String step, String ladder, String safeLevel, String accessControl, StringBuffer buyData) {
        return method.exchangeHex(CMD_METER_RECHARGE, in(buyInfo, rate, step, ladder, safeLevel, accessControl), buyData);
    }

    @Override
    public int meterRecharge1(String buyInfo, String rate, String step, String ladder, String safeLevel, String accessControl, StringBuffer tabNum, StringBuffer payData, StringBuffer outData, StringBuffer changeKeyMessage, StringBuffer changeKeyInfo) {
        // Sends the same six fields as meterRecharge, but under its own code and with five outputs
        // instead of one.
        return method.exchangeHex(CMD_METER_RECHARGE1, in(buyInfo, rate, step, ladder, safeLevel, accessControl), tabNum, payData, outData, changeKeyMessage, changeKeyInfo);
    }

    @Override
    public int getRemoteControlData(String structureNum, String ivm, String commandInformation, String commandOrder, String commandTimeLong, String commandAlertInfo, String isRand, String execObj, StringBuffer transmitReply) {
        // isRand is a String passed as given, unlike meterControl's boolean, so the caller
        // supplies its encoding.
        return method.exchangeHex(CMD_GET_REMOTE_CONTROL_DATA, in(structureNum, ivm, commandInformation, commandOrder, commandTimeLong, commandAlertInfo, isRand, execObj), transmitReply);
    }

    @Override
    public int linkNegotiation(String len, String type, StringBuffer frame, StringBuffer auxiMac, StringBuffer sesyNum) {
        // Three outputs, in the order frame, auxiMac, sesyNum; the seal commands take a sesyNum as
        // an input field.
        return method.exchangeHex(CMD_LINK_NEGOTIATION, in(len, type), frame, auxiMac, sesyNum);
    }

    @Override
    public int wsSecretXieShang(String wsType, String esamNum, String esamCounter, StringBuffer securityM1, StringBuffer securityMac1) {
        return method.exchangeHex(CMD_WS_SECRET_XIE_SHANG, in(wsType, esamNum, esamCounter), securityM1, securityMac1);
    }

    @Override
    public int wsSecretXieShangConfirm(String esamNum, String esamCounter, String wsType, String m1s1) {
        // Sends esamNum and esamCounter before wsType, the reverse of wsSecretXieShang, which
        // leads with wsType; m1s1 goes last, and no buffer is filled.
        return method.exchangeHex(CMD_WS_SECRET_XIE_SHANG_CONFIRM, in(esamNum, esamCounter, wsType, m1s1));
    }

    @Override
    public int wsEncryptData(String wsType, String params, StringBuffer transmissionData, StringBuffer mac) {
        // wsEncryptData and wsDecryptData each fill two buffers, the data first and mac second.
        return method.exchangeHex(CMD_WS_ENCRYPT_DATA, in(wsType, params), transmissionData, mac);
    }

    @Override
    public int wsDecryptData(String bleData, String telKeyNum, StringBuffer plainData, StringBuffer mac) {
        return method.exchangeHex(CMD_WS_DECRYPT_DATA, in(bleData, telKeyNum), plainData, mac);
    }

    @Override
    public int meterSessionTalk698(String authData, String meterNo, String frameCount, StringBuffer m1s1) {
        return method.exchangeHex(CMD_METER_SESSION_TALK698, in(authData, meterNo, frameCount), m1s1);
    }

    @Override
    public int meterSessionTalk698Check(String authData, String meterNo, String keyType, String m2s2) {
        // authData and meterNo lead as in meterSessionTalk698; then keyType and m2s2 follow, and
        // no buffer is filled.
        return method.exchangeHex(CMD_METER_SESSION_TALK698_CHECK, in(authData, meterNo, keyType, m2s2));
    }

    @Override
    public int meterSafeData698(String data698, StringBuffer cipherData) {
        return method.exchangeHex(CMD_METER_SAFE_DATA698, in(data698), cipherData);
    }

    @Override
    public int meterSafeTransJieMi698(String cipherData, StringBuffer plainData) {
        return method.exchangeHex(CMD_METER_SAFE_TRANS_JIE_MI698, in(cipherData), plainData);
    }

    @Override
    public int meterDataCheck698(String cmd, String mt, StringBuffer sharkHandData) {
        return method.exchangeHex(CMD_METER_DATA_CHECK698, in(cmd, mt), sharkHandData);
    }

    @Override
    public int meterEsamParamCheck698(String serial, String mt, String mac) {
        // mac is an input field here, and the command has no outputs.
        return method.exchangeHex(CMD_METER_ESAM_PARAM_CHECK698, in(serial, mt, mac));
    }

    @Override
    public int sealReadGetTokenOne(String clientId, String grade, String sesyNum, StringBuffer tokenOne) {
        // The seal read commands send clientId first; sealReadgetMi sends no sesyNum, while the
        // others send it last.
        return method.exchangeHex(CMD_SEAL_READ_GET_TOKEN_ONE, in(clientId, grade, sesyNum), tokenOne);
    }

    @Override
    public int sealReadCheckTokenTwo(String clientId, String tokenTwo, String sesyNum) {
        return method.exchangeHex(CMD_SEAL_READ_CHECK_TOKEN_TWO, in(clientId, tokenTwo, sesyNum));
    }

    @Override
    public int sealReadgetMi(String clientId, String sentNum, String date, StringBuffer transmitReply) {
        return method.exchangeHex(CMD_SEAL_READGET_MI, in(clientId, sentNum, date), transmitReply);
    }

    @Override
    public int sealReadgetMing(String clientId, String result, String sesyNum, StringBuffer transmitReply) {
        return method.exchangeHex(CMD_SEAL_READGET_MING, in(clientId, result, sesyNum), transmitReply);
    }

    @Override
    public int sealWriteGetTokenOne(String data, String risk, String date, String slaveAddr, StringBuffer tokenOne) {
        // sealWriteGetTokenOne sends slaveAddr last and no clientId, while sealWriteCheckTokenTwo
        // sends clientId last.
        return method.exchangeHex(CMD_SEAL_WRITE_GET_TOKEN_ONE, in(data, risk, date, slaveAddr), tokenOne);
    }

    @Override
    public int sealWriteCheckTokenTwo(String fieldM2, String meterTab, String time, String clientId) {
        return method.exchangeHex(CMD_SEAL_WRITE_CHECK_TOKEN_TWO, in(fieldM2, meterTab, time, clientId));
    }

    @Override
    public int sealWritegetM1(String mt, String keyNum, String res1, String sesyNum, StringBuffer m1) {
        // sealWritegetM1, sealWritegetM2 and sealUpdategetMi send the same four fields (mt,
        // keyNum, res1, sesyNum) and differ only in command code and output buffer.
        return method.exchangeHex(CMD_SEAL_WRITEGET_M1, in(mt, keyNum, res1, sesyNum), m1);
    }

    @Override
    public int sealWritegetM2(String mt, String keyNum, String res1, String sesyNum, StringBuffer m2) {
        return method.exchangeHex(CMD_SEAL_WRITEGET_M2, in(mt, keyNum, res1, sesyNum), m2);
    }

    @Override
    public int sealWritegetMing(String result, String publicNum, String sendingTime, String sesyNum, StringBuffer transmitReply) {
        return method.exchangeHex(CMD_SEAL_WRITEGET_MING, in(result, publicNum, sendingTime, sesyNum), transmitReply);
    }

    @Override
    public int sealUpdategetMi(String mt, String keyNum, String res1, String sesyNum, StringBuffer transmitReply) {
        return method.exchangeHex(CMD_SEAL_UPDATEGET_MI, in(mt, keyNum, res1, sesyNum), transmitReply);
    }
}
