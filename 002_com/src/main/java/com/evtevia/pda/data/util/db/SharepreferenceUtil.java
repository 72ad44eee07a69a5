/*
 * Gives the rest of the app static getters and setters for small saved settings, each found by a
 * group name and an entry name taken from the string constants below. Every call goes through one
 * SharepreferenceDao, which is created as a SharepreferenceDaoImpl on first use and then reused,
 * so callers need no setup step beyond passing a Context. Setters hand the DAO a group, a mode of
 * 0, an entry name, the text value and a type code, and either return or drop its boolean result.
 * Getters read the text back, and some turn a missing value into a default, a boolean or an int.
 * Numbers and flags are kept as text, so each getter has to parse exactly what its matching setter
 * wrote.
 */
package com.evtevia.pda.data.util.db;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.data.dao.SharepreferenceDao;
import com.evtevia.pda.data.dao.impl.SharepreferenceDaoImpl;
import com.evtevia.pda.greendao.entity.SharepreferenceInfo;

public class SharepreferenceUtil {

   /**
    * Shared by every static method through getSharepreferenceInfoDao. It is package-private rather
    * than private, so code in the same package can read or replace it, and whatever instance it
    * holds is the one all later calls use.
    */
   static SharepreferenceDao sharepreferenceDao;

   /**
    * Returns the shared DAO and builds it only while the field is still null. Every public method
    * below calls this instead of touching the field, so the first call to any of them creates the
    * instance.
    */
   private static SharepreferenceDao getSharepreferenceInfoDao() {
      if (sharepreferenceDao == null) {
         sharepreferenceDao = new SharepreferenceDaoImpl();
      }

      return sharepreferenceDao;
   }

   private static final String CLEAR = "clear";//是否为第一次登录
   private static final String IS_M = "ism";//是否为第一次登录

