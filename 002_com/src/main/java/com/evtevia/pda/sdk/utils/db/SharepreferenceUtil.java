/*
 * Stores and reads the app's login, device, communication, security-module and parameter settings
 * as named text values, each addressed by a group name (the editor key) and a key inside that
 * group. Every setter builds a SharepreferenceInfo with the group, Context.MODE_PRIVATE, the key,
 * the value and a type tag, then hands it to ContentProviderUtil.setSharepreference. Stored values
 * are read back by passing the same group and key to ContentProviderUtil.getSharepreferenceValue
 * or getSharepreferenceBooleanValue, so a getter only sees what a setter wrote under the identical
 * pair. Numbers and flags are kept as text and parsed on read, and some readers replace a missing
 * or empty value with a default. Apart from storage, getVersion reads manifest meta-data,
 * removeDeclard de-duplicates a user list in place, and getUserNameFromUserList resolves the
 * stored user code against a user list from ContentProviderDaoImpl.
 */
package com.evtevia.pda.sdk.utils.db;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.sdk.dao.impl.ContentProviderDaoImpl;
import com.evtevia.pda.sdk.entity.table.SharepreferenceInfo;
import com.evtevia.pda.sdk.entity.table.UserInfo;
import com.evtevia.pda.sdk.utils.NetWorkUtil;

import java.util.List;

/**
 * All members are static, so the class is used without an instance; each method receives a Context
 * and passes it on to ContentProviderUtil, ContentProviderDaoImpl or the package manager.
 */
public class SharepreferenceUtil {
    /**
     * Fallback that getMeterPwd returns when the stored meter password is null or empty, so
     * getMeterPwd never hands back null or an empty string.
     */
    public static final String METER_DEFAULT_PASSWORD = "000000";
    /**
     * Type tags passed to SharepreferenceInfo.setType. The methods of this class only use
     * SP_TYPE_STRING and SP_TYPE_BOOLEAN, and every value tagged SP_TYPE_BOOLEAN here is the text
     * "1" or "0".
     */
    public static final int SP_TYPE_STRING = 0;
    public static final int SP_TYPE_INT = 1;
    public static final int SP_TYPE_BOOLEAN = 2;
    public static final int SP_TYPE_FLOAT = 3;
    public static final int SP_TYPE_LONG = 4;
    public static final int SP_TYPE_SET = 5;

    /**
     * The private names below serve as group names (editor keys), as keys inside a group, or as
     * both, as with AUTHENTICATION, COMM_WORK_NUM and LOG_SAVE_DAYS. Changing any of these strings
     * makes values already written under the old text unreachable through this class.
     */
    private static final String AUTHENTICATION = "authentication";
    private static final String SYSV = "sysv";
    private static final String LOGININFO1 = "loginInfo1";
    private static final String LOGIN_MODE = "loginMode";
    private static final String LOGININFO = "loginInfo";
    private static final String OPERATER = "operater";
    private static final String SV = "sv";
    private static final String DEPT_NAME = "DEPT_NAME";
    private static final String DEPT_CODE = "DEPT_CODE";
    private static final String ORG_NAME = "ORG_NAME";
    private static final String ORG_CODE = "ORG_CODE";
    private static final String OTH_ACCT_ORG = "OTH_ACCT_ORG";
    private static final String OTH_ACCT_NO = "OTH_ACCT_NO";
    private static final String OTH_ACCT_DEPT = "OTH_ACCT_DEPT";
    private static final String ROLE_ID = "ROLE_ID";
    private static final String PER_ORG_CODE = "PER_ORG_CODE";
    private static final String ORG_TYPE = "ORG_TYPE";
    private static final String COMM_WORK_NUM = "COMM_WORK_NUM";
    private static final String HV = "hv";
    private static final String COUNTER = "counter";
    private static final String TCF = "tcf";
    private static final String TCFV = "tcfv";
    private static final String TCFM = "tcfm";
    private static final String MSCF = "mscf";
    private static final String MSCFV = "mscfv";
    private static final String MSCFM = "mscfm";
    private static final String SIMCARD_SNNO = "simcard_snNo";
    private static final String SIMCARD_SN = "simcard_sn";
    private static final String DEV_SNNO = "dev_snNo";
    private static final String DEV = "DEV";
    private static final String DORVITO = "dorvito";
    private static final String DORVITO_COMM = "dorvito_comm";
    private static final String COMM_USER_NAME = "comm_user_name";
    private static final String COMM_USER_PSWD = "comm_user_pswd";
    private static final String COMM_IP = "comm_ip";
    private static final String COMM_APNNAME = "comm_apnname";
    private static final String COMM_PORT = "comm_port";
    private static final String COMM_APN = "comm_apn";
    private static final String CESAMNUM = "cesamNo";
    private static final String YESAMNUM = "yesamNo";
    private static final String ESAMNUMINFO = "esamNoInfo";
    private static final String KNOWLEDGE = "knowledge";
    private static final String NVK = "nvk";
    private static final String USERID = "userid";
    private static final String USERFLAG = "userflag";
    private static final String IM_USER_ID = "im_user_id";
    private static final String IM = "im_user_id_flag";
    private static final String SAFE_ODER_CODE = "SAFE_ODER_CODE";
    private static final String SAFE_ORDER_NUM = "SAFE_ORDER_NUM";
    private static final String COMM_SAFE_PSWD = "COMM_SAFE_PSWD";
    private static final String COMM_LOGIN_PSWD = "COMM_LOGIN_PSWD";
    private static final String COMM_SAFE_DECIPHERING_USB = "COMM_SAFE_DECIPHERING_USB";
    private static final String LOGIN_ = "LOGIN_";
    private static final String LOGIN_MAC = "LOGIN_MAC";
    private static final String COMM_SAFE_DECIPHERING_PSWD = "COMM_SAFE_DECIPHERING_PSWD";
    /**
     * Holds the same text as USERCODE, so either constant names the same group and the same key.
     */
    private static final String USERCODE = "usercode";
    private static final String USER_CODE = "usercode";
    private static final String USER_CODE_BH = "USER_CODE_BH";
    private static final String MAIN = "main";
    private static final String XIUFU = "xiufu";
    private static final String LOGIN_FLAG = "login_flag";
    private static final String LOGINFLAG = "loginflag";
    private static final String ZHENGDUAN = "zhengduan";
    private static final String FAULTNUM = "faultnum";
    private static final String ENCRYPTIONMODE = "encryptionmode";
    private static final String ENCRYPTION_MODE = "encryption_mode";
    private static final String MAINFLAG = "mainflag";
    private static final String OPERATORNO = "operatorNo";
    private static final String OPERATIONNO = "operationNo";
    private static final String OPERATE = "operate";
    private static final String OPERATORNAME = "operatorName";
    private static final String LOGIN_UID = "LOGIN_UID";
    private static final String USER_NAME_ = "USER_NAME_";
    private static final String LOGIN_M1 = "LOGIN_M1";
    private static final String USER_ID_ = "USER_ID_";
    private static final String PERSON_ = "PERSON_";
    private static final String PERSON_PARM = "PERSON_PARM";
    private static final String DATA = "data";
    private static final String ISOPEN = "isopen";
    private static final String COLLRATE = "collrate";
    private static final String LOADRATE = "loadrate";
    private static final String POSITION = "position";
    private static final String MAPAUTHKEY = "mapAuthKey";
    private static final String APP_VERSION_CODE = "APP_VERSION_CODE";
    private static final String ESAMVERSION = "esam";
    private static final String CESAMVERSION = "cesamVersion";
    private static final String IS_FACE_LOGIN = "isFaceLogin";
    private static final String YESAMVERSION = "yesamVersion";
    /**
     * Key of the meter password inside the DORVITO_COMM group, used by setMeterPwd and
     * getMeterPwd; it is public, so code outside this class can name the same key.
     */
    public static final String METER_PWD = "meter_pwd";
    /**
     * METER_COMM_SETTING and METER_COMM_MODE hold the same text, so the meter communication group
     * and the mode key inside it share one name; the four 485 keys below live in that same group.
     */
    private static final String METER_COMM_SETTING = "mode";
    private static final String METER_COMM_MODE = "mode";
    private static final String METER_485_BAUD = "mode_485_baud";
    private static final String METER_485_DATA_BIT = "mode_485_data_bit";
    private static final String METER_485_CHECK_BIT = "mode_485_check_bit";
    private static final String METER_485_STOP_BIT = "mode_485_stop_bit";
    private static final String IS_BINDING_CHECK_KEY = "IS_BINDING_CHECK_KEY";
    private static final String ONE_KEY_PACKAGE_STATE = "ONE_KEY_PACKAGE_STATE";
    private static final String ORDER_UPLOAD_TIME = "ORDER_UPLOAD_TIME";
    private static final String APP_DOWNLOAD_SIZE = "APP_DOWNLOAD_SIZE";
    private static final String FLIE_UPLOAD_SIZE = "FLIE_UPLOAD_SIZE";
    private static final String WF_FILE_UPLOAD_TYPE = "WF_FILE_UPLOAD_TYPE";
    private static final String WF_FILE_UPLOAD_SIZE = "WF_FILE_UPLOAD_SIZE";
    private static final String APP_PARAM_UPDATE_VERSION = "APP_PARAM_UPDATE_VERSION";
    private static final String BANNER_IMG = "BANNER_IMG";
    private static final String COMM_PARAM = "COMM_PARAM";
    private static final String COMM_PARAM_DATA = "COMM_PARAM_DATA";
    private static final String CALLER_PACKAGE_NAME = "CALLER_PACKAGE_NAME";
    private static final String CALLER_USER_CODE = "CALLER_USER_CODE";
    private static final String CALLER_ORG_NO = "CALLER_ORG_NO";
    private static final String CALLER_SYS_CODE = "CALLER_SYS_CODE";
    private static final String BUSINESS_PACKAGE_NAME = "BUSINESS_PACKAGE_NAME";
    private static final String BUSINESS_START_ACTIVITY = "BUSINESS_START_ACTIVITY";
    private static final String BUSINESS_TYPE = "BUSINESS_TYPE";
    private static final String SO_VERSION = "SO_VERSION";
    private static final String SO_VERSION_CODE = "SO_VERSION_CODE";
    /**
     * KEY_SUBMIT is only used inside the APP_BOOT group, where setAppBootSubmit writes it and
     * getAppBootSubmit reads it.
     */
    private static final String KEY_SUBMIT = "SUBMIT";
    private static final String KEY_ISPHONE = "IS_PHONE";
    private static final String APP_BOOT = "APP_BOOT";
    /**
     * Group whose keys are file names supplied by callers of saveInstallVersionName and
     * getBeforeVersionName, not fixed constants.
     */
    private static final String BEFORE_VERSION_NAME = "VERSION_NAME";
    private static final String COMM_IP_USB = "comm_ip_usb";
    private static final String COMM_PORT_USB = "comm_port_usb";
    private static final String COMM_USBEnable = "comm_usbenable";
    private static final String SAFE_VERSION = "SAFE_VERSION";
    private static final String SAFE_VERSION_CODE = "SAFE_VERSION_CODE";
    private static final String COMMUNICATION_APN = "communication_apn";
    private static final String COMMUNICATION_IP = "communication_ip";
    private static final String COMMUNICATION_PORT = "communication_port";
    private static final String MIRROR_TEST_KEY = "MIRROR_TEST";
    private static final String MIP_SETTING = "MIP_SETTING";
    private static final String MIP_PROVINCE = "MIP_PROVINCE";
    private static final String MIP_APP_ID = "MIP_APP_ID";
    private static final String MIP_APP_SECRET = "MIP_APP_SECRET";
    private static final String MIP_APP_CODE = "MIP_APP_CODE";
    private static final String MIP_ONLINE_IP = "MIP_ONLINE_IP";
    private static final String MIP_ONLINE_PORT = "MIP_ONLINE_PORT";
    private static final String MIP_LOCAL_IP = "MIP_LOCAL_IP";
    private static final String MIP_LOCAL_PORT = "MIP_LOCAL_PORT";
    private static final String MIP_LOGIN_ENABLE = "MIP_LOGIN_ENABLE";
    private static final String MIP_CUSTOM_SWITCH = "MIP_CUSTOM_SWITCH";
    private static final String SYS_ROLE_ID = "SYS_ROLE_ID";
    private static final String SYS_ROLE_TYPE = "SYS_ROLE_TYPE";
    private static final String WATER_MARK_INFO = "water_mark_info";
    /**
     * Both groups take caller-supplied keys: saveSystemToken and getSystemToken use
     * BIND_CHECK_INFO, saveBindNumInfo and getBindNumInfo use BIND_NUMBER_INFO.
     */
    private static final String BIND_CHECK_INFO = "BIND_CHECK_INFO";
    private static final String BIND_NUMBER_INFO = "BIND_NUMBER_INFO";
    private static final String OPER_DUTY = "OPER_DUTY";
    private static final String ORIGION_PWD = "ORIGION_PWD";
    private static final String PWD_REGEX = "PWD_REGEX";

