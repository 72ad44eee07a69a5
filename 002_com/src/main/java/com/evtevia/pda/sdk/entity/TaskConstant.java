/*
 * Defines string constants for 53 task types, one per suffix such as BC or CJYC: a name, a code,
 * an install method and, for 28 of them, an app package name. A static initializer joins these
 * constants into four public HashMaps, filled once when the class is first initialized.
 * mapTaskPackage maps code to package, mapTaskCode maps package back to code, mapTask maps code to
 * name, and mapCodeInstallMethod maps code to install method. Lookups are exact-string HashMap
 * gets, and a key with no entry returns null.
 */
package com.evtevia.pda.sdk.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 任务常量类.
 */
public class TaskConstant {

    // 任务名称
    public static final String TASK_NAME_YNWT = "疑难问题";
    /**
     * Constants are joined by their shared suffix: TASK_NAME_BC goes with TASK_CODE_BC,
     * TASK_INSTALLMETHOD_BC and TASK_PACKAGE_BC. mapTask is the only table in this class that
     * reads the names, and it has an entry for every one of the 53 codes. To add a task, give it a
     * name, a code and a put into mapTask, or name lookups for its code will return null.
     */
    public static final String TASK_NAME_ZGBTSDSJ = "专公变停上电事件";
    public static final String TASK_NAME_BC = "补抄工单";
    public static final String TASK_NAME_DB = "督办工单";
    public static final String TASK_NAME_XSJH = "巡视计划";
    public static final String TASK_NAME_XS = "巡视工单";
    public static final String TASK_NAME_JLYC = "计量异常";
    public static final String TASK_NAME_DHZC = "单户装拆";
    public static final String TASK_NAME_PLZC = "批量装拆";
    public static final String TASK_NAME_CBLR = "抄表例日";
    public static final String TASK_NAME_DJBF = "电价不符";
    public static final String TASK_NAME_GWXHWT = "公网信号问题";
    public static final String TASK_NAME_CJYWQKFX = "采集运维情况分析";
    public static final String TASK_NAME_PCZLWT = "批次质量问题";
    public static final String TASK_NAME_DCDFXFGL = "现场电费下发管理";
    public static final String TASK_NAME_TSHC = "投诉核查";
    public static final String TASK_NAME_CJYC = "采集异常";
    public static final String TASK_NAME_XCTFD = "现场停复电";
    public static final String TASK_NAME_NPFKZDQXXZ = "农排费控终端权限下载工单";
    public static final String TASK_NAME_BJXCXS = "计量设备主人制";
    public static final String TASK_NAME_XCXS = "现场巡视";
    public static final String TASK_NAME_FXDL = "反向电量异常";
    public static final String TASK_NAME_SZYC = "失准异常";
    // 主站告警任务
    public static final String TASK_NAME_HCBC = "核查补抄";
    public static final String TASK_NAME_BDGYC = "本地改远程";
    public static final String TASK_NAME_CJZDMYXZ = "采集终端密钥下装";
    // 采集异常子任务
    public static final String TASK_NAME_CJZDXCZJ = "采集终端现场装接";
    public static final String TASK_NAME_CJZDCC = "采集终端拆除";
    public static final String TASK_NAME_CJZDGH = "采集终端更换";
    public static final String TASK_NAME_CJZDXZ = "采集终端新装";
    // 计量异常子任务
    public static final String TASK_NAME_DNBXCZJ = "电能表现场装接";
    public static final String TASK_NAME_DNBGH = "电能表更换";
    public static final String TASK_NAME_DNBCC = "电能表拆除";
    public static final String TASK_NAME_DNBXZ = "电能表新装";
    // 农排、费控
    public static final String TASK_NAME_NPFKZDSJBC = "农排费控终端数据补采工单";
    public static final String TASK_NAME_DNBMYXZ = "电能表密钥下装";
    public static final String TASK_NAME_DNBSC = "电能表设参";
    public static final String TASK_NAME_FKYC = "费控工单";

    public static final String TASK_NAME_XCDBJS = "现场电表校时工单";
    public static final String TASK_NAME_DJTZ = "电价调整";

    public static final String TASK_NAME_HGQDZBQDQ = "互感器电子标签读取工单";// 互感器电子标签读取工单
    // 排故
    public static final String TASK_NAME_XCJY = "现场检验";
    public static final String TASK_NAME_GL = "管理工单";
    public static final String TASK_NAME_GZ = "工作工单";
    public static final String TASK_NAME_JGYS = "竣工验收";
    // 档案采录
    public static final String TASK_NAME_DACL = "档案采录";
    // 农排
    public static final String TASK_NAME_NP = "农排";
    public static final String TASK_NAME_ZDCDL = "终端充电量";
    public static final String TASK_NAME_ZDCSSZ = "终端参数设置";
    public static final String TASK_NAME_XCYDJC = "现场用电检查";
    public static final String TASK_NAME_FQD = "反窃电";
    /**
     * TASK_NAME_SBZRZ begins with the full text of TASK_NAME_BJXCXS, yet the two are separate
     * tasks. They have codes "110" and "104" and packages ending .eos and .xcxs. A startsWith or
     * contains test on the BJXCXS name text would also match SBZRZ, so compare names with equals
     * or go through the codes.
     */
    public static final String TASK_NAME_SBZRZ = "计量设备主人制管理工单";
    public static final String TASK_NAME_FBSDY = "分布式电源计量异常";