   private static final String XIUFU = "xiufu";//修复标识
   private static final String FKGD_NUM = "fkgd_num";//修复工单数量
   private static final String DANGERSWITCH = "dangerswitch";//现场勘查修复工单修改标识
   private static final String MODEL = "model";//账号
   private static final String MODE = "mode";
   private static final String GRADE = "grade";//策略获取级别，用作判断是否使用离线知识库
   private static final String LOAD_STYLE = "loadStyle";//用作判断是否使用离线知识库
   private static final String MIN = "min";//库存查询的时间限制
   private static final String MINLENGTH = "minlength";
   /**
    * Group name for the protocol setting; setIsNewProtcol writes under this group, with
    * IS_NEW_PROTCOL_CODE as the entry name.
    */
   private static final String IS_NEW_PROTCOL = "IS_NEW_PROTCOL";
   private static final String IS_NEW_PROTCOL_CODE = "IS_NEW_PROTCOL_CODE";
   /**
    * Group and entry name of the so library load address, kept apart from the protocol entry.
    */
   private static final String SO_LOAD_ADDRESS = "SO_LOAD_ADDRESS";
   /**
    * Entry name inside the SO_LOAD_ADDRESS group, used by setSoLoadAddress.
    */
   private static final String SO_LOAD_ADDRESS_CODE = "SO_LOAD_ADDRESS_CODE";
   /**
    * Public int codes with the values 1, 2 and 3; no method in this class stores or reads them.
    */
   public final static int SO_LOAD_DEFAULT_INSTALL = 1;/** 安装默认包 */
   public final static int SO_LOAD_DEFAULT_SYSTEM = 2;/** 系统默认包 */
   public final static int SO_LOAD_DEFAULT_CODE = 3;/** 解密默认包 */
   private static final String KEY = "Key";//加密key
   private static final String MYGD_NUM = "mygd_num";// 缺陷待执行工单
   private static final String YLGD_NUM = "ylgd_num";// 已处理工单
   private static final String YCGD_NUM = "ycgd_num";// 异动工单
   private static final String XSGD_NUM = "xsgd_num";// 巡视工单
   private static final String JLGD_NUM = "jlgd_num";// 计量工单
   private static final String BCGD_NUM = "bcgd_num";// 补抄工单
   private static final String TFDGD_NUM = "tfdgd_num";// 停电工单
   private static final String CZGD_NUM = "czgd_num";// 抄表工单
   private static final String JSGD_NUM = "jsgd_num";// 计算工单
   private static final String DJTZGD_NUM = "djtzgd_num";// 电价调整
   private static final String JZQMYGD_NUM = "jzqmygd_num";// 集中器脉宽调整
   private static final String DNBCSYZGD_NUM = "dnbcsyzgd_num";// 电能补措(损益值)
   private static final String DJSDTZGD_NUM = "djsdtzgd_num";// 定时段电价调整
   private static final String DIFFIGD_NUM = "diffigd_num";// 已执行正常工单
   private static final String JLYCGD_NUM = "jlycgd_num";// 计量异常
   private static final String ISSZHC = "isszhc";// 锁状态是否变化
   private static final String SZHCRESULT = "szhcresult";// 锁状态是否变化结果
   private static final String MYRESON = "myreson";// 缺陷获取描述
   private static final String MYLON = "mylon";// 缺陷获取经度
   private static final String MYLAT = "mylat";// 缺陷获取纬度
   private static final String TFRESON = "tfreson";// 停电描述
   private static final String TFRESULT = "tfresult";// 停电操作结果
   private static final String JZQMYRESON = "jzqmyreson";// 集中器脉宽调整
   private static final String DJTZR = "djtzr";
   private static final String DJTZRESON = "djtzreson";
   private static final String DJTZRESULT = "djtzresult";
   private static final String DNBCSYZR = "dnbcsyzr";
   private static final String DNBCSYZREASON = "dnbcsyzreson";
   private static final String DNBCSYZRESULT = "dnbcsyzresult";
   private static final String JLYCREASON = "jlycreson";
   private static final String JSRESON = "jsreson";
   private static final String JSRESULT = "jsresult";
   private static final String ISOPEN = "isopen";// 电表箱是否打开
   private static final String ISCLEAR = "isclear";// 电表箱是否清洁、合格、清理
   private static final String TFEXCTIME = "tfexctime";// 预计停电时间
   private static final String MIYUE = "miyue";// 密钥更新周期
   private static final String ZHENGDUAN = "zhengduan";// 采集终端故障诊断结果
   private static final String FAULTNUM = "faultnum";
   private static final String REG_IDX = "regidx";//utime,h5代码地址
   private static final String WORKORDERFLAG = "workorderflag";//是否有工单(yes/no)
   private static final String SCANFLAG = "scanflag";//是否扫过二维码（yes/no）
   private static final String DOWNALL = "downall";//是否已下载全部工单（yes/no）
   private static final String CONTENTFLAG = "contentflag";//判断上一次请求结束时间（yes/no）
   private static final String CONTENTUPDATE = "contentupdate";//是否需要更新线程（yes/no）
   private static final String ISSZHCRESLUT = "isszhcresult";//锁状态是否变化结果
   private static final String JZQKEY = "JZQKey";
   private static final String COURSEDOWNLOADFLAG = "coursedownloadflag";//课程是否缓存
   private static final String SZHCISPING = "szhzisping";
   private static final String LAST_TIME = "last_time";//上一次重置软件时间
   private static final String N_TIME = "n_time";
   private static final String O_TIME = "o_time";
   private static final String STATUSFLAG = "statusflag";//状态是否已经更新
   private static final String TESTMODE = "testmode";//测试账号标识（yes/no）
   private static final String STATUS_FLAG = "status_flag";
   private static final String DORVITO = "dorvito";//Ip，apn等设置缓存文件命名。
   private static final String SCREENWIDTH = "screenwidth";//屏幕长度
   private static final String WIDTH = "width";
   private static final String USERCODE = "usercode";//用户code
   private static final String USERID = "userid";//用户ID
   private static final String USERFLAG = "userflag";//用户修改标识
   private static final String QDWORKORDERFLAG = "qdworkorderflag";//工单下载标识
   private static final String RDOWNLOADFLAG = "rdownloadflag";//知识库下载标识
   private static final String LOCALJSON = "localjson";//存取离线知识库json
   private static final String NATIVENEWS = "nativenews";//知识库消息
   private static final String KNOWLEDGE = "knowledge";
   private static final String TIMER = "mode666";//定时测试
   private static final String TIMERSTATUS = "testmode666";//定时测试
   private static final String KNOWDV = "knowdv";//知识库更新
   private static final String LOGINFLAG = "loginflag";//第一次登录标识
   private static final String MAIN = "main";
   private static final String MAINFLAG = "mainflag";
   private static final String UPDATECLASSIC = "updateclassis";
   private static final String UPDATETIME = "updatetime";
   private static final String UPDATE_FLAG = "update_flag";

