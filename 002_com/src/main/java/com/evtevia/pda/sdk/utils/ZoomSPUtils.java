/*
 * Stores the SDK's settings and login state as separate key–value entries through the shared
 * SPUtil singleton. Each key has one static setter/getter pair, and the getter returns a fixed
 * default when the key was never written. Two lists are kept as JSON text instead. PERSON holds
 * known users; on insert each user gets search keys built with CharacterParser, and searchPerson
 * matches against them by substring. HISTORY_USER holds recent logins, ranked by an order number.
 * Every list operation reads the whole JSON array, changes the decoded copy and writes the whole
 * array back, so nothing is cached between calls.
 */
package com.evtevia.pda.sdk.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevia.pda.baselibrary.utils.SPUtil;
import com.evtevia.pda.greendao.util.CharacterParser;
import com.evtevia.pda.sdk.entity.HistoryUserBean;
import com.evtevia.pda.sdk.entity.table.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * All members are static and the class keeps no fields beyond key constants. Every value lives in
 * SPUtil's storage, so a value set through one method is what every later getter call for that key
 * returns until it is overwritten.
 */
public class ZoomSPUtils {

    /**
     * The string values, not the constant names, are the storage keys. Changing a value makes data
     * saved under the old text unreadable, and two constants sharing one value would overwrite
     * each other's data.
     */
    private static final String KEY_USB_ENABLE = "USB_ENABLE";
    private static final String KEY_MIP_ENABLE = "MIP_ENABLE";
    private static final String KEY_ENCRIPTION = "ENCRIPTION";
    private static final String KEY_SAFETY_UNIT_UNLOCK = "SAFETY_UNIT_UNLOCK";

    private static final String KEY_MIP_SWITCH = "MIP_SWITCH";
    private static final String KEY_MIP_PROVINCE = "MIP_PROVINCE";
    private static final String KEY_MIP_APP_ID = "MIP_APP_ID";
    private static final String KEY_MIP_APP_SECRET = "MIP_APP_SECRET";
    private static final String KEY_MIP_APP_CODE = "MIP_APP_CODE";
    private static final String KEY_MIP_ONLINE_IP = "MIP_ONLINE_IP";
    private static final String KEY_MIP_ONLINE_PORT = "MIP_ONLINE_PORT";
    private static final String KEY_MIP_LOCAL_IP = "MIP_LOCAL_IP";
    private static final String KEY_MIP_LOCAL_PORT = "MIP_LOCAL_PORT";

    private static final String KEY_COMM_IP = "COMM_IP";
    private static final String KEY_COMM_PORT = "COMM_PORT";
    private static final String KEY_COMM_APN_NAME = "COMM_APN_NAME";
    private static final String KEY_COMM_APN = "COMM_APN";
    private static final String KEY_COMM_USER_NAME = "COMM_USER_NAME";
    /**
     * Unlike its neighbours, this key's stored text carries the KEY_ prefix. It must keep that
     * exact text to go on reading values saved under it.
     */
    private static final String KEY_COMM_USER_PWD = "KEY_COMM_USER_PWD";

    private static final String KEY_COMM_IP_USB = "COMM_IP_USB";
    private static final String KEY_COMM_PORT_USB = "COMM_PORT_USB";

    private static final String KEY_SAFETY_UNIT_PWD = "SAFETY_UNIT_PWD";
    private static final String KEY_SAFETY_UNIT_UNLOCK_PWD = "SAFETY_UNIT_UNLOCK_PWD";
    private static final String KEY_SAFETY_UNIT_VERSION = "SAFETY_UNIT_VERSION";

    private static final String KEY_CESAM_VERSION = "CESAM_VERSION";
    private static final String KEY_YESAM_VERSION = "YESAM_VERSION";
    private static final String KEY_CESAM_NUM = "CESAM_NUM";
    private static final String KEY_YESAM_NUM = "YESAM_NUM";

    private static final String KEY_COMM_LOGIN_PWD = "COMM_LOGIN_PWD";
    private static final String KEY_SIM_CARD_SN = "SIM_CARD_SN";

    private static final String KEY_LOGIN_FLAG = "LOGIN_FLAG";
    private static final String KEY_CALLER_SYS_CODE = "CALLER_SYS_CODE";
    private static final String KEY_CALLER_PACKAGE_NAME = "CALLER_PACKAGE_NAME";
    private static final String KEY_CALLER_USER_CODE = "CALLER_USER_CODE";
    private static final String KEY_CALLER_ORG_NO = "CALLER_ORG_NO";
    private static final String KEY_BUSINESS_PKG_NAME = "BUSINESS_PKG_NAME";
    private static final String KEY_BUSINESS_START_ACTIVITY = "BUSINESS_START_ACTIVITY";
    private static final String KEY_BUSINESS_TYPE = "BUSINESS_TYPE";
    private static final String KEY_SO_LOAD_ADDRESS = "SO_LOAD_ADDRESS";
    private static final String KEY_SO_INIT_ORDER = "SO_INIT_ORDER";
    private static final String KEY_IS_NEW_PROTOCOL = "IS_NEW_PROTOCOL";