    /**
     * Codes are strings, not numbers, and they are map keys compared with equals. Most are two
     * digits with a leading zero ("01" to "40"), and the rest are three digits ("103" to "113").
     * So mapTask.get("1") returns null while get("01") finds TASK_NAME_CJYC, and a code parsed to
     * an int must be formatted back with its zero before lookup. All 53 codes are distinct; a
     * repeated value would make the later put overwrite the earlier one in every map.
     */
    public static final String TASK_CODE_YNWT = "02";
    public static final String TASK_CODE_ZGBTSDSJ = "03";
    public static final String TASK_CODE_BC = "04";
    public static final String TASK_CODE_DB = "34";
    public static final String TASK_CODE_XSJH = "06";
    public static final String TASK_CODE_XS = "07";
    public static final String TASK_CODE_JLYC = "08";
    public static final String TASK_CODE_DHZC = "51";
    public static final String TASK_CODE_PLZC = "52";
    public static final String TASK_CODE_CBLR = "66";
    /**
     * Because codes are strings, sorting them does not give numeric order. Comparing "103" with
     * "12", the first characters match and '0' is less than '2', so "103" sorts before "12". Parse
     * the codes to numbers first if numeric order is needed.
     */
    public static final String TASK_CODE_DJBF = "103";
    public static final String TASK_CODE_GWXHWT = "09";
    public static final String TASK_CODE_CJYWQKFX = "12";
    public static final String TASK_CODE_PCZLWT = "14";
    public static final String TASK_CODE_DCDFXFGL = "16";
    public static final String TASK_CODE_TSHC = "61";
    public static final String TASK_CODE_CJYC = "01";
    public static final String TASK_CODE_XCTFD = "15";
    public static final String TASK_CODE_NPFKZDQXXZ = "27";
    public static final String TASK_CODE_BJXCXS = "104";
    public static final String TASK_CODE_XCXS = "70";
    public static final String TASK_CODE_FXDL = "62";
    public static final String TASK_CODE_SZYC = "105";
    // 主站告警任务
    public static final String TASK_CODE_HCBC = "73";
    public static final String TASK_CODE_BDGYC = "74";
    public static final String TASK_CODE_CJZDMYXZ = "20";
    // 采集异常子任务
    public static final String TASK_CODE_CJZDXCZJ = "36";
    public static final String TASK_CODE_CJZDCC = "23";
    public static final String TASK_CODE_CJZDGH = "22";
    public static final String TASK_CODE_CJZDXZ = "21";
    // 计量异常子任务
    public static final String TASK_CODE_DNBXCZJ = "35";
    public static final String TASK_CODE_DNBGH = "25";
    public static final String TASK_CODE_DNBCC = "26";
    public static final String TASK_CODE_DNBXZ = "24";
    // 农排、费控
    public static final String TASK_CODE_NPFKZDSJBC = "28";
    public static final String TASK_CODE_DNBMYXZ = "18";
    public static final String TASK_CODE_DNBSC = "30";
    public static final String TASK_CODE_FKYC = "05";

    public static final String TASK_CODE_XCDBJS = "17";
    public static final String TASK_CODE_DJTZ = "19";

    public static final String TASK_CODE_HGQDZBQDQ = "29";// 互感器电子标签

    public static final String TASK_CODE_XCJY = "60";
    public static final String TASK_CODE_GL = "32";
    public static final String TASK_CODE_GZ = "31";
    public static final String TASK_CODE_JGYS = "53";
    // 农排
    public static final String TASK_CODE_NP = "38";
    public static final String TASK_CODE_ZDCDL = "40";
    public static final String TASK_CODE_ZDCSSZ = "113";
    public static final String TASK_CODE_XCYDJC = "37";
    // 档案采录
    public static final String TASK_CODE_DACL = "39";
    public static final String TASK_CODE_FQD = "112";
    public static final String TASK_CODE_SBZRZ = "110";
    public static final String TASK_CODE_FBSDY = "111";

