/*
 * Reads and writes app-wide settings through ContentProviderUtil, so each value is addressed by a
 * group name plus an entry key. Getters pass that pair straight through and return whatever the
 * provider gives back. Setters build a SharepreferenceInfo holding the group as editor key,
 * private mode, the entry key, the value and type 0, then hand it to
 * ContentProviderUtil.setSharepreference. A setter and its getter only round-trip while both use
 * the same group and key constants, which are plain strings declared further down and shared by
 * several methods.
 */
package com.evtevia.pda.ssallib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.ssallib.entity.SharepreferenceInfo;
import com.evtevia.pda.ssallib.utils.db.ContentProviderUtil;

/**
 * 全局sp读取类
 */
public class SharepreferenceUtil {

    //------------------------登录基本信息------------------------
    private static final String CESAMNUM = "cesamNo";
    /**
     * Entry key that getYEsamNum reads from the esamNoInfo group.
     */
    private static final String YESAMNUM = "yesamNo";

    /**
     * Group name for the SIM card serial; setSimCardSn and getSimCardSn both pair it with
     * SIMCARD_SNNO as the entry key.
     */
    private static final String SIMCARD_SN = "simcard_sn";
    private static final String CESAMVERSION = "cesamVersion";
    private static final String YESAMVERSION = "yesamVersion";

    //------------------------登录基本信息------------------------

    public static String getUid(Context context) {
        // Reads the LOGIN_UID entry from the LOGIN_ group; this class only reads this pair and has
        // no setter for it.
        return ContentProviderUtil.getSharepreferenceValue(context, LOGIN_, LOGIN_UID);
    }


    //-----------------------------以下为各个参数的set和get-----------------------------
    private static final String dorvito_comm = "dorvito_comm";
    private static final String COMM_PORT = "comm_port";
    private static final String COMM_IP = "comm_ip";
    private static final String COMM_USBEnable = "comm_usbenable";
    private static final String COMM_IP_USB = "comm_ip_usb";
    private static final String COMM_PORT_USB = "comm_port_usb";

    private static final String DEV = "DEV";
    private static final String DEV_SNNO = "dev_snNo";

    private static final String operate = "operate";
    private static final String operatorNo = "operatorNo";
    private static final String operationNo = "operationNo";

    private static final String usercode = "usercode";


    /**
     * Uses the boolean accessor, so the USB flag is read as a boolean entry, unlike the other
     * communication values, which come back as strings.
     */
    public static boolean getCommUsbEnable(Context context) {
        return ContentProviderUtil.getSharepreferenceBooleanValue(context, dorvito_comm, COMM_USBEnable);
    }

    public static String getCommIpUSB(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, dorvito_comm, COMM_IP_USB);
    }

    public static String getCommPortUSB(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, dorvito_comm, COMM_PORT_USB);
    }

    public static String getCommIp(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, dorvito_comm, COMM_IP);
    }

    /**
     * Reads SAFE_VERSION_CODE from the SAFE_VERSION group as text and parses it: a stored "3"
     * gives 3, while null or an empty string gives 0. The value is fetched twice, once for the
     * check and once for parsing. Text that is not a plain integer makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    public static int getSafeVersion(Context context) {
        if (!TextUtils.isEmpty(ContentProviderUtil.getSharepreferenceValue(context, SAFE_VERSION, SAFE_VERSION_CODE))) {
            return Integer.parseInt(ContentProviderUtil.getSharepreferenceValue(context, SAFE_VERSION, SAFE_VERSION_CODE));
        }
        return 0;
    }

    public static String getCommPort(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, dorvito_comm, COMM_PORT);
    }

    public static String getDevsnno(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, DEV, DEV_SNNO);
    }

    public static String getOperatorno(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, operate, operatorNo);
    }

    public static String getOperationno(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, operate, operationNo);
    }

    /**
     * The usercode constant serves as both the group name and the entry key.
     */
    public static String getUserCode(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, usercode, usercode);
    }


    /**
     * Shares the LOGIN_ group with getUid but reads the LOGIN_M1 entry.
     */
    public static String getM1(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, LOGIN_, LOGIN_M1);
    }

    public static String getYEsamNum(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, esamNoInfo, YESAMNUM);
    }

    /**
     * Writes under group SIMCARD_SN with entry key SIMCARD_SNNO, the exact pair getSimCardSn
     * reads, so renaming either constant on one side breaks the round trip.
     */
    public static void setSimCardSn(Context context, String simCardSn) {
        SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
        //sharepreference key
        sharepreferenceInfo.setEditorKey(SIMCARD_SN);
        //sharepreference type
        sharepreferenceInfo.setEditorMode(Context.MODE_PRIVATE);
        //key
        sharepreferenceInfo.setKey(SIMCARD_SNNO);
        //value
        sharepreferenceInfo.setValue(simCardSn);
        // Every setter in this class passes type 0; a new string setter should pass the same type
        // so its value is stored the same way.
        sharepreferenceInfo.setType(0);

        // The write goes through the shared DAO in ContentProviderUtil, so any reader that uses
        // the same group and key sees the new value.
        ContentProviderUtil.setSharepreference(context, sharepreferenceInfo);
    }

    public static String getSimCardSn(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, SIMCARD_SN, SIMCARD_SNNO);
    }

    public static String getMac(Context context) {
        return "12345";
    }

    /**
     * Stores the department name in the loginInfo group under DEPT_NAME. The department code,
     * organisation name and organisation code setters use the same group, each with its own entry
     * key.
     */
    public static void setDeptName(Context context, String DeptName) {
        SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
        //sharepreference key
        sharepreferenceInfo.setEditorKey(loginInfo);
        //sharepreference type
        sharepreferenceInfo.setEditorMode(Context.MODE_PRIVATE);
        //key
        sharepreferenceInfo.setKey(DEPT_NAME);
        //value
        sharepreferenceInfo.setValue(DeptName);
        sharepreferenceInfo.setType(0);

        ContentProviderUtil.setSharepreference(context, sharepreferenceInfo);
    }

    /**
     * Reads back the pair written by setDeptName.
     */
    public static String getDeptName(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, loginInfo, DEPT_NAME);
    }


    /**
     * Pairs with getDeptCode through loginInfo and DEPT_CODE.
     */
    public static void setDeptCode(Context context, String DeptCode) {
        SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
        //sharepreference key
        sharepreferenceInfo.setEditorKey(loginInfo);
        //sharepreference type
        sharepreferenceInfo.setEditorMode(Context.MODE_PRIVATE);
        //key
        sharepreferenceInfo.setKey(DEPT_CODE);
        //value
        sharepreferenceInfo.setValue(DeptCode);
        sharepreferenceInfo.setType(0);

        ContentProviderUtil.setSharepreference(context, sharepreferenceInfo);
    }

    public static String getDeptCode(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, loginInfo, DEPT_CODE);
    }


    /**
     * Pairs with getOrgName through loginInfo and ORG_NAME.
     */
    public static void setOrgName(Context context, String OrgName) {
        SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
        //sharepreference key
        sharepreferenceInfo.setEditorKey(loginInfo);
        //sharepreference type
        sharepreferenceInfo.setEditorMode(Context.MODE_PRIVATE);
        //key
        sharepreferenceInfo.setKey(ORG_NAME);
        //value
        sharepreferenceInfo.setValue(OrgName);
        sharepreferenceInfo.setType(0);

        ContentProviderUtil.setSharepreference(context, sharepreferenceInfo);
    }

    public static String getOrgName(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, loginInfo, ORG_NAME);
    }


    /**
     * Pairs with getOrgCode through loginInfo and ORG_CODE.
     */
    public static void setOrgCode(Context context, String OrgCode) {
        SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
        //sharepreference key
        sharepreferenceInfo.setEditorKey(loginInfo);
        //sharepreference type
        sharepreferenceInfo.setEditorMode(Context.MODE_PRIVATE);
        //key
        sharepreferenceInfo.setKey(ORG_CODE);
        //value
        sharepreferenceInfo.setValue(OrgCode);
        sharepreferenceInfo.setType(0);

        ContentProviderUtil.setSharepreference(context, sharepreferenceInfo);
    }

    public static String getOrgCode(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, loginInfo, ORG_CODE);
    }
