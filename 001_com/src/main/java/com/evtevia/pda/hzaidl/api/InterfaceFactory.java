/*
 * Builds a fixed lookup table from method-name strings to InterfaceBean records, each holding two
 * flags: whether the call runs asynchronously and whether it expects parameters. The public String
 * constants serve as the map keys and also as the names stored inside the beans. The static
 * initializer fills the map once, during class initialization, so the table is complete before any
 * call to getInterface can run. getInterface returns the stored bean, or null for a name with no
 * entry. The beans are shared instances with public setters, so a change made through a returned
 * bean is seen by every later lookup of the same name.
 */
package com.evtevia.pda.hzaidl.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state: the name constants, the map and one lookup method, so no instance is
 * ever needed. Keys match exactly and case-sensitively through String.equals. A caller must pass
 * the constant's string value, not its identifier: the key for GET_OSVERSION is getOSVersion, and
 * both GET_OSVERSION and getOsVersion find nothing.
 */
public class InterfaceFactory {


    /**
     * Names without an underscore prefix start here. More of them appear further down:
     * getSharedPreference, logOut, getIsAuthorInfo and jumpPlugin. Any prefix such as unit1_ or
     * ws_ is part of the key string itself, not a separate namespace. So
     * getInterface("setDateTime") matches, while a prefixed form of the same name does not.
     * setDateTime and addApn are registered as synchronous with parameters.
     */
    public static final String SET_DATE_TIME = "setDateTime";
    public static final String ADD_APN = "addApn";
    /**
     * This getter and the four after it, through getProductionDate, are registered with both flags
     * false, as are so_getCompany, getIsAuthorInfo and logOut. A caller following the table sends
     * no parameters to any of them and expects an immediate result.
     */
    public static final String GET_DEVICEMODEL = "getDeviceModel";
    public static final String GET_DEVICESN = "getDeviceSn";
    /**
     * The key keeps OS in capitals: getOSVersion. Because HashMap compares keys with
     * String.equals, a lookup with getOsVersion returns null.
     */
    public static final String GET_OSVERSION = "getOSVersion";
    public static final String GET_DEVICEHARDVERSION = "getDeviceHardVersion";
    public static final String GET_PRODUCTIONDATE = "getProductionDate";
    /**
     * This name and the six after it, down to cancelBlockUploadFile, are all registered as
     * asynchronous with parameters. They form the longest asynchronous run among the unprefixed
     * names.
     */
    public static final String POST_DATA_CALLBACK = "postDataCallback";
    public static final String DOWNLOAD_FILE = "downloadFile";
    public static final String DOWNLOAD_PIC_FILE = "downloadPicFile";
    public static final String UPLOAD_FILE = "uploadFile";
    public static final String COMM_PARM_UPDATE = "commParmUpdate";
    public static final String BLOCK_UPLOAD_FILE = "blockUploadFile";
    public static final String CANCEL_BLOCK_UPLOAD_FILE = "cancelBlockUploadFile";
    /**
     * subscribe, unsubscribe, publish, getOfflineMsg and reportReceivedMsg are registered as
     * synchronous but taking parameters, unlike the asynchronous file-transfer entries just above
     * them.
     */
    public static final String SUBSCRIBE = "subscribe";
    public static final String UNSUBSCRIBE = "unsubscribe";
    public static final String PUBLISH = "publish";
    public static final String GET_OFFLINE_MSG = "getOfflineMsg";
    public static final String REPORT_RECEIVED_MSG = "reportReceivedMsg";
    /**
     * getKnows and postDataWeaveString are asynchronous with parameters. weaveString shares
     * wording with postDataWeaveString, yet it is registered as synchronous. The flags come only
     * from the static block, never from any rule about names.
     */
    public static final String GETKNOWS = "getKnows";
    public static final String POST_DATA_WEAVESTRING = "postDataWeaveString";
    public static final String WEAVESTRING = "weaveString";
    /**
     * The only so_ entry, registered with both flags false. The key keeps the lowercase prefix
     * so_, so the identifier SO_GET_COMPANY is never itself a valid key.
     */
    public static final String SO_GET_COMPANY = "so_getCompany";
    /**
     * Keys with the unit1_ prefix start here. In the table, init, sync, getStatus and
     * getUserCodeAndPermission take no parameters, while most of the remaining unit1_ calls do.
     * getSafetyUnitInfo is the only asynchronous entry with this prefix.
     */
    public static final String UNIT1_INIT = "unit1_init";
    public static final String UNIT1_SYNC = "unit1_sync";
    public static final String UNIT1_GET_STATUS = "unit1_getStatus";
    public static final String UNIT1_GET_USERCODE_AND_PERMISSION = "unit1_getUserCodeAndPermission";
    public static final String UNIT1_LOG_OFF_TASK_SIGN = "unit1_logOffTaskSign";
    /**
     * The key spells Creat exactly as the identifier does. A lookup with
     * registerHostCreateTaskSign finds no entry and gets null.
     */
    public static final String UNIT1_REGISTER_HOST_CREAT_TASK_SIGN = "unit1_registerHostCreatTaskSign";
    public static final String UNIT1_GET_RANDOM1 = "unit1_getRandom1";
    /**
     * The identifier abbreviates to PASD, but the key is unit1_checkUserPassword, so callers must
     * send the full word. The same holds for UNIT1_CHANGE_PASD,
     * UNIT1_CHECK_USER_PASD_WITH_ERROR_MSG, UNIT2_CHECK_USER_PASD and UNIT2_CHANGE_PASD.
     */
    public static final String UNIT1_CHECK_USER_PASD = "unit1_checkUserPassword";
    public static final String UNIT1_CHECK_RAND1_AND_ENCRYPT_RAND2 = "unit1_checkRand1AndEncryptRand2";
    /**
     * The key ends in Ciphertext with a lowercase t, while the identifier splits it as
     * CIPHER_TEXT. Matching is exact, so unit1_downWorkCardKeyCipherText returns null.
     */
    public static final String UNIT1_DOWN_WORK_CARD_KEY_CIPHER_TEXT = "unit1_downWorkCardKeyCiphertext";
    public static final String UNIT1_REMOTE_AUTHENTICATION = "unit1_remoteAuthentication";
    /**
     * getSerialNo is registered as taking parameters, while getOperatorInfo on the next line is
     * parameterless. Neighbouring getters do not share flags, so check each entry in the static
     * block rather than inferring from its neighbours.
     */
    public static final String UNIT1_GET_SERIAL_NO = "unit1_getSerialNo";
    public static final String UNIT1_GET_OPERATOR_INFO = "unit1_getOperatorInfo";
    public static final String UNIT1_ENCRYPT_RANDOM = "unit1_encryptRandom";
    public static final String UNIT1_DECRYPT_RANDOM = "unit1_decryptRandom";
    public static final String UNIT1_GET_REMOTE_CONTROL_DATA = "unit1_getRemoteControlData";
    public static final String UNIT1_COMPUTE_PROTECT_CODE = "unit1_computeProtectCode";
    public static final String UNIT1_GET_SET_DATA = "unit1_getSetData";
    public static final String UNIT1_GET_CHARGE_DATA = "unit1_getChargeData";
    public static final String UNIT1_GET_CLOCK_DATA = "unit1_getClockData";
    public static final String UNIT1_CHANGE_PASD = "unit1_changePassword";
    public static final String UNIT1_COMPUTE_MAC = "unit1_computeMac";
    public static final String UNIT1_CHECK_MAC = "unit1_checkMac";
    /**
     * getVersion has both flags false. So do init, sync, getStatus, getUserCodeAndPermission,
     * getOperatorInfo and the eleven type getters after fileUpdate. Every other unit1_ entry
     * except getSafetyUnitInfo is synchronous with parameters.
     */
    public static final String UNIT1_GET_VERSION = "unit1_getVersion";
    public static final String UNIT1_QUERY_INDEX_COUNT = "unit1_queryIndexCount";
    public static final String UNIT1_CHANGE_COUNT = "unit1_changeCount";
    public static final String UNIT1_GET_KEY_DATA = "unit1_getKeyData";
    public static final String UNIT1_COMMON_CHECK_RAND1_AND_ENCRYPT_RANDOM = "unit1_commonCheckRand1AndEncryptRandom";
    public static final String UNIT1_FILE_UPDATE = "unit1_fileUpdate";
    /**
     * The eleven getters from here through getChargeAuthorityType are all registered as
     * synchronous with no parameters. The two numbered pairs, Param1/Param2 and Rate1/Rate2, are
     * separate keys with separate beans.
     */
    public static final String UNIT1_GET_USER_CARD_TYPE = "unit1_getUserCardType";
    public static final String UNIT1_GET_WORK_CARD_TYPE = "unit1_getWorkCardType";
    public static final String UNIT1_GET_PUBLIC_KEY_TYPE = "unit1_getPublicKeyType";
    public static final String UNIT1_GET_PRIVATE_KEY_TYPE = "unit1_getPrivateKeyType";
    public static final String UNIT1_GET_INFRA_AUTHORITY_TYPE = "unit1_getInfraAuthorityType";
    public static final String UNIT1_GET_CONTROL_AUTHORITY_TYPE = "unit1_getControlAuthorityType";
    public static final String UNIT1_GET_PARAM1_AUTHORITY_TYPE = "unit1_getParam1AuthorityType";
    public static final String UNIT1_GET_PARAM2_AUTHORITY_TYPE = "unit1_getParam2AuthorityType";
    public static final String UNIT1_GET_RATE1_AUTHORITY_TYPE = "unit1_getRate1AuthorityType";
    public static final String UNIT1_GET_RATE2_AUTHORITY_TYPE = "unit1_getRate2AuthorityType";
    public static final String UNIT1_GET_CHARGE_AUTHORITY_TYPE = "unit1_getChargeAuthorityType";
    /**
     * A separate key from unit1_checkUserPassword, with its own bean and the same flags. Removing
     * either key leaves the other reachable.
     */
    public static final String UNIT1_CHECK_USER_PASD_WITH_ERROR_MSG = "unit1_checkUserPasswordWithErrorMsg";
    /**
     * Declared among the unit1_ names but has no prefix in its key. It is registered near the end
     * of the static block as synchronous with parameters, beside getIsAuthorInfo and logOut, which
     * take none.
     */
    public static final String GET_SHARED_PREFERENCE = "getSharedPreference";
    /**
     * The only unit1_ entry marked asynchronous. It also takes no parameters, the reverse of most
     * unit1_ entries.
     */
    public static final String UNIT1_GET_SAFETY_UNIT_INFO = "unit1_getSafetyUnitInfo";
    /**
     * The key is logOut with a capital O, so a lookup with logout returns null.
     */
    public static final String LOGOUT = "logOut";
    public static final String SCANNER_DECODE_SCAN = "scanner_decodeScan";
    public static final String SCANNER_SCANNER_DEINIT = "scanner_ScannerDeInit";
    public static final String GET_IS_AUTHOR_INFO = "getIsAuthorInfo";
    /**
     * Of the four seal_ entries, readByAddr and read are synchronous, while write and update are
     * asynchronous. All four take parameters.
     */
    public static final String SEAL_READ_BY_ADDR = "seal_readByAddr";
    public static final String SEAL_READ = "seal_read";
    public static final String SEAL_WRITE = "seal_write";
    public static final String SEAL_UPDATE = "seal_update";
    /**
     * Keys with the unit2_ prefix start here. getSafeUnitMessage is the only unit2_ entry without
     * parameters. Every other unit2_ entry is synchronous with parameters.
     */
    public static final String UNIT2_GET_SAFE_UNIT_MESSAGE = "unit2_getSafeUnitMessage";
    public static final String UNIT2_CHECK_USER_PASD = "unit2_checkUserPassword";
    public static final String UNIT2_CHANGE_PASD = "unit2_changePassword";
    public static final String UNIT2_LOGIN_IDAUTH = "unit2_loginIdauth";
    public static final String UNIT2_GET_RANDOM_NUM = "unit2_getRandomNum";
    public static final String UNIT2_LOCKING_SAFE_UNIT = "unit2_lockingSafeUnit";
    public static final String UNIT2_SAFY_UNIT_TWO_SEND = "unit2_safyUnitTwoSend";
    public static final String UNIT2_TRANSMIT_ESAM_ORDER = "unit2_transmitEsamOrder";
    public static final String UNIT2_ENCRYPT_INITIALIZE = "unit2_encryptInitialize";
    /**
     * The key spells Ofline with one f, as the identifier does, so the two-f spelling has no
     * entry.
     */
    public static final String UNIT2_RESET_OFLINE_COUNTER = "unit2_resetOflineCounter";
    public static final String UNIT2_LOCAL_KEY_COMPUTE_MAC = "unit2_localKeyComputeMac";
    public static final String UNIT2_LOCAL_KEY_CHECK_MAC = "unit2_localKeyCheckMac";
    public static final String UNIT2_SESSION_KEY_COMPUTE_MAC = "unit2_sessionKeyComputeMac";
    public static final String UNIT2_SESSION_KEY_CHECK_MAC = "unit2_sessionKeyCheckMac";
    /**
     * meterInfraredAuthentication and meterInfraredAuthentication1 are distinct keys with their
     * own beans, although both carry the same flags. The trailing 1 is literal text in the string.
     */
    public static final String UNIT2_METER_INFRARED_AUTHENTICATION = "unit2_meterInfraredAuthentication";
    public static final String UNIT2_METER_INFRARED_AUTHENTICATION1 = "unit2_meterInfraredAuthentication1";
    public static final String UNIT2_REMOTE_AUTHENTICATION = "unit2_remoteAuthentication";
    public static final String UNIT2_METER_CONTROL = "unit2_meterControl";
    public static final String UNIT2_METER_PARAM_SET = "unit2_meterParamSet";
    public static final String UNIT2_METER_CHECK_TIME = "unit2_meterCheckTime";
    /**
     * The 09 and 13 suffixes are kept as literal digits in unit2_secretUpdate09 and
     * unit2_secretUpdate13. A lookup with secretUpdate9 therefore finds nothing.
     */
    public static final String UNIT2_SECRET_UPDATE_09 = "unit2_secretUpdate09";
    public static final String UNIT2_SECRET_UPDATE_13 = "unit2_secretUpdate13";
    /**
     * METER_RECHARGE_1 maps to unit2_meterRecharge1, with no underscore before the digit, beside
     * the unsuffixed unit2_meterRecharge. Both are synchronous with parameters.
     */
    public static final String UNIT2_METER_RECHARGE_1 = "unit2_meterRecharge1";
    public static final String UNIT2_METER_RECHARGE = "unit2_meterRecharge";
    /**
     * The key ends in XieShang with two capitals; the confirm variant appends Confirm to the same
     * stem. Both names are used here exactly as spelled.
     */
    public static final String UNIT2_WS_SECRET_XIE_SHANG = "unit2_wsSecretXieShang";
    public static final String UNIT2_WS_SECRET_XIE_SHANG_CONFIRM = "unit2_wsSecretXieShangConfirm";
    public static final String UNIT2_WS_ENCRYPT_DATA = "unit2_wsEncryptData";
    public static final String UNIT2_WS_DECRYPT_DATA = "unit2_wsDecryptData";
    /**
     * In these unit2_ keys, 698 sits at the end of the camel-case name, as in
     * unit2_meterSafeData698. In the later meter698_ keys, 698 belongs to the prefix instead.
     */
    public static final String UNIT2_METER_SESSION_TALK_698_CHECK = "unit2_meterSessionTalk698Check";
    public static final String UNIT2_METER_SAFE_DATA_698 = "unit2_meterSafeData698";
    public static final String UNIT2_METER_SAFE_TRANS_JIE_MI_698 = "unit2_meterSafeTransJieMi698";
    public static final String UNIT2_METER_DATA_CHECK_698 = "unit2_meterDataCheck698";
    public static final String UNIT2_METER_ESAM_PARAM_CHECK_698 = "unit2_meterEsamParamCheck698";
    /**
     * The seal keys mix case. The token steps use GetTokenOne and CheckTokenTwo with capitals,
     * while the data steps lowercase get after the action, as in unit2_sealReadgetMi and
     * unit2_sealWritegetM1. Each key must be sent exactly as stored.
     */
    public static final String UNIT2_SEAL_READ_GET_TOKEN_ONE = "unit2_sealReadGetTokenOne";
    public static final String UNIT2_SEAL_READ_CHECK_TOKEN_TWO = "unit2_sealReadCheckTokenTwo";
    public static final String UNIT2_SEAL_READ_GET_MI = "unit2_sealReadgetMi";
    public static final String UNIT2_SEAL_READ_GET_MING = "unit2_sealReadgetMing";
    public static final String UNIT2_SEAL_WRITE_GET_TOKEN_ONE = "unit2_sealWriteGetTokenOne";
    public static final String UNIT2_SEAL_WRITE_CHECK_TOKEN_TWO = "unit2_sealWriteCheckTokenTwo";
    public static final String UNIT2_SEAL_WRITE_GET_M1 = "unit2_sealWritegetM1";
    public static final String UNIT2_SEAL_WRITE_GET_M2 = "unit2_sealWritegetM2";
    public static final String UNIT2_SEAL_WRITE_GET_MING = "unit2_sealWritegetMing";
    public static final String UNIT2_SEAL_UPDATE_GET_MI = "unit2_sealUpdategetMi";
    public static final String UNIT2_GET_REMOTE_CONTROL_DATA = "unit2_getRemoteControlData";
    public static final String UNIT2_UNLOCK_SAFE_UNIT = "unit2_unlockSafeUnit";
    /**
     * The last unit2_ key; like the rest of the group except getSafeUnitMessage, it is synchronous
     * with parameters.
     */
    public static final String UNIT2_LINK_NEGOTIATION = "unit2_linkNegotiation";
    /**
     * Keys with the meter645_ prefix start here. Every meter645_ entry in the static block is
     * synchronous and takes parameters, even plain getters such as getMeterAddress and
     * getMeterTime. A lookup never reports a parameterless meter645_ call.
     */
    public static final String METER645_INFRA_IDENTITY_REQ = "meter645_infraIdentityReq";
    public static final String METER645_INFRA_IDENTITY = "meter645_infraIdentity";
    public static final String METER645_IDENTITY_AUTHENTICATION = "meter645_identityAuthentication";
    public static final String METER645_WRITE_CLASS1_DATA = "meter645_writeClass1Data";
    public static final String METER645_WRITE_CLASS2_DATA = "meter645_writeClass2Data";
    public static final String METER645_WRITE_CLASS3_DATA = "meter645_writeClass3Data";
    public static final String METER645_BROADCAST_TIMING = "meter645_broadcastTiming";
    /**
     * meter645_Timing has a capital T after the prefix, while meter645_broadcastTiming just above
     * uses lower camel case. So meter645_timing returns null.
     */
    public static final String METER645_TIMING = "meter645_Timing";
    public static final String METER645_WRITE_CONS_NO = "meter645_writeConsNo";
    public static final String METER645_GET_METER_ADDRESS = "meter645_getMeterAddress";
    public static final String METER645_GET_METER_NO = "meter645_getMeterNo";
    public static final String METER645_GET_CONS_NO = "meter645_getConsNo";
    /**
     * The key uses a capital C, meter645_Connect, unlike the lower camel case of most meter645_
     * keys.
     */
    public static final String METER645_CONNECT = "meter645_Connect";
    public static final String METER645_GET_METER_TIME = "meter645_getMeterTime";
    public static final String METER645_READ_METER_PRIOD_AMOUNT = "meter645_readMeterPriodAmount";
    public static final String METER645_GET_POWER_DATA = "meter645_getPowerData";
    public static final String METER645_GET_ALL_PA_POWER = "meter645_getAllPaPower";
    public static final String METER645_GET_ALL_NA_POWER = "meter645_getAllNaPower";
    public static final String METER645_GET_ALL_PR_POWER = "meter645_getAllPrPower";
    public static final String METER645_GET_ALL_NR_POWER = "meter645_getAllNrPower";
    public static final String METER645_GET_MAX_DEMAND_AND_TIME = "meter645_getMaxDemandAndTime";
    /**
     * FREEZEN and FREEZE are different spellings in different keys: meter645_getFreezenDayTime
     * versus meter645_getFreezeDate and the freeze-day power getters. Substituting one spelling
     * for the other misses the entry.
     */
    public static final String METER645_GET_FREEZEN_DAY_TIME = "meter645_getFreezenDayTime";
    public static final String METER645_GET_FREEZE_DATE = "meter645_getFreezeDate";
    public static final String METER645_GET_FREEZE_POWER_DATA = "meter645_getFreezePowerData";
    public static final String METER645_GET_FREEZE_DAY_PA_POWER = "meter645_getFreezeDayPaPower";
    public static final String METER645_GET_FREEZE_DAY_NA_POWER = "meter645_getFreezeDayNaPower";
    public static final String METER645_GET_FREEZE_DAY_PR_POWER = "meter645_getFreezeDayPrPower";
    public static final String METER645_GET_FREEZE_DAY_NR_POWER = "meter645_getFreezeDayNrPower";
    /**
     * keyUpdate, keyUpdate2 and keyUpdate13 are three independent keys. The digits are plain text,
     * and the lookup never picks among them by number.
     */
    public static final String METER645_KEY_UPDATE = "meter645_keyUpdate";
    public static final String METER645_KEY_UPDATE_2 = "meter645_keyUpdate2";
    public static final String METER645_KEY_UPDATE_13 = "meter645_keyUpdate13";
    public static final String METER645_RECHARGE = "meter645_recharge";
    public static final String METER645_EVENT_CLEAR = "meter645_eventClear";
    public static final String METER645_METER_CLEAR = "meter645_meterClear";
    public static final String METER645_SET_TBTL = "meter645_setTbtl";
    public static final String METER645_WRITE_METER_ADDRESS = "meter645_writeMeterAddress";
    public static final String METER645_READ_RATE = "meter645_readRate";
    public static final String METER645_READ_RATE_1 = "meter645_readRate1";
    public static final String METER645_READ_RATE_2 = "meter645_readRate2";
    public static final String METER645_READ_RESIDUAL_AMOUNT = "meter645_readResidualAmount";
    public static final String METER645_READ_RECHARGE_INFO = "meter645_readRechargeInfo";
    public static final String METER645_READ_OVERDRAW_AMOUNT = "meter645_readOverdrawAmount";
    public static final String METER645_POWER_OPERATE = "meter645_powerOperate";
    /**
     * commonReadIsNot97 and commonRead are separate entries. The 97 here and in powerOperate97 is
     * literal text in the string and is not interpreted by this class.
     */
    public static final String METER645_COMMON_READ_IS_NOT_97 = "meter645_commonReadIsNot97";
    public static final String METER645_COMMON_READ = "meter645_commonRead";
    /**
     * The key mixes case as getMeterSqSdInfo, while getMeterFlInfo on the next line keeps Fl. Both
     * take parameters.
     */
    public static final String METER645_GET_METER_SQSD_INFO = "meter645_getMeterSqSdInfo";
    public static final String METER645_GET_METER_FL_INFO = "meter645_getMeterFlInfo";
    /**
     * The suffix setInfraTimeOut, with a capital O, recurs under the meter645_, meter698_,
     * unit1Complex_ and unit2Complex_ prefixes. That gives four distinct keys, each with its own
     * bean.
     */
    public static final String METER645_SET_INFRA_TIMEOUT = "meter645_setInfraTimeOut";
    public static final String METER645_COMMON_WRITE = "meter645_commonWrite";
    public static final String METER645_COMMON_OPERATE = "meter645_commonOperate";
    public static final String METER645_POWER_OPERATE_97 = "meter645_powerOperate97";
    public static final String METER645_READ_LOAD_DATA = "meter645_readLoadData";
    public static final String METER645_OPEN_ACCOUNT_OR_RECHARGE = "meter645_openAccountOrRecharge";
    /**
     * Keys with the meter698_ prefix start here. Every meter698_ entry is synchronous with
     * parameters.
     */
    public static final String METER698_SAFE_TRANS = "meter698_safeTrans";
    public static final String METER698_MYXZS_SAFE_TRANS = "meter698_myxzsSafeTrans";
    public static final String METER698_MYXS = "meter698_myxs";
    public static final String METER698_GET_ESAM_INFO_FRAME = "meter698_getEsamInfoFrame";
    public static final String METER698_GET_ESAM_NUM = "meter698_getEsamNum";
    public static final String METER698_GET_METER_NUM = "meter698_getMeterNum";
    /**
     * The key ends in Statu with no trailing s: meter698_getMeterStatu.
     */
    public static final String METER698_GET_METER_STATU = "meter698_getMeterStatu";
    public static final String METER698_GET_METER_ADDRESS = "meter698_getMeterAddress";
    public static final String METER698_GET_METER_TIME = "meter698_getMeterTime";
    public static final String METER698_GET_CURRENT_ENERGY = "meter698_getCurrentEnergy";
    public static final String METER698_GET_CURRENT_REVERSE = "meter698_getCurrentReverse";
    public static final String METER698_GET_CURRENT_U = "meter698_getCurrentU";
    public static final String METER698_GET_CURRENT_I = "meter698_getCurrentI";
    public static final String METER698_CHECK_TIME = "meter698_checkTime";
    /**
     * Ciper is spelled without an h in both meter698_infraGetRandom1Ciper and
     * meter698_infraCheckRandom2Ciper. Lookups must use that spelling.
     */
    public static final String METER698_INFRA_GET_RANDOM1_CIPER = "meter698_infraGetRandom1Ciper";
    public static final String METER698_INFRA_CHECK_RANDOM2_CIPER = "meter698_infraCheckRandom2Ciper";
    public static final String METER698_GET_DAY_FREEZ_ENERGY = "meter698_getDayFreezEnergy";
    public static final String METER698_PARSER_JZQ_BC_FRAME = "meter698_parserJzqBcFrame";
    public static final String METER698_SET_INFRA_TIMEOUT = "meter698_setInfraTimeOut";
    public static final String METER698_SAFE_TRANS_SC = "meter698_safeTransSc";
    /**
     * OAD stays uppercase in meter698_safeTransOAD, and Sc in meter698_safeTransSc keeps a
     * lowercase c.
     */
    public static final String METER698_SAFE_TRANS_OAD = "meter698_safeTransOAD";
    public static final String METER698_BUILD_698_FRAME = "meter698_build698Frame";
    /**
     * Keys with the meter376_ prefix start here. All of them are synchronous with parameters,
     * including the read operations.
     */
    public static final String METER376_READ_JZQ_FREEZE_DATA = "meter376_readJzqFreezeData";
    public static final String METER376_JZQ_ZHAO_CE_METER_DATE = "meter376_jzqZhaoCeMeterDate";
    public static final String METER376_ZD_RECHARGE_ELECTRICITY = "meter376_zdRechargeElectricity";
    public static final String METER376_READ_JZQ_IP_AND_APN = "meter376_readJzqIpAndApn";
    public static final String METER376_SET_JZQ_IP_AND_APN = "meter376_setJzqIpAndApn";
    public static final String METER376_READ_JZQ_HEART_CYCLE = "meter376_readJzqHeartCycle";
    public static final String METER376_SET_JZQ_HEART_CYCLE = "meter376_setJzqHeartCycle";
    public static final String METER376_READ_JZQ_UP_CONNECT_WAY = "meter376_readJzqUpConnectWay";
    public static final String METER376_SET_JZQ_UP_CONNECT_WAY = "meter376_setJzqUpConnectWay";
    public static final String METER376_SET_JZQ_TIME = "meter376_setJzqTime";
    public static final String METER376_READ_JZQ_TIME = "meter376_readJzqTime";
    /**
     * The suffixes 0D, 05, 0C and 04 are literal characters in the keys. This class only compares
     * them as strings and never parses them as numbers.
     */
    public static final String METER376_SEND_DATA_0D = "meter376_sendData0D";
    public static final String METER376_SEND_DATA_05 = "meter376_sendData05";
    public static final String METER376_SEND_DATA_0C = "meter376_sendData0C";
    public static final String METER376_SEND_DATA_04 = "meter376_sendData04";
    public static final String METER376_ON_INFRA_POST_EXECUTE = "meter376_onInfraPostExecute";
    /**
     * The identifiers say PASD, but the keys end in Pwd: meter376_readJzqApnNameAndPwd and
     * meter376_setJzqApnNameAndPwd.
     */
    public static final String METER376_READ_JZQ_APN_NAME_AND_PASD = "meter376_readJzqApnNameAndPwd";
    public static final String METER376_SET_JZQ_APN_NAME_AND_PASD = "meter376_setJzqApnNameAndPwd";
    public static final String METER376_READ_TERMINAL_IP_AND_PORT = "meter376_readTerminalIpAndPort";
    public static final String METER376_SET_TERMINAL_IP_AND_PORT = "meter376_setTerminalIpAndPort";
    /**
     * The identifier splits UP_LINK, but the key is meter376_readJzqUplinkParams with a lowercase
     * l.
     */
    public static final String METER376_READ_JZQ_UP_LINK_PARAMS = "meter376_readJzqUplinkParams";
    /**
     * Keys with the unit1Complex_ prefix start here. Because the prefix is unit1Complex_ and not
     * unit1_, these entries never collide with unit1_ keys such as unit1_remoteAuthentication. All
     * are synchronous with parameters, including onInfraInit and onInfraDeInit.
     */
    public static final String UNIT1_COMPLEX_SECURITY_REGISTER_INFO = "unit1Complex_securityRegisterInfo";
    public static final String UNIT1_COMPLEX_METER_REGISTER_AUTH_INFO = "unit1Complex_meterRegisterAuthInfo";
    public static final String UNIT1_COMPLEX_INFRA_IDENTITY = "unit1Complex_infraIdentity";
    public static final String UNIT1_COMPLEX_REMOTE_IDENTITY = "unit1Complex_remoteIdentity";
    public static final String UNIT1_COMPLEX_ON_INFRA_INIT = "unit1Complex_onInfraInit";
    public static final String UNIT1_COMPLEX_ON_INFRA_DEINIT = "unit1Complex_onInfraDeInit";
    public static final String UNIT1_COMPLEX_SET_INFRA_TIMEOUT = "unit1Complex_setInfraTimeOut";
    /**
     * The V1 names are separate keys from their unsuffixed forms. unit1Complex_infraIdentity and
     * unit1Complex_infraIdentityV1 both exist with identical flags.
     */
    public static final String UNIT1_COMPLEX_INFRA_IDENTITY_V1 = "unit1Complex_infraIdentityV1";
    public static final String UNIT1_COMPLEX_SEND_RECORD_DATA_698_V1 = "unit1Complex_sendRecordData698V1";
    public static final String UNIT1_COMPLEX_SEND_RECORD_DATA_698_FOR_FRAME_DATA_V1 = "unit1Complex_sendRecordData698ForFrameDataV1";
    /**
     * Keys with the unit2Complex_ prefix start here, and all are synchronous with parameters.
     * Several share a suffix with a unit1Complex_ key, such as infraIdentity and remoteIdentity,
     * but the prefixes keep them apart.
     */
    public static final String UNIT2_COMPLEX_INFRA_IDENTITY = "unit2Complex_infraIdentity";
    public static final String UNIT2_COMPLEX_REMOTE_IDENTITY = "unit2Complex_remoteIdentity";
    public static final String UNIT2_COMPLEX_MAKE_CONNECTION_698 = "unit2Complex_makeConnection698";
    public static final String UNIT2_COMPLEX_SEND_DATA_698 = "unit2Complex_sendData698";
    public static final String UNIT2_COMPLEX_SEND_RECORD_DATA_698 = "unit2Complex_sendRecordData698";
    public static final String UNIT2_COMPLEX_INFRA_IDENTITY_698 = "unit2Complex_infraIdentity698";
    public static final String UNIT2_COMPLEX_SEND_READ_DATA_698 = "unit2Complex_sendReadData698";
    public static final String UNIT2_COMPLEX_SEND_RECORD_DATA_698_FOR_FRAME_DATA = "unit2Complex_sendRecordData698ForFrameData";
    public static final String UNIT2_COMPLEX_ON_INFRA_INIT = "unit2Complex_onInfraInit";
    public static final String UNIT2_COMPLEX_ON_INFRA_DEINIT = "unit2Complex_onInfraDeInit";
    public static final String UNIT2_COMPLEX_SET_INFRA_TIMEOUT = "unit2Complex_setInfraTimeOut";
    public static final String UNIT2_COMPLEX_SEND_PLAIN_READ_DATA_698 = "unit2Complex_sendPlainReadData698";
    /**
     * The Fz suffix makes unit2Complex_sendData698Fz a key separate from unit2Complex_sendData698.
     */
    public static final String UNIT2_COMPLEX_SEND_DATA_698_FZ = "unit2Complex_sendData698Fz";