    private static final String KEY_OPERATOR_NO = "OPERATOR_NO";
    private static final String KEY_MAC = "MAC";
    private static final String KEY_ROLE_ID = "ROLE_ID";
    private static final String KEY_OPERATOR = "OPERATOR";

    private static final String KEY_SOFT_VERSION = "SOFT_VERSION";
    private static final String KEY_HARD_VERSION = "HARD_VERSION";
    private static final String KEY_SYSTEM_VERSION = "SYSTEM_VERSION";

    private static final String KEY_MAIN_STATION_CERTIFICATE = "MAIN_STATION_CERTIFICATE";
    private static final String KEY_TERMINAL_CERTIFICATE = "TERMINAL_CERTIFICATE";
    private static final String KEY_MAIN_STATION_CERTIFICATE_VERSION = "MAIN_STATION_CERTIFICATE_VERSION";
    private static final String KEY_MAIN_STATION_CERTIFICATE_NO = "MAIN_STATION_CERTIFICATE_NO";
    private static final String KEY_TERMINAL_CERTIFICATE_VERSION = "TERMINAL_CERTIFICATE_VERSION";
    private static final String KEY_TERMINAL_CERTIFICATE_NO = "TERMINAL_CERTIFICATE_NO";

    private static final String KEY_APP_VERSION_CODE = "APP_VERSION_CODE";
    private static final String KEY_LOG_SAVE_DAYS = "LOG_SAVE_DAYS";

    /********广义码******/
    private static final String KEY_COUNTER = "COUNTER";
    private static final String KEY_LOGIN_MODE = "LOGIN_MODE";
    private static final String KEY_OPERATION_NO = "OPERATION_NO";
    private static final String KEY_M1 = "M1";
    private static final String KEY_OPERATOR_NAME = "OPERATOR_NAME";
    private static final String KEY_SO_VERSION = "SO_VERSION";
    private static final String KEY_IMEI_NO = "IMEI_NO";
    private static final String KEY_UID = "UID";

    private static final String KEY_USER_CODE = "USER_CODE";
    private static final String KEY_USER_NAME = "USER_NAME";
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_BH_USER_CODE = "BH_USER_CODE";
    /**
     * This key uses lowercase camel case, unlike the rest, and its text must stay as is for data
     * already saved.
     */
    private static final String FIRST_ENTER = "firstEnter";
    private static final String REMEMBER_PWD = "REMEMBER_PWD";
    private static final String IS_PHONE = "IS_PHONE";
    private static final String IS_LOGIN = "IS_LOGIN";
    /**
     * PERSON and HISTORY_USER each hold a whole JSON array rather than a single value. getPerson
     * and getHistoryUser decode them.
     */
    private static final String PERSON = "PERSON";

    private static final String HISTORY_USER = "HISTORY_USER";

    private static final String LOG_OUT_NUM = "LOG_OUT_NUM";


    /**
     * The code is saved exactly as given; case is normalised only on reading, in getUserCode.
     */
    public static void setUserCode(String userCode) {
        SPUtil.getInstance().put(KEY_USER_CODE, userCode);
    }

    /**
     * The value is upper-cased on every read, so a stored "ab12" comes back as "AB12". An unset
     * key yields the empty string, which stays empty.
     */
    public static String getUserCode() {
        return SPUtil.getInstance().getString(KEY_USER_CODE, "").toUpperCase();
    }

    public static void setCommUsbEnable(boolean commUsbEnable) {
        SPUtil.getInstance().put(KEY_USB_ENABLE, commUsbEnable);
    }

    /**
     * Returns false when the flag was never written. Every boolean getter here does the same
     * except getIsNewProtcol and getIsFirstEnter, which default to true.
     */
    public static boolean getCommUsbEnable() {
        return SPUtil.getInstance().getBoolean(KEY_USB_ENABLE, false);
    }

    public static void setMipLoginEnable(boolean mipLoginEnable) {
        SPUtil.getInstance().put(KEY_MIP_ENABLE, mipLoginEnable);
    }

    public static boolean getMipLoginEnable() {
        return SPUtil.getInstance().getBoolean(KEY_MIP_ENABLE, false);
    }

    public static void setEncription(boolean encription) {
        SPUtil.getInstance().put(KEY_ENCRIPTION, encription);
    }

    public static boolean getEncription() {
        return SPUtil.getInstance().getBoolean(KEY_ENCRIPTION, false);
    }

    public static void setSafetyUnitUnlock(boolean unlock) {
        SPUtil.getInstance().put(KEY_SAFETY_UNIT_UNLOCK, unlock);
    }

    public static boolean getSafetyUnitUnlock() {
        return SPUtil.getInstance().getBoolean(KEY_SAFETY_UNIT_UNLOCK, false);
    }

