/*
 * Holds Chinese text labels, one per business area or event such as orders, meter work, login and
 * crash, as plain static string constants. They carry no behavior and are meant as fixed category
 * text for exception log entries.
 */
package com.evtevia.pda.baselibrary.exception;

/**
 * 异常错误写入常量
 */
public class ExceptionConstant {

    public static final String ORDERSUMM = "工单概要下载";
    public static final String QDORDERSUMM = "抢单工单概要下载";
    public static final String ORDERDETAIL = "工单详情下载";
    public static final String FAILDOWN = "未下载";
    public static final String WAITUPLOAD = "未上传";
    public static final String SAFE_ASSESS = "安全评测相关";
    public static final String TIFD = "停复电";
    public static final String JLYC = "计量异常";
    public static final String FKYC = "费控异常";
    public static final String DNBGH = "电能表更换";
    public static final String DNBCSYZ = "电能表参数预置";
    public static final String DNBXZ = "电能表新装";
    public static final String DNBCC = "电能表拆除";
    public static final String CZ = "充值";
    public static final String SETTING = "设置相关";
    public static final String DJTZ = "电价调整";
    public static final String SZHC = "示值核查";
    public static final String JS = "校时";
    public static final String DATAMEASURE = "数据召测";
    public static final String DANGANBIDUI = "档案比对";
    public static final String LEARNING = "在线学习";
    public static final String COMMITCOMMENT = "发表评论";
    public static final String LOGIN = "登录";
    public static final String LOGINFAIL = "登录失败";
    public static final String LOGINOUT = "注销登陆";
    public static final String CRASH = "程序崩溃";
    public static final String XCBC = "现场补抄";
    public static final String HARDWARE = "硬件通信";
    public static final String MYXZ = "密钥下装";
    public static final String JZQMYXZ = "采集终端密钥下装";
    /**
     * Has the same text as LEARNING, so entries written with either constant look the same in a
     * log.
     */
    public static final String CLASICCASE = "在线学习";
    public static final String ZZHQ = "个人资质获取";
    public static final String CJYC = "采集异常";
    public static final String CJZDXZ = "采集终端新装";
    public static final String CJZDGH = "采集终端更换";
    public static final String CJZDCC = "采集终端拆除";
    public static final String DSC = "待上传";
    public static final String XUNS = "巡视";
}
