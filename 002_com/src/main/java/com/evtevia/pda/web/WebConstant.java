/*
 * Holds the string names used to build web requests: JSON keys, server or service names and
 * endpoint paths ending in ".do". Code compares and sends the string values, not the constant
 * names.
 */
package com.evtevia.pda.web;

public interface WebConstant {
    /**
     * These two values are used as keys inside a request JSON object; one holds the parameters and
     * the other the server name.
     */
    public static final String REQUEST_PARAMS_JSON_KEY_PARAMS_HEX = "REQUEST_PARM";
    public static final String REQUEST_PARAMS_JSON_KEY_SERVER_CHILD = "SERVER_NAME";

    /**
     * SERVER_CHILD_MAP, WORK_SERVER_NAME and MESSAGE_SERVER_NAME all equal "commserver", so a
     * check by value cannot tell them apart.
     */
    public static final String SERVER_CHILD_MAP = "commserver";
    public static final String SERVER_APP = "appserver";

    /**
     * 双子星登录接口名称
     */
    public static final String USER_LOGIN       = "reqHttpUid.do";
    public static final String AUTH_SERVICE     = "auth-service";
    /**
     * 工作服务名
     */
    public static final String WORK_SERVER_NAME = "commserver";
    /**
     * 消息服务名
     */
    public static final String MESSAGE_SERVER_NAME = "commserver";
    /**
     * 统一前置服务名
     */
    public static final String COMM_SERVER_NAME = "eomfront";

    /**
     * COMM_FONT and SERVER_PARENT_FRONT share the value "commFront.do".
     */
    public static final String COMM_FONT = "commFront.do";

    public static final String SERVER_PARENT_FRONT = "commFront.do";

    public static final String UPFILE_SERVER       = "upfileserver";

    public static final String DOWNLOAD_SERVER     = "reqHttpFileDown.do";

    /**
     * 上报手持机位置 -> 内部通信接口
     */
    public static final String INTERFACE_REPORT_POSITION = "upPosition.do";

    /**查询操作员可登录的手持机号 */
    public static final String GET_HANDSET_USERS       = "getHandsetUsers.do";

    /**获取应用列表 */
    public static final String GET_APP_LIST       = "getAppList.do";
    /**获取应用升级信息*/
    public static final String GET_APP_UPDATE_LIST = "getAppUpdateList.do";
    /**获取应用详细信息*/
    public static final String GET_APP_DETAIL     = "getAppDetail.do";

    /**上传地图的详细信息*/
    public static final String INTERFACE_REPORT_MAP_DETAIL = "uploadMapDetail.do";
    /**上传应用软件下载情况*/
    public static final String UPLOAD_APP_DOWNLOAD_DETAIL  = "uploadAppDownloadDetail.do";
}
