/*
 * Holds the names a gateway model combines into one request. A SERVER_ name goes into the
 * SERVER_NAME parameter, a GATE_ name ends the request URL, and a URL_ name is the method path
 * that gets hex-encoded into REQUEST_PARM.
 */
package com.evtevia.pda.apimodel.api;

public class ApiConfig {
    //微服务名称
    public static final String SERVER_AUTH_SERVICE = "auth-service";
    public static final String SERVER_COMM_SERVER = "commserver";
    public static final String SERVER_APPSERVER = "appserver";

    //网关地址

    public static final String GATE_COMMFRONT = "commFront.do";
    public static final String GATE_REQ_HTTP_FILE_DOWN = "reqHttpFileDown.do";

    public static final String URL_LOGIN_UID = "loginUid.do"; //用户登录
    public static final String URL_GET_TASK_TEMPLATE = "getTaskShowTempl";//工作票模板
    public static final String URL_GET_MESSAGE_TEMPLATE = "getMessageShowTempl";//消息票模板

    public static final String URL_PARAM_UPDATE = "commParmUpdate.do";//参数更新

    public static final String URL_MARKET_LIST = "getAppList";//应用市场列表
    public static final String URL_APP_DOWNLOAD = "appDownload";//文件下载




}