    public static void setMipSwitch(boolean openClose) {
        SPUtil.getInstance().put(KEY_MIP_SWITCH, openClose);
    }

    public static boolean getMipSwitch() {
        return SPUtil.getInstance().getBoolean(KEY_MIP_SWITCH, false);
    }

    public static void setMipProvince(String province) {
        SPUtil.getInstance().put(KEY_MIP_PROVINCE, province);
    }

    public static String getMipProvince() {
        return SPUtil.getInstance().getString(KEY_MIP_PROVINCE, "");
    }

    public static void setMipAppId(String appId) {
        SPUtil.getInstance().put(KEY_MIP_APP_ID, appId);
    }

    /**
     * All MIP string getters return the empty string when unset, so callers cannot tell a
     * never-set value from one deliberately saved as empty.
     */
    public static String getMipAppId() {
        return SPUtil.getInstance().getString(KEY_MIP_APP_ID, "");
    }

    public static void setMipAppSecret(String appSecret) {
        SPUtil.getInstance().put(KEY_MIP_APP_SECRET, appSecret);
    }

    /**
     * The secret is written and read back unchanged; this class applies no encoding to it.
     */
    public static String getMipAppSecret() {
        return SPUtil.getInstance().getString(KEY_MIP_APP_SECRET, "");
    }

    public static void setMipAppCode(String appCode) {
        SPUtil.getInstance().put(KEY_MIP_APP_CODE, appCode);
    }

    public static String getMipAppCode() {
        return SPUtil.getInstance().getString(KEY_MIP_APP_CODE, "");
    }

    public static void setMipOnlineIp(String ip) {
        SPUtil.getInstance().put(KEY_MIP_ONLINE_IP, ip);
    }

    public static String getMipOnlineIp() {
        return SPUtil.getInstance().getString(KEY_MIP_ONLINE_IP, "");
    }

    /**
     * Addresses and ports are kept as strings, so no format or numeric range check happens on
     * either side of storage.
     */
    public static void setMipOnlinePort(String port) {
        SPUtil.getInstance().put(KEY_MIP_ONLINE_PORT, port);
    }

    public static String getMipOnlinePort() {
        return SPUtil.getInstance().getString(KEY_MIP_ONLINE_PORT, "");
    }

    public static void setMipLocalIp(String ip) {
        SPUtil.getInstance().put(KEY_MIP_LOCAL_IP, ip);
    }

    public static String getMipLocalIp() {
        return SPUtil.getInstance().getString(KEY_MIP_LOCAL_IP, "");
    }

    public static void setMipLocalPort(String port) {
        SPUtil.getInstance().put(KEY_MIP_LOCAL_PORT, port);
    }

    public static String getMipLocalPort() {
        return SPUtil.getInstance().getString(KEY_MIP_LOCAL_PORT, "");
    }

    public static void setCommIpUSB(String ip) {
        SPUtil.getInstance().put(KEY_COMM_IP_USB, ip);
    }

    /**
     * The USB address and port use their own keys, separate from getCommIp and getCommPort, so
     * each connection keeps its own values.
     */
    public static String getCommIpUSB() {
        return SPUtil.getInstance().getString(KEY_COMM_IP_USB, "");
    }

    public static void setCommPortUSB(String port) {
        SPUtil.getInstance().put(KEY_COMM_PORT_USB, port);
    }

    public static String getCommPortUSB() {
        return SPUtil.getInstance().getString(KEY_COMM_PORT_USB, "");
    }

    public static void setCommIp(String ip) {
        SPUtil.getInstance().put(KEY_COMM_IP, ip);
    }

    public static String getCommIp() {
        return SPUtil.getInstance().getString(KEY_COMM_IP, "");
    }

    public static void setCommPort(String port) {
        SPUtil.getInstance().put(KEY_COMM_PORT, port);
    }

    public static String getCommPort() {
        return SPUtil.getInstance().getString(KEY_COMM_PORT, "");
    }

    public static void setCommApnName(String apnName) {
        SPUtil.getInstance().put(KEY_COMM_APN_NAME, apnName);
    }

    public static String getCommApnName() {
        return SPUtil.getInstance().getString(KEY_COMM_APN_NAME, "");
    }

    public static void setCommApn(String apn) {
        SPUtil.getInstance().put(KEY_COMM_APN, apn);
    }

    public static String getCommApn() {
        return SPUtil.getInstance().getString(KEY_COMM_APN, "");
    }

    public static void setCommUserName(String userName) {
        SPUtil.getInstance().put(KEY_COMM_USER_NAME, userName);
    }

    public static String getCommUserName() {
        return SPUtil.getInstance().getString(KEY_COMM_USER_NAME, "");
    }

    public static void setCommUserPswd(String userPswd) {
        SPUtil.getInstance().put(KEY_COMM_USER_PWD, userPswd);
    }

    public static String getCommUserPswd() {
        // The password is returned as stored, with the empty string when unset.
        return SPUtil.getInstance().getString(KEY_COMM_USER_PWD, "");
    }