    /**
     * Keys with the ws_ prefix start here. Most ws_ entries are asynchronous. The exceptions are
     * set485BaudRate, setMyxzDeviceType, init485, release485 and set485Params, which are
     * registered as synchronous.
     */
    public static final String WS_BLUETOOTH_INIT = "ws_bluetoothInit";
    public static final String WS_BLUETOOTH_RELEASE = "ws_bluetoothRelease";
    public static final String WS_QUERY_WS_DEVICE_INFO = "ws_queryWSDeviceInfo";
    /**
     * The getCalWsType names split on parameters. WD, SD and CQCheck take none, while the three
     * meter data entries, DoCHJC, DoTQSB, DoTQSBDo and MeterFault take parameters. All are
     * asynchronous.
     */
    public static final String WS_GET_CAL_WS_TYPE_WD = "ws_getCalWsTypeWd";
    public static final String WS_GET_CAL_WS_TYPE_SD = "ws_getCalWsTypeSd";
    public static final String WS_GET_CAL_WS_TYPE_CQ_CHECK = "ws_getCalWsTypeCQCheck";
    public static final String WS_GET_CAL_WS_TYPE_METER_ERROR_DATA = "ws_getCalWsTypeMeterErrorData";
    public static final String WS_GET_CAL_WS_TYPE_METER_XBSJ_DATA = "ws_getCalWsTypeMeterXBSJData";
    public static final String WS_GET_CAL_WS_TYPE_METER_JXCW_DATA = "ws_getCalWsTypeMeterJXCWData";
    public static final String WS_GET_CAL_WS_TYPE_DO_CHJC = "ws_getCalWsTypeDoCHJC";
    public static final String WS_GET_CAL_WS_TYPE_DO_TQSB = "ws_getCalWsTypeDoTQSB";
    public static final String WS_GET_CAL_WS_TYPE_DO_TQSB_DO = "ws_getCalWsTypeDoTQSBDo";
    public static final String WS_GET_CAL_WS_TYPE_METER_FAULT = "ws_getCalWsTypeMeterFault";
    /**
     * Among the getCjWsType names, GetSimInfo, GetSimDetentResult and DeviceCheck take no
     * parameters, and neither does the shared getCjAndCalWsTypeQuitTask. SendSimDetentParam and
     * the six ZJ and module checks take parameters.
     */
    public static final String WS_GET_CJ_WS_TYPE_GET_SIM_INFO = "ws_getCjWsTypeGetSimInfo";
    public static final String WS_GET_CJ_WS_TYPE_SEND_SIM_DETENT_PARAM = "ws_getCjWsTypeSendSimDetentParam";
    public static final String WS_GET_CJ_WS_TYPE_GET_SIM_DETENT_RESULT = "ws_getCjWsTypeGetSimDetentResult";
    public static final String WS_GET_CJ_AND_CAL_WS_TYPE_QUIT_TASK = "ws_getCjAndCalWsTypeQuitTask";
    public static final String WS_GET_CJ_WS_TYPE_CJQ_ZJ_CHECK = "ws_getCjWsTypeCjqZJCheck";
    public static final String WS_GET_CJ_WS_TYPE_JZQ_ZJ_CHECK = "ws_getCjWsTypeJzqZJCheck";
    public static final String WS_GET_CJ_WS_TYPE_METER_ZJ_CHECK = "ws_getCjWsTypeMeterZJCheck";
    public static final String WS_GET_CJ_WS_TYPE_METER_MODULE_CHECK = "ws_getCjWsTypeMeterModuleCheck";
    public static final String WS_GET_CJ_WS_TYPE_JZQ_MODULE_CHECK = "ws_getCjWsTypeJzqModuleCheck";
    public static final String WS_GET_CJ_WS_TYPE_CJQ_MODULE_CHECK = "ws_getCjWsTypeCjqModuleCheck";
    public static final String WS_GET_CJ_WS_TYPE_DEVICE_CHECK = "ws_getCjWsTypeDeviceCheck";
    /**
     * getWsDeviceStatus is asynchronous with no parameters, the same flags as
     * getCjWsTypeDeviceCheck.
     */
    public static final String WS_GET_WS_DEVICE_STATUS = "ws_getWsDeviceStatus";
    public static final String WS_GET_WS_EPCPC = "ws_getWsEPCPC";
    public static final String WS_GET_WS_GBPC = "ws_getWsGBPC";
    /**
     * These keys use lowercase tails, such as ws_getWsxzdata and ws_getWsGBxzdata. Each GB variant
     * is a separate key with the same flags, asynchronous with parameters.
     */
    public static final String WS_GET_WS_XZ_DATA = "ws_getWsxzdata";
    public static final String WS_GET_WS_GBXZ_DATA = "ws_getWsGBxzdata";
    public static final String WS_GET_WS_DQBC_DATA = "ws_getWsdqbcdata";
    public static final String WS_GET_WS_GB_DQBC_DATA = "ws_getWsGBdqbcdata";
    public static final String WS_GET_WS_ZRBC_DATA = "ws_getWszrbcdata";
    public static final String WS_GET_WS_GB_ZRBC_DATA = "ws_getWsGBzrbcdata";
    /**
     * ws_getemptyChoose and ws_getstopOperation join the verb to a lowercase word. Both are
     * asynchronous without parameters, as is ws_getemptyGbChoose at the end of the group.
     */
    public static final String WS_GET_EMPTY_CHOOSE = "ws_getemptyChoose";
    public static final String WS_GET_STOP_OPERATION = "ws_getstopOperation";
    /**
     * The key spells Prames. The setter ws_setJLWSPrames takes parameters while its getter takes
     * none, and the R485 setter and getter that follow split the same way.
     */
    public static final String WS_SET_JLWS_PRAMES = "ws_setJLWSPrames";
    public static final String WS_GET_JLWS_PRAMES = "ws_getJLWSPrames";
    public static final String WS_SET_WS_R485 = "ws_setWsR485";
    public static final String WS_GET_WS_R485 = "ws_getWsR485";
    public static final String WS_SEND_XCJY_DEVICE_PARAMS = "ws_sendXCJYDeviceParams";
    public static final String WS_GET_XCJY_DEVICE_DATA = "ws_getXCJYDeviceData";
    /**
     * BlueTooth has a capital T in this key, unlike ws_bluetoothInit and ws_bluetoothRelease. A
     * lookup that normalises the case would miss one or the other.
     */
    public static final String WS_SEND_DATA_BY_BLUETOOTH = "ws_sendDataByBlueTooth";
    public static final String WS_SEND_DATA_BY_485 = "ws_sendDataBy485";
    /**
     * These five are the synchronous ws_ entries. set485BaudRate, setMyxzDeviceType and
     * set485Params take parameters, while init485 and release485 take none.
     */
    public static final String WS_SET_485_BAUD_RATE = "ws_set485BaudRate";
    public static final String WS_SET_MYXZ_DEVICE_TYPE = "ws_setMyxzDeviceType";
    public static final String WS_INIT_485 = "ws_init485";
    public static final String WS_RELEASE_485 = "ws_release485";
    public static final String WS_SET_485_PARAMS = "ws_set485Params";
    /**
     * Every entry from setTimeType through ws_config is registered as asynchronous with
     * parameters.
     */
    public static final String WS_SET_TIME_TYPE = "ws_setTimeType";
    public static final String WS_SEND_ZZWC_CHECK = "ws_sendZzwcCheck";
    public static final String WS_GET_ZZWC_CHECK = "ws_getZzwcCheck";
    public static final String WS_GET_JXJC_CHECK = "ws_getJxjcCheck";
    public static final String WS_SEND_RJS_CHECK = "ws_sendRjsCheck";
    public static final String WS_GET_RJS_CHECK = "ws_getRjsCheck";
    public static final String WS_SET_FW_DATA = "ws_setFwData";
    /**
     * HPLC stays uppercase inside each of these keys, for example ws_getHPLCXxcxData, and the word
     * after it starts with a capital letter.
     */
    public static final String WS_GET_HPLC_XXCX_DATA = "ws_getHPLCXxcxData";
    public static final String WS_GET_HPLC_DNBXXCX_DATA = "ws_getHPLCDnbXxcxData";
    public static final String WS_SEND_HPLC_TXGN_DATA = "ws_sendHPLCTxgnData";
    public static final String WS_SEND_HPLC_TDSJZDSB_DATA = "ws_sendHPLCTdsjzdsbData";
    public static final String WS_SEND_HPLC_ZWCS_DATA = "ws_sendHPLCZwcsData";
    public static final String WS_SEND_HPLC_XTQZWXGCS_DATA = "ws_sendHPLCXtqzwxgcsData";
    public static final String WS_SEND_HPLC_HHXCS_DATA = "ws_sendHPLCHhxcsData";
    public static final String WS_SEND_HPLC_WLTPTFX_DATA = "ws_sendHPLCWltptfxData";
    public static final String WS_CONFIG = "ws_config";
    /**
     * Setting the connection-status listener and showing the Bluetooth list are both registered as
     * asynchronous without parameters.
     */
    public static final String WS_SET_ON_BLUE_CONN_STATUS_LISTENER = "ws_setOnBlueConnStatusListener";
    public static final String WS_SHOW_BLUETOOTH_LIST = "ws_showBluetoothList";
    /**
     * The key is all lowercase after the prefix, ws_secretkey, and is registered as asynchronous
     * with parameters.
     */
    public static final String WS_SECRET_KEY = "ws_secretkey";
    public static final String WS_GET_EMPTY_GB_CHOOSE = "ws_getemptyGbChoose";