   private static final String POSITION = "position";//修改缓存
   private static final String BCPOSITION = "bcposition";
   private static final String SAFEUPDATETIME = "safeupdatetime";//安全重置时间
   private static final String CONTENT = "content";//test
   private static final String REG = "reg";//test
   /**
    * Used as both the group and the entry name by setLogSaveDays and getLogSaveDays.
    */
   private static final String LOG_SAVE_DAYS = "log_save_days";//日志保存天数
   private static final String RIGHTNUM = "rightnum";
   private static final String WRONGNUM = "wrongnum";
   private static final String COLLECTION = "collection";
   private static final String KEYRESULT = "key";//密钥
   private static final String JZQKEY_RESULT = "jzqkey";//密钥
   private static final String RESULT = "Result";//认证返回码
   private static final String COMMUNICATION_IP = "communication_ip";
   private static final String COMMUNICATION_PORT = "communication_port";
   private static final String COMMUNICATION_APN = "communication_apn";
   private static final String TIME = "time";
   private static final String WORK = "work";
   private static final String CHOOSE = "choose";//当前工单
   private static final String WORKORDERINFO = "workorder";//当前工单
   private static final String BUCHAOINFO = "buchaoinfo";//补抄信息
   private static final String BUCHAORESULT = "buchaoresult";//补抄结果
   private static final String DOWN = "down";
   private static final String CLASSICTIME = "classistime";
   private static final String ERRORREASON = "errorreason";
   private static final String CONFIG = "config";
   private static final String DEV = "DEV";
   private static final String DEV_SNNO = "dev_snNo";
   private static final String SCAN = "scan";//识别二维码标识
   /**
    * Holds the same text as USERCODE, so getUserCode reads a group and an entry that are both
    * named usercode.
    */
   private static final String USER_CODE = "usercode";//用户usercode
   private static final String LOGIN_UID = "LOGIN_UID";//用户UID
   private static final String LAT = "lat";
   private static final String LOT = "lot";
   private static final String L_AT = "l_at";
   private static final String L_OT = "l_ot";
   private static final String LAT1 = "lat1";
   private static final String LOT1 = "lot1";
   private static final String L_AT1 = "l_at1";
   private static final String L_OT1 = "l_ot1";
   private static final String LIGHT = "light";//图标闪烁
   private static final String LIGHTFLAG = "lightflag";//图标闪烁
   /**
    * Entry name for the encryption order. The constant named NUM is the group and the one named
    * CODE is the entry, and setSafeInitOrder and getSafeOrderNum both use them in that order.
    */
   private static final String SAFE_ODER_CODE = "SAFE_ODER_CODE";//加密顺序
   private static final String SAFE_ORDER_NUM = "SAFE_ORDER_NUM";//加密顺序
   private static final String OLDTIME = "oldtime";//圈定时间
   private static final String NEWTIME = "newtime";//关闭圈定时间
   private static final String STATIONNEWS = "stationnews";//用户消息
   private static final String NEWSJSON = "newsjson";//用户json
   private static final String RECHARGE = "recharge";

   private static final String ZDLJDZ = "Zdljdz";//终端逻辑地址

   //IM用
   private static final String NOTIFICATION = "notification";//通知
   private static final String IM_LOGIN_FLAG = "im_login_flag";//登录标志
   private static final String IM_NAME = "im_name";//通知用户名
   private static final String IM_PSWD = "im_pswd";//通知密码
   private static final String IM_LOGIN = "im_login";//通知标识
   private static final String BC_POSITION = "bc_position";//历史补抄定位
   private static final String NVK = "nvk";//nvk
   private static final String IM_FLAG = "im_flag";//表示是否加入课程
   private static final String NOTIFICATION_ID = "notification_id";//通知ID
   /**
    * Group name read by getUid, paired with LOGIN_UID as the entry.
    */
   private static final String LOGIN = "LOGIN_";
   private static final String LOGIN_FLAG = "login_flag";
   private static final String EVENT_ALLOCATION_FLAG = "event_allocation_flag";//抄表结果标识
   private static final String ETSBBH = "etsbbh";
   private static final String LOGIN_M1 = "LOGIN_M1";