    public static void setSafetyUnitPwd(String safetyUnitPwd) {
        SPUtil.getInstance().put(KEY_SAFETY_UNIT_PWD, safetyUnitPwd);
    }

    public static String getSafetyUnitPwd() {
        return SPUtil.getInstance().getString(KEY_SAFETY_UNIT_PWD, "");
    }

    public static void setSafetyUnitUnlockPwd(String safetyUnitUnlockPwd) {
        SPUtil.getInstance().put(KEY_SAFETY_UNIT_UNLOCK_PWD, safetyUnitUnlockPwd);
    }

    public static String getSafetyUnitUnlockPwd() {
        return SPUtil.getInstance().getString(KEY_SAFETY_UNIT_UNLOCK_PWD, "");
    }

    public static void setSoLoadAddress(String soLoadAddress) {
        SPUtil.getInstance().put(KEY_SO_LOAD_ADDRESS, soLoadAddress);
    }

    public static String getSoLoadAddress() {
        return SPUtil.getInstance().getString(KEY_SO_LOAD_ADDRESS, "");
    }

    public static void setIsNewProtcol(boolean isNewProtcol) {
        SPUtil.getInstance().put(KEY_IS_NEW_PROTOCOL, isNewProtcol);
    }

    /**
     * Returns true when never written, the opposite default to the other boolean flags in this
     * class.
     */
    public static boolean getIsNewProtcol() {
        return SPUtil.getInstance().getBoolean(KEY_IS_NEW_PROTOCOL, true);
    }

    public static void setSoInitOrder(int soInitOrder) {
        SPUtil.getInstance().put(KEY_SO_INIT_ORDER, soInitOrder);
    }

    /**
     * Returns 3 when no init order has been saved.
     */
    public static int getSoInitOrder() {
        return SPUtil.getInstance().getInt(KEY_SO_INIT_ORDER, 3);
    }

    public static void setCallerPackageName(String callerPackageName) {
        SPUtil.getInstance().put(KEY_CALLER_PACKAGE_NAME, callerPackageName);
    }

    public static String getCallerPackageName() {
        return SPUtil.getInstance().getString(KEY_CALLER_PACKAGE_NAME, "");
    }

    public static void setCallerUserCode(String callerUserCode) {
        SPUtil.getInstance().put(KEY_CALLER_USER_CODE, callerUserCode);
    }

    public static String getCallerUserCode() {
        return SPUtil.getInstance().getString(KEY_CALLER_USER_CODE, "");
    }

    public static void setCallerOrgNo(String callerOrgNo) {
        SPUtil.getInstance().put(KEY_CALLER_ORG_NO, callerOrgNo);
    }

    public static String getCallerOrgNo() {
        return SPUtil.getInstance().getString(KEY_CALLER_ORG_NO, "");
    }

    public static void setCallerSysCode(String sysCode) {
        SPUtil.getInstance().put(KEY_CALLER_SYS_CODE, sysCode);
    }

    public static String getCallerSysCode() {
        return SPUtil.getInstance().getString(KEY_CALLER_SYS_CODE, "");
    }

    public static void setBusinessPackageName(String businessPackageName) {
        SPUtil.getInstance().put(KEY_BUSINESS_PKG_NAME, businessPackageName);
    }

    public static String getBusinessPackageName() {
        return SPUtil.getInstance().getString(KEY_BUSINESS_PKG_NAME, "");
    }

    public static void setBusinessStartActivity(String businessStartActivity) {
        SPUtil.getInstance().put(KEY_BUSINESS_START_ACTIVITY, businessStartActivity);
    }

    public static String getBusinessStartActivity() {
        return SPUtil.getInstance().getString(KEY_BUSINESS_START_ACTIVITY, "");
    }

    public static void setBusinessType(String businessType) {
        SPUtil.getInstance().put(KEY_BUSINESS_TYPE, businessType);
    }

    public static String getBusinessType() {
        return SPUtil.getInstance().getString(KEY_BUSINESS_TYPE, "");
    }

    public static void setUserName(String userName) {
        SPUtil.getInstance().put(KEY_USER_NAME, userName);
    }

    public static String getUserName() {
        return SPUtil.getInstance().getString(KEY_USER_NAME, "");
    }

    public static void setUserId(String userId) {
        SPUtil.getInstance().put(KEY_USER_ID, userId);
    }

    public static String getUserId() {
        return SPUtil.getInstance().getString(KEY_USER_ID, "");
    }

    public static void setBHUserCode(String BHUserCode) {
        SPUtil.getInstance().put(KEY_BH_USER_CODE, BHUserCode);
    }

    public static String getBHUserCode() {
        return SPUtil.getInstance().getString(KEY_BH_USER_CODE, "");
    }

    public static void setSafetyUnitVersion(int safetyUnitVersion) {
        SPUtil.getInstance().put(KEY_SAFETY_UNIT_VERSION, safetyUnitVersion);
    }