    /**
     * Used as both group and key; the value is written from an int by setLogSaveDays and read back
     * as text by getLogSaveDays, which substitutes "1" only for null.
     */
    private static final String LOG_SAVE_DAYS = "log_save_days";//日志保存天数



    /**
     * Writes the text "1" with the boolean type tag into APP_BOOT under SUBMIT, so
     * getAppBootSubmit can read it through the boolean getter; calling it again simply rewrites
     * the same value.
     */
    public static void setAppBootSubmit(Context context){
        SharepreferenceInfo info = new SharepreferenceInfo();
        info.setEditorKey(APP_BOOT);
        info.setEditorMode(Context.MODE_PRIVATE);
        info.setKey(KEY_SUBMIT);
        info.setValue("1");
        info.setType(SharepreferenceUtil.SP_TYPE_BOOLEAN);
        ContentProviderUtil.setSharepreference(context, info);
    }

    public static boolean getAppBootSubmit(Context context){
        // How a missing value and the stored "1" become a boolean is decided by
        // ContentProviderUtil.getSharepreferenceBooleanValue, not here.
        return ContentProviderUtil.getSharepreferenceBooleanValue(context, APP_BOOT, KEY_SUBMIT);
    }

    /**
     * 获取操作员
     */
    public static String getOperator(Context context) {
        // Reads the operator from the LOGININFO1 group, which in this class holds only this key;
        // setOperatorName, setOperatorno and setOperationno write to the separate OPERATE group,
        // so none of their values is returned here.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO1, SharepreferenceUtil.OPERATER);
    }