   //H5_TEST
   private static final String H5_SETTING = "H5_SETTING";//H5调试设置
   private static final String MAPAUTHKEY = "mapAuthKey";//地图authKey
   private static final String H5_TEST_IP = "H5_TEST_IP";
   private static final String H5_TEST_PORT = "H5_TEST_PORT";
   private static final String TERMINAL_INSTALL = "terminal_install";
   private static final String METER_INSTALL = "meter_install";
   private static final String MIP_SETTING = "MIP_SETTING";
   private static final String MIP_LOGIN_ENABLE = "MIP_LOGIN_ENABLE";
   private static final String MIP_PROVINCE = "MIP_PROVINCE";
   private static final String MIP_CUSTOM_SWITCH = "MIP_CUSTOM_SWITCH";
   private static final String MIP_APP_ID = "MIP_APP_ID";
   private static final String MIP_APP_SECRET = "MIP_APP_SECRET";
   private static final String MIP_APP_CODE = "MIP_APP_CODE";
   private static final String MIP_LOCAL_IP = "MIP_LOCAL_IP";
   private static final String MIP_LOCAL_PORT = "MIP_ONLINE_PORT";
   private static final String MIP_ONLINE_IP = "MIP_ONLINE_IP";
   private static final String MIP_ONLINE_PORT = "MIP_ONLINE_PORT";

   private static final String OPERATORNO = "operatorNo";//稽覆核人员编号
   private static final String OPERATORNAME = "operatorName";//稽覆核人员姓名
   private static final String OPERATIONNO = "operationNo";//操作员编号

   private static final String CZRESON = "czreson";
   private static final String COMM_IP = "comm_ip";
   private static final String COMM_PORT = "comm_port";
   private static final String COMM_APN = "comm_apn";
   private static final String COMM_IP_USB = "comm_ip_usb";
   private static final String COMM_PORT_USB = "comm_port_usb";
   private static final String COMM_SAFE_DECIPHERING_PSWD = "COMM_SAFE_DECIPHERING_PSWD";//通信端口分布
   private static final String COMM_SAFE_DECIPHERING_USB = "COMM_SAFE_DECIPHERING_USB";//通信加密端口分布
   private static final String COLLRATE = "collrate";
   /**
    * Group name read by getOperatorno, with OPERATORNO as the entry.
    */
   private static final String OPERATE = "operate";
   private static final String STATUS = "status";
   private static final String WORKFLAG = "workflag";//当日是否有工单任务
   private static final String NEWS_NUM = "news_num";//消息
   private static final String APP_NUM = "sum_num";

   //region 通信
   private static final String COMM_USER_NAME = "comm_user_name";
   private static final String COMM_USER_PSWD = "comm_user_pswd";
   private static final String COMM_SAFE_PSWD = "COMM_SAFE_PSWD";//安全模块初始安全参数
   private static final String COMM_USBENABLE = "comm_usbenable";
   private static final String COMM_APNNAME = "comm_apnname";
   //endregion

   //region 项目自定义
   private static final String BATCH_NO = "batch_no";
   private static final String XC = "xc";
   private static final String XCJS = "xcjs";
   private static final String XCAPPNO = "xc_app_no";
   private static final String ARCHIVE_CHECK_NUM = "archive_check_num";//档案核对
   private static final String PARAM_CHECK_FLAG = "param_check_flag";//采集器参数核对
   private static final String PARAM_CHECK_RESULT = "param_check_result";//采集器参数核对
   private static final String MUTUAL_COMPARE_FLAG = "mutual_compare_flag";
   private static final String READMETER_DEBUG_FLAG = "readmeter_debug_flag";
   private static final String READMETER_DEBUG_RESULT = "readmeter_debug_result";
   private static final String READMETER_PARAM_ISSUE_FLAG = "readmeter_param_issue_flag";
   private static final String READMETER_PARAM_ISSUE_RESULT = "readmeter_param_issue_result";
   private static final String RECORD_ISSUE_FLAG = "record_issue_flag";
   private static final String RECORD_ISSUE_RESULT = "record_issue_result";
//endregion

