/*
 * Holds public static final String constants whose values are Chinese labels. As compile-time
 * constants they are inlined into every class that uses them, so changing a value needs those
 * classes recompiled to take effect.
 */
package com.evtevia.pda.sdk.utils.exception;

public class ExceptionConstant {

	/**
	 * LEARNING and CLASICCASE hold the identical value, so comparing a label against either
	 * constant matches both.
	 */
	public final static String LEARNING="在线学习";
	/**
	 * DSC and WAITUPLOAD differ in their first character, so they are separate labels and do not
	 * match each other in equality checks.
	 */
	public final static String DSC="待上传";
	public final static String FAILDOWN="未下载";
	public final static String CJYC="采集异常";
	public final static String FKYC="费控异常";
	public final static String JLYC="计量异常";
	public final static String DJTZ="电价调整";
	public final static String HARDWARE="硬件通信";
	
	public final static String ORDERSUMM="工单概要下载";
	public final static String ORDERDETAIL="工单详情下载";
	public final static String QDORDERSUMM="抢单工单概要下载";
	public final static String CRASH="程序崩溃";
	
	public final static String XUNS="巡视";
	public final static String SZHC="示值核查";
	public final static String JZQMYXZ="采集终端密钥下装";
	
	public final static String JS="校时";
	public final static String CZ="充值";
	public final static String TIFD="停复电";
	public final static String MYXZ="密钥下装";
	
	public final static String DNBGH="电能表更换";
	public final static String DNBCC="电能表拆除";
	public final static String DNBXZ="电能表新装";
	public final static String CJZDCC="采集终端拆除";
	public final static String CJZDGH="采集终端更换";
	public final static String CJZDXZ="采集终端新装";
	
	public final static String DNBCSYZ="电能表参数预置";
	
	public final static String LOGIN="登录";
	public final static String CLASICCASE="在线学习";
	public final static String COMMITCOMMENT="发表评论";
	public final static String SETTING="设置相关";
	public final static String WAITUPLOAD="未上传";
	public final static String ZZHQ="个人资质获取";
	
	public final static String XCBC="现场补抄";
	public final static String DATAMEASURE = "数据召测";
	public final static String LOGINOUT="注销登陆";
	
	public final static String DANGANBIDUI="档案比对";
	
}