    /**
     * 保存操作员
     */
    public static void setOperator(Context context, String operater) {
        // The operator text is written as given, with no null or empty check, into LOGININFO1
        // under OPERATER, the pair getOperator reads.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO1);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.OPERATER);
        ShareInfo.setValue(operater);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 保存软件版本
     */
    public static void setSoftVersion(Context context, String softVersion) {
        // Stores a caller-supplied software version in LOGININFO under SV; this is independent of
        // getVersion, which reads the version from manifest meta-data rather than from storage.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.SV);
        ShareInfo.setValue(softVersion);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取软件版本
     */
    public static String getSoftVersion(Context context) {
        // Returns the stored text exactly as ContentProviderUtil gives it, with no default for a
        // value that was never written.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.SV);
    }

    /**
     * 保存用户所在部门
     *
     * @param context
     * @param deptName
     */
    public static void setDeptName(Context context, String deptName) {
        // Department name, department code, org name and org code are separate keys in the
        // LOGININFO group, so each setter replaces only its own key and leaves the other three as
        // they were.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.DEPT_NAME);
        ShareInfo.setValue(deptName);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取保存用户部门
     *
     * @param context
     * @return
     */
    public static String getDeptName(Context context) {
        // No default is applied here; whatever ContentProviderUtil returns for a missing DEPT_NAME
        // passes straight to the caller.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.DEPT_NAME);
    }

    /**
     * 保存用户所在部门code
     *
     * @param context
     * @param deptCode
     */
    public static void setDeptCode(Context context, String deptCode) {
        // Writes DEPT_CODE; getPerOrgCode reads PER_ORG_CODE, a different key in the same group,
        // so the two codes are independent values even though both relate to the user's unit.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.DEPT_CODE);
        ShareInfo.setValue(deptCode);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取保存用户部门code
     *
     * @param context
     * @return
     */
    public static String getDeptCode(Context context) {
        // Reads the DEPT_CODE key of LOGININFO, the same pair setDeptCode writes.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.DEPT_CODE);
    }

    /**
     * 保存用户所在单位名称
     *
     * @param context
     * @param orgName
     */
    public static void setOrgName(Context context, String orgName) {
        // Replaces only the ORG_NAME key; the org code stored by setOrgCode is left untouched.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.ORG_NAME);
        ShareInfo.setValue(orgName);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取保存用户所在单位名称
     *
     * @param context
     * @return
     */
    public static String getOrgName(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.ORG_NAME);
    }

    /**
     * 保存用户所在单位code
     *
     * @param context
     * @param orgCode
     */
    public static void setOrgCode(Context context, String orgCode) {
        // Stores the org code that setWaterMarkInfo later reads through getOrgCode and adds to the
        // watermark when the device is connected, so it should be stored before the watermark is
        // built.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.ORG_CODE);
        ShareInfo.setValue(orgCode);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取保存用户所在单位code
     *
     * @param context
     * @return
     */
    public static String getOrgCode(Context context) {
        // Returned unchanged; when setWaterMarkInfo appends a null result, StringBuilder writes
        // the text "null" into the watermark.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.ORG_CODE);
    }

    /**
     * 保存第三方出参值
     *
     * @param context
     * @param othAcctOrg
     */
    public static void setOthAcctOrg(Context context, String othAcctOrg) {
        // The three third-party values go into the LOGININFO group under OTH_ACCT_ORG, OTH_ACCT_NO
        // and OTH_ACCT_DEPT, each written as given with no null check, so each one can be replaced
        // without touching the others.
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(SharepreferenceUtil.OTH_ACCT_ORG);
        shareInfo.setValue(othAcctOrg);
        shareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    /**
     * 获取第三方出参值
     *
     * @param context
     * @return
     */
    public static String getOthAcctOrg(Context context) {
        // Reads the OTH_ACCT_ORG key that setOthAcctOrg writes; no default is applied.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.OTH_ACCT_ORG);
    }


    /**
     * 保存第三方出参值
     *
     * @param context
     * @param othAcctNo
     */
    @SuppressWarnings("all")
    public static void setOthAcctNo(Context context, String othAcctNo) {
        // Writes OTH_ACCT_NO as text in LOGININFO, read back by getOthAcctNo.
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(SharepreferenceUtil.OTH_ACCT_NO);
        shareInfo.setValue(othAcctNo);
        shareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    /**
     * 获取第三方出参值
     *
     * @param context
     * @return
     */
    @SuppressWarnings("all")
    public static String getOthAcctNo(Context context) {
        // Returns the raw OTH_ACCT_NO text, whatever ContentProviderUtil gives for it.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.OTH_ACCT_NO);
    }

    /**
     * 保存第三方出参值
     *
     * @param context
     * @param othAcctDept
     */
    @SuppressWarnings("all")
    public static void setOthAcctDept(Context context, String othAcctDept) {
        // Writes OTH_ACCT_DEPT as text in LOGININFO, read back by getOthAcctDept.
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(SharepreferenceUtil.OTH_ACCT_DEPT);
        shareInfo.setValue(othAcctDept);
        shareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    /**
     * 获取第三方出参值
     *
     * @param context
     * @return
     */
    @SuppressWarnings("all")
    public static String getOthAcctDept(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.OTH_ACCT_DEPT);
    }

    /**
     * 保存用户角色id
     *
     * @param context
     * @param roleId
     */
    @SuppressWarnings("all")
    public static void setRoleId(Context context, String roleId) {
        // Writes ROLE_ID, while setSysRoleId writes SYS_ROLE_ID in the same LOGININFO group; the
        // two role ids are separate values, and this setter passes null through where setSysRoleId
        // stores "" instead.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.ROLE_ID);
        ShareInfo.setValue(roleId);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * Returns ROLE_ID only; the value stored by setSysRoleId is read with getSysRoleId.
     */
    @SuppressWarnings("all")
    public static String getRoleId(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.ROLE_ID);
    }


    /**
     * 获取硬件版本号
     *
     * @param context
     * @return
     */
    public static String getHardVersion(Context context) {
        // Reads the hardware version from LOGININFO under HV and returns it unchanged, with no
        // default for a missing value.
        String hardVersion = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.HV);

        return hardVersion;
    }

    /**
     * 保存硬件版本号
     *
     * @param context
     * @param hardVersion
     */
    public static void setHardVersion(Context context, String hardVersion) {
        // Replaces only the HV key; the software version stored under SV is unaffected.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.HV);
        ShareInfo.setValue(hardVersion);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取终端系统版本号
     *
     * @param context
     * @return
     */
    public static String getSystemVersion(Context context) {
        // Reads SYSV from LOGININFO and returns it unchanged, with no default.
        String systemVersion = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.SYSV);

        return systemVersion;
    }

    /**
     * 保存终端系统版本号
     *
     * @param context
     * @param systemVersion
     */
    public static void setSystemVersion(Context context, String systemVersion) {
        // Writes the system version under SYSV in LOGININFO, the pair getSystemVersion reads.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.SYSV);
        ShareInfo.setValue(systemVersion);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取营销系统esam版本
     *
     * @param context
     * @return
     */
    public static String getYEsamVersion(Context context) {
        String esamVersion = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.ESAMVERSION, SharepreferenceUtil.YESAMVERSION);
        // TextUtils.isEmpty is true for both null and "", so a missing or empty Y esam version
        // always comes back as "" and callers never get null from this method.
        if (esamVersion == null || TextUtils.isEmpty(esamVersion)) {
            return "";
        } else {
            return esamVersion;
        }
    }

    /**
     * 保存营销系统esam版本
     *
     * @param context
     */
    public static void setYEsamVersion(Context context, String version) {
        // Writes YESAMVERSION into the ESAMVERSION group, the same group setCEsamVersion uses with
        // key CESAMVERSION, so the two versions sit side by side without overwriting each other.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.ESAMVERSION);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.YESAMVERSION);
        ShareInfo.setValue(version);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 安全认证指令编号 累计使用
     *
     * @param context
     * @return
     */
    public static String getCounter(Context context) {
        // Returns the counter as stored text; no arithmetic happens in this class, so a caller
        // that advances it reads it here, changes the number and writes it back through
        // setCounter.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.COUNTER);
    }

    /**
     * 安全认证指令编号 累计使用
     *
     * @param context
     * @param counter
     */
    public static void setCounter(Context context, String counter) {
        // Replaces the COUNTER text in LOGININFO with whatever the caller passes, without checking
        // that it is a number.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.COUNTER);
        ShareInfo.setValue(counter);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取采集系统esam版本
     *
     * @param context
     * @return
     */
    public static String getCEsamVersion(Context context) {
        String esamVersion = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.ESAMVERSION, SharepreferenceUtil.CESAMVERSION);
        // Same rule as getYEsamVersion: null and "" both become "", so only a non-empty stored
        // CESAMVERSION is returned as is.
        if (esamVersion == null || TextUtils.isEmpty(esamVersion)) {
            return "";
        } else {
            return esamVersion;
        }
    }

    /**
     * 保存采集系统esam版本
     *
     * @param context
     */
    public static void setCEsamVersion(Context context, String version) {
        // Writes CESAMVERSION into the ESAMVERSION group next to YESAMVERSION; the ESAM numbers
        // are kept in the separate ESAMNUMINFO group.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.ESAMVERSION);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.CESAMVERSION);
        ShareInfo.setValue(version);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取终端主站证书
     *
     * @param context
     * @return
     */
    public static String getMainStationCertificate(Context context) {
        // The main station certificate, its version and its counter live in LOGININFO under MSCF,
        // MSCFV and MSCFM; the terminal certificate values use TCF, TCFV and TCFM in the same
        // group. Each getter returns the raw stored text.
        String mcf = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.MSCF);

        return mcf;
    }

    /**
     * 保存终端主站证书
     *
     * @param context
     * @param mcf
     */
    public static void setMainStationCertificate(Context context, String mcf) {
        // Replaces only the MSCF key; the version and counter under MSCFV and MSCFM are left as
        // they were, so a caller changing the certificate updates those separately.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.MSCF);
        ShareInfo.setValue(mcf);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取终端主站证书版本
     *
     * @param context
     * @return
     */
    public static String getMainStationCertificateVersion(Context context) {
        // Reads MSCFV from LOGININFO without a default.
        String mcfv = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.MSCFV);

        return mcfv;
    }

    /**
     * 保存终端主站证书版本
     *
     * @param context
     * @param mcfv
     */
    public static void setMainStationCertificateVersion(Context context, String mcfv) {
        // Writes the main station certificate version under MSCFV, the pair
        // getMainStationCertificateVersion reads.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.MSCFV);
        ShareInfo.setValue(mcfv);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取保存主站中心计数器
     *
     * @param context
     * @return
     */
    public static String getMainStationCertificateNum(Context context) {
        // Reads MSCFM, the counter key, not MSCF; the local name matches the one in
        // getMainStationCertificate but the key is different.
        String mcf = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.MSCFM);

        return mcf;
    }

    /**
     * 保存主站中心计数器
     *
     * @param context
     * @param mcfm
     */
    public static void setMainStationCertificateNum(Context context, String mcfm) {
        // Stores the main station counter text under MSCFM; no number check or increment happens
        // here.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.MSCFM);
        ShareInfo.setValue(mcfm);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取终端证书版本
     *
     * @param context
     * @return
     */
    public static String getTerminalCertificateVersion(Context context) {
        // Reads TCFV, the terminal certificate version, and returns it unchanged.
        String tcfv = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.TCFV);

        return tcfv;
    }

    /**
     * 保存终端证书版本
     *
     * @param context
     * @param tcfv
     */
    public static void setTerminalCertificateVersion(Context context, String tcfv) {
        // Writes TCFV in LOGININFO, the pair getTerminalCertificateVersion reads.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.TCFV);
        ShareInfo.setValue(tcfv);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 保存终端计数器
     *
     * @param context
     * @param tcfm
     */
    public static void setTerminalCertificateNum(Context context, String tcfm) {
        // Writes the terminal counter under TCFM in LOGININFO; its reader
        // getTerminalCertificateNum follows.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.TCFM);
        ShareInfo.setValue(tcfm);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取终端计数器值
     *
     * @param context
     * @return
     */
    public static String getTerminalCertificateNum(Context context) {
        // Returns the TCFM text as stored; no parsing or default is applied.
        String tcfm = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.TCFM);

        return tcfm;
    }

    /**
     * 获取终端证书
     *
     * @param context
     * @return
     */
    public static String getTerminalCertificate(Context context) {
        // Reads TCF, the terminal certificate itself, from LOGININFO.
        String tcf = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.TCF);

        return tcf;
    }

    /**
     * 保存终端证书
     *
     * @param context
     * @param tcf
     */
    public static void setTerminalCertificate(Context context, String tcf) {
        // Replaces only TCF; TCFV and TCFM are updated through their own setters.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.TCF);
        ShareInfo.setValue(tcf);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取采集系统esam编号
     *
     * @param context
     * @return
     */
    public static String getCEsamNum(Context context) {
        // ESAM numbers live in the ESAMNUMINFO group, apart from the ESAM versions; unlike the
        // version getters, no "" default is applied, so a missing number comes back as whatever
        // ContentProviderUtil returns.
        String esamNum = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.ESAMNUMINFO, SharepreferenceUtil.CESAMNUM);

        return esamNum;
    }

    /**
     * 保存采集系统esam编号
     *
     * @param context
     */
    public static void setCEsamNum(Context context, String esamNum) {
        // Writes CESAMNUM in ESAMNUMINFO, beside YESAMNUM, so setting one number leaves the other
        // intact.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.ESAMNUMINFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.CESAMNUM);
        ShareInfo.setValue(esamNum);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取营销系统esam编号
     *
     * @param context
     * @return
     */
    public static String getYEsamNum(Context context) {
        // Reads YESAMNUM from ESAMNUMINFO, returned unchanged.
        String esamNum = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.ESAMNUMINFO, SharepreferenceUtil.YESAMNUM);

        return esamNum;
    }

    /**
     * 保存营销系统esam编号
     *
     * @param context
     */
    public static void setYEsamNum(Context context, String esamNum) {
        // Writes YESAMNUM in ESAMNUMINFO, the pair getYEsamNum reads.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.ESAMNUMINFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.YESAMNUM);
        ShareInfo.setValue(esamNum);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取密钥知识库得v
     *
     * @param context
     * @return
     */
    public static String getKnowledgeNVK(Context context) {
        // Reads NVK from the KNOWLEDGE group; the matching writer is setKnowledgeNVK further down.
        String nvk = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.KNOWLEDGE, SharepreferenceUtil.NVK);

        return nvk;
    }

    /**
     * 获取本地版本号
     *
     * @param context
     * @return
     */
    public static String getVersion(Context context) {
        try {
            // The GET_META_DATA flag is needed because ApplicationInfo.metaData is only filled in
            // when it is requested; the key text "appVrsionCode" must match the manifest meta-data
            // name character for character.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                // Bundle.getString returns null when the key is absent, and this branch returns
                // that null directly, so a null result is possible without any exception.
                return appInfo.metaData.getString("appVrsionCode");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after NameNotFoundException, because the branch above returns even when the
        // meta-data value is null.
        return "00.00.00.00";
    }

    /***
     * 设置是否开启usb
     * @param context
     * @param enable
     */
    public static void setCommUsbEnable(Context context, boolean enable) {
        String value = "0";
        // true becomes "1" and false becomes "0", stored with the boolean type tag so
        // getCommUsbEnable can read it back through the boolean getter.
        if (enable) {
            value = "1";
        } else {
            value = "0";
        }
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        // DORVITO_COMM holds the communication settings: the IP and port with their USB variants,
        // the USB switch, the safe-module and login passwords, the decipher settings and the meter
        // password.
        ShareInfo.setEditorKey(DORVITO_COMM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(COMM_USBEnable);
        ShareInfo.setValue(value);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_BOOLEAN);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /***
     * 获取是否开启usb
     * @param context
     */
    public static boolean getCommUsbEnable(Context context) {
        // Reads the USB switch from DORVITO_COMM through the boolean getter, which turns the
        // stored "1" or "0" into the result.
        return ContentProviderUtil.getSharepreferenceBooleanValue(context, DORVITO_COMM, COMM_USBEnable);
    }

    /***
     * 设置通讯IP USB
     * @param context
     * @param value
     */
    public static void setCommIpUSB(Context context, String value) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(DORVITO_COMM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(COMM_IP_USB);
        // TextUtils.isEmpty is true for null and "", so a null IP is stored as "" and null never
        // reaches ContentProviderUtil for this key.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }

        ShareInfo.setValue(value);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /***
     * 获取通讯Ip USB
     * @param context
     */
    public static String getCommIpUSB(Context context) {
        // Returns what setCommIpUSB stored; after a null or empty set this is "".
        return ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_IP_USB);
    }

    /***
     * 设置通讯端口 USB
     * @param context
     * @param value
     */
    public static void setCommPortUSB(Context context, String value) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(DORVITO_COMM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(COMM_PORT_USB);
        // Same null-to-"" rule as setCommIpUSB; the port is kept as text and is not checked for
        // being a number.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }

        ShareInfo.setValue(value);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /***
     * 获取通讯端口 USB
     * @param context
     */
    public static String getCommPortUSB(Context context) {
        // Returns the USB port as text; a caller that needs a number must parse it itself.
        return ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_PORT_USB);
    }

    /***
     * 设置通讯IP
     * @param context
     * @param value
     */
    public static void setCommIp(Context context, String value) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(DORVITO_COMM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(COMM_IP);
        // Same null-to-"" rule as the USB setters, for the non-USB IP kept under COMM_IP.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }

        ShareInfo.setValue(value);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }


    /***
     * 获取通讯Ip
     * @param context
     */
    public static String getCommIp(Context context) {
        // Reads COMM_IP, separate from the USB address under COMM_IP_USB.
        return ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_IP);
    }

    /***
     * 设置通讯端口
     * @param context
     * @param value
     */
    public static void setCommPort(Context context, String value) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(DORVITO_COMM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(COMM_PORT);
        // A null or empty port is stored as ""; the text is not validated as a number.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }

        ShareInfo.setValue(value);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /***
     * 获取通讯端口
     * @param context
     */
    public static String getCommPort(Context context) {
        // Returns the port text written by setCommPort, "" after a null or empty set.
        return ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_PORT);
    }

    /**
     * Stores the int as its decimal text through value + "", for example 2 becomes "2", in its own
     * SAFE_VERSION group; getSafeVersion parses it back.
     */
    public static void setSafeVersion(Context context, int value) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SAFE_VERSION);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SAFE_VERSION_CODE);

        ShareInfo.setValue(value + "");
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * Writes the same SAFE_ORDER_NUM/SAFE_ODER_CODE pair that getSafeOrderNum reads, though the
     * two method names differ; the int is stored as decimal text.
     */
    public static void setSafeInitOrder(Context context, int value) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SAFE_ORDER_NUM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SAFE_ODER_CODE);

        ShareInfo.setValue(value + "");
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static int getSafeOrderNum(Context context) {
        // Starts at 3, which is returned when nothing or "" is stored; stored "5" returns 5. The
        // value is fetched twice, once to test and once to parse, and text that is not an int
        // makes Integer.parseInt throw NumberFormatException out of this method.
        int version = 3;
        if (!TextUtils.isEmpty(ContentProviderUtil.getSharepreferenceValue(context, SAFE_ORDER_NUM, SAFE_ODER_CODE))) {
            String versionStr = ContentProviderUtil.getSharepreferenceValue(context, SAFE_ORDER_NUM, SAFE_ODER_CODE);
            version = Integer.parseInt(versionStr);
        }
        return version;
    }

    public static int getSafeVersion(Context context) {
        // Starts at 0 for an empty or missing value; stored "7" returns 7, and a negative value
        // written by setSafeVersion comes back negative because parseInt accepts a leading minus.
        // Non-numeric text throws NumberFormatException.
        int version = 0;
        if (!TextUtils.isEmpty(ContentProviderUtil.getSharepreferenceValue(context, SAFE_VERSION, SAFE_VERSION_CODE))) {
            String versionStr = ContentProviderUtil.getSharepreferenceValue(context, SAFE_VERSION, SAFE_VERSION_CODE);
            version = Integer.parseInt(versionStr);
        }
        return version;
    }


    /***
     * 设置安全模块密码
     *
     * @param context
     * @param value
     */
    public static void setCommSafePswd(Context context, String value) {
        // Written as given, with no null-to-"" step unlike setCommIp, into DORVITO_COMM under
        // COMM_SAFE_PSWD.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(DORVITO_COMM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(COMM_SAFE_PSWD);
        ShareInfo.setValue(value);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /***
     * 获取安全模块密码
     */
    public static String getCommSafePswd(Context context) {
        // Returns the COMM_SAFE_PSWD text with no default.
        return ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_SAFE_PSWD);
    }

    /***
     * 设置终端登录密码
     */
    public static void setCommLoginPswd(Context context, String value) {
        // Writes COMM_LOGIN_PSWD into DORVITO_COMM as given; getCommLoginPswd reads the same pair.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(DORVITO_COMM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(COMM_LOGIN_PSWD);
        ShareInfo.setValue(value);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 存储电表密码
     */
    public static void setMeterPwd(Context context, String value) {
        // Storing null or "" here makes getMeterPwd fall back to METER_DEFAULT_PASSWORD, so
        // writing an empty password effectively restores the default on read.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(DORVITO_COMM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(METER_PWD);
        ShareInfo.setValue(value);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取保存电表密码
     */
    public static String getMeterPwd(Context context) {
        String mMetePwd = ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, METER_PWD);
        // isEmpty covers both null and "", so either case yields METER_DEFAULT_PASSWORD; any other
        // stored text is returned unchanged.
        if (TextUtils.isEmpty(mMetePwd)) {
            mMetePwd = METER_DEFAULT_PASSWORD;
        }
        return mMetePwd;
    }

    /***
     * 获取终端登录密码
     */
    public static String getCommLoginPswd(Context context) {
        // Returns COMM_LOGIN_PSWD without a default, unlike getMeterPwd.
        return ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_LOGIN_PSWD);
    }

    /**
     * 保存uid
     */
    public static void setUid(Context context, String uid) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        // Uid, MAC and M1 share the LOGIN_ group under LOGIN_UID, LOGIN_MAC and LOGIN_M1, so each
        // setter replaces only its own key.
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGIN_);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.LOGIN_UID);
        ShareInfo.setValue(uid);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取uid
     */
    public static String getUid(Context context) {
        // Reads LOGIN_UID from the LOGIN_ group, returned as stored.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGIN_, SharepreferenceUtil.LOGIN_UID);
    }

    /**
     * 保存MAC
     */
    public static void setMac(Context context, String mac) {
        // Writes the MAC text as given under LOGIN_MAC; no format check is made.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGIN_);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.LOGIN_MAC);
        ShareInfo.setValue(mac);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取MAC
     */
    public static String getMac(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGIN_, SharepreferenceUtil.LOGIN_MAC);
    }

    /**
     * 处理重复数据
     *
     * @param infos
     */
    public static void removeDeclard(List<UserInfo.User> infos) {
        // A null list or one with fewer than two entries cannot hold duplicates, so it is returned
        // untouched.
        if (infos == null || infos.size() < 2) {
            return;
        }
        // The outer index keeps the first entry for each USER_CODE. The bound size() - 1 is read
        // again on every pass, so it shrinks as later duplicates are removed. For codes [A, B, A,
        // C, B]: i=0 removes the A at index 2 giving [A, B, C, B]; i=1 removes the B at index 3
        // giving [A, B, C]; then i=2 is not below 2 and the loop ends.
        for (int i = 0; i < infos.size() - 1; i++) {
            UserInfo.User info = infos.get(i);
            if (info == null) {
                // A null entry is skipped as a reference and is never removed, so null entries
                // stay in the list.
                continue;
            }
            String userCode = info.getUSER_CODE();
            // Walking from the end back to i + 1 means remove(j) only shifts entries that were
            // already compared; a forward walk would skip the entry that slides into index j after
            // a removal.
            for (int j = infos.size() - 1; j > i; j--) {
                UserInfo.User nextInfo = infos.get(j);
                if (nextInfo == null) {
                    continue;
                }
                // TextUtils.equals treats two nulls as equal and compares case-sensitively, so
                // users whose USER_CODE is null are merged while "a01" and "A01" are both kept.
                // The list is changed in place, so it must support remove.
                if (TextUtils.equals(nextInfo.getUSER_CODE(), userCode)) {
                    infos.remove(j);
                }
            }
        }
    }

    /**
     * 存储操作员
     *
     * @param context
     * @param userId
     */
    public static void setUserID(Context context, String userId) {
        // Writes USERFLAG/userid; getUserID reads the same pair, and setUserID_ writes a different
        // pair in the OPERATE group.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.USERFLAG);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.USERID);
        ShareInfo.setValue(userId);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * Marked deprecated, yet it still reads exactly the pair setUserID writes.
     */
    @Deprecated
    public static String getUserID(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.USERFLAG, SharepreferenceUtil.USERID);
    }

    /**
     * 保存IM userId
     *
     * @param context
     * @param userId
     */
    public static void setIMUserID(Context context, String userId) {
        // The group name comes from the IM constant and the key from IM_USER_ID; getIMUserID must
        // use the same two values to see this id.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.IM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.IM_USER_ID);
        ShareInfo.setValue(userId);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取IM userId
     *
     * @param context
     * @return
     */
    public static String getIMUserID(Context context) {
        // Returns the IM user id as stored, with no default.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.IM, SharepreferenceUtil.IM_USER_ID);
    }

    /**
     * 保存密钥知识库得v
     *
     * @param context
     * @param nvk
     */
    public static void setKnowledgeNVK(Context context, String nvk) {
        // Writes NVK in the KNOWLEDGE group, the pair getKnowledgeNVK reads.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.KNOWLEDGE);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.NVK);
        ShareInfo.setValue(nvk);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 保存M1
     */
    public static void setM1(Context context, String m1) {
        // Writes LOGIN_M1 into LOGIN_, beside the uid and MAC.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGIN_);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.LOGIN_M1);
        ShareInfo.setValue(m1);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取M1
     */
    public static String getM1(Context context) {
        // Reads LOGIN_M1 as stored text, with no default.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGIN_, SharepreferenceUtil.LOGIN_M1);
    }

    /**
     * 保存操作员姓名
     *
     * @param context
     * @param operatorName
     */
    public static void setOperatorName(Context context, String operatorName) {
        // The OPERATE group holds the operator name together with USER_ID_, USER_NAME_, OPERATORNO
        // and OPERATIONNO; it is separate from the LOGININFO1 group used by setOperator.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.OPERATE);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.OPERATORNAME);
        ShareInfo.setValue(operatorName);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取保存操作员姓名
     *
     * @param context
     * @return
     */
    public static String getOperatorName(Context context) {
        // Reads OPERATORNAME from OPERATE; this is not the value getOperator returns.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.OPERATE, SharepreferenceUtil.OPERATORNAME);
    }

    /**
     * 保存被委派人编号
     *
     * @param context
     * @param userId
     */
    public static void setUserID_(Context context, String userId) {
        // Writes OPERATE/USER_ID_, a different pair from setUserID (USERFLAG/userid), so the two
        // ids never overwrite each other.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.OPERATE);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.USER_ID_);
        ShareInfo.setValue(userId);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取被委派人编号
     *
     * @param context
     * @return
     */
    public static String getUserID_(Context context) {
        // Returns the USER_ID_ text from OPERATE as stored.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.OPERATE, SharepreferenceUtil.USER_ID_);
    }

    /**
     * 保存被委派人名字
     *
     * @param context
     * @param userName
     */
    public static void setUserName(Context context, String userName) {
        // Stores USER_NAME_ in OPERATE; this is not the name getUserNameFromUserList returns,
        // which comes from the user list instead.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.OPERATE);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.USER_NAME_);
        ShareInfo.setValue(userName);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取被委派人名字
     *
     * @param context
     * @return
     */
    public static String getUserName(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.OPERATE, SharepreferenceUtil.USER_NAME_);
    }

    /***
     * 获取安全模块解密算法
     */
    public static String getSafeUnitPwd(Context context) {
        // Reads COMM_SAFE_DECIPHERING_PSWD, written by setCommSafeUnitPwd, with no default
        // applied.
        return ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_SAFE_DECIPHERING_PSWD);
    }

    /***
     *  获取安全模块连接类型
     */
    public static boolean getCommSafeDecipheringUsb(Context context) {
        String value = ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, COMM_SAFE_DECIPHERING_USB);
        // Boolean.parseBoolean gives true only for "true" in any letter case;
        // setCommSafeDecipheringUsb writes "true" or "false", and a null or any other text reads
        // as false.
        return Boolean.parseBoolean(value);
    }

    /***
     *  设置安全模块连接类型
     */
    public static void setCommSafeDecipheringUsb(Context context, boolean isUsb) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(DORVITO_COMM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(COMM_SAFE_DECIPHERING_USB);
        // isUsb + "" gives "true" or "false" with the string type tag, the form
        // Boolean.parseBoolean in the getter expects; the "1"/"0" form used for the USB switch is
        // not used here.
        ShareInfo.setValue(isUsb + "");
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 设置安全解密模块
     */
    public static void setCommSafeUnitPwd(Context context, String value) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(DORVITO_COMM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(COMM_SAFE_DECIPHERING_PSWD);
        // value + "" turns a null argument into the four-letter text "null", which getSafeUnitPwd
        // then returns as is.
        ShareInfo.setValue(value + "");
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 保存userCode
     */
    public static void setUserCode(Context context, String userCode) {
        // USERCODE serves as both group and key; the code is stored exactly as given, and
        // getUserCode uppercases it only when reading.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.USERCODE);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.USERCODE);
        ShareInfo.setValue(userCode);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取userCode（转为大写）
     */
    public static String getUserCode(Context context) {
        String operatorName = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.USERCODE, SharepreferenceUtil.USERCODE);
        // Uppercasing uses the default locale and happens only on read, so stored "ab12x" returns
        // "AB12X"; null and "" are returned unchanged.
        if (!TextUtils.isEmpty(operatorName)) {
            operatorName = operatorName.toUpperCase();
        }
        return operatorName;
    }

    /**
     * 保存BH userCode
     */
    public static void setBHUserCode(Context context, String userCode) {
        // Shares the USERCODE group under key USER_CODE_BH, so it sits beside the user code
        // without replacing it, and getBHUserCode does not uppercase it.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.USERCODE);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.USER_CODE_BH);
        ShareInfo.setValue(userCode);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取BH userCode
     */
    public static String getBHUserCode(Context context) {
        // Returns the BH user code exactly as stored, without the uppercase step getUserCode
        // applies.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.USERCODE, SharepreferenceUtil.USER_CODE_BH);
    }

    /**
     * Writes OPERATORNO into OPERATE; getOperatorno further down reads it.
     */
    public static void setOperatorno(Context context, String operatorno) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.OPERATE);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.OPERATORNO);
        ShareInfo.setValue(operatorno);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * Writes OPERATIONNO into OPERATE, a key separate from OPERATORNO.
     */
    public static void setOperationno(Context context, String operationno) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.OPERATE);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.OPERATIONNO);
        ShareInfo.setValue(operationno);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * Device serial goes into the DEV group under DEV_SNNO, written as given.
     */
    public static void setDevsnno(Context context, String devsnno) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.DEV);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.DEV_SNNO);
        ShareInfo.setValue(devsnno);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getDevsnno(Context context) {


        // Returns DEV/DEV_SNNO as stored, with no default.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.DEV, SharepreferenceUtil.DEV_SNNO);
    }

    /**
     * Writes the SIM card serial with SIMCARD_SN as the group and SIMCARD_SNNO as the key;
     * getSimCardSn uses the same order of the two.
     */
    public static void setSimCardSn(Context context, String simCardSn) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.SIMCARD_SN);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.SIMCARD_SNNO);
        ShareInfo.setValue(simCardSn);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getSimCardSn(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.SIMCARD_SN, SharepreferenceUtil.SIMCARD_SNNO);
    }