    /**
     * Returns 2 when no safety unit version has been saved.
     */
    public static int getSafetyUnitVersion() {
        return SPUtil.getInstance().getInt(KEY_SAFETY_UNIT_VERSION, 2);
    }

    public static void setCesamVersion(String cesamVersion) {
        SPUtil.getInstance().put(KEY_CESAM_VERSION, cesamVersion);
    }

    public static String getCesamVersion() {
        return SPUtil.getInstance().getString(KEY_CESAM_VERSION, "");
    }

    public static void setYesamVersion(String yesamVersion) {
        SPUtil.getInstance().put(KEY_YESAM_VERSION, yesamVersion);
    }

    public static String getYesamVersion() {
        return SPUtil.getInstance().getString(KEY_YESAM_VERSION, "");
    }

    public static void setCommLoginPwd(String commPWd) {
        SPUtil.getInstance().put(KEY_COMM_LOGIN_PWD, commPWd);
    }

    public static String getCommLoginPwd() {
        return SPUtil.getInstance().getString(KEY_COMM_LOGIN_PWD, "");
    }

    public static void setSimCardSn(String simCardSn) {
        SPUtil.getInstance().put(KEY_SIM_CARD_SN, simCardSn);
    }

    public static String getSimCardSn() {
        return SPUtil.getInstance().getString(KEY_SIM_CARD_SN, "");
    }

    /**
     * The login flag is a string, stored independently of the boolean IS_LOGIN entry. Setting one
     * never changes the other.
     */
    public static void setLoginFlag(String loginFlag) {
        SPUtil.getInstance().put(KEY_LOGIN_FLAG, loginFlag);
    }

    public static String getLoginFlag() {
        return SPUtil.getInstance().getString(KEY_LOGIN_FLAG, "");
    }

    public static void setOperatorNo(String operatorNo) {
        SPUtil.getInstance().put(KEY_OPERATOR_NO, operatorNo);
    }

    public static String getOperatorNo() {
        return SPUtil.getInstance().getString(KEY_OPERATOR_NO, "");
    }

    /**
     * OPERATION_NO and OPERATOR_NO are distinct keys with near-identical names; which one is
     * written depends only on which setter is called.
     */
    public static void setOperationNo(String operationNo) {
        SPUtil.getInstance().put(KEY_OPERATION_NO, operationNo);
    }

    public static String getOperationNo() {
        return SPUtil.getInstance().getString(KEY_OPERATION_NO, "");
    }

    public static void setImeiNo(String imeiNo) {
        SPUtil.getInstance().put(KEY_IMEI_NO, imeiNo);
    }

    public static String getImeiNo() {
        return SPUtil.getInstance().getString(KEY_IMEI_NO, "");
    }

    public static void setUid(String uid) {
        SPUtil.getInstance().put(KEY_UID, uid);
    }

    public static String getUid() {
        return SPUtil.getInstance().getString(KEY_UID, "");
    }

    public static void setMac(String mac) {
        SPUtil.getInstance().put(KEY_MAC, mac);
    }

    public static String getMac() {
        return SPUtil.getInstance().getString(KEY_MAC, "");
    }

    public static void setRoleId(String roleId) {
        SPUtil.getInstance().put(KEY_ROLE_ID, roleId);
    }

    public static String getRoleId() {
        return SPUtil.getInstance().getString(KEY_ROLE_ID, "");
    }

    public static void setOperator(String operator) {
        SPUtil.getInstance().put(KEY_OPERATOR, operator);
    }

    public static String getOperator() {
        return SPUtil.getInstance().getString(KEY_OPERATOR, "");
    }

    public static void setSoftVersion(String softVersion) {
        SPUtil.getInstance().put(KEY_SOFT_VERSION, softVersion);
    }

    public static String getSoftVersion() {
        return SPUtil.getInstance().getString(KEY_SOFT_VERSION, "");
    }

    public static void setHardVersion(String hardVersion) {
        SPUtil.getInstance().put(KEY_HARD_VERSION, hardVersion);
    }

    public static String getHardVersion() {
        return SPUtil.getInstance().getString(KEY_HARD_VERSION, "");
    }

    public static void setSystemVersion(String systemVersion) {
        SPUtil.getInstance().put(KEY_SYSTEM_VERSION, systemVersion);
    }

    public static String getSystemVersion() {
        return SPUtil.getInstance().getString(KEY_SYSTEM_VERSION, "");
    }

    public static void setMainStationCertificate(String mainStationCertificate) {
        SPUtil.getInstance().put(KEY_MAIN_STATION_CERTIFICATE, mainStationCertificate);
    }

    public static String getMainStationCertificate() {
        return SPUtil.getInstance().getString(KEY_MAIN_STATION_CERTIFICATE, "");
    }

    public static void setTerminalCertificate(String terminalCertificate) {
        SPUtil.getInstance().put(KEY_TERMINAL_CERTIFICATE, terminalCertificate);
    }