    /**
     * Package names are compared as exact strings. Not every task has one: there is no
     * TASK_PACKAGE_ constant for codes such as TASK_CODE_YNWT, TASK_CODE_XS or the sub-task codes.
     * Most names start with com.evtevia.pda.mdrh.task, but TASK_PACKAGE_DHZC, TASK_PACKAGE_PLZC,
     * TASK_PACKAGE_JGYS and TASK_PACKAGE_FQD do not, so a test on that prefix would miss them.
     */
    public static final String TASK_PACKAGE_CJYC = "com.evtevia.pda.mdrh.task.cj";
    /**
     * TASK_PACKAGE_CBLR (…task.bclrsc) starts with the text of TASK_PACKAGE_BC (…task.bc). With
     * startsWith, a check for the BC package would also accept the CBLR one. mapTaskCode uses
     * exact keys, so it tells them apart: "…task.bc" gives "04" and "…task.bclrsc" gives "66".
     */
    public static final String TASK_PACKAGE_BC = "com.evtevia.pda.mdrh.task.bc";
    public static final String TASK_PACKAGE_TSHC = "com.evtevia.pda.mdrh.task.tshc";
    public static final String TASK_PACKAGE_XCTFD = "com.evtevia.pda.mdrh.task.tifudian";
    public static final String TASK_PACKAGE_XCXS = "com.evtevia.pda.mdrh.task.sp";
    public static final String TASK_PACKAGE_CBLR = "com.evtevia.pda.mdrh.task.bclrsc";
    public static final String TASK_PACKAGE_DJBF = "com.evtevia.pda.mdrh.task.djbf";
    public static final String TASK_PACKAGE_DCDFXFGL = "com.evtevia.pda.mdrh.task.dfxf";
    public static final String TASK_PACKAGE_BJXCXS = "com.evtevia.pda.mdrh.task.xcxs";
    public static final String TASK_PACKAGE_DHZC = "com.evtevia.pda.mdrh.singlechange";
    public static final String TASK_PACKAGE_PLZC = "com.evtevia.pda.mdrh.batchchange";
    public static final String TASK_PACKAGE_JLYC = "com.evtevia.pda.mdrh.task.jlyc";
    public static final String TASK_PACKAGE_FXDL = "com.evtevia.pda.mdrh.task.dlyc";
    public static final String TASK_PACKAGE_SZYC = "com.evtevia.pda.mdrh.task.inacc";
    // 主站告警任务
    public static final String TASK_PACKAGE_HCBC = "com.evtevia.pda.mdrh.task.hcbc";
    /**
     * TASK_PACKAGE_FKYC (…task.fktaskapp) starts with TASK_PACKAGE_BDGYC (…task.fk), so a
     * startsWith check for BDGYC also matches FKYC. Exact lookups in mapTaskCode keep them apart:
     * "…task.fk" gives "74" and "…task.fktaskapp" gives "05".
     */
    public static final String TASK_PACKAGE_BDGYC = "com.evtevia.pda.mdrh.task.fk";
    public static final String TASK_PACKAGE_CJZDMYXZ = "com.evtevia.pda.mdrh.task.concentratorkeyinstall";
    // 农排、费控
    public static final String TASK_PACKAGE_DNBMYXZ = "com.evtevia.pda.mdrh.task.myxz";
    public static final String TASK_PACKAGE_DNBSC = "com.evtevia.pda.mdrh.task.sc";
    public static final String TASK_PACKAGE_FKYC = "com.evtevia.pda.mdrh.task.fktaskapp";

    public static final String TASK_PACKAGE_XCDBJS = "com.evtevia.pda.mdrh.task.js";
    public static final String TASK_PACKAGE_DJTZ = "com.evtevia.pda.mdrh.task.djtz";

    public static final String TASK_PACKAGE_XCJY = "com.evtevia.pda.mdrh.task.inspection";
    public static final String TASK_PACKAGE_JGYS = "com.evtevia.pda.mdrh.jgys";
    public static final String TASK_PACKAGE_ZDCSSZ = "com.evtevia.pda.mdrh.task.terminalparamset";
    public static final String TASK_PACKAGE_FQD = "com.evtevia.pda.elecinspection";
    public static final String TASK_PACKAGE_SBZRZ = "com.evtevia.pda.mdrh.task.eos";
    public static final String TASK_PACKAGE_FBSDY = "com.evtevia.pda.mdrh.task.fbdy";