//-----------------------------以上为各个参数的set和get-----------------------------

    //-----------------------------以下为各个key值-----------------------------

    private static final String loginInfo = "loginInfo";
    /**
     * Entry keys inside the loginInfo group, each used by one setter and its matching getter.
     */
    private static final String DEPT_NAME = "DEPT_NAME";
    private static final String DEPT_CODE = "DEPT_CODE";
    private static final String ORG_NAME = "ORG_NAME";
    private static final String ORG_CODE = "ORG_CODE";
    /**
     * Group name that getUid and getM1 read from, with LOGIN_UID and LOGIN_M1 as their entry keys.
     */
    private static final String LOGIN_ = "LOGIN_";
    private static final String LOGIN_UID = "LOGIN_UID";

    /**
     * Group and entry key that getSafeVersion reads and parses as an integer.
     */
    private static final String SAFE_VERSION = "SAFE_VERSION";
    private static final String SAFE_VERSION_CODE = "SAFE_VERSION_CODE";
    private static final String COMMUNICATION_APN = "communication_apn";
    private static final String COMMUNICATION_IP = "communication_ip";
    private static final String COMMUNICATION_PORT = "communication_port";
    private static final String COMM_APNNAME = "comm_apnname";
    private static final String COMM_USER_NAME = "comm_user_name";
    private static final String COMM_USER_PSWD = "comm_user_pswd";
    private static final String COMM_APN = "comm_apn";
    /**
     * Group that getYEsamNum reads YESAMNUM from.
     */
    private static final String esamNoInfo = "esamNoInfo";
    private static final String MIRROR_TEST = "MIRROR_TEST";
    private static final String LOGIN_M1 = "LOGIN_M1";
    private static final String IM = "im_user_id_flag";
    private static final String IM_USER_ID = "im_user_id";
    /**
     * Entry key shared by setSimCardSn and getSimCardSn.
     */
    private static final String SIMCARD_SNNO = "simcard_snNo";
    private static final String ESAMVERSION = "esam";

    private static final String APP_PACKAGE_DATA = "com.evtevia.pda.data";
    private static final String COLLRATE = "collrate";
    private static final String DATA = "data";
    private static final String FAULTNUM = "faultnum";
    private static final String ISOPEN = "isopen";
    private static final String LOADRATE = "mapAuthKey";
    private static final String LOGINFLAG = "loginflag";
    private static final String LOGIN_FLAG = "login_flag";
    private static final String MAIN = "main";
    private static final String MAINFLAG = "mainflag";
    private static final String MAPAUTHKEY = "mapAuthKey";
    private static final String OPERATORNAME = "operatorName";
    private static final String POSITION = "position";
    private static final String DORVITO = "dorvito";
    private static final String USERFLAG = "userflag";
    private static final String USERID = "userid";
    private static final String XIUFU = "xiufu";
    private static final String ZHENGDUAN = "zhengduan";
}
