/*
 * Holds a parameter-update reply as a flat set of String fields: dial-up settings, SMS gateway
 * values, proxy and collection switches, SDK address, map and app options, work-order upload
 * timing, file transfer sizes and password rules. It has only getters and setters, with no
 * toString or validation, so any parsing of numbers or flags is left to the caller.
 */
package com.evtevia.pda.apimodel.response;

import com.evtevia.pda.sdk.entity.BaseEntity;

public class ParamUpdateResponse extends BaseEntity {
    /**
     * Which dial-up fields below apply depends on this value, but the class stores all of them
     * regardless and never checks the combination.
     */
    private String PTYPE;  //gprs 拨号：APN, UNAME, PWD，vpdn 拨号：IP, PORT, UNAME, PWD
    private String APN;
    private String UNAME;
    private String PWD;
    private String IP;  //vpdn 拨号共有参数
    /**
     * Kept as a String, so a port such as "8080" must be parsed to an int by the caller, and
     * Integer.parseInt throws on a null or non-numeric value.
     */
    private String PORT;
    //下发的短信配置
    private String MM2;   //上行短信网关
    private String MM4;  //上行短信

    /**
     * Flag stored as the text "0" or "1" rather than a boolean; null means no value was set.
     */
    private String IS_OPEN; //ReverseProxy（0或1）
    /**
     * COLL_RATE, LOAD_TYPE and LOAD_RATE are stored as raw text with no range or format check
     * here.
     */
    private String COLL_RATE;
    private String LOAD_TYPE;
    private String LOAD_RATE;

    /**
     * Address and port are separate Strings; a caller building an endpoint must combine both and
     * parse the port itself.
     */
    private String MOBILESDK_IP;
    private String MOBILESDK_PORT;


    private String MAP_AUTHOR_KEY;  //现场作业地图定位授权key

    private String APP_COMPATIBLE;  //APP知识库

    /**
     * Like IS_OPEN and BINDING_CHECK_USER this is a "0"/"1" text flag, so a check written as
     * "1".equals(value) also treats null as off.
     */
    private String APP_WHETHER_WATERMARK; //GIS地图路线导航地图水印显示（0/1）

    private String BINDING_CHECK_USER;         //绑定用户校验（0或1）（1--校验，0--不校验）

    private String ONEKEYPACKAGE_STATUS;       //一键打包

    //上发工单的上传时间间隔
    private String WF_ORDER_UPLOAD_TIME;        //工单每隔N分钟上传一次(网络允许时)（单位：分）
    /**
     * A value of "2" must be parsed to the int 2 and scaled to bytes by the caller; this class
     * does no conversion.
     */
    private String WF_FILE_UPLOAD_BLOCK_SIZE;     //文件上传的包大小（一次打包多少M，然后进行上传）（单位：兆）
    private String WF_FILE_DOWNLOAD_BLOCK_SIZE;   //文件下载的包大小（一次打包多少M，然后进行下载）（单位：兆）
    /**
     * Holds the allowed types in one String, so a reply naming several of PIC, VIDEO and AUDIO has
     * to be split by the caller; no separator is defined here.
     */
    private String WF_FILE_UPLOAD_TYPE;          //可批量上传的文件类型，PIC:图片，VIDEO：视频，AUDIO：音频
    private String WF_FILE_UPLOAD_SIZE;          //可批量上传的文件，大小的范围。

    /**
     * Kept as text, so versions compare as strings unless the caller parses them; "10" sorts
     * before "9" in a lexical comparison.
     */
    private String APP_PARM_VERSION;  //app系统 参数版本
    private String BANNER_IMG;          //BANNER 显示APP首页动态图片
    private String ORIGION_PASSWORD;   //密码原字符串
    /**
     * The pattern arrives as a String and is not compiled here; Pattern.compile on a malformed
     * value throws PatternSyntaxException at the caller.
     */
    private String PWD_REGEX;     //密码规则正则表达式
    private String PWD_REGEX_DESC; //密码规则描述

    /**
     * Each accessor below only reads or writes its matching field, with no trimming, defaulting or
     * null checks.
     */
    public String getPTYPE() {
        return PTYPE;
    }

    public void setPTYPE(String PTYPE) {
        this.PTYPE = PTYPE;
    }

    public String getAPN() {
        return APN;
    }

    public void setAPN(String APN) {
        this.APN = APN;
    }

    public String getUNAME() {
        return UNAME;
    }

    public void setUNAME(String UNAME) {
        this.UNAME = UNAME;
    }

    public String getPWD() {
        return PWD;
    }