    /**
     * Writes LOGIN_FLAG inside the LOGINFLAG group; these two constants hold different texts, so
     * group and key are distinct.
     */
    public static void setLoginFlag(Context context, String loginFlag) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGINFLAG);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.LOGIN_FLAG);
        ShareInfo.setValue(loginFlag);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getOperatorno(Context context) {
        // Reads OPERATORNO from OPERATE as stored text.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.OPERATE, SharepreferenceUtil.OPERATORNO);
    }

    public static String getOperationno(Context context) {
        // Reads OPERATIONNO from OPERATE as stored text.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.OPERATE, SharepreferenceUtil.OPERATIONNO);
    }

    /**
     * 保存地图定位mapAuthKey
     *
     * @param context
     * @param mapAuthKey
     */
    public static void setMapAuthKey(Context context, String mapAuthKey) {
        // The POSITION group holds the map auth key together with ISOPEN, COLLRATE and LOADRATE,
        // each under its own key.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.POSITION);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.MAPAUTHKEY);
        ShareInfo.setValue(mapAuthKey);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getMapAuthKey(Context context) {
        // Returns the map auth key text as stored.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.POSITION, SharepreferenceUtil.MAPAUTHKEY);
    }


    /**
     * 保存 定位逻辑
     *
     * @param context
     * @param isopen
     */
    public static void setIsopen(Context context, String isopen) {
        // Stored as caller-supplied text; no conversion to a boolean happens here or in getIsopen.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.POSITION);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.ISOPEN);
        ShareInfo.setValue(isopen);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取 定位逻辑
     *
     * @param context
     * @return
     */
    public static String getIsopen(Context context) {
        // Returns ISOPEN as text, so callers compare it against whatever form was stored.
        String isopen = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.POSITION, SharepreferenceUtil.ISOPEN);

        return isopen;
    }

    /**
     * 保存 采集频次
     *
     * @param context
     * @param collRate
     */
    public static void setCOLLRATE(Context context, String collRate) {
        // The collection rate is kept as text under COLLRATE; no number check is made.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.POSITION);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.COLLRATE);
        ShareInfo.setValue(collRate);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 保存上传频次
     *
     * @param context
     * @param loadRate
     */
    public static void setLOADRATE(Context context, String loadRate) {
        // The upload rate is kept as text under LOADRATE in POSITION.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.POSITION);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.LOADRATE);
        ShareInfo.setValue(loadRate);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 保存 IM服务器ip
     *
     * @param context
     * @param imIp
     */
    public static void setIMIP(Context context, String imIp) {
        // The IM address group and keys are inline strings rather than constants, so any reader
        // must use exactly "im_ip_flag" with "im_ip" to find this value.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey("im_ip_flag");
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey("im_ip");
        ShareInfo.setValue(imIp);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }


    /**
     * 保存 IM服务器port
     *
     * @param context
     * @param imPort
     */
    public static void setIMPort(Context context, String imPort) {
        // Shares the inline "im_ip_flag" group with setIMIP, under key "im_port".
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey("im_ip_flag");
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey("im_port");
        ShareInfo.setValue(imPort);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取采集频次
     *
     * @param context
     * @return
     */
    public static String getCOLLRATE(Context context) {
        // Returns the COLLRATE text; the local variable is named isopen but holds the collection
        // rate.
        String isopen = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.POSITION, SharepreferenceUtil.COLLRATE);

        return isopen;
    }

    /**
     * 获取上传频次
     *
     * @param context
     * @return
     */
    public static String getLOADRATE(Context context) {
        // Returns the LOADRATE text unchanged.
        String isopen = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.POSITION, SharepreferenceUtil.LOADRATE);

        return isopen;
    }


    /**
     * 获取保存 authentication
     *
     * @param context
     * @return
     */
    public static String getauthentication(Context context) {
        // AUTHENTICATION serves as both group and key; the text is returned unchanged.
        String isopen = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.AUTHENTICATION, SharepreferenceUtil.AUTHENTICATION);

        return isopen;
    }

    /**
     * 保存 authentication
     *
     * @param context
     * @param authentication
     */
    public static void saveauthentication(Context context, String authentication) {
        // Replaces the stored authentication text with the argument as given.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.AUTHENTICATION);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.AUTHENTICATION);
        ShareInfo.setValue(authentication);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }


    /**
     * 设置工号
     *
     * @param context
     * @param workNum
     */
    public static void setWorkNumData(Context context, String workNum) {
        // COMM_WORK_NUM serves as both group and key; the work number is written as given.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.COMM_WORK_NUM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.COMM_WORK_NUM);
        ShareInfo.setValue(workNum);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取工号
     *
     * @param context
     * @return
     */
    public static String getWorkNumData(Context context) {
        String workNum = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.COMM_WORK_NUM, SharepreferenceUtil.COMM_WORK_NUM);
        // Only null becomes "", so callers never get null; a stored "" is returned as "".
        if (workNum == null) {
            workNum = "";
        }
        return workNum;
    }

    /**
     * 保存 MIP省份
     *
     * @param context
     * @param value
     */
    public static void setMipProvince(Context context, String value) {
        // All MIP values are kept as text in the MIP_SETTING group under separate keys, written as
        // given with no null handling.
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(MIP_SETTING);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(MIP_PROVINCE);
        shareInfo.setValue(value);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    public static String getMipProvince(Context context) {
        // Returns the MIP province text as stored.
        return ContentProviderUtil.getSharepreferenceValue(context, MIP_SETTING, MIP_PROVINCE);
    }

    /**
     * 保存 MIP appId
     *
     * @param context
     * @param value
     */
    public static void setMipAppId(Context context, String value) {
        // Writes MIP_APP_ID in MIP_SETTING, replacing only that key.
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(MIP_SETTING);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(MIP_APP_ID);
        shareInfo.setValue(value);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    public static String getMipAppId(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, MIP_SETTING, MIP_APP_ID);
    }

    /**
     * 保存 MIP appSecret
     *
     * @param context
     * @param value
     */
    public static void setMipAppSecret(Context context, String value) {
        // Writes MIP_APP_SECRET in the same MIP_SETTING group as the other MIP values.
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(MIP_SETTING);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(MIP_APP_SECRET);
        shareInfo.setValue(value);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    public static String getMipAppSecret(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, MIP_SETTING, MIP_APP_SECRET);
    }

    /**
     * 保存 MIP appCode
     *
     * @param context
     * @param value
     */
    public static void setMipAppCode(Context context, String value) {
        // Writes MIP_APP_CODE in MIP_SETTING.
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(MIP_SETTING);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(MIP_APP_CODE);
        shareInfo.setValue(value);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    public static String getMipAppCode(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, MIP_SETTING, MIP_APP_CODE);
    }

    /**
     * 保存 MIP在线ip
     *
     * @param context
     * @param value
     */
    public static void setMipOnlineIp(Context context, String value) {
        // The online and local addresses and ports are four separate keys, so updating the online
        // IP leaves the online port and the local pair unchanged.
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(MIP_SETTING);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(MIP_ONLINE_IP);
        shareInfo.setValue(value);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    public static String getMipOnlineIp(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, MIP_SETTING, MIP_ONLINE_IP);
    }

    /**
     * 保存 MIP在线port
     *
     * @param context
     * @param value
     */
    public static void setMipOnlinePort(Context context, String value) {
        // Port kept as text; no numeric check is made.
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(MIP_SETTING);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(MIP_ONLINE_PORT);
        shareInfo.setValue(value);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    public static String getMipOnlinePort(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, MIP_SETTING, MIP_ONLINE_PORT);
    }

    /**
     * 保存 MIP本地ip
     *
     * @param context
     * @param value
     */
    public static void setMipLocalIp(Context context, String value) {
        // Writes MIP_LOCAL_IP, separate from MIP_ONLINE_IP.
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(MIP_SETTING);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(MIP_LOCAL_IP);
        shareInfo.setValue(value);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    public static String getMipLocalIp(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, MIP_SETTING, MIP_LOCAL_IP);
    }

    /**
     * 保存 MIP本地port
     *
     * @param context
     * @param value
     */
    public static void setMipLocalPort(Context context, String value) {
        // Writes MIP_LOCAL_PORT as text.
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(MIP_SETTING);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(MIP_LOCAL_PORT);
        shareInfo.setValue(value);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    public static String getMipLocalPort(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, MIP_SETTING, MIP_LOCAL_PORT);
    }

    /**
     * 保存 是否启用MIP登录
     *
     * @param context
     * @param value
     */
    public static void setMipLoginEnable(Context context, boolean value) {
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(MIP_SETTING);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(MIP_LOGIN_ENABLE);
        // Stored as "1" or "0" with the string type tag, while getMipLoginEnable reads it through
        // the boolean getter, so how "1" maps to true is decided by ContentProviderUtil.
        shareInfo.setValue(value ? "1" : "0");
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    public static boolean getMipLoginEnable(Context context) {
        return ContentProviderUtil.getSharepreferenceBooleanValue(context, MIP_SETTING, MIP_LOGIN_ENABLE);
    }

    public static boolean getMipSwitch(Context context) {
        String switchFlag = ContentProviderUtil.getSharepreferenceValue(context, MIP_SETTING, MIP_CUSTOM_SWITCH);
        // True only for exactly "true"; null, "TRUE" and "1" all give false, because
        // TextUtils.equals is case-sensitive.
        return TextUtils.equals("true", switchFlag);
    }

    public static void setLogSaveDays(Context context, int saveDays) {
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(LOG_SAVE_DAYS);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(LOG_SAVE_DAYS);
        // The int is stored as decimal text, for example 7 becomes "7".
        shareInfo.setValue(String.valueOf(saveDays));
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    public static String getLogSaveDays(Context context) {
        String saveDays = ContentProviderUtil.getSharepreferenceValue(context, LOG_SAVE_DAYS, LOG_SAVE_DAYS);
        // Only null becomes "1"; a stored "" is returned as "", so a caller parsing the result
        // must handle the empty case.
        if (saveDays == null) {
            saveDays = "1";
        }
        return saveDays;
    }

    /**
     * 保存用户的角色ID
     *
     * @param context
     * @param roleId
     */
    public static void setSysRoleId(Context context, String roleId) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SYS_ROLE_ID);
        // A null role id is stored as "", so getSysRoleId returns "" rather than a missing value
        // after this call.
        ShareInfo.setValue(roleId == null ? "" : roleId);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getSysRoleId(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, LOGININFO, SYS_ROLE_ID);
    }

    /**
     * 保存用户角色类型
     *
     * @param context
     * @param roleType
     */
    public static void setSysRoleType(Context context, String roleType) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SYS_ROLE_TYPE);
        // Same null-to-"" rule as setSysRoleId, under SYS_ROLE_TYPE.
        ShareInfo.setValue(roleType == null ? "" : roleType);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getSysRoleType(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, LOGININFO, SYS_ROLE_TYPE);
    }

    /**
     * 保存水印数据
     *
     * @param context
     */
    public static void setWaterMarkInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        // Reads the user code and org code through their getters, so both must be stored before
        // this runs; getUserCode returns the uppercased code.
        String userCode = SharepreferenceUtil.getUserCode(context);
        sb.append(userCode);
        sb.append(",");
        String orgCode = SharepreferenceUtil.getOrgCode(context);
        // The org code and address are added only when NetWorkUtil reports a connection; otherwise
        // the result is just the user code plus a trailing comma, for example "AB12,".
        boolean isConnect = NetWorkUtil.getInstance().isConnected(context);
        if (isConnect) {
            String address = DeviceUtil.getIPAddress(context);
            // The regex "\\." splits on literal dots, because a bare "." would match every
            // character.
            String[] list = address.split("\\.");
            address = "";
            // 跳过第一段，其余每段补零到三位后拼接
            for (int i = 1; i < list.length; i++) {
                String temp = list[i];
                if (temp.length() == 1) {
                    temp = "00" + temp;
                } else if (temp.length() == 2) {
                    temp = "0" + temp;
                }
                address += temp;
            }
            sb.append(orgCode);
            sb.append(",");
            sb.append(address);
        }
        // The result replaces any earlier watermark in LOGININFO under WATER_MARK_INFO.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(WATER_MARK_INFO);
        ShareInfo.setValue(sb.toString());
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static void clearWaterMarkInfo(Context context) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(WATER_MARK_INFO);
        // An empty string is written instead of removing the key, so getWaterMarkInfo returns ""
        // after clearing.
        ShareInfo.setValue("");
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getWaterMarkInfo(Context context) {
        // Returns the text built by setWaterMarkInfo, or "" after clearWaterMarkInfo.
        return ContentProviderUtil.getSharepreferenceValue(context, LOGININFO, WATER_MARK_INFO);
    }

    /**
     * 保存系统的相关Token信息
     *
     * @param context
     * @param key
     * @param token
     */
    public static void saveSystemToken(Context context, String key, String token) {
        // An empty key or token writes nothing, so an existing token cannot be cleared through
        // this method; it stays until another non-empty token replaces it.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(token)) {
            return;
        }
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(BIND_CHECK_INFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(key);
        ShareInfo.setValue(token);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取相关系统的Token
     *
     * @param context
     * @param key
     * @return
     */
    public static String getSystemToken(Context context, String key) {
        // The key is not checked, so any key used with saveSystemToken reads back from
        // BIND_CHECK_INFO.
        return ContentProviderUtil.getSharepreferenceValue(context, BIND_CHECK_INFO, key);
    }

    /**
     * 保存绑定号码信息
     *
     * @param context
     * @param key
     * @param value
     */
    public static void saveBindNumInfo(Context context, String key, String value) {
        // Same rule as saveSystemToken: an empty key or value writes nothing and keeps the old
        // value.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(BIND_NUMBER_INFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(key);
        ShareInfo.setValue(value);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取绑定号码信息
     *
     * @param context
     * @param key
     * @return
     */
    public static String getBindNumInfo(Context context, String key) {
        // Reads a caller-chosen key from BIND_NUMBER_INFO, unchecked.
        return ContentProviderUtil.getSharepreferenceValue(context, BIND_NUMBER_INFO, key);
    }

    /**
     * @param context
     * @param perOrgCode
     */
    public static void setPerOrgCode(Context context, String perOrgCode) {
        // Writes PER_ORG_CODE into LOGININFO as given; it is independent of DEPT_CODE and
        // ORG_CODE.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.PER_ORG_CODE);
        ShareInfo.setValue(perOrgCode);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取用户部门code
     *
     * @param context
     * @return
     */
    public static String getPerOrgCode(Context context) {
        // Reads PER_ORG_CODE; the department code from setDeptCode is a different key.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.PER_ORG_CODE);
    }

    /**
     * @param context
     * @param orgType
     */
    public static void setOrgType(Context context, String orgType) {
        // Stores the unit type as text under ORG_TYPE in LOGININFO.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.ORG_TYPE);
        ShareInfo.setValue(orgType);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取保存的单位类型
     *
     * @param context
     * @return
     */
    public static String getOrgType(Context context) {
        // Returns the ORG_TYPE text as stored.
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.ORG_TYPE);
    }

    /**
     * 保存互操作第三方包名
     *
     * @param context
     * @param packageName
     */
    public static void setCallerPackageName(Context context, String packageName) {
        // The four caller values (package name, user code, org number, system code) are LOGININFO
        // keys, and each setter stores null as "".
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(CALLER_PACKAGE_NAME);
        ShareInfo.setValue(packageName == null ? "" : packageName);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取互操作第三方包名
     *
     * @param context
     * @return
     */
    public static String getCallerPackageName(Context context) {
        // Returns "" rather than a missing value once setCallerPackageName has been called with
        // null.
        return ContentProviderUtil.getSharepreferenceValue(context, LOGININFO, CALLER_PACKAGE_NAME);
    }

    /**
     * 保存互操作第三方用户信息
     *
     * @param context
     * @param userCode
     */
    public static void setCallerUserCode(Context context, String userCode) {
        // null becomes "", so a caller can reset the caller user code by passing null.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(CALLER_USER_CODE);
        ShareInfo.setValue(userCode == null ? "" : userCode);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取互操作第三方用户信息
     *
     * @param context
     * @return
     */
    public static String getCallerUserCode(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, LOGININFO, CALLER_USER_CODE);
    }

    /**
     * 保存互操作第三方单位信息
     *
     * @param context
     * @param orgNo
     */
    public static void setCallerOrgNo(Context context, String orgNo) {
        // Same null-to-"" rule, under CALLER_ORG_NO.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(CALLER_ORG_NO);
        ShareInfo.setValue(orgNo == null ? "" : orgNo);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取互操作第三方单位信息
     *
     * @param context
     * @return
     */
    public static String getCallerOrgNo(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, LOGININFO, CALLER_ORG_NO);
    }

    /**
     * 保存互操作第三方系统码
     *
     * @param context
     * @param sysCode
     */
    public static void setCallerSysCode(Context context, String sysCode) {
        // Same null-to-"" rule, under CALLER_SYS_CODE.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(CALLER_SYS_CODE);
        ShareInfo.setValue(sysCode == null ? "" : sysCode);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取互操作第三方系统码
     *
     * @param context
     * @return
     */
    public static String getCallerSysCode(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, LOGININFO, CALLER_SYS_CODE);
    }

    /**
     * 保存本地业务的包名
     *
     * @param context
     * @param packageName
     */
    public static void setBusinessPackageName(Context context, String packageName) {
        // The three business values (package name, start activity, type) are also LOGININFO keys,
        // each storing null as "".
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(BUSINESS_PACKAGE_NAME);
        ShareInfo.setValue(packageName == null ? "" : packageName);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取本地业务的包名
     *
     * @param context
     * @return
     */
    public static String getBusinessPackageName(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, LOGININFO, BUSINESS_PACKAGE_NAME);
    }

    /**
     * 保存本地业务的Activity
     *
     * @param context
     * @param activity
     */
    public static void setBusinessStartActivity(Context context, String activity) {
        // The activity name is stored as text; starting it is left to the caller.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(BUSINESS_START_ACTIVITY);
        ShareInfo.setValue(activity == null ? "" : activity);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取本地业务的Activity
     *
     * @param context
     * @return
     */
    public static String getBusinessStartActivity(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, LOGININFO, BUSINESS_START_ACTIVITY);
    }

    /**
     * 保存本地业务的类型
     *
     * @param context
     * @param type
     */
    public static void setBusinessType(Context context, String type) {
        // Same null-to-"" rule, under BUSINESS_TYPE.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(BUSINESS_TYPE);
        ShareInfo.setValue(type == null ? "" : type);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取本地业务的类型
     *
     * @param context
     * @return
     */
    public static String getBusinessType(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, LOGININFO, BUSINESS_TYPE);
    }

    /**
     * 获取so文件版本
     *
     * @param context
     * @return
     */
    public static String getSoVersion(Context context) {
        String version = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.SO_VERSION, SharepreferenceUtil.SO_VERSION_CODE);
        // isEmpty covers null, so a missing so version comes back as "" rather than null.
        if (TextUtils.isEmpty(version)) {
            version = "";
        }
        return version;
    }

    public static void saveInstallVersionName(Context context, String fileName, String name) {
        // Both the file name and the version name must be non-empty or nothing is written. The
        // file name becomes the key, so fileName "core.so" with name "1.2" stores "1.2" under key
        // "core.so" in the BEFORE_VERSION_NAME group.
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(name)) {
            return;
        }
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(BEFORE_VERSION_NAME);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(fileName);
        ShareInfo.setValue(name);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getBeforeVersionName(Context context, String fileName) {
        String version = ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.BEFORE_VERSION_NAME, fileName);
        // A missing or empty entry for that file name returns "", never null.
        if (TextUtils.isEmpty(version)) {
            version = "";
        }
        return version;
    }

    /**
     * COMM_PARAM_DATA lives in the COMM_PARAM group together with the binding flag, package state,
     * upload sizes and other parameter keys.
     */
    public static void saveCommParamData(Context context, String data) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(SharepreferenceUtil.COMM_PARAM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(SharepreferenceUtil.COMM_PARAM_DATA);
        ShareInfo.setValue(data);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getCommParamData(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.COMM_PARAM, SharepreferenceUtil.COMM_PARAM_DATA);
    }

    /**
     * The caller's key goes into the COMM_PARAM group, so a key equal to one of that group's fixed
     * keys, such as IS_BINDING_CHECK_KEY, replaces that value; setWaterMarkInfo uses LOGININFO
     * instead.
     */
    public static void saveWaterMark(Context context, String key, String value) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(COMM_PARAM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(key);
        ShareInfo.setValue(value);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getWaterMark(Context context, String key) {
        // Reads any caller-chosen key from COMM_PARAM, unchecked.
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, key);
    }

    /**
     * 保存登陆方式
     */
    public static void saveLoginMothed(Context context, String data) {
        // Writes LOGIN_MODE inside the IS_FACE_LOGIN group; the order of the setter calls on the
        // info object makes no difference, as only its final fields reach ContentProviderUtil.
        SharepreferenceInfo ShareInfo1 = new SharepreferenceInfo();
        ShareInfo1.setKey(LOGIN_MODE);
        ShareInfo1.setValue(data);
        ShareInfo1.setEditorKey(IS_FACE_LOGIN);
        ShareInfo1.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo1.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo1);
    }

    public static String getLoginMothed(Context context) {
        // Returns the login mode text stored by saveLoginMothed.
        return ContentProviderUtil.getSharepreferenceValue(context, IS_FACE_LOGIN, LOGIN_MODE);
    }

    /**
     * 保存电表通信模式
     */
    public static void setMeterCommMode(Context context, String mode) {
        // Group and key are the same text here, because METER_COMM_SETTING and METER_COMM_MODE are
        // equal.
        SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
        sharepreferenceInfo.setKey(METER_COMM_MODE);
        sharepreferenceInfo.setValue(mode);
        sharepreferenceInfo.setEditorKey(METER_COMM_SETTING);
        sharepreferenceInfo.setEditorMode(Context.MODE_PRIVATE);
        sharepreferenceInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, sharepreferenceInfo);
    }

    public static String getMeterCommMode(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, METER_COMM_SETTING, METER_COMM_MODE);
    }


    /**
     * 保存电表485通信参数
     */
    public static void setMeter485Baud(Context context, String baud) {
        // The 485 baud, data bit, check bit and stop bit are separate text keys in the
        // METER_COMM_SETTING group, written as given without any check.
        SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
        sharepreferenceInfo.setKey(METER_485_BAUD);
        sharepreferenceInfo.setValue(baud);
        sharepreferenceInfo.setEditorKey(METER_COMM_SETTING);
        sharepreferenceInfo.setEditorMode(Context.MODE_PRIVATE);
        sharepreferenceInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, sharepreferenceInfo);
    }

    public static String getMeter485Baud(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, METER_COMM_SETTING, METER_485_BAUD);
    }

    /**
     * Writes METER_485_DATA_BIT as text.
     */
    public static void setMeter485DataBit(Context context, String dataBit) {
        SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
        sharepreferenceInfo.setKey(METER_485_DATA_BIT);
        sharepreferenceInfo.setValue(dataBit);
        sharepreferenceInfo.setEditorKey(METER_COMM_SETTING);
        sharepreferenceInfo.setEditorMode(Context.MODE_PRIVATE);
        sharepreferenceInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, sharepreferenceInfo);
    }

    public static String getMeter485DataBit(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, METER_COMM_SETTING, METER_485_DATA_BIT);
    }

    /**
     * Writes METER_485_CHECK_BIT as text.
     */
    public static void setMeter485CheckBit(Context context, String checkBit) {
        SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
        sharepreferenceInfo.setKey(METER_485_CHECK_BIT);
        sharepreferenceInfo.setValue(checkBit);
        sharepreferenceInfo.setEditorKey(METER_COMM_SETTING);
        sharepreferenceInfo.setEditorMode(Context.MODE_PRIVATE);
        sharepreferenceInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, sharepreferenceInfo);
    }

    public static String getMeter485CheckBit(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, METER_COMM_SETTING, METER_485_CHECK_BIT);
    }

    /**
     * Writes METER_485_STOP_BIT as text.
     */
    public static void setMeter485StopBit(Context context, String stopBit) {
        SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
        sharepreferenceInfo.setKey(METER_485_STOP_BIT);
        sharepreferenceInfo.setValue(stopBit);
        sharepreferenceInfo.setEditorKey(METER_COMM_SETTING);
        sharepreferenceInfo.setEditorMode(Context.MODE_PRIVATE);
        sharepreferenceInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, sharepreferenceInfo);
    }

    public static String getMeter485StopBit(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, METER_COMM_SETTING, METER_485_STOP_BIT);
    }

    public static void setIsBindingCheckUser(Context context, String value) {
        // The binding check flag is stored as text in COMM_PARAM; getIsBindingCheckUser returns it
        // unchanged.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(COMM_PARAM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(IS_BINDING_CHECK_KEY);
        ShareInfo.setValue(value);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getIsBindingCheckUser(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, IS_BINDING_CHECK_KEY);
    }

    public static void setOneKeyPackageState(Context context, String state){
        // Stores the state text that isOneKeyPackageOpen tests.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(COMM_PARAM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(ONE_KEY_PACKAGE_STATE);
        ShareInfo.setValue(state);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    public static String getOneKeyPackageState(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, ONE_KEY_PACKAGE_STATE);
    }

    public static boolean isOneKeyPackageOpen(Context context){
        // "1".equalsIgnoreCase(null) is false, so a missing state reads as closed; only exactly
        // "1" opens it, while "01" or "true" do not.
        return "1".equalsIgnoreCase(getOneKeyPackageState(context));
    }

    /**
     * 保存最大工单上报时间间隔
     * @param context
     * @param uploadOrderTime
     */
    public static void setOrderUploadTime(Context context, String uploadOrderTime){
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(COMM_PARAM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(ORDER_UPLOAD_TIME);
        // null becomes "", so the stored interval is never missing after a set.
        ShareInfo.setValue(TextUtils.isEmpty(uploadOrderTime) ? "" : uploadOrderTime);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取最大工单上报时间间隔
     * @param context
     * @return
     */
    public static String getOrderUploadTime(Context context){
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, ORDER_UPLOAD_TIME);
    }

    /**
     * 保存APP下载文件大小
     * @param context
     * @param downloadSize
     */
    public static void setAppDownloadSize(Context context, String downloadSize){
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(COMM_PARAM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(APP_DOWNLOAD_SIZE);
        // null becomes "", and the size is kept as text.
        ShareInfo.setValue(TextUtils.isEmpty(downloadSize) ? "" : downloadSize);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取APP下载文件大小
     * @param context
     * @return
     */
    public static String getAppDownloadSize(Context context){
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, APP_DOWNLOAD_SIZE);
    }

    /**
     * 设置上传文件大小
     * @param context
     * @param uploadSize
     */
    public static void setFileUploadSize(Context context, String uploadSize){
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(COMM_PARAM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(FLIE_UPLOAD_SIZE);
        // Same null-to-"" rule, under FLIE_UPLOAD_SIZE.
        ShareInfo.setValue(TextUtils.isEmpty(uploadSize) ? "" : uploadSize);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取文件上传大小
     * @param context
     * @return
     */
    public static String getFileUploadSize(Context context){
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, FLIE_UPLOAD_SIZE);
    }

    /**
     * 设置工作流文件上传类型
     * @param context
     * @param value
     */
    public static void setWFFileUploadType(Context context, String value){
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(COMM_PARAM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(WF_FILE_UPLOAD_TYPE);
        // Same null-to-"" rule, under WF_FILE_UPLOAD_TYPE.
        ShareInfo.setValue(TextUtils.isEmpty(value) ? "" : value);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取工作流文件上传类型
     * @param context
     * @return
     */
    public static String getWFFileUploadType(Context context){
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, WF_FILE_UPLOAD_TYPE);
    }

    /**
     * 设置工作流文件上传大小
     * @param context
     * @param value
     */
    public static void setWFFileUploadSize(Context context,String value){
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(COMM_PARAM);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(WF_FILE_UPLOAD_SIZE);
        // Same null-to-"" rule, under WF_FILE_UPLOAD_SIZE.
        ShareInfo.setValue(TextUtils.isEmpty(value) ? "" : value);
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取工作流文件上传大小
     * @param context
     * @return
     */
    public static String getWFFileUploadSize(Context context){
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, WF_FILE_UPLOAD_SIZE);
    }

    /**
     * 设置APP参数更新的版本号
     * @param context
     * @param value
     */
    public static void setAppParamUpdateVersion(Context context, String value){
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(COMM_PARAM);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(APP_PARAM_UPDATE_VERSION);
        // null becomes "" under APP_PARAM_UPDATE_VERSION in COMM_PARAM.
        shareInfo.setValue(TextUtils.isEmpty(value) ? "" : value);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    /**
     * 获取APP更新参数的版本号
     * @param context
     * @return
     */
    public static String getAppParamUpdateVersion(Context context){
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, APP_PARAM_UPDATE_VERSION);
    }

    /**
     * 设置banner图片
     * @param context
     * @param value
     */
    public static void setBannerImg(Context context, String value){
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(COMM_PARAM);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(BANNER_IMG);
        // The banner value is stored as text, null becoming "".
        shareInfo.setValue(TextUtils.isEmpty(value) ? "" : value);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    /**
     * 获取banner图片
     * @param context
     * @return
     */
    public static String getBannerImg(Context context){
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, BANNER_IMG);
    }

    /**
     * 保存App VersionCode
     *
     * @param context
     * @param versionCode
     */
    public static void saveAppVersionCode(Context context, int versionCode) {
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(LOGININFO);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(APP_VERSION_CODE);
        // Stored as decimal text, so getAppVersionCode returns a String that the caller must
        // parse.
        ShareInfo.setValue(String.valueOf(versionCode));
        ShareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /**
     * 获取App VersionCode
     *
     * @param context
     * @return
     */
    public static String getAppVersionCode(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, LOGININFO, APP_VERSION_CODE);
    }

    /**
     * 设置初始密码
     * 将初始密码存储到本地
     *
     * @param context
     * @param pwd
     */
    public static void setOrigionPwd(Context context, String pwd) {
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(COMM_PARAM);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(ORIGION_PWD);
        // null becomes "" before storing in COMM_PARAM under ORIGION_PWD.
        shareInfo.setValue(TextUtils.isEmpty(pwd) ? "" : pwd);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }


    /**
     * 获取初始密码
     */
    public static String getOrigionPwd(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, ORIGION_PWD);
    }

    /**
     * 保存密码策略  正则表达式
     *
     * @param context
     * @param regex
     */
    public static void setPwdRegex(Context context, String regex) {
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(COMM_PARAM);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(PWD_REGEX);
        // The regex is only stored as text; compiling and applying it is left to the caller, and
        // null becomes "".
        shareInfo.setValue(TextUtils.isEmpty(regex) ? "" : regex);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    /**
     * 获取密码策略
     *
     * @param context
     * @return
     */
    public static String getPwdRegex(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, COMM_PARAM, PWD_REGEX);
    }

    /**
     * 保存用户岗位
     *
     * @param context
     * @param operDuty
     */
    public static void setOperDuty(Context context, String operDuty) {
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(SharepreferenceUtil.OPER_DUTY);
        // null becomes "" under OPER_DUTY in LOGININFO.
        shareInfo.setValue(operDuty == null ? "" : operDuty);
        shareInfo.setType(SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    /**
     * 获取用户岗位
     *
     * @param context
     * @return
     */
    public static String getOperDuty(Context context) {
        return ContentProviderUtil.getSharepreferenceValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.OPER_DUTY);
    }

    /**
     * 保存是否是手机设备
     *
     * @param context
     * @param isPhone
     */
    public static void setIsPhone(Context context, boolean isPhone) {
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(SharepreferenceUtil.LOGININFO);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(KEY_ISPHONE);
        // true becomes "1" and false "0", tagged boolean so getIsPhone can read it back through
        // the boolean getter.
        shareInfo.setValue(isPhone ? "1" : "0");
        shareInfo.setType(SP_TYPE_BOOLEAN);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    /**
     * 获取是否是手机设备
     *
     * @param context
     * @return
     */
    public static boolean getIsPhone(Context context) {
        return ContentProviderUtil.getSharepreferenceBooleanValue(context, SharepreferenceUtil.LOGININFO, SharepreferenceUtil.KEY_ISPHONE);
    }

    /**
     * 设置是否加密
     */
    public static void setEncryptMode(Context context, boolean isEncrypt){
        SharepreferenceInfo shareInfo = new SharepreferenceInfo();
        shareInfo.setEditorKey(ENCRYPTIONMODE);
        shareInfo.setEditorMode(Context.MODE_PRIVATE);
        shareInfo.setKey(ENCRYPTION_MODE);
        // Written as "1" or "0" with the boolean tag, but getEncryptionMode returns the raw text,
        // so callers compare against "1" and "0" instead of getting a boolean.
        shareInfo.setValue(isEncrypt ? "1" : "0");
        shareInfo.setType(SP_TYPE_BOOLEAN);
        ContentProviderUtil.setSharepreference(context, shareInfo);
    }

    /**
     * 获取是否加密
     * @param context
     * @return
     */
    public static String getEncryptionMode(Context context){
        return ContentProviderUtil.getSharepreferenceValue(context, ENCRYPTIONMODE, ENCRYPTION_MODE);
    }

    /** File and keys of the values the hw plugin keeps: the WS tester's address and type, the so path used. */
    private static final String WS_ADDRESS = "WS_ADDRESS";
    private static final String WS_TYPE = "WS_TYPE";
    private static final String SO_LOAD_ADDRESS = "SO_LOAD_ADDRESS";

    private static void putString(Context context, String editorKey, String key, String value) {
        // Shared by the WS and so-path setters below; it performs the same steps as the inlined
        // string setters and passes the value through unchanged, null included.
        SharepreferenceInfo ShareInfo = new SharepreferenceInfo();
        ShareInfo.setEditorKey(editorKey);
        ShareInfo.setEditorMode(Context.MODE_PRIVATE);
        ShareInfo.setKey(key);
        ShareInfo.setValue(value);
        ShareInfo.setType(SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, ShareInfo);
    }

    /** Address of the WS tester last answered (ProtocolWSManager), used by the device frames. */
    public static void setWSAdress(Context context, String address) {
        // Written into DORVITO_COMM as given, next to the communication IP and port keys.
        putString(context, DORVITO_COMM, WS_ADDRESS, address);
    }

    public static String getWSAdress(Context context) {
        // Returns the stored WS address with no default.
        return ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, WS_ADDRESS);
    }

    public static void setWSType(Context context, String type) {
        // Writes WS_TYPE into DORVITO_COMM as text.
        putString(context, DORVITO_COMM, WS_TYPE, type);
    }

    /** Which so path loaded last: "1" the app's lib folder, "2" the system folder. */
    public static void setSoLoadAddress(Context context, String address) {
        // Stored as text; getSoLoadAddress parses it back, so "2" reads as 2.
        putString(context, DORVITO_COMM, SO_LOAD_ADDRESS, address);
    }

    /** 0 when nothing is stored; stored text that is not a number throws NumberFormatException. */
    public static int getSoLoadAddress(Context context) {
        String value = ContentProviderUtil.getSharepreferenceValue(context, DORVITO_COMM, SO_LOAD_ADDRESS);
        // null and "" both give 0; "1" gives 1.
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    /**
     * The logged-in user's name as the host's user list holds it (USER_INFO rows searched by the
     * user code); the user code itself when no row has that code.
     */
    public static String getUserNameFromUserList(Context context) {
        // getUserCode returns the code uppercased, and that uppercase form is what
        // ContentProviderDaoImpl receives.
        String userCode = getUserCode(context);
        List<UserInfo.User> users = new ContentProviderDaoImpl().getUserInfoList(context, userCode);
        // The comparison ignores case, so a row holding "ab12" still matches the uppercased
        // "AB12"; null rows are skipped.
        if (users != null && userCode != null) {
            for (UserInfo.User user : users) {
                if (user != null && userCode.equalsIgnoreCase(user.getUSER_CODE())) {
                    // The first matching row wins, and its USER_NAME is returned even if it is
                    // null.
                    return user.getUSER_NAME();
                }
            }
        }
        // Fallback when no row matches or the list is null; it is null itself when no user code
        // was stored.
        return userCode;
    }
}