    public static String getTerminalCertificate() {
        return SPUtil.getInstance().getString(KEY_TERMINAL_CERTIFICATE, "");
    }

    public static void setMainStationCertificateVersion(String mainStationCertificateVersion) {
        SPUtil.getInstance().put(KEY_MAIN_STATION_CERTIFICATE_VERSION, mainStationCertificateVersion);
    }

    public static String getMainStationCertificateVersion() {
        return SPUtil.getInstance().getString(KEY_MAIN_STATION_CERTIFICATE_VERSION, "");
    }

    public static void setMainStationCertificateNo(String mainStationCertificateNo) {
        SPUtil.getInstance().put(KEY_MAIN_STATION_CERTIFICATE_NO, mainStationCertificateNo);
    }

    public static String getMainStationCertificateNo() {
        return SPUtil.getInstance().getString(KEY_MAIN_STATION_CERTIFICATE_NO, "");
    }

    public static void setTerminalCertificateVersion(String terminalCertificateVersion) {
        SPUtil.getInstance().put(KEY_TERMINAL_CERTIFICATE_VERSION, terminalCertificateVersion);
    }

    public static String getTerminalCertificateVersion() {
        return SPUtil.getInstance().getString(KEY_TERMINAL_CERTIFICATE_VERSION, "");
    }

    public static void setTerminalCertificateNo(String terminalCertificateNo) {
        SPUtil.getInstance().put(KEY_TERMINAL_CERTIFICATE_NO, terminalCertificateNo);
    }

    public static String getTerminalCertificateNo() {
        return SPUtil.getInstance().getString(KEY_TERMINAL_CERTIFICATE_NO, "");
    }

    /**
     * Writes KEY_OPERATOR_NAME, a key separate from the KEY_OPERATOR entry used by setOperator.
     */
    public static void setOpratorName(String oprator) {
        SPUtil.getInstance().put(KEY_OPERATOR_NAME, oprator);
    }

    public static String getOpratorName() {
        return SPUtil.getInstance().getString(KEY_OPERATOR_NAME, "");
    }

    public static void setCesamNum(String cesamNum) {
        SPUtil.getInstance().put(KEY_CESAM_NUM, cesamNum);
    }

    public static String getCesamNum() {
        return SPUtil.getInstance().getString(KEY_CESAM_NUM, "");
    }

    public static void setYesamNum(String yesamNo) {
        SPUtil.getInstance().put(KEY_YESAM_NUM, yesamNo);
    }

    public static String getYesamNum() {
        return SPUtil.getInstance().getString(KEY_YESAM_NUM, "");
    }

    public static void setLoginMode(String loginMode) {
        SPUtil.getInstance().put(KEY_LOGIN_MODE, loginMode);
    }

    public static String getLoginMode() {
        return SPUtil.getInstance().getString(KEY_LOGIN_MODE, "");
    }

    public static void setCounter(String counter) {
        SPUtil.getInstance().put(KEY_COUNTER, counter);
    }

    public static String getCounter() {
        return SPUtil.getInstance().getString(KEY_COUNTER, "");
    }

    public static void setM1(String m1) {
        SPUtil.getInstance().put(KEY_M1, m1);
    }

    public static String getM1() {
        return SPUtil.getInstance().getString(KEY_M1, "");
    }

    public static void setSoVersion(String soVersion) {
        SPUtil.getInstance().put(KEY_SO_VERSION, soVersion);
    }

    public static String getSoVersion() {
        return SPUtil.getInstance().getString(KEY_SO_VERSION, "");
    }

    public static void setAppVersionCode(int appVersionCode) {
        SPUtil.getInstance().put(KEY_APP_VERSION_CODE, appVersionCode);
    }

    public static int getAppVersionCode() {
        // Returns 0 when no app version code has been saved.
        return SPUtil.getInstance().getInt(KEY_APP_VERSION_CODE, 0);
    }

    public static void setLogSaveDays(int logSaveDays) {
        SPUtil.getInstance().put(KEY_LOG_SAVE_DAYS, logSaveDays);
    }

    public static int getLogSaveDays() {
        // Returns 1 when no log retention has been saved.
        return SPUtil.getInstance().getInt(KEY_LOG_SAVE_DAYS, 1);
    }

    /**
     * Writes an empty JSON array rather than removing the key, so getPerson afterwards decodes an
     * empty list straight from storage.
     */
    public static void clearPerson(){
        SPUtil.getInstance().put(PERSON,"[]");
    }