    /**
     * Every TASK_INSTALLMETHOD_ constant in this class holds the same value, "01". So
     * mapCodeInstallMethod returns "01" for each of the 53 codes and null for any other key.
     * Callers cannot tell tasks apart by install method, only by code.
     */
    public static final String TASK_INSTALLMETHOD_CJYC = "01";
    public static final String TASK_INSTALLMETHOD_BC = "01";
    public static final String TASK_INSTALLMETHOD_DB = "01";
    public static final String TASK_INSTALLMETHOD_TSHC = "01";
    public static final String TASK_INSTALLMETHOD_XCTFD = "01";
    public static final String TASK_INSTALLMETHOD_NPFKZDQXXZ = "01";
    public static final String TASK_INSTALLMETHOD_XS = "01";// 巡视工单
    public static final String TASK_INSTALLMETHOD_XSJH = "01";// 巡视计划
    public static final String TASK_INSTALLMETHOD_ZGBTSDSJ = "01";// 专公变停上电事件
    public static final String TASK_INSTALLMETHOD_YNWT = "01";// 疑难问题
    public static final String TASK_INSTALLMETHOD_FXDL = "01";// 反向电量
    public static final String TASK_INSTALLMETHOD_XCXS = "01";// 现场巡视
    public static final String TASK_INSTALLMETHOD_DHZC = "01";// 单户装拆
    public static final String TASK_INSTALLMETHOD_PLZC = "01";// 批量装拆
    public static final String TASK_INSTALLMETHOD_CBLR = "01";
    public static final String TASK_INSTALLMETHOD_DJBF = "01";
    public static final String TASK_INSTALLMETHOD_JLYC = "01";// 计量异常
    public static final String TASK_INSTALLMETHOD_GWXHWT = "01";
    public static final String TASK_INSTALLMETHOD_CJYWQKFX = "01";
    public static final String TASK_INSTALLMETHOD_PCZLWT = "01";
    public static final String TASK_INSTALLMETHOD_DCDFXFGL = "01";
    public static final String TASK_INSTALLMETHOD_SZYC = "01";
    public static final String TASK_INSTALLMETHOD_HCBC = "01";
    public static final String TASK_INSTALLMETHOD_BDGYC = "01";
    public static final String TASK_INSTALLMETHOD_CJZDMYXZ = "01";
    // 采集异常子任务
    public static final String TASK_INSTALLMETHOD_CJZDXCZJ = "01";
    public static final String TASK_INSTALLMETHOD_CJZDCC = "01";
    public static final String TASK_INSTALLMETHOD_CJZDGH = "01";
    public static final String TASK_INSTALLMETHOD_CJZDXZ = "01";
    // 计量异常子任务
    public static final String TASK_INSTALLMETHOD_DNBXCZJ = "01";
    public static final String TASK_INSTALLMETHOD_DNBGH = "01";
    public static final String TASK_INSTALLMETHOD_DNBCC = "01";
    public static final String TASK_INSTALLMETHOD_DNBXZ = "01";
    // 农排、费控
    public static final String TASK_INSTALLMETHOD_NPFKZDSJBC = "01";
    public static final String TASK_INSTALLMETHOD_DNBMYXZ = "01";
    public static final String TASK_INSTALLMETHOD_DNBSC = "01";
    public static final String TASK_INSTALLMETHOD_FKYC = "01";
    public static final String TASK_INSTALLMETHOD_BJXCXS = "01";
    public static final String TASK_INSTALLMETHOD_XCDBJS = "01";
    public static final String TASK_INSTALLMETHOD_DJTZ = "01";

    public static final String TASK_INSTALLMETHOD_HGQDZBQDQ = "01";// 互感器电子标签
    public static final String TASK_INSTALLMETHOD_XCJY = "01";
    public static final String TASK_INSTALLMETHOD_GL = "01";
    public static final String TASK_INSTALLMETHOD_GZ = "01";
    public static final String TASK_INSTALLMETHOD_JGYS = "01";
    // 档案采录
    public static final String TASK_INSTALLMETHOD_DACL = "01";
    // 农排
    public static final String TASK_INSTALLMETHOD_NP = "01";
    public static final String TASK_INSTALLMETHOD_ZDCDL = "01";
    public static final String TASK_INSTALLMETHOD_ZDCSSZ = "01";
    public static final String TASK_INSTALLMETHOD_XCYDJC = "01";

    public static final String TASK_INSTALLMETHOD_FQD = "01";// 反窃电
    public static final String TASK_INSTALLMETHOD_SBZRZ = "01";// 设备主人制
    /**
     * A new task needs its own constant here and an explicit put in mapCodeInstallMethod. The map
     * is filled only by the puts in the static block, not by scanning these constants.
     */
    public static final String TASK_INSTALLMETHOD_FBSDY = "01";// 分布式电源计量异常

    /**
     * 一键安装包名
     */
    public static Map<String, String> mapOneKeyPackageName = new HashMap<>();
    /**
     * 返回最低兼容版本码
     */
    public static Map<String, String> minRelVersionCode = new HashMap<>();
    /**
     * 任务对应包名
     */
    public static Map<String, String> mapTaskPackage = new HashMap<>();

    /**
     * 包名对应任务
     */
    public static Map<String, String> mapTaskCode = new HashMap<>();
    /**
     * 任务code与code描述对应
     */
    public static Map<String, String> mapTask = new HashMap<>();
    /**
     * 任务和任务对应安装方式
     */
    public static Map<String, String> mapCodeInstallMethod = new HashMap<>();

    // 一键安装包名
    public static final String ONE_KEY_PACKAGE_NAME = "com.evtevia.pda.onekey";

    // 补抄工单一键安装包名
    public static final String TASK_ONEKEYPACKAGE_BC = "com.evtevia.pda.onekey";
    // 抄表例日一键安装包名
    public static final String TASK_ONEKEYPACKAGE_CBLR = "com.evtevia.pda.onekey";
    // 现场停复电一键安装包名
    public static final String TASK_ONEKEYPACKAGE_XCTFD = "com.evtevia.pda.onekey";
    // 现场电表校时一键安装包名
    public static final String TASK_ONEKEYPACKAGE_XCDBJS = "com.evtevia.pda.onekey";
    // 农排费控终端权限下载工单一键安装包名
    public static final String TASK_ONEKEYPACKAGE_NPFKZDQXXZ = "com.evtevia.pda.onekey";
    // 电能表密钥下装一键安装包名
    public static final String TASK_ONEKEYPACKAGE_DNBMYXZ = "com.evtevia.pda.onekey";
    // 电能表设参一键安装包名
    public static final String TASK_ONEKEYPACKAGE_DNBSC = "com.evtevia.pda.onekey";
    // 电价调整一键安装包名
    public static final String TASK_ONEKEYPACKAGE_DJTZ = "com.evtevia.pda.onekey";
    // 现场电费下发
    public static final String TASK_ONEKEYPACKAGE_DCDFXFGL = "com.evtevia.pda.onekey";