    /**
     * Keys with the iec_ prefix start here. All iec_ entries are synchronous, and only
     * iec_stopSeial is parameterless.
     */
    public static final String IEC_READIECDATA = "iec_readIECData";
    public static final String IEC_ENTERPROGRAMMINGMODE = "iec_enterProgrammingMode";
    public static final String IEC_LOGINCODE = "iec_loginCode";
    public static final String IEC_READDATA = "iec_readData";
    public static final String IEC_READEARLIESTTIME = "iec_readEarliestTime";
    public static final String IEC_READSCALEFACTOR = "iec_readScaleFactor";
    public static final String IEC_READINTERVAL = "iec_readInterval";
    public static final String IEC_READLOADWITHFI = "iec_readLoadWithFI";
    public static final String IEC_READLOADWITHFR = "iec_readLoadWithFR";
    public static final String IEC_EXITMETER = "iec_exitMeter";
    /**
     * The key is iec_stopSeial exactly as spelled here, and it is the only iec_ entry without
     * parameters.
     */
    public static final String IEC_STOPSEIAL = "iec_stopSeial";
    public static final String IEC_READCURVEDATA = "iec_readCurveData";
    /**
     * Keys with the gis_ prefix start here. Only gis_getLocation is asynchronous, and only
     * gis_initMap takes parameters.
     */
    public static final String GIS_INITMAP = "gis_initMap";
    public static final String GIS_UNINITMAP = "gis_unInitMap";
    public static final String GIS_ISINIT = "gis_isInit";
    public static final String GIS_STARTLOCATE = "gis_startLocate";
    public static final String GIS_STOPLOCATE = "gis_stopLocate";
    public static final String GIS_GETLOCATION = "gis_getLocation";
    public static final String GIS_GETLASTVALIDLOCATION = "gis_getLastValidLocation";
    /**
     * jumpPlugin is the last entry put in the static block, as synchronous with parameters.
     */
    public static final String JUMPPLUGIN = "jumpPlugin";