    public void setPWD(String PWD) {
        this.PWD = PWD;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getPORT() {
        return PORT;
    }

    public void setPORT(String PORT) {
        this.PORT = PORT;
    }

    public String getMM2() {
        return MM2;
    }

    public void setMM2(String MM2) {
        this.MM2 = MM2;
    }

    public String getMM4() {
        return MM4;
    }

    public void setMM4(String MM4) {
        this.MM4 = MM4;
    }

    public String getIS_OPEN() {
        return IS_OPEN;
    }

    public void setIS_OPEN(String IS_OPEN) {
        this.IS_OPEN = IS_OPEN;
    }

    public String getCOLL_RATE() {
        return COLL_RATE;
    }

    public void setCOLL_RATE(String COLL_RATE) {
        this.COLL_RATE = COLL_RATE;
    }

    public String getLOAD_TYPE() {
        return LOAD_TYPE;
    }

    public void setLOAD_TYPE(String LOAD_TYPE) {
        this.LOAD_TYPE = LOAD_TYPE;
    }

    public String getLOAD_RATE() {
        return LOAD_RATE;
    }

    public void setLOAD_RATE(String LOAD_RATE) {
        this.LOAD_RATE = LOAD_RATE;
    }

    public String getMOBILESDK_IP() {
        return MOBILESDK_IP;
    }

    public void setMOBILESDK_IP(String MOBILESDK_IP) {
        this.MOBILESDK_IP = MOBILESDK_IP;
    }

    public String getMOBILESDK_PORT() {
        return MOBILESDK_PORT;
    }

    public void setMOBILESDK_PORT(String MOBILESDK_PORT) {
        this.MOBILESDK_PORT = MOBILESDK_PORT;
    }

    public String getMAP_AUTHOR_KEY() {
        return MAP_AUTHOR_KEY;
    }

    public void setMAP_AUTHOR_KEY(String MAP_AUTHOR_KEY) {
        this.MAP_AUTHOR_KEY = MAP_AUTHOR_KEY;
    }

    public String getAPP_COMPATIBLE() {
        return APP_COMPATIBLE;
    }

    public void setAPP_COMPATIBLE(String APP_COMPATIBLE) {
        this.APP_COMPATIBLE = APP_COMPATIBLE;
    }

    public String getAPP_WHETHER_WATERMARK() {
        return APP_WHETHER_WATERMARK;
    }

    public void setAPP_WHETHER_WATERMARK(String APP_WHETHER_WATERMARK) {
        this.APP_WHETHER_WATERMARK = APP_WHETHER_WATERMARK;
    }

    public String getBINDING_CHECK_USER() {
        return BINDING_CHECK_USER;
    }

    public void setBINDING_CHECK_USER(String BINDING_CHECK_USER) {
        this.BINDING_CHECK_USER = BINDING_CHECK_USER;
    }

    public String getONEKEYPACKAGE_STATUS() {
        return ONEKEYPACKAGE_STATUS;
    }

    public void setONEKEYPACKAGE_STATUS(String ONEKEYPACKAGE_STATUS) {
        this.ONEKEYPACKAGE_STATUS = ONEKEYPACKAGE_STATUS;
    }

    public String getWF_ORDER_UPLOAD_TIME() {
        return WF_ORDER_UPLOAD_TIME;
    }

    public void setWF_ORDER_UPLOAD_TIME(String WF_ORDER_UPLOAD_TIME) {
        this.WF_ORDER_UPLOAD_TIME = WF_ORDER_UPLOAD_TIME;
    }

    public String getWF_FILE_UPLOAD_BLOCK_SIZE() {
        return WF_FILE_UPLOAD_BLOCK_SIZE;
    }

    public void setWF_FILE_UPLOAD_BLOCK_SIZE(String WF_FILE_UPLOAD_BLOCK_SIZE) {
        this.WF_FILE_UPLOAD_BLOCK_SIZE = WF_FILE_UPLOAD_BLOCK_SIZE;
    }

    public String getWF_FILE_DOWNLOAD_BLOCK_SIZE() {
        return WF_FILE_DOWNLOAD_BLOCK_SIZE;
    }

    public void setWF_FILE_DOWNLOAD_BLOCK_SIZE(String WF_FILE_DOWNLOAD_BLOCK_SIZE) {
        this.WF_FILE_DOWNLOAD_BLOCK_SIZE = WF_FILE_DOWNLOAD_BLOCK_SIZE;
    }

    public String getWF_FILE_UPLOAD_TYPE() {
        return WF_FILE_UPLOAD_TYPE;
    }

    public void setWF_FILE_UPLOAD_TYPE(String WF_FILE_UPLOAD_TYPE) {
        this.WF_FILE_UPLOAD_TYPE = WF_FILE_UPLOAD_TYPE;
    }

    public String getWF_FILE_UPLOAD_SIZE() {
        return WF_FILE_UPLOAD_SIZE;
    }

    public void setWF_FILE_UPLOAD_SIZE(String WF_FILE_UPLOAD_SIZE) {
        this.WF_FILE_UPLOAD_SIZE = WF_FILE_UPLOAD_SIZE;
    }

    public String getAPP_PARM_VERSION() {
        return APP_PARM_VERSION;
    }

    public void setAPP_PARM_VERSION(String APP_PARM_VERSION) {
        this.APP_PARM_VERSION = APP_PARM_VERSION;
    }

    public String getBANNER_IMG() {
        return BANNER_IMG;
    }

    public void setBANNER_IMG(String BANNER_IMG) {
        this.BANNER_IMG = BANNER_IMG;
    }

    public String getORIGION_PASSWORD() {
        return ORIGION_PASSWORD;
    }

    public void setORIGION_PASSWORD(String ORIGION_PASSWORD) {
        this.ORIGION_PASSWORD = ORIGION_PASSWORD;
    }

    public String getPWD_REGEX() {
        return PWD_REGEX;
    }

    public void setPWD_REGEX(String PWD_REGEX) {
        this.PWD_REGEX = PWD_REGEX;
    }

    public String getPWD_REGEX_DESC() {
        return PWD_REGEX_DESC;
    }

    /**
     * Setting the description does not touch PWD_REGEX; nothing here keeps the rule text and the
     * pattern in step.
     */
    public void setPWD_REGEX_DESC(String PWD_REGEX_DESC) {
        this.PWD_REGEX_DESC = PWD_REGEX_DESC;
    }
}