    static {
        // 任务和包名对应
        mapTaskPackage.put(TASK_CODE_CJYC, TASK_PACKAGE_CJYC);
        // The static block runs once, at class initialization, and static fields initialize in
        // source order. The map fields above are already non-null HashMaps when these puts run;
        // moving the block above their declarations would throw a NullPointerException. The String
        // constants are compile-time constants, so other classes compile their values inline.
        // Reading TASK_CODE_BC elsewhere does not run this block, only touching a map does, and
        // changing a constant's value needs those callers recompiled.
        mapTaskPackage.put(TASK_CODE_BC, TASK_PACKAGE_BC);
        mapTaskPackage.put(TASK_CODE_TSHC, TASK_PACKAGE_TSHC);
        mapTaskPackage.put(TASK_CODE_XCTFD, TASK_PACKAGE_XCTFD);
        mapTaskPackage.put(TASK_CODE_XCDBJS, TASK_PACKAGE_XCDBJS);
        mapTaskPackage.put(TASK_CODE_DHZC, TASK_PACKAGE_DHZC);
        mapTaskPackage.put(TASK_CODE_PLZC, TASK_PACKAGE_PLZC);
        mapTaskPackage.put(TASK_CODE_JLYC, TASK_PACKAGE_JLYC);
        mapTaskPackage.put(TASK_CODE_CBLR, TASK_PACKAGE_CBLR);
        mapTaskPackage.put(TASK_CODE_DJBF, TASK_PACKAGE_DJBF);
        mapTaskPackage.put(TASK_CODE_DCDFXFGL, TASK_PACKAGE_DCDFXFGL);
        mapTaskPackage.put(TASK_CODE_XCJY, TASK_PACKAGE_XCJY);
        mapTaskPackage.put(TASK_CODE_DNBSC, TASK_PACKAGE_DNBSC);
        mapTaskPackage.put(TASK_CODE_FKYC, TASK_PACKAGE_FKYC);
        mapTaskPackage.put(TASK_CODE_BJXCXS, TASK_PACKAGE_BJXCXS);
        mapTaskPackage.put(TASK_CODE_XCXS, TASK_PACKAGE_XCXS);
        mapTaskPackage.put(TASK_CODE_FXDL, TASK_PACKAGE_FXDL);
        mapTaskPackage.put(TASK_CODE_BDGYC, TASK_PACKAGE_BDGYC);
        mapTaskPackage.put(TASK_CODE_HCBC, TASK_PACKAGE_HCBC);
        // This map holds only codes that have a TASK_PACKAGE_ constant. TASK_PACKAGE_JGYS and the
        // other packages outside …mdrh.task are keyed here like the rest.
        mapTaskPackage.put(TASK_CODE_JGYS, TASK_PACKAGE_JGYS);
        // 农排、费控
        mapTaskPackage.put(TASK_CODE_DNBMYXZ, TASK_PACKAGE_DNBMYXZ);
        mapTaskPackage.put(TASK_CODE_CJZDMYXZ, TASK_PACKAGE_CJZDMYXZ);
        mapTaskPackage.put(TASK_CODE_SZYC, TASK_PACKAGE_SZYC);
        mapTaskPackage.put(TASK_CODE_ZDCSSZ, TASK_PACKAGE_ZDCSSZ);
        mapTaskPackage.put(TASK_CODE_FQD, TASK_PACKAGE_FQD);
        mapTaskPackage.put(TASK_CODE_SBZRZ, TASK_PACKAGE_SBZRZ);
        mapTaskPackage.put(TASK_CODE_FBSDY, TASK_PACKAGE_FBSDY);
        // mapTaskPackage ends with 28 entries, one per TASK_PACKAGE_ constant. For any code not
        // listed, such as TASK_CODE_YNWT ("02"), get returns null, so callers need a null check
        // before using the result.
        mapTaskPackage.put(TASK_CODE_DJTZ, TASK_PACKAGE_DJTZ);

        // 包名与任务
        mapTaskCode.put(TASK_PACKAGE_CJYC, TASK_CODE_CJYC);
        // mapTaskCode is the exact inverse of mapTaskPackage, with the same 28 pairs keyed the
        // other way. Every package string is distinct, so no put here overwrites another. If two
        // tasks ever shared a package, the later put would win, and the inverse would lose a code.
        // Any pair added above must be mirrored here, or a package-to-code lookup will return
        // null.
        mapTaskCode.put(TASK_PACKAGE_BC, TASK_CODE_BC);
        mapTaskCode.put(TASK_PACKAGE_TSHC, TASK_CODE_TSHC);
        mapTaskCode.put(TASK_PACKAGE_XCTFD, TASK_CODE_XCTFD);
        mapTaskCode.put(TASK_PACKAGE_XCDBJS, TASK_CODE_XCDBJS);
        mapTaskCode.put(TASK_PACKAGE_DHZC, TASK_CODE_DHZC);
        mapTaskCode.put(TASK_PACKAGE_PLZC, TASK_CODE_PLZC);
        mapTaskCode.put(TASK_PACKAGE_JLYC, TASK_CODE_JLYC);
        mapTaskCode.put(TASK_PACKAGE_CBLR, TASK_CODE_CBLR);
        mapTaskCode.put(TASK_PACKAGE_DJBF, TASK_CODE_DJBF);
        mapTaskCode.put(TASK_PACKAGE_DCDFXFGL, TASK_CODE_DCDFXFGL);
        mapTaskCode.put(TASK_PACKAGE_XCJY, TASK_CODE_XCJY);
        mapTaskCode.put(TASK_PACKAGE_DNBSC, TASK_CODE_DNBSC);
        mapTaskCode.put(TASK_PACKAGE_FKYC, TASK_CODE_FKYC);
        mapTaskCode.put(TASK_PACKAGE_BJXCXS, TASK_CODE_BJXCXS);
        mapTaskCode.put(TASK_PACKAGE_XCXS, TASK_CODE_XCXS);

        mapTaskCode.put(TASK_PACKAGE_FXDL, TASK_CODE_FXDL);
        mapTaskCode.put(TASK_PACKAGE_BDGYC, TASK_CODE_BDGYC);
        mapTaskCode.put(TASK_PACKAGE_HCBC, TASK_CODE_HCBC);
        mapTaskCode.put(TASK_PACKAGE_JGYS, TASK_CODE_JGYS);
        // 农排、费控
        mapTaskCode.put(TASK_PACKAGE_DNBMYXZ, TASK_CODE_DNBMYXZ);
        mapTaskCode.put(TASK_PACKAGE_CJZDMYXZ, TASK_CODE_CJZDMYXZ);
        mapTaskCode.put(TASK_PACKAGE_SZYC, TASK_CODE_SZYC);
        mapTaskCode.put(TASK_PACKAGE_ZDCSSZ, TASK_CODE_ZDCSSZ);
        mapTaskCode.put(TASK_PACKAGE_FQD, TASK_CODE_FQD);
        mapTaskCode.put(TASK_PACKAGE_SBZRZ, TASK_CODE_SBZRZ);
        mapTaskCode.put(TASK_PACKAGE_FBSDY, TASK_CODE_FBSDY);
        // After this put, both package maps hold the same 28 pairs. Keep their put lists in step
        // when adding or removing a task.
        mapTaskCode.put(TASK_PACKAGE_DJTZ, TASK_CODE_DJTZ);

        // mapTask has one entry for each of the 53 codes, including sub-tasks and tasks without a
        // package. For example, get("01") gives TASK_NAME_CJYC and get("34") gives TASK_NAME_DB.
        // Keys that are not codes return null.
        mapTask.put(TASK_CODE_CJYC, TASK_NAME_CJYC);
        mapTask.put(TASK_CODE_YNWT, TASK_NAME_YNWT);
        mapTask.put(TASK_CODE_ZGBTSDSJ, TASK_NAME_ZGBTSDSJ);
        mapTask.put(TASK_CODE_BC, TASK_NAME_BC);
        mapTask.put(TASK_CODE_XSJH, TASK_NAME_XSJH);
        mapTask.put(TASK_CODE_XS, TASK_NAME_XS);
        mapTask.put(TASK_CODE_JLYC, TASK_NAME_JLYC);
        mapTask.put(TASK_CODE_GWXHWT, TASK_NAME_GWXHWT);
        mapTask.put(TASK_CODE_CJYWQKFX, TASK_NAME_CJYWQKFX);
        mapTask.put(TASK_CODE_PCZLWT, TASK_NAME_PCZLWT);
        mapTask.put(TASK_CODE_XCTFD, TASK_NAME_XCTFD);
        // TASK_CODE_NPFKZDSJBC ("28") has a name and an install method but no package. It is one
        // of the keys present here but absent from mapTaskPackage.
        mapTask.put(TASK_CODE_NPFKZDSJBC, TASK_NAME_NPFKZDSJBC);
        mapTask.put(TASK_CODE_DNBMYXZ, TASK_NAME_DNBMYXZ);
        mapTask.put(TASK_CODE_DJTZ, TASK_NAME_DJTZ);
        mapTask.put(TASK_CODE_DNBSC, TASK_NAME_DNBSC);
        mapTask.put(TASK_CODE_NPFKZDQXXZ, TASK_NAME_NPFKZDQXXZ);
        mapTask.put(TASK_CODE_XCDBJS, TASK_NAME_XCDBJS);
        mapTask.put(TASK_CODE_DNBXCZJ, TASK_NAME_DNBXCZJ);
        mapTask.put(TASK_CODE_DNBGH, TASK_NAME_DNBGH);
        mapTask.put(TASK_CODE_DNBCC, TASK_NAME_DNBCC);
        mapTask.put(TASK_CODE_DNBXZ, TASK_NAME_DNBXZ);
        mapTask.put(TASK_CODE_CJZDXCZJ, TASK_NAME_CJZDXCZJ);
        mapTask.put(TASK_CODE_CJZDCC, TASK_NAME_CJZDCC);
        mapTask.put(TASK_CODE_CJZDGH, TASK_NAME_CJZDGH);
        mapTask.put(TASK_CODE_CJZDXZ, TASK_NAME_CJZDXZ);
        mapTask.put(TASK_CODE_CJZDMYXZ, TASK_NAME_CJZDMYXZ);
        mapTask.put(TASK_CODE_HGQDZBQDQ, TASK_NAME_HGQDZBQDQ);
        mapTask.put(TASK_CODE_XCJY, TASK_NAME_XCJY);
        mapTask.put(TASK_CODE_GL, TASK_NAME_GL);
        mapTask.put(TASK_CODE_FQD, TASK_NAME_FQD);
        mapTask.put(TASK_CODE_SBZRZ, TASK_NAME_SBZRZ);
        mapTask.put(TASK_CODE_CBLR, TASK_NAME_CBLR);
        mapTask.put(TASK_CODE_GZ, TASK_NAME_GZ);
        mapTask.put(TASK_CODE_JGYS, TASK_NAME_JGYS);
        mapTask.put(TASK_CODE_DACL, TASK_NAME_DACL);
        mapTask.put(TASK_CODE_FXDL, TASK_NAME_FXDL);
        mapTask.put(TASK_CODE_TSHC, TASK_NAME_TSHC);
        mapTask.put(TASK_CODE_FKYC, TASK_NAME_FKYC);
        mapTask.put(TASK_CODE_DJBF, TASK_NAME_DJBF);
        mapTask.put(TASK_CODE_XCXS, TASK_NAME_XCXS);
        mapTask.put(TASK_CODE_DCDFXFGL, TASK_NAME_DCDFXFGL);
        mapTask.put(TASK_CODE_BJXCXS, TASK_NAME_BJXCXS);
        mapTask.put(TASK_CODE_DHZC, TASK_NAME_DHZC);
        mapTask.put(TASK_CODE_PLZC, TASK_NAME_PLZC);
        mapTask.put(TASK_CODE_HCBC, TASK_NAME_HCBC);
        mapTask.put(TASK_CODE_BDGYC, TASK_NAME_BDGYC);
        mapTask.put(TASK_CODE_SZYC, TASK_NAME_SZYC);
        mapTask.put(TASK_CODE_FBSDY, TASK_NAME_FBSDY);
        // HashMap does not keep insertion order. Iterating mapTask or the other maps yields
        // entries in an unspecified order, not in the order of these puts. Callers needing a fixed
        // display order must sort the keys or values themselves.
        mapTask.put(TASK_CODE_NP, TASK_NAME_NP);
        mapTask.put(TASK_CODE_ZDCDL, TASK_NAME_ZDCDL);
        mapTask.put(TASK_CODE_ZDCSSZ, TASK_NAME_ZDCSSZ);
        // TASK_CODE_DB ("34") is put near the end, but its place in the list has no effect on
        // lookups.
        mapTask.put(TASK_CODE_DB, TASK_NAME_DB);
        mapTask.put(TASK_CODE_XCYDJC, TASK_NAME_XCYDJC);

        // 任务和安装方式对应

        mapCodeInstallMethod.put(TASK_CODE_NPFKZDSJBC, TASK_INSTALLMETHOD_NPFKZDSJBC);
        mapCodeInstallMethod.put(TASK_CODE_DNBMYXZ, TASK_INSTALLMETHOD_DNBMYXZ);
        mapCodeInstallMethod.put(TASK_CODE_DNBSC, TASK_INSTALLMETHOD_DNBSC);
        mapCodeInstallMethod.put(TASK_CODE_DJTZ, TASK_INSTALLMETHOD_DJTZ);
        mapCodeInstallMethod.put(TASK_CODE_NPFKZDQXXZ, TASK_INSTALLMETHOD_NPFKZDQXXZ);
        mapCodeInstallMethod.put(TASK_CODE_HGQDZBQDQ, TASK_INSTALLMETHOD_HGQDZBQDQ);
        mapCodeInstallMethod.put(TASK_CODE_CJZDXCZJ, TASK_INSTALLMETHOD_CJZDXCZJ);
        mapCodeInstallMethod.put(TASK_CODE_DNBXCZJ, TASK_INSTALLMETHOD_DNBXCZJ);
        mapCodeInstallMethod.put(TASK_CODE_XCJY, TASK_INSTALLMETHOD_XCJY);
        mapCodeInstallMethod.put(TASK_CODE_GL, TASK_INSTALLMETHOD_GL);
        mapCodeInstallMethod.put(TASK_CODE_GZ, TASK_INSTALLMETHOD_GZ);
        mapCodeInstallMethod.put(TASK_CODE_JGYS, TASK_INSTALLMETHOD_JGYS);
        mapCodeInstallMethod.put(TASK_CODE_SZYC, TASK_INSTALLMETHOD_SZYC);
        mapCodeInstallMethod.put(TASK_CODE_DCDFXFGL, TASK_INSTALLMETHOD_DCDFXFGL);
        mapCodeInstallMethod.put(TASK_CODE_BC, TASK_INSTALLMETHOD_BC);
        mapCodeInstallMethod.put(TASK_CODE_CJYWQKFX, TASK_INSTALLMETHOD_CJYWQKFX);
        mapCodeInstallMethod.put(TASK_CODE_PCZLWT, TASK_INSTALLMETHOD_PCZLWT);
        mapCodeInstallMethod.put(TASK_CODE_GWXHWT, TASK_INSTALLMETHOD_GWXHWT);
        mapCodeInstallMethod.put(TASK_CODE_JLYC, TASK_INSTALLMETHOD_JLYC);
        mapCodeInstallMethod.put(TASK_CODE_DJBF, TASK_INSTALLMETHOD_DJBF);
        mapCodeInstallMethod.put(TASK_CODE_CBLR, TASK_INSTALLMETHOD_CBLR);
        mapCodeInstallMethod.put(TASK_CODE_DNBXZ, TASK_INSTALLMETHOD_DNBXZ);
        mapCodeInstallMethod.put(TASK_CODE_CJZDXZ, TASK_INSTALLMETHOD_CJZDXZ);
        mapCodeInstallMethod.put(TASK_CODE_FXDL, TASK_INSTALLMETHOD_FXDL);
        mapCodeInstallMethod.put(TASK_CODE_XCTFD, TASK_INSTALLMETHOD_XCTFD);
        mapCodeInstallMethod.put(TASK_CODE_TSHC, TASK_INSTALLMETHOD_TSHC);
        mapCodeInstallMethod.put(TASK_CODE_FKYC, TASK_INSTALLMETHOD_FKYC);
        mapCodeInstallMethod.put(TASK_CODE_XS, TASK_INSTALLMETHOD_XS);
        mapCodeInstallMethod.put(TASK_CODE_XSJH, TASK_INSTALLMETHOD_XSJH);
        mapCodeInstallMethod.put(TASK_CODE_CJYC, TASK_INSTALLMETHOD_CJYC);
        mapCodeInstallMethod.put(TASK_CODE_ZGBTSDSJ, TASK_INSTALLMETHOD_ZGBTSDSJ);
        mapCodeInstallMethod.put(TASK_CODE_YNWT, TASK_INSTALLMETHOD_YNWT);
        mapCodeInstallMethod.put(TASK_CODE_XCXS, TASK_INSTALLMETHOD_XCXS);
        mapCodeInstallMethod.put(TASK_CODE_DHZC, TASK_INSTALLMETHOD_DHZC);
        mapCodeInstallMethod.put(TASK_CODE_PLZC, TASK_INSTALLMETHOD_PLZC);
        mapCodeInstallMethod.put(TASK_CODE_DNBGH, TASK_INSTALLMETHOD_DNBGH);
        mapCodeInstallMethod.put(TASK_CODE_DNBCC, TASK_INSTALLMETHOD_DNBCC);
        mapCodeInstallMethod.put(TASK_CODE_CJZDCC, TASK_INSTALLMETHOD_CJZDCC);
        mapCodeInstallMethod.put(TASK_CODE_BJXCXS, TASK_INSTALLMETHOD_BJXCXS);
        mapCodeInstallMethod.put(TASK_CODE_XCDBJS, TASK_INSTALLMETHOD_XCDBJS);
        mapCodeInstallMethod.put(TASK_CODE_CJZDGH, TASK_INSTALLMETHOD_CJZDGH);
        mapCodeInstallMethod.put(TASK_CODE_BDGYC, TASK_INSTALLMETHOD_BDGYC);
        mapCodeInstallMethod.put(TASK_CODE_HCBC, TASK_INSTALLMETHOD_HCBC);
        mapCodeInstallMethod.put(TASK_CODE_CJZDMYXZ, TASK_INSTALLMETHOD_CJZDMYXZ);
        mapCodeInstallMethod.put(TASK_CODE_XCYDJC, TASK_INSTALLMETHOD_XCYDJC);
        // 农排
        mapCodeInstallMethod.put(TASK_CODE_ZDCDL, TASK_INSTALLMETHOD_ZDCDL);
        mapCodeInstallMethod.put(TASK_CODE_ZDCSSZ, TASK_INSTALLMETHOD_ZDCSSZ);
        mapCodeInstallMethod.put(TASK_CODE_NP, TASK_INSTALLMETHOD_NP);
        mapCodeInstallMethod.put(TASK_CODE_FBSDY, TASK_INSTALLMETHOD_FBSDY);
        mapCodeInstallMethod.put(TASK_CODE_FQD, TASK_INSTALLMETHOD_FQD);
        mapCodeInstallMethod.put(TASK_CODE_SBZRZ, TASK_INSTALLMETHOD_SBZRZ);

        mapCodeInstallMethod.put(TASK_CODE_DACL, TASK_INSTALLMETHOD_DACL);
        // The last two puts complete mapCodeInstallMethod with the same key set as mapTask. A code
        // added to only one of these maps would have a name but a null install method, or the
        // reverse.
        mapCodeInstallMethod.put(TASK_CODE_DB, TASK_INSTALLMETHOD_DB);
    }
}