    // method name -> call description (async flag, whether parameters are expected)
    public static final Map<String, InterfaceBean> map = new HashMap<String, InterfaceBean>();

    static {
        // The second argument is isAsync and the third is haveParams; swapping them would, for
        // example, mark setDateTime asynchronous and parameterless. Each put stores a new bean
        // whose methodName repeats its key. HashMap.put replaces any earlier entry for an equal
        // key, so a second put with the same constant would keep only the later flags.
        map.put(SET_DATE_TIME, new InterfaceBean(SET_DATE_TIME, false, true));
        map.put(ADD_APN, new InterfaceBean(ADD_APN, false, true));
        map.put(GET_DEVICEMODEL, new InterfaceBean(GET_DEVICEMODEL, false, false));
        map.put(GET_DEVICESN, new InterfaceBean(GET_DEVICESN, false, false));
        map.put(GET_OSVERSION, new InterfaceBean(GET_OSVERSION, false, false));
        map.put(GET_DEVICEHARDVERSION, new InterfaceBean(GET_DEVICEHARDVERSION, false, false));
        map.put(GET_PRODUCTIONDATE, new InterfaceBean(GET_PRODUCTIONDATE, false, false));
        // The first true in the isAsync position in the table. It is used for the file-transfer
        // entries that follow and for getKnows and postDataWeaveString.
        map.put(POST_DATA_CALLBACK, new InterfaceBean(POST_DATA_CALLBACK, true, true));
        map.put(DOWNLOAD_FILE, new InterfaceBean(DOWNLOAD_FILE, true, true));
        map.put(DOWNLOAD_PIC_FILE, new InterfaceBean(DOWNLOAD_PIC_FILE, true, true));
        map.put(UPLOAD_FILE, new InterfaceBean(UPLOAD_FILE, true, true));
        map.put(COMM_PARM_UPDATE, new InterfaceBean(COMM_PARM_UPDATE, true, true));
        map.put(BLOCK_UPLOAD_FILE, new InterfaceBean(BLOCK_UPLOAD_FILE, true, true));
        map.put(CANCEL_BLOCK_UPLOAD_FILE, new InterfaceBean(CANCEL_BLOCK_UPLOAD_FILE, true, true));
        map.put(SUBSCRIBE, new InterfaceBean(SUBSCRIBE, false, true));
        map.put(UNSUBSCRIBE, new InterfaceBean(UNSUBSCRIBE, false, true));
        map.put(PUBLISH, new InterfaceBean(PUBLISH, false, true));
        map.put(GET_OFFLINE_MSG, new InterfaceBean(GET_OFFLINE_MSG, false, true));
        map.put(REPORT_RECEIVED_MSG, new InterfaceBean(REPORT_RECEIVED_MSG, false, true));
        map.put(GETKNOWS, new InterfaceBean(GETKNOWS, true, true));
        map.put(POST_DATA_WEAVESTRING, new InterfaceBean(POST_DATA_WEAVESTRING, true, true));
        map.put(WEAVESTRING, new InterfaceBean(WEAVESTRING, false, true));

        //so
        map.put(SO_GET_COMPANY, new InterfaceBean(SO_GET_COMPANY, false, false));

        //unit1
        map.put(UNIT1_INIT, new InterfaceBean(UNIT1_INIT, false, false));
        map.put(UNIT1_SYNC, new InterfaceBean(UNIT1_SYNC, false, false));
        map.put(UNIT1_GET_STATUS, new InterfaceBean(UNIT1_GET_STATUS, false, false));
        map.put(UNIT1_GET_USERCODE_AND_PERMISSION, new InterfaceBean(UNIT1_GET_USERCODE_AND_PERMISSION, false, false));
        map.put(UNIT1_LOG_OFF_TASK_SIGN, new InterfaceBean(UNIT1_LOG_OFF_TASK_SIGN, false, true));
        map.put(UNIT1_REGISTER_HOST_CREAT_TASK_SIGN, new InterfaceBean(UNIT1_REGISTER_HOST_CREAT_TASK_SIGN, false, true));
        map.put(UNIT1_GET_RANDOM1, new InterfaceBean(UNIT1_GET_RANDOM1, false, true));
        map.put(UNIT1_CHECK_USER_PASD, new InterfaceBean(UNIT1_CHECK_USER_PASD, false, true));
        map.put(UNIT1_CHECK_RAND1_AND_ENCRYPT_RAND2, new InterfaceBean(UNIT1_CHECK_RAND1_AND_ENCRYPT_RAND2, false, true));
        map.put(UNIT1_DOWN_WORK_CARD_KEY_CIPHER_TEXT, new InterfaceBean(UNIT1_DOWN_WORK_CARD_KEY_CIPHER_TEXT, false, true));
        map.put(UNIT1_REMOTE_AUTHENTICATION, new InterfaceBean(UNIT1_REMOTE_AUTHENTICATION, false, true));
        map.put(UNIT1_GET_SERIAL_NO, new InterfaceBean(UNIT1_GET_SERIAL_NO, false, true));
        map.put(UNIT1_GET_OPERATOR_INFO, new InterfaceBean(UNIT1_GET_OPERATOR_INFO, false, false));
        map.put(UNIT1_ENCRYPT_RANDOM, new InterfaceBean(UNIT1_ENCRYPT_RANDOM, false, true));
        map.put(UNIT1_DECRYPT_RANDOM, new InterfaceBean(UNIT1_DECRYPT_RANDOM, false, true));
        map.put(UNIT1_GET_REMOTE_CONTROL_DATA, new InterfaceBean(UNIT1_GET_REMOTE_CONTROL_DATA, false, true));
        map.put(UNIT1_COMPUTE_PROTECT_CODE, new InterfaceBean(UNIT1_COMPUTE_PROTECT_CODE, false, true));
        map.put(UNIT1_GET_SET_DATA, new InterfaceBean(UNIT1_GET_SET_DATA, false, true));
        map.put(UNIT1_GET_CHARGE_DATA, new InterfaceBean(UNIT1_GET_CHARGE_DATA, false, true));
        map.put(UNIT1_GET_CLOCK_DATA, new InterfaceBean(UNIT1_GET_CLOCK_DATA, false, true));
        map.put(UNIT1_CHANGE_PASD, new InterfaceBean(UNIT1_CHANGE_PASD, false, true));
        map.put(UNIT1_COMPUTE_MAC, new InterfaceBean(UNIT1_COMPUTE_MAC, false, true));
        map.put(UNIT1_CHECK_MAC, new InterfaceBean(UNIT1_CHECK_MAC, false, true));
        map.put(UNIT1_GET_VERSION, new InterfaceBean(UNIT1_GET_VERSION, false, false));
        map.put(UNIT1_QUERY_INDEX_COUNT, new InterfaceBean(UNIT1_QUERY_INDEX_COUNT, false, true));
        map.put(UNIT1_CHANGE_COUNT, new InterfaceBean(UNIT1_CHANGE_COUNT, false, true));
        map.put(UNIT1_GET_KEY_DATA, new InterfaceBean(UNIT1_GET_KEY_DATA, false, true));
        map.put(UNIT1_COMMON_CHECK_RAND1_AND_ENCRYPT_RANDOM, new InterfaceBean(UNIT1_COMMON_CHECK_RAND1_AND_ENCRYPT_RANDOM, false, true));
        map.put(UNIT1_FILE_UPDATE, new InterfaceBean(UNIT1_FILE_UPDATE, false, true));
        map.put(UNIT1_GET_USER_CARD_TYPE, new InterfaceBean(UNIT1_GET_USER_CARD_TYPE, false, false));
        map.put(UNIT1_GET_WORK_CARD_TYPE, new InterfaceBean(UNIT1_GET_WORK_CARD_TYPE, false, false));
        map.put(UNIT1_GET_PUBLIC_KEY_TYPE, new InterfaceBean(UNIT1_GET_PUBLIC_KEY_TYPE, false, false));
        map.put(UNIT1_GET_PRIVATE_KEY_TYPE, new InterfaceBean(UNIT1_GET_PRIVATE_KEY_TYPE, false, false));
        map.put(UNIT1_GET_INFRA_AUTHORITY_TYPE, new InterfaceBean(UNIT1_GET_INFRA_AUTHORITY_TYPE, false, false));
        map.put(UNIT1_GET_CONTROL_AUTHORITY_TYPE, new InterfaceBean(UNIT1_GET_CONTROL_AUTHORITY_TYPE, false, false));
        map.put(UNIT1_GET_PARAM1_AUTHORITY_TYPE, new InterfaceBean(UNIT1_GET_PARAM1_AUTHORITY_TYPE, false, false));
        map.put(UNIT1_GET_PARAM2_AUTHORITY_TYPE, new InterfaceBean(UNIT1_GET_PARAM2_AUTHORITY_TYPE, false, false));
        map.put(UNIT1_GET_RATE1_AUTHORITY_TYPE, new InterfaceBean(UNIT1_GET_RATE1_AUTHORITY_TYPE, false, false));
        map.put(UNIT1_GET_RATE2_AUTHORITY_TYPE, new InterfaceBean(UNIT1_GET_RATE2_AUTHORITY_TYPE, false, false));
        map.put(UNIT1_GET_CHARGE_AUTHORITY_TYPE, new InterfaceBean(UNIT1_GET_CHARGE_AUTHORITY_TYPE, false, false));
        map.put(UNIT1_CHECK_USER_PASD_WITH_ERROR_MSG, new InterfaceBean(UNIT1_CHECK_USER_PASD_WITH_ERROR_MSG, false, true));
        // isAsync is true and haveParams false here, which makes this the only unit1_ bean with
        // the async flag set.
        map.put(UNIT1_GET_SAFETY_UNIT_INFO, new InterfaceBean(UNIT1_GET_SAFETY_UNIT_INFO, true, false));

        map.put(SCANNER_DECODE_SCAN, new InterfaceBean(SCANNER_DECODE_SCAN, true, false));
        map.put(SCANNER_SCANNER_DEINIT, new InterfaceBean(SCANNER_SCANNER_DEINIT, false, false));

        map.put(SEAL_READ_BY_ADDR, new InterfaceBean(SEAL_READ_BY_ADDR, false, true));
        map.put(SEAL_READ, new InterfaceBean(SEAL_READ, false, true));
        map.put(SEAL_WRITE, new InterfaceBean(SEAL_WRITE, true, true));
        map.put(SEAL_UPDATE, new InterfaceBean(SEAL_UPDATE, true, true));

        // The one unit2_ registration with haveParams false; the remaining unit2_ puts all pass
        // false, true.
        map.put(UNIT2_GET_SAFE_UNIT_MESSAGE, new InterfaceBean(UNIT2_GET_SAFE_UNIT_MESSAGE, false, false));
        map.put(UNIT2_CHECK_USER_PASD, new InterfaceBean(UNIT2_CHECK_USER_PASD, false, true));
        map.put(UNIT2_CHANGE_PASD, new InterfaceBean(UNIT2_CHANGE_PASD, false, true));
        map.put(UNIT2_LOGIN_IDAUTH, new InterfaceBean(UNIT2_LOGIN_IDAUTH, false, true));
        map.put(UNIT2_GET_RANDOM_NUM, new InterfaceBean(UNIT2_GET_RANDOM_NUM, false, true));
        map.put(UNIT2_LOCKING_SAFE_UNIT, new InterfaceBean(UNIT2_LOCKING_SAFE_UNIT, false, true));
        map.put(UNIT2_SAFY_UNIT_TWO_SEND, new InterfaceBean(UNIT2_SAFY_UNIT_TWO_SEND, false, true));
        map.put(UNIT2_TRANSMIT_ESAM_ORDER, new InterfaceBean(UNIT2_TRANSMIT_ESAM_ORDER, false, true));
        map.put(UNIT2_ENCRYPT_INITIALIZE, new InterfaceBean(UNIT2_ENCRYPT_INITIALIZE, false, true));
        map.put(UNIT2_RESET_OFLINE_COUNTER, new InterfaceBean(UNIT2_RESET_OFLINE_COUNTER, false, true));
        map.put(UNIT2_LOCAL_KEY_COMPUTE_MAC, new InterfaceBean(UNIT2_LOCAL_KEY_COMPUTE_MAC, false, true));
        map.put(UNIT2_LOCAL_KEY_CHECK_MAC, new InterfaceBean(UNIT2_LOCAL_KEY_CHECK_MAC, false, true));
        map.put(UNIT2_SESSION_KEY_COMPUTE_MAC, new InterfaceBean(UNIT2_SESSION_KEY_COMPUTE_MAC, false, true));
        map.put(UNIT2_SESSION_KEY_CHECK_MAC, new InterfaceBean(UNIT2_SESSION_KEY_CHECK_MAC, false, true));
        map.put(UNIT2_METER_INFRARED_AUTHENTICATION, new InterfaceBean(UNIT2_METER_INFRARED_AUTHENTICATION, false, true));
        map.put(UNIT2_METER_INFRARED_AUTHENTICATION1, new InterfaceBean(UNIT2_METER_INFRARED_AUTHENTICATION1, false, true));
        map.put(UNIT2_REMOTE_AUTHENTICATION, new InterfaceBean(UNIT2_REMOTE_AUTHENTICATION, false, true));
        map.put(UNIT2_METER_CONTROL, new InterfaceBean(UNIT2_METER_CONTROL, false, true));
        map.put(UNIT2_METER_PARAM_SET, new InterfaceBean(UNIT2_METER_PARAM_SET, false, true));
        map.put(UNIT2_METER_CHECK_TIME, new InterfaceBean(UNIT2_METER_CHECK_TIME, false, true));
        map.put(UNIT2_SECRET_UPDATE_09, new InterfaceBean(UNIT2_SECRET_UPDATE_09, false, true));
        map.put(UNIT2_SECRET_UPDATE_13, new InterfaceBean(UNIT2_SECRET_UPDATE_13, false, true));
        map.put(UNIT2_METER_RECHARGE_1, new InterfaceBean(UNIT2_METER_RECHARGE_1, false, true));
        map.put(UNIT2_METER_RECHARGE, new InterfaceBean(UNIT2_METER_RECHARGE, false, true));
        map.put(UNIT2_WS_SECRET_XIE_SHANG, new InterfaceBean(UNIT2_WS_SECRET_XIE_SHANG, false, true));
        map.put(UNIT2_WS_SECRET_XIE_SHANG_CONFIRM, new InterfaceBean(UNIT2_WS_SECRET_XIE_SHANG_CONFIRM, false, true));
        map.put(UNIT2_WS_ENCRYPT_DATA, new InterfaceBean(UNIT2_WS_ENCRYPT_DATA, false, true));
        map.put(UNIT2_WS_DECRYPT_DATA, new InterfaceBean(UNIT2_WS_DECRYPT_DATA, false, true));
        map.put(UNIT2_METER_SESSION_TALK_698_CHECK, new InterfaceBean(UNIT2_METER_SESSION_TALK_698_CHECK, false, true));
        map.put(UNIT2_METER_SAFE_DATA_698, new InterfaceBean(UNIT2_METER_SAFE_DATA_698, false, true));
        map.put(UNIT2_METER_SAFE_TRANS_JIE_MI_698, new InterfaceBean(UNIT2_METER_SAFE_TRANS_JIE_MI_698, false, true));
        map.put(UNIT2_METER_DATA_CHECK_698, new InterfaceBean(UNIT2_METER_DATA_CHECK_698, false, true));
        map.put(UNIT2_METER_ESAM_PARAM_CHECK_698, new InterfaceBean(UNIT2_METER_ESAM_PARAM_CHECK_698, false, true));
        map.put(UNIT2_SEAL_READ_GET_TOKEN_ONE, new InterfaceBean(UNIT2_SEAL_READ_GET_TOKEN_ONE, false, true));
        map.put(UNIT2_SEAL_READ_CHECK_TOKEN_TWO, new InterfaceBean(UNIT2_SEAL_READ_CHECK_TOKEN_TWO, false, true));
        map.put(UNIT2_SEAL_READ_GET_MI, new InterfaceBean(UNIT2_SEAL_READ_GET_MI, false, true));
        map.put(UNIT2_SEAL_READ_GET_MING, new InterfaceBean(UNIT2_SEAL_READ_GET_MING, false, true));
        map.put(UNIT2_SEAL_WRITE_GET_TOKEN_ONE, new InterfaceBean(UNIT2_SEAL_WRITE_GET_TOKEN_ONE, false, true));
        map.put(UNIT2_SEAL_WRITE_CHECK_TOKEN_TWO, new InterfaceBean(UNIT2_SEAL_WRITE_CHECK_TOKEN_TWO, false, true));
        map.put(UNIT2_SEAL_WRITE_GET_M1, new InterfaceBean(UNIT2_SEAL_WRITE_GET_M1, false, true));
        map.put(UNIT2_SEAL_WRITE_GET_M2, new InterfaceBean(UNIT2_SEAL_WRITE_GET_M2, false, true));
        map.put(UNIT2_SEAL_WRITE_GET_MING, new InterfaceBean(UNIT2_SEAL_WRITE_GET_MING, false, true));
        map.put(UNIT2_SEAL_UPDATE_GET_MI, new InterfaceBean(UNIT2_SEAL_UPDATE_GET_MI, false, true));
        map.put(UNIT2_GET_REMOTE_CONTROL_DATA, new InterfaceBean(UNIT2_GET_REMOTE_CONTROL_DATA, false, true));
        map.put(UNIT2_UNLOCK_SAFE_UNIT, new InterfaceBean(UNIT2_UNLOCK_SAFE_UNIT, false, true));
        map.put(UNIT2_LINK_NEGOTIATION, new InterfaceBean(UNIT2_LINK_NEGOTIATION, false, true));
        // From here through meter645_openAccountOrRecharge, every put passes false, true. The
        // meter698_, meter376_, unit1Complex_ and unit2Complex_ puts continue the same pattern
        // without exception.
        map.put(METER645_INFRA_IDENTITY_REQ, new InterfaceBean(METER645_INFRA_IDENTITY_REQ, false, true));
        map.put(METER645_INFRA_IDENTITY, new InterfaceBean(METER645_INFRA_IDENTITY, false, true));
        map.put(METER645_IDENTITY_AUTHENTICATION, new InterfaceBean(METER645_IDENTITY_AUTHENTICATION, false, true));
        map.put(METER645_WRITE_CLASS1_DATA, new InterfaceBean(METER645_WRITE_CLASS1_DATA, false, true));
        map.put(METER645_WRITE_CLASS2_DATA, new InterfaceBean(METER645_WRITE_CLASS2_DATA, false, true));
        map.put(METER645_WRITE_CLASS3_DATA, new InterfaceBean(METER645_WRITE_CLASS3_DATA, false, true));
        map.put(METER645_BROADCAST_TIMING, new InterfaceBean(METER645_BROADCAST_TIMING, false, true));
        map.put(METER645_TIMING, new InterfaceBean(METER645_TIMING, false, true));
        map.put(METER645_WRITE_CONS_NO, new InterfaceBean(METER645_WRITE_CONS_NO, false, true));
        map.put(METER645_GET_METER_ADDRESS, new InterfaceBean(METER645_GET_METER_ADDRESS, false, true));
        map.put(METER645_GET_METER_NO, new InterfaceBean(METER645_GET_METER_NO, false, true));
        map.put(METER645_GET_CONS_NO, new InterfaceBean(METER645_GET_CONS_NO, false, true));
        map.put(METER645_CONNECT, new InterfaceBean(METER645_CONNECT, false, true));
        map.put(METER645_GET_METER_TIME, new InterfaceBean(METER645_GET_METER_TIME, false, true));
        map.put(METER645_READ_METER_PRIOD_AMOUNT, new InterfaceBean(METER645_READ_METER_PRIOD_AMOUNT, false, true));
        map.put(METER645_GET_POWER_DATA, new InterfaceBean(METER645_GET_POWER_DATA, false, true));
        map.put(METER645_GET_ALL_PA_POWER, new InterfaceBean(METER645_GET_ALL_PA_POWER, false, true));
        map.put(METER645_GET_ALL_NA_POWER, new InterfaceBean(METER645_GET_ALL_NA_POWER, false, true));
        map.put(METER645_GET_ALL_PR_POWER, new InterfaceBean(METER645_GET_ALL_PR_POWER, false, true));
        map.put(METER645_GET_ALL_NR_POWER, new InterfaceBean(METER645_GET_ALL_NR_POWER, false, true));
        map.put(METER645_GET_MAX_DEMAND_AND_TIME, new InterfaceBean(METER645_GET_MAX_DEMAND_AND_TIME, false, true));
        map.put(METER645_GET_FREEZEN_DAY_TIME, new InterfaceBean(METER645_GET_FREEZEN_DAY_TIME, false, true));
        map.put(METER645_GET_FREEZE_DATE, new InterfaceBean(METER645_GET_FREEZE_DATE, false, true));
        map.put(METER645_GET_FREEZE_POWER_DATA, new InterfaceBean(METER645_GET_FREEZE_POWER_DATA, false, true));
        map.put(METER645_GET_FREEZE_DAY_PA_POWER, new InterfaceBean(METER645_GET_FREEZE_DAY_PA_POWER, false, true));
        map.put(METER645_GET_FREEZE_DAY_NA_POWER, new InterfaceBean(METER645_GET_FREEZE_DAY_NA_POWER, false, true));
        map.put(METER645_GET_FREEZE_DAY_PR_POWER, new InterfaceBean(METER645_GET_FREEZE_DAY_PR_POWER, false, true));
        map.put(METER645_GET_FREEZE_DAY_NR_POWER, new InterfaceBean(METER645_GET_FREEZE_DAY_NR_POWER, false, true));
        map.put(METER645_KEY_UPDATE, new InterfaceBean(METER645_KEY_UPDATE, false, true));
        map.put(METER645_KEY_UPDATE_2, new InterfaceBean(METER645_KEY_UPDATE_2, false, true));
        map.put(METER645_KEY_UPDATE_13, new InterfaceBean(METER645_KEY_UPDATE_13, false, true));
        map.put(METER645_RECHARGE, new InterfaceBean(METER645_RECHARGE, false, true));
        map.put(METER645_EVENT_CLEAR, new InterfaceBean(METER645_EVENT_CLEAR, false, true));
        map.put(METER645_METER_CLEAR, new InterfaceBean(METER645_METER_CLEAR, false, true));
        map.put(METER645_SET_TBTL, new InterfaceBean(METER645_SET_TBTL, false, true));
        map.put(METER645_WRITE_METER_ADDRESS, new InterfaceBean(METER645_WRITE_METER_ADDRESS, false, true));
        map.put(METER645_READ_RATE, new InterfaceBean(METER645_READ_RATE, false, true));
        map.put(METER645_READ_RATE_1, new InterfaceBean(METER645_READ_RATE_1, false, true));
        map.put(METER645_READ_RATE_2, new InterfaceBean(METER645_READ_RATE_2, false, true));
        map.put(METER645_READ_RESIDUAL_AMOUNT, new InterfaceBean(METER645_READ_RESIDUAL_AMOUNT, false, true));
        map.put(METER645_READ_RECHARGE_INFO, new InterfaceBean(METER645_READ_RECHARGE_INFO, false, true));
        map.put(METER645_READ_OVERDRAW_AMOUNT, new InterfaceBean(METER645_READ_OVERDRAW_AMOUNT, false, true));
        map.put(METER645_POWER_OPERATE, new InterfaceBean(METER645_POWER_OPERATE, false, true));
        map.put(METER645_COMMON_READ_IS_NOT_97, new InterfaceBean(METER645_COMMON_READ_IS_NOT_97, false, true));
        map.put(METER645_COMMON_READ, new InterfaceBean(METER645_COMMON_READ, false, true));
        map.put(METER645_GET_METER_SQSD_INFO, new InterfaceBean(METER645_GET_METER_SQSD_INFO, false, true));
        map.put(METER645_GET_METER_FL_INFO, new InterfaceBean(METER645_GET_METER_FL_INFO, false, true));
        map.put(METER645_SET_INFRA_TIMEOUT, new InterfaceBean(METER645_SET_INFRA_TIMEOUT, false, true));
        map.put(METER645_COMMON_WRITE, new InterfaceBean(METER645_COMMON_WRITE, false, true));
        map.put(METER645_COMMON_OPERATE, new InterfaceBean(METER645_COMMON_OPERATE, false, true));
        map.put(METER645_POWER_OPERATE_97, new InterfaceBean(METER645_POWER_OPERATE_97, false, true));
        map.put(METER645_READ_LOAD_DATA, new InterfaceBean(METER645_READ_LOAD_DATA, false, true));
        map.put(METER645_OPEN_ACCOUNT_OR_RECHARGE, new InterfaceBean(METER645_OPEN_ACCOUNT_OR_RECHARGE, false, true));
        map.put(METER698_SAFE_TRANS, new InterfaceBean(METER698_SAFE_TRANS, false, true));
        map.put(METER698_MYXZS_SAFE_TRANS, new InterfaceBean(METER698_MYXZS_SAFE_TRANS, false, true));
        map.put(METER698_MYXS, new InterfaceBean(METER698_MYXS, false, true));
        map.put(METER698_GET_ESAM_INFO_FRAME, new InterfaceBean(METER698_GET_ESAM_INFO_FRAME, false, true));
        map.put(METER698_GET_ESAM_NUM, new InterfaceBean(METER698_GET_ESAM_NUM, false, true));
        map.put(METER698_GET_METER_NUM, new InterfaceBean(METER698_GET_METER_NUM, false, true));
        map.put(METER698_GET_METER_STATU, new InterfaceBean(METER698_GET_METER_STATU, false, true));
        map.put(METER698_GET_METER_ADDRESS, new InterfaceBean(METER698_GET_METER_ADDRESS, false, true));
        map.put(METER698_GET_METER_TIME, new InterfaceBean(METER698_GET_METER_TIME, false, true));
        map.put(METER698_GET_CURRENT_ENERGY, new InterfaceBean(METER698_GET_CURRENT_ENERGY, false, true));
        map.put(METER698_GET_CURRENT_REVERSE, new InterfaceBean(METER698_GET_CURRENT_REVERSE, false, true));
        map.put(METER698_GET_CURRENT_U, new InterfaceBean(METER698_GET_CURRENT_U, false, true));
        map.put(METER698_GET_CURRENT_I, new InterfaceBean(METER698_GET_CURRENT_I, false, true));
        map.put(METER698_CHECK_TIME, new InterfaceBean(METER698_CHECK_TIME, false, true));
        map.put(METER698_INFRA_GET_RANDOM1_CIPER, new InterfaceBean(METER698_INFRA_GET_RANDOM1_CIPER, false, true));
        map.put(METER698_INFRA_CHECK_RANDOM2_CIPER, new InterfaceBean(METER698_INFRA_CHECK_RANDOM2_CIPER, false, true));
        map.put(METER698_GET_DAY_FREEZ_ENERGY, new InterfaceBean(METER698_GET_DAY_FREEZ_ENERGY, false, true));
        map.put(METER698_PARSER_JZQ_BC_FRAME, new InterfaceBean(METER698_PARSER_JZQ_BC_FRAME, false, true));
        map.put(METER698_SET_INFRA_TIMEOUT, new InterfaceBean(METER698_SET_INFRA_TIMEOUT, false, true));
        map.put(METER698_SAFE_TRANS_SC, new InterfaceBean(METER698_SAFE_TRANS_SC, false, true));
        map.put(METER698_SAFE_TRANS_OAD, new InterfaceBean(METER698_SAFE_TRANS_OAD, false, true));
        map.put(METER698_BUILD_698_FRAME, new InterfaceBean(METER698_BUILD_698_FRAME, false, true));
        map.put(METER376_READ_JZQ_FREEZE_DATA, new InterfaceBean(METER376_READ_JZQ_FREEZE_DATA, false, true));
        map.put(METER376_JZQ_ZHAO_CE_METER_DATE, new InterfaceBean(METER376_JZQ_ZHAO_CE_METER_DATE, false, true));
        map.put(METER376_ZD_RECHARGE_ELECTRICITY, new InterfaceBean(METER376_ZD_RECHARGE_ELECTRICITY, false, true));
        map.put(METER376_READ_JZQ_IP_AND_APN, new InterfaceBean(METER376_READ_JZQ_IP_AND_APN, false, true));
        map.put(METER376_SET_JZQ_IP_AND_APN, new InterfaceBean(METER376_SET_JZQ_IP_AND_APN, false, true));
        map.put(METER376_READ_JZQ_HEART_CYCLE, new InterfaceBean(METER376_READ_JZQ_HEART_CYCLE, false, true));
        map.put(METER376_SET_JZQ_HEART_CYCLE, new InterfaceBean(METER376_SET_JZQ_HEART_CYCLE, false, true));
        map.put(METER376_READ_JZQ_UP_CONNECT_WAY, new InterfaceBean(METER376_READ_JZQ_UP_CONNECT_WAY, false, true));
        map.put(METER376_SET_JZQ_UP_CONNECT_WAY, new InterfaceBean(METER376_SET_JZQ_UP_CONNECT_WAY, false, true));
        map.put(METER376_SET_JZQ_TIME, new InterfaceBean(METER376_SET_JZQ_TIME, false, true));
        map.put(METER376_READ_JZQ_TIME, new InterfaceBean(METER376_READ_JZQ_TIME, false, true));
        map.put(METER376_SEND_DATA_0D, new InterfaceBean(METER376_SEND_DATA_0D, false, true));
        map.put(METER376_SEND_DATA_05, new InterfaceBean(METER376_SEND_DATA_05, false, true));
        map.put(METER376_SEND_DATA_0C, new InterfaceBean(METER376_SEND_DATA_0C, false, true));
        map.put(METER376_SEND_DATA_04, new InterfaceBean(METER376_SEND_DATA_04, false, true));
        map.put(METER376_ON_INFRA_POST_EXECUTE, new InterfaceBean(METER376_ON_INFRA_POST_EXECUTE, false, true));
        map.put(METER376_READ_JZQ_APN_NAME_AND_PASD, new InterfaceBean(METER376_READ_JZQ_APN_NAME_AND_PASD, false, true));
        map.put(METER376_SET_JZQ_APN_NAME_AND_PASD, new InterfaceBean(METER376_SET_JZQ_APN_NAME_AND_PASD, false, true));
        map.put(METER376_READ_TERMINAL_IP_AND_PORT, new InterfaceBean(METER376_READ_TERMINAL_IP_AND_PORT, false, true));
        map.put(METER376_SET_TERMINAL_IP_AND_PORT, new InterfaceBean(METER376_SET_TERMINAL_IP_AND_PORT, false, true));
        map.put(METER376_READ_JZQ_UP_LINK_PARAMS, new InterfaceBean(METER376_READ_JZQ_UP_LINK_PARAMS, false, true));
        map.put(UNIT1_COMPLEX_SECURITY_REGISTER_INFO, new InterfaceBean(UNIT1_COMPLEX_SECURITY_REGISTER_INFO, false, true));
        map.put(UNIT1_COMPLEX_METER_REGISTER_AUTH_INFO, new InterfaceBean(UNIT1_COMPLEX_METER_REGISTER_AUTH_INFO, false, true));
        map.put(UNIT1_COMPLEX_INFRA_IDENTITY, new InterfaceBean(UNIT1_COMPLEX_INFRA_IDENTITY, false, true));
        map.put(UNIT1_COMPLEX_REMOTE_IDENTITY, new InterfaceBean(UNIT1_COMPLEX_REMOTE_IDENTITY, false, true));
        map.put(UNIT1_COMPLEX_ON_INFRA_INIT, new InterfaceBean(UNIT1_COMPLEX_ON_INFRA_INIT, false, true));
        map.put(UNIT1_COMPLEX_ON_INFRA_DEINIT, new InterfaceBean(UNIT1_COMPLEX_ON_INFRA_DEINIT, false, true));
        map.put(UNIT1_COMPLEX_SET_INFRA_TIMEOUT, new InterfaceBean(UNIT1_COMPLEX_SET_INFRA_TIMEOUT, false, true));
        map.put(UNIT1_COMPLEX_INFRA_IDENTITY_V1, new InterfaceBean(UNIT1_COMPLEX_INFRA_IDENTITY_V1, false, true));
        map.put(UNIT1_COMPLEX_SEND_RECORD_DATA_698_V1, new InterfaceBean(UNIT1_COMPLEX_SEND_RECORD_DATA_698_V1, false, true));
        map.put(UNIT1_COMPLEX_SEND_RECORD_DATA_698_FOR_FRAME_DATA_V1, new InterfaceBean(UNIT1_COMPLEX_SEND_RECORD_DATA_698_FOR_FRAME_DATA_V1, false, true));

        map.put(UNIT2_COMPLEX_INFRA_IDENTITY, new InterfaceBean(UNIT2_COMPLEX_INFRA_IDENTITY, false, true));
        map.put(UNIT2_COMPLEX_REMOTE_IDENTITY, new InterfaceBean(UNIT2_COMPLEX_REMOTE_IDENTITY, false, true));
        map.put(UNIT2_COMPLEX_MAKE_CONNECTION_698, new InterfaceBean(UNIT2_COMPLEX_MAKE_CONNECTION_698, false, true));
        map.put(UNIT2_COMPLEX_SEND_DATA_698, new InterfaceBean(UNIT2_COMPLEX_SEND_DATA_698, false, true));
        map.put(UNIT2_COMPLEX_SEND_RECORD_DATA_698, new InterfaceBean(UNIT2_COMPLEX_SEND_RECORD_DATA_698, false, true));
        map.put(UNIT2_COMPLEX_INFRA_IDENTITY_698, new InterfaceBean(UNIT2_COMPLEX_INFRA_IDENTITY_698, false, true));
        map.put(UNIT2_COMPLEX_SEND_READ_DATA_698, new InterfaceBean(UNIT2_COMPLEX_SEND_READ_DATA_698, false, true));
        map.put(UNIT2_COMPLEX_SEND_RECORD_DATA_698_FOR_FRAME_DATA, new InterfaceBean(UNIT2_COMPLEX_SEND_RECORD_DATA_698_FOR_FRAME_DATA, false, true));
        map.put(UNIT2_COMPLEX_ON_INFRA_INIT, new InterfaceBean(UNIT2_COMPLEX_ON_INFRA_INIT, false, true));
        map.put(UNIT2_COMPLEX_ON_INFRA_DEINIT, new InterfaceBean(UNIT2_COMPLEX_ON_INFRA_DEINIT, false, true));
        map.put(UNIT2_COMPLEX_SET_INFRA_TIMEOUT, new InterfaceBean(UNIT2_COMPLEX_SET_INFRA_TIMEOUT, false, true));
        map.put(UNIT2_COMPLEX_SEND_PLAIN_READ_DATA_698, new InterfaceBean(UNIT2_COMPLEX_SEND_PLAIN_READ_DATA_698, false, true));
        map.put(UNIT2_COMPLEX_SEND_DATA_698_FZ, new InterfaceBean(UNIT2_COMPLEX_SEND_DATA_698_FZ, false, true));

        // The ws_ puts start with isAsync true and haveParams false for Bluetooth init, release
        // and device info.
        map.put(WS_BLUETOOTH_INIT, new InterfaceBean(WS_BLUETOOTH_INIT, true, false));
        map.put(WS_BLUETOOTH_RELEASE, new InterfaceBean(WS_BLUETOOTH_RELEASE, true, false));
        map.put(WS_QUERY_WS_DEVICE_INFO, new InterfaceBean(WS_QUERY_WS_DEVICE_INFO, true, false));
        map.put(WS_GET_CAL_WS_TYPE_WD, new InterfaceBean(WS_GET_CAL_WS_TYPE_WD, true, false));
        map.put(WS_GET_CAL_WS_TYPE_SD, new InterfaceBean(WS_GET_CAL_WS_TYPE_SD, true, false));
        map.put(WS_GET_CAL_WS_TYPE_CQ_CHECK, new InterfaceBean(WS_GET_CAL_WS_TYPE_CQ_CHECK, true, false));
        map.put(WS_GET_CAL_WS_TYPE_METER_ERROR_DATA, new InterfaceBean(WS_GET_CAL_WS_TYPE_METER_ERROR_DATA, true, true));
        map.put(WS_GET_CAL_WS_TYPE_METER_XBSJ_DATA, new InterfaceBean(WS_GET_CAL_WS_TYPE_METER_XBSJ_DATA, true, true));
        map.put(WS_GET_CAL_WS_TYPE_METER_JXCW_DATA, new InterfaceBean(WS_GET_CAL_WS_TYPE_METER_JXCW_DATA, true, true));
        map.put(WS_GET_CAL_WS_TYPE_DO_CHJC, new InterfaceBean(WS_GET_CAL_WS_TYPE_DO_CHJC, true, true));
        map.put(WS_GET_CAL_WS_TYPE_DO_TQSB, new InterfaceBean(WS_GET_CAL_WS_TYPE_DO_TQSB, true, true));
        map.put(WS_GET_CAL_WS_TYPE_DO_TQSB_DO, new InterfaceBean(WS_GET_CAL_WS_TYPE_DO_TQSB_DO, true, true));
        map.put(WS_GET_CAL_WS_TYPE_METER_FAULT, new InterfaceBean(WS_GET_CAL_WS_TYPE_METER_FAULT, true, true));
        map.put(WS_GET_CJ_WS_TYPE_GET_SIM_INFO, new InterfaceBean(WS_GET_CJ_WS_TYPE_GET_SIM_INFO, true, false));
        map.put(WS_GET_CJ_WS_TYPE_SEND_SIM_DETENT_PARAM, new InterfaceBean(WS_GET_CJ_WS_TYPE_SEND_SIM_DETENT_PARAM, true, true));
        map.put(WS_GET_CJ_WS_TYPE_GET_SIM_DETENT_RESULT, new InterfaceBean(WS_GET_CJ_WS_TYPE_GET_SIM_DETENT_RESULT, true, false));
        map.put(WS_GET_CJ_AND_CAL_WS_TYPE_QUIT_TASK, new InterfaceBean(WS_GET_CJ_AND_CAL_WS_TYPE_QUIT_TASK, true, false));
        map.put(WS_GET_CJ_WS_TYPE_CJQ_ZJ_CHECK, new InterfaceBean(WS_GET_CJ_WS_TYPE_CJQ_ZJ_CHECK, true, true));
        map.put(WS_GET_CJ_WS_TYPE_JZQ_ZJ_CHECK, new InterfaceBean(WS_GET_CJ_WS_TYPE_JZQ_ZJ_CHECK, true, true));
        map.put(WS_GET_CJ_WS_TYPE_METER_ZJ_CHECK, new InterfaceBean(WS_GET_CJ_WS_TYPE_METER_ZJ_CHECK, true, true));
        map.put(WS_GET_CJ_WS_TYPE_METER_MODULE_CHECK, new InterfaceBean(WS_GET_CJ_WS_TYPE_METER_MODULE_CHECK, true, true));
        map.put(WS_GET_CJ_WS_TYPE_JZQ_MODULE_CHECK, new InterfaceBean(WS_GET_CJ_WS_TYPE_JZQ_MODULE_CHECK, true, true));
        map.put(WS_GET_CJ_WS_TYPE_CJQ_MODULE_CHECK, new InterfaceBean(WS_GET_CJ_WS_TYPE_CJQ_MODULE_CHECK, true, true));
        map.put(WS_GET_CJ_WS_TYPE_DEVICE_CHECK, new InterfaceBean(WS_GET_CJ_WS_TYPE_DEVICE_CHECK, true, false));
        map.put(WS_GET_WS_DEVICE_STATUS, new InterfaceBean(WS_GET_WS_DEVICE_STATUS, true, false));
        map.put(WS_GET_WS_EPCPC, new InterfaceBean(WS_GET_WS_EPCPC, true, true));
        map.put(WS_GET_WS_GBPC, new InterfaceBean(WS_GET_WS_GBPC, true, true));
        map.put(WS_GET_WS_XZ_DATA, new InterfaceBean(WS_GET_WS_XZ_DATA, true, true));
        map.put(WS_GET_WS_GBXZ_DATA, new InterfaceBean(WS_GET_WS_GBXZ_DATA, true, true));
        map.put(WS_GET_WS_DQBC_DATA, new InterfaceBean(WS_GET_WS_DQBC_DATA, true, true));
        map.put(WS_GET_WS_GB_DQBC_DATA, new InterfaceBean(WS_GET_WS_GB_DQBC_DATA, true, true));
        map.put(WS_GET_WS_ZRBC_DATA, new InterfaceBean(WS_GET_WS_ZRBC_DATA, true, true));
        map.put(WS_GET_WS_GB_ZRBC_DATA, new InterfaceBean(WS_GET_WS_GB_ZRBC_DATA, true, true));
        map.put(WS_GET_EMPTY_CHOOSE, new InterfaceBean(WS_GET_EMPTY_CHOOSE, true, false));
        map.put(WS_GET_STOP_OPERATION, new InterfaceBean(WS_GET_STOP_OPERATION, true, false));
        map.put(WS_SET_JLWS_PRAMES, new InterfaceBean(WS_SET_JLWS_PRAMES, true, true));
        map.put(WS_GET_JLWS_PRAMES, new InterfaceBean(WS_GET_JLWS_PRAMES, true, false));
        map.put(WS_SET_WS_R485, new InterfaceBean(WS_SET_WS_R485, true, true));
        map.put(WS_GET_WS_R485, new InterfaceBean(WS_GET_WS_R485, true, false));
        map.put(WS_SEND_XCJY_DEVICE_PARAMS, new InterfaceBean(WS_SEND_XCJY_DEVICE_PARAMS, true, true));
        map.put(WS_GET_XCJY_DEVICE_DATA, new InterfaceBean(WS_GET_XCJY_DEVICE_DATA, true, true));
        map.put(WS_SEND_DATA_BY_BLUETOOTH, new InterfaceBean(WS_SEND_DATA_BY_BLUETOOTH, true, true));
        map.put(WS_SEND_DATA_BY_485, new InterfaceBean(WS_SEND_DATA_BY_485, true, true));
        // These five puts are the only ws_ registrations with isAsync false.
        map.put(WS_SET_485_BAUD_RATE, new InterfaceBean(WS_SET_485_BAUD_RATE, false, true));
        map.put(WS_SET_MYXZ_DEVICE_TYPE, new InterfaceBean(WS_SET_MYXZ_DEVICE_TYPE, false, true));
        map.put(WS_INIT_485, new InterfaceBean(WS_INIT_485, false, false));
        map.put(WS_RELEASE_485, new InterfaceBean(WS_RELEASE_485, false, false));
        map.put(WS_SET_485_PARAMS, new InterfaceBean(WS_SET_485_PARAMS, false, true));
        map.put(WS_SET_TIME_TYPE, new InterfaceBean(WS_SET_TIME_TYPE, true, true));
        map.put(WS_SEND_ZZWC_CHECK, new InterfaceBean(WS_SEND_ZZWC_CHECK, true, true));
        map.put(WS_GET_ZZWC_CHECK, new InterfaceBean(WS_GET_ZZWC_CHECK, true, true));
        map.put(WS_GET_JXJC_CHECK, new InterfaceBean(WS_GET_JXJC_CHECK, true, true));
        map.put(WS_SEND_RJS_CHECK, new InterfaceBean(WS_SEND_RJS_CHECK, true, true));
        map.put(WS_GET_RJS_CHECK, new InterfaceBean(WS_GET_RJS_CHECK, true, true));
        map.put(WS_SET_FW_DATA, new InterfaceBean(WS_SET_FW_DATA, true, true));
        map.put(WS_GET_HPLC_XXCX_DATA, new InterfaceBean(WS_GET_HPLC_XXCX_DATA, true, true));
        map.put(WS_GET_HPLC_DNBXXCX_DATA, new InterfaceBean(WS_GET_HPLC_DNBXXCX_DATA, true, true));
        map.put(WS_SEND_HPLC_TXGN_DATA, new InterfaceBean(WS_SEND_HPLC_TXGN_DATA, true, true));
        map.put(WS_SEND_HPLC_TDSJZDSB_DATA, new InterfaceBean(WS_SEND_HPLC_TDSJZDSB_DATA, true, true));
        map.put(WS_SEND_HPLC_ZWCS_DATA, new InterfaceBean(WS_SEND_HPLC_ZWCS_DATA, true, true));
        map.put(WS_SEND_HPLC_XTQZWXGCS_DATA, new InterfaceBean(WS_SEND_HPLC_XTQZWXGCS_DATA, true, true));
        map.put(WS_SEND_HPLC_HHXCS_DATA, new InterfaceBean(WS_SEND_HPLC_HHXCS_DATA, true, true));
        map.put(WS_SEND_HPLC_WLTPTFX_DATA, new InterfaceBean(WS_SEND_HPLC_WLTPTFX_DATA, true, true));
        map.put(WS_CONFIG, new InterfaceBean(WS_CONFIG, true, true));
        map.put(WS_SET_ON_BLUE_CONN_STATUS_LISTENER, new InterfaceBean(WS_SET_ON_BLUE_CONN_STATUS_LISTENER, true, false));
        map.put(WS_SHOW_BLUETOOTH_LIST, new InterfaceBean(WS_SHOW_BLUETOOTH_LIST, true, false));
        map.put(WS_SECRET_KEY, new InterfaceBean(WS_SECRET_KEY, true, true));
        map.put(WS_GET_EMPTY_GB_CHOOSE, new InterfaceBean(WS_GET_EMPTY_GB_CHOOSE, true, false));

        map.put(IEC_READIECDATA, new InterfaceBean(IEC_READIECDATA, false, true));
        map.put(IEC_ENTERPROGRAMMINGMODE, new InterfaceBean(IEC_ENTERPROGRAMMINGMODE, false, true));
        map.put(IEC_LOGINCODE, new InterfaceBean(IEC_LOGINCODE, false, true));
        map.put(IEC_READDATA, new InterfaceBean(IEC_READDATA, false, true));
        map.put(IEC_READEARLIESTTIME, new InterfaceBean(IEC_READEARLIESTTIME, false, true));
        map.put(IEC_READSCALEFACTOR, new InterfaceBean(IEC_READSCALEFACTOR, false, true));
        map.put(IEC_READINTERVAL, new InterfaceBean(IEC_READINTERVAL, false, true));
        map.put(IEC_READLOADWITHFI, new InterfaceBean(IEC_READLOADWITHFI, false, true));
        map.put(IEC_READLOADWITHFR, new InterfaceBean(IEC_READLOADWITHFR, false, true));
        map.put(IEC_EXITMETER, new InterfaceBean(IEC_EXITMETER, false, true));
        // The only iec_ registration with haveParams false.
        map.put(IEC_STOPSEIAL, new InterfaceBean(IEC_STOPSEIAL, false, false));
        map.put(IEC_READCURVEDATA, new InterfaceBean(IEC_READCURVEDATA, false, true));

        map.put(GIS_INITMAP, new InterfaceBean(GIS_INITMAP, false, true));
        map.put(GIS_UNINITMAP, new InterfaceBean(GIS_UNINITMAP, false, false));
        map.put(GIS_ISINIT, new InterfaceBean(GIS_ISINIT, false, false));
        map.put(GIS_STARTLOCATE, new InterfaceBean(GIS_STARTLOCATE, false, false));
        map.put(GIS_STOPLOCATE, new InterfaceBean(GIS_STOPLOCATE, false, false));
        // The only gis_ registration with isAsync true.
        map.put(GIS_GETLOCATION, new InterfaceBean(GIS_GETLOCATION, true, false));
        map.put(GIS_GETLASTVALIDLOCATION, new InterfaceBean(GIS_GETLASTVALIDLOCATION, false, false));

        // Where these unprefixed entries sit in the block does not affect lookup. HashMap keeps no
        // insertion order, so iterating the map lists entries in an unrelated order.
        map.put(GET_IS_AUTHOR_INFO, new InterfaceBean(GET_IS_AUTHOR_INFO, false, false));
        map.put(GET_SHARED_PREFERENCE, new InterfaceBean(GET_SHARED_PREFERENCE, false, true));
        map.put(LOGOUT, new InterfaceBean(LOGOUT, false, false));

        map.put(JUMPPLUGIN, new InterfaceBean(JUMPPLUGIN, false, true));
    }