    /**
     * Decodes one user from JSON and skips it if a stored user has the same USER_CODE. Otherwise
     * it fills in two search keys, appends the user and rewrites the whole PERSON array.
     */
    public static void addPerson(String userJson) {
        //判断是否已存在 没有则添加  有则不执行
        UserInfo.User user = new Gson().fromJson(userJson, UserInfo.User.class);
        // This works on a decoded copy. The add below takes effect only through the put that
        // rewrites PERSON.
        List<UserInfo.User> person = getPerson();
        // Duplicates are judged by USER_CODE alone, so a second user with the same code but a
        // different name is ignored.
        if(isContainUser(user,person)){
            return;
        }else{
            // USER_NAME must be non-null here; each of its characters is converted one at a time
            // in the loop.
            String userName = user.getUSER_NAME();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < userName.length(); i++) {
                CharacterParser instance = CharacterParser.getInstance();
                // Keeps only the first character of the converter's result for each
                // single-character substring. A two-character name therefore yields a two-letter
                // initials key. An empty result for any character makes substring(0, 1) throw, so
                // every character must convert to something non-empty.
                String selling = instance.getSelling(userName.substring(i, i + 1)).substring(0, 1);
                sb.append(selling);
            }
            //存全拼开头，全拼，名字，编号
            user.setUSER_NAME_SORT(sb.toString());
            // The whole name is converted in one call to build the full search key, which is
            // upper-cased before storing. USER_NAME_SORT is stored as built, and searchPerson
            // upper-cases it when comparing.
            CharacterParser instance = CharacterParser.getInstance();
            String selling = instance.getSelling(userName);
            user.setUSER_PINYIN(selling.toUpperCase());
            person.add(user);
            // Re-serialises the full list, so the stored array grows by exactly one element for
            // each new user code.
            SPUtil.getInstance().put(PERSON, new Gson().toJson(person));
        }
    }


    /**
     * Returns every stored user whose full key, initials key, code or name contains the query, in
     * stored order. The else-if chain adds each user at most once, even if several fields match.
     */
    public static List<UserInfo.User> searchPerson(String content) {
        // Both the query and each field are upper-cased before comparing, so matching ignores
        // case. For example, "zs" becomes "ZS" and matches an initials key of "ZS".
        String upperContent = content.toUpperCase();
        List<UserInfo.User> person = getPerson();
        List<UserInfo.User> userList = new ArrayList<>();
        for (UserInfo.User user : person) {
            // USER_CODE and USER_NAME are read without a null check, so every stored user needs
            // both. The two search keys may be null or empty; the isEmpty checks then skip them.
            String usercode = user.getUSER_CODE().toUpperCase();
            String userName = user.getUSER_NAME().toUpperCase();
            String pingyin = user.getUSER_PINYIN();
            String sort = user.getUSER_NAME_SORT();
            // An empty query matches every user, because any string contains the empty string and
            // the code check at the latest succeeds.
            if (!TextUtils.isEmpty(pingyin) && pingyin.toUpperCase().contains(upperContent)) {
                userList.add(user);
            } else if (!TextUtils.isEmpty(sort) && sort.toUpperCase().contains(upperContent)) {
                userList.add(user);
            } else if (usercode.contains(upperContent)) {
                userList.add(user);
            } else if (userName.contains(upperContent)) {
                userList.add(user);
            }
        }
        return userList;
    }

    /**
     * A linear scan comparing USER_CODE with equals; each saved user's code must be non-null.
     */
    private static boolean isContainUser(UserInfo.User user,List<UserInfo.User> userList){
        for (UserInfo.User savedUser : userList) {
            if(savedUser.getUSER_CODE().equals(user.getUSER_CODE())){
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to "[]" when PERSON was never written, so a fresh store yields an empty list. The
     * anonymous TypeToken subclass carries the generic element type, so Gson builds User objects.
     * Each call decodes a new list, so callers' changes persist only if written back.
     */
    public static List<UserInfo.User> getPerson() {
        String users = SPUtil.getInstance().getString(PERSON, "[]");
        Type type = new TypeToken<List<UserInfo.User>>() {
        }.getType();
        return new Gson().fromJson(users, type);
    }

    public static void setIsLogin(boolean isLogin) {
        SPUtil.getInstance().put(IS_LOGIN, isLogin);
    }

    public static boolean getIsLogin() {
        return SPUtil.getInstance().getBoolean(IS_LOGIN, false);
    }

    public static void setLogoutNum(int logoutNum) {
        SPUtil.getInstance().put(LOG_OUT_NUM, logoutNum);
    }

    /**
     * Returns 0 when no count has been stored. Nothing in this class increments it; setLogoutNum
     * stores whatever value it is given.
     */
    public static int getLogoutNum() {
        return SPUtil.getInstance().getInt(LOG_OUT_NUM, 0);
    }

    public static void setIsPhone(boolean isPhone) {
        SPUtil.getInstance().put(IS_PHONE, isPhone);
    }

    public static boolean getIsPhone() {
        return SPUtil.getInstance().getBoolean(IS_PHONE, false);
    }

    public static void setIsRememberPwd(boolean isRemember) {
        SPUtil.getInstance().put(REMEMBER_PWD, isRemember);
    }

    public static boolean getIsRememberPwd() {
        return SPUtil.getInstance().getBoolean(REMEMBER_PWD, false);
    }

    public static void setIsFirstEnter(boolean isFirstEnter) {
        SPUtil.getInstance().put(FIRST_ENTER, isFirstEnter);
    }

    public static boolean getIsFirstEnter() {
        // Returns true when never written, so reads report a first entry until
        // setIsFirstEnter(false) is saved.
        return SPUtil.getInstance().getBoolean(FIRST_ENTER, true);
    }

    /**
     * Records a login in HISTORY_USER with an order one above the first entry of the ranked list.
     * Any earlier entry with the same user code is replaced, so each code appears once in the
     * written list.
     */
    public static void addHistoryUser(HistoryUserBean bean) {
        // Starts from getHistoryUser's ranked view of at most five entries. Any stored entries
        // beyond that view are dropped when this list is written back.
        List<HistoryUserBean> userBeans = getHistoryUser();
        boolean containHistory = isContainHistory(bean, userBeans);
        if (containHistory) {
            // On this path a fresh bean is built from only the code and password, so other fields
            // of the passed bean are not stored.
            HistoryUserBean historyUserBean = new HistoryUserBean();
            historyUserBean.setUserCode(bean.getUserCode());
            historyUserBean.setPwd(bean.getPwd());
            // The list is non-empty here because it contains a match, so get(0) cannot fail. If
            // the first entry's order is 7, the new entry gets 8.
            historyUserBean.setOrder(userBeans.get(0).getOrder() + 1);
            // Appending before the removal loop matters. The loop removes the first entry with
            // this code, which is the older one, and leaves the new entry at the end.
            userBeans.add(historyUserBean);
            for (int i = 0; i < userBeans.size(); i++) {
                HistoryUserBean userBean = userBeans.get(i);
                if (userBean.getUserCode().equals(bean.getUserCode())) {
                    userBeans.remove(userBean);
                    // Breaking right after remove ends the index loop before it can skip or
                    // revisit elements that shifted down after the removal.
                    break;
                }
            }
            SPUtil.getInstance().put(HISTORY_USER, new Gson().toJson(userBeans));
        } else {
            // Orders the list the same way getHistoryUser does, so get(0) below is the entry whose
            // order is read.
            Collections.sort(userBeans);
            Collections.reverse(userBeans);
            // The very first entry gets order 1. Otherwise, a top order of 3 gives the new entry
            // 4.
            if (userBeans.isEmpty()) {
                bean.setOrder(1);
            } else {
                bean.setOrder(userBeans.get(0).getOrder() + 1);
            }
            userBeans.add(bean);
            // With five entries already in view, the stored array holds six after this add.
            // getHistoryUser trims the returned view back to five on the next read, while storage
            // keeps all six.
            SPUtil.getInstance().put(HISTORY_USER, new Gson().toJson(userBeans));
        }


    }

    /**
     * Matches on user code with equals; each stored entry must have a non-null code.
     */
    private static boolean isContainHistory(HistoryUserBean bean, List<HistoryUserBean> beans) {
        for (HistoryUserBean userBean : beans) {
            if (userBean.getUserCode().equals(bean.getUserCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads HISTORY_USER, or "[]" when never written, sorts it with HistoryUserBean's own
     * comparison and reverses it. It then returns at most the first five entries. Storage itself
     * is never trimmed here.
     */
    public static List<HistoryUserBean> getHistoryUser() {
        String users = SPUtil.getInstance().getString(HISTORY_USER, "[]");
        Type type = new TypeToken<List<HistoryUserBean>>() {
        }.getType();
        List<HistoryUserBean> list = new Gson().fromJson(users, type);
        // Both branches sort and reverse in the same way; only a list longer than five is copied
        // into a new, shorter list.
        if (list.size() <= 5) {
            Collections.sort(list);
            Collections.reverse(list);
            return list;
        } else {
            // keep the five most recent entries
            Collections.sort(list);
            Collections.reverse(list);
            List<HistoryUserBean> five = new ArrayList<>();
            // With seven stored entries, the reversed list is cut to indexes 0 to 4 and the last
            // two are left out of the result.
            for (int i = 0; i < 5; i++) {
                five.add(list.get(i));
            }
            return five;
        }
    }

    /**
     * Removes every entry with the given user code from the ranked five-entry view and writes that
     * view back. This also drops any stored entries beyond the first five.
     */
    public static void deleteHistoryUser(HistoryUserBean bean) {
        List<HistoryUserBean> historyUser = getHistoryUser();
        // Iterator.remove lets matching entries be removed during iteration without a
        // ConcurrentModificationException, and it removes every match, not just the first.
        Iterator<HistoryUserBean> iterator = historyUser.iterator();
        while (iterator.hasNext()) {
            HistoryUserBean next = iterator.next();
            if (next.getUserCode().equals(bean.getUserCode())) {
                iterator.remove();
            }
        }
        // The write happens even when nothing matched, which still replaces the stored array with
        // the trimmed, re-ordered view.
        SPUtil.getInstance().put(HISTORY_USER, new Gson().toJson(historyUser));
    }
}