   public static boolean setCommBean(Context activity, SharepreferenceInfo bean) {
      // Hands a whole entity to the DAO, which takes the group, entry and value from the bean
      // itself; the result is the DAO's success flag.
      return getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfoByBean(activity, bean);
   }

   /**
    * Generic setter for any group and entry. Mode and type go to the DAO unchanged, so a caller
    * who wants entries that match the fixed setters here must pass what they pass: mode 0 with
    * type 0, or type 2 for the USB flag.
    */
   public static boolean setCommVaule(Context activity,
                                      String group,
                                      int mode,
                                      String key,
                                      String value,
                                      int type) {
      return getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activity, group, mode, key, value, type);
   }


   /**
    * 获取通信shareference
    */
   private static final String DORVITO_COMM = "dorvito_comm";

   /**
    * All communication settings share the DORVITO_COMM group and are told apart only by their entry
    * name.
    */
   public static boolean getCommUsbEnable(Context activity) {
      // Reads the same group and entry pair that setCommUsbEnable writes.
      String data = getSharepreferenceInfoDao().getString(activity, DORVITO_COMM, COMM_USBENABLE);
      // A missing or empty entry counts as disabled.
      if (TextUtils.isEmpty(data)) return false;
      // Any stored text other than exactly 0 counts as enabled. The 1 written by setCommUsbEnable
      // gives true, but so would "true" or "2" written through setCommVaule.
      return !data.equals("0");
   }

   public static boolean setCommUsbEnable(Context activity, boolean enable) {
      // Stores the flag as 1 or 0, the value getCommUsbEnable compares against.
      String value = enable ? "1" : "0";
      // This write passes type 2, while the other DORVITO_COMM setters pass 0; the type goes to
      // the DAO as given.
      return getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activity,
              DORVITO_COMM,
              0,
              COMM_USBENABLE,
              value,
              2);
   }

   public static boolean setCommUserPswd(Context activty, String pswd) {
      // Replaces the password entry in DORVITO_COMM. getCommUserPswd reads the same pair back with
      // no default, so its result is whatever the DAO returns for this entry.
      return getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activty, DORVITO_COMM, 0, COMM_USER_PSWD, pswd, 0);
   }

   public static String getCommUserPswd(Context activty) {
      return getSharepreferenceInfoDao().getString(activty, DORVITO_COMM, COMM_USER_PSWD);
   }

   public static boolean setCommSafePswd(Context activty, String pswd) {
      // COMM_SAFE_PSWD is a different entry from COMM_USER_PSWD in the same group, so setting one
      // never overwrites the other.
      return getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activty, DORVITO_COMM, 0, COMM_SAFE_PSWD, pswd, 0);
   }

   public static String getCommSafePswd(Context activty) {
      return getSharepreferenceInfoDao().getString(activty, DORVITO_COMM, COMM_SAFE_PSWD);
   }

   public static boolean setCommUserName(Context activty, String name) {
      return getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activty, DORVITO_COMM, 0, COMM_USER_NAME, name, 0);
   }

   public static boolean setLogSaveDays(Context context, String value) {
      // The value is stored as given, with no check that it is a number, and getLogSaveDays
      // returns it as text.
      return getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(context, LOG_SAVE_DAYS, 0, LOG_SAVE_DAYS, value, 0);
   }

   public static String getLogSaveDays(Context activty) {
      String day = getSharepreferenceInfoDao().getString(activty, LOG_SAVE_DAYS, LOG_SAVE_DAYS);
      // Only null is replaced by "1"; an empty string from the DAO is returned unchanged. For
      // example, a stored "7" gives "7", a stored "" gives "", and a null from the DAO gives "1".
      return day == null ? "1" : day;
   }

   public static String getCommUserName(Context activty) {
      return getSharepreferenceInfoDao().getString(activty, DORVITO_COMM, COMM_USER_NAME);
   }

   public static String getUserCode(Context activty) {
      // Null or empty text gives the placeholder "test". Otherwise the DAO is queried a second
      // time and that result is returned, so a stored "A01" gives "A01".
      return TextUtils.isEmpty(getSharepreferenceInfoDao().getString(activty, USERCODE, USER_CODE))
              ? "test"
              : getSharepreferenceInfoDao().getString(activty, USERCODE, USER_CODE);
   }

   public static String getUid(Context activty) {
      // No default is applied: the DAO's result for group LOGIN_ and entry LOGIN_UID is returned
      // as is.
      return getSharepreferenceInfoDao().getString(activty, LOGIN, LOGIN_UID);
   }

   public static boolean setCommApn(Context activty, String apn) {
      return getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activty, DORVITO_COMM, 0, COMM_APN, apn, 0);
   }

   public static String getCommApn(Context activty) {
      return getSharepreferenceInfoDao().getString(activty, DORVITO_COMM, COMM_APN);
   }

   public static boolean setCommApnName(Context activty, String apnname) {
      // COMM_APNNAME is a separate entry from COMM_APN, so the APN and its name are stored and
      // read independently.
      return getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activty, DORVITO_COMM, 0, COMM_APNNAME, apnname, 0);
   }

   public static String getCommApnName(Context activty) {
      return getSharepreferenceInfoDao().getString(activty, DORVITO_COMM, COMM_APNNAME);
   }

   //SimCard
   private static final String SIMCARD_SN = "simcard_sn";
   private static final String SIMCARD_SNNO = "simcard_snNo";

   public static boolean setSimCardSn(Context activty, String data) {
      // The group and entry names differ (simcard_sn and simcard_snNo), and getSimCardSn uses the
      // same pair to find the value.
      return getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activty, SIMCARD_SN, 0, SIMCARD_SNNO, data, 0);
   }

   public static String getSimCardSn(Context activty) {
      return getSharepreferenceInfoDao().getString(activty, SIMCARD_SN, SIMCARD_SNNO);
   }

   public static String getOperatorno(Context activty) {
      // Reads group operate and entry operatorNo; this class has no setter for this pair.
      return getSharepreferenceInfoDao().getString(activty, OPERATE, OPERATORNO);
   }

   /**
    * The return type is void, so unlike the comm setters above, the caller cannot learn whether
    * the DAO write succeeded.
    */
   public static void  setCommSafeUnitPwd(Context activity, String data){
      // Writes the COMM_SAFE_DECIPHERING_PSWD entry in DORVITO_COMM. No reader for this entry
      // appears in this class.
      getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activity, DORVITO_COMM, 0,COMM_SAFE_DECIPHERING_PSWD, data, 0);
   }

   /**
    * 加密顺序
    */
   public static void setSafeInitOrder(Context activity, int data) {
      // The int is stored as its decimal text, for example 5 becomes "5" and -2 becomes "-2",
      // which getSafeOrderNum parses back. The DAO's success flag is dropped.
      getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activity,
              SAFE_ORDER_NUM,
              0,
              SAFE_ODER_CODE,
              data + "",
              0);
   }

   /**
    * Reads the entry written by setSafeInitOrder and turns it back into an int.
    */
   public static int getSafeOrderNum(Context activity) {
      String orderNum = getSharepreferenceInfoDao().getString(activity, SAFE_ORDER_NUM, SAFE_ODER_CODE);
      // An unset or empty entry falls back to 3.
      if (!TextUtils.isEmpty(orderNum)) {
         // Text that is not a whole number within int range makes parseInt throw
         // NumberFormatException, which this method does not catch. Values written by
         // setSafeInitOrder always parse.
         return Integer.parseInt(orderNum);
      } else {
         return 3;
      }
   }

   /*
     * 设置前置机加载so库的地址
     */
   public static void setSoLoadAddress(Context activity, String data) {
      // Writes to its own group and name, separate from setIsNewProtcol. Because data + "" turns
      // null into the text "null", passing null here stores "null", not a null.
      getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activity,
              SO_LOAD_ADDRESS,
              0,
              SO_LOAD_ADDRESS_CODE,
              data + "",
              0);
   }

   /**
    * Stores data as given, into the protocol entry.
    */
   public static void setIsNewProtcol(Context activity, String data) {
      // Unlike setSoLoadAddress, the value is not joined with an empty string, so a null reaches
      // the DAO as null rather than as the text "null".
      getSharepreferenceInfoDao().saveOrUpdateSharepreferenceInfo(activity,
              IS_NEW_PROTCOL,
              0,
              IS_NEW_PROTCOL_CODE,
              data,
              0);
   }

}