    /**
     * Returns the bean stored for methodName, or null when the table has no such key. The
     * containsKey check and the get always agree, because the static block never puts a null
     * value, so the result matches map.get alone. For example, getInterface("getDeviceSn") yields
     * a bean with isAsync false and haveParams false, while getInterface("getdevicesn") yields
     * null. A null argument also yields null, since the table holds no null key.
     */
    public static InterfaceBean getInterface(String methodName) {
        if (map.containsKey(methodName)) {
            // The reference handed back is the one held in the map, not a copy. Calling a setter
            // on it changes the entry for every later caller.
            return map.get(methodName);
        }
        // Reached for unknown or misspelled names, so every caller must handle a null result.
        return null;
    }


    /**
     * A static nested class, so beans can be created without an InterfaceFactory instance. All
     * four flag combinations occur in the table: false,false for getDeviceModel, false,true for
     * setDateTime, true,false for scanner_decodeScan, and true,true for downloadFile.
     */
    public static class InterfaceBean {
        /**
         * Set by the static block to the same string as the map key. Nothing keeps the two in step
         * afterward.
         */
        private String methodName;
        /**
         * True for entries the table marks as asynchronous, such as most ws_ calls and the file
         * transfers.
         */
        private boolean isAsync;
        /**
         * True when the table marks the call as expecting parameters. It is independent of
         * isAsync.
         */
        private boolean haveParams;

        /**
         * Leaves methodName null and both flags false. The static block never uses this
         * constructor.
         */
        public InterfaceBean() {
            super();
        }

        /**
         * Arguments are taken in the order name, async flag, parameter flag, which is the order
         * every put in the static block follows.
         */
        public InterfaceBean(String methodName, boolean isAsync, boolean haveParams) {
            this.methodName = methodName;
            this.isAsync = isAsync;
            this.haveParams = haveParams;
        }

        public String getMethodName() {
            return methodName;
        }

        /**
         * Renaming a bean taken from the table does not move its map entry. The bean stays
         * reachable under its old key, and getMethodName then no longer equals that key.
         */
        public void setMethodName(String methodName) {
            this.methodName = methodName;
        }

        public boolean isAsync() {
            return isAsync;
        }

        /**
         * On a bean obtained from getInterface, this changes the async flag seen by every later
         * lookup of that key.
         */
        public void setAsync(boolean isAsync) {
            this.isAsync = isAsync;
        }

        public boolean isHaveParams() {
            return haveParams;
        }

        /**
         * On a shared bean from the table, this changes the parameter flag seen by every later
         * lookup of that key.
         */
        public void setHaveParams(boolean haveParams) {
            this.haveParams = haveParams;
        }
    }
}
