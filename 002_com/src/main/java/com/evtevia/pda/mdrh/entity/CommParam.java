/*
 * Collects configuration values as String fields on a BaseEntity subclass: SDK address, map key,
 * video and recording settings, upload and download sizes, and password rules. The accessors only
 * store and return values. Every numeric or flag value stays text, so parsing, defaults and
 * validation belong to callers.
 */
package com.evtevia.pda.mdrh.entity;

import com.evtevia.pda.sdk.entity.BaseEntity;

/**
 * @Description: 公共参数bean
 */
public class CommParam extends BaseEntity {

	/**
	 * Address and port are separate strings; callers join them and parse the port themselves.
	 */
	private String MOBILESDK_IP;
	private String MOBILESDK_PORT;
	private String MAP_AUTHOR_KEY;
	private String APP_COMPATIBLE;
	// 视频参数:编码类型：MM2=H264 MPEG4/MPEG2  MM4=RTP MMS
	private String PTYPE;
	/**
	 * These connection values are stored as given, in plain String fields.
	 */
	private String APN;
	private String UNAME;
	private String PWD;
	private String IP;
	private String PORT;
	/**
	 * 编码类型：MM2=H264 MPEG4/MPEG2、
	 *  MM4=RTP MMS
	 */
	private String MM2;
	private String MM4;
	/**
	 * 录像状态:是否开启 	打开：1（默认） 关闭：0
	 * 开启后默认开启录像，无法手动关闭
	 * 关闭后根据用户需求手动开启录像
	 */
	private String IS_OPEN;
	/**
	 * The rate and type fields hold raw text; an unset value comes back as null, not zero.
	 */
	private String COLL_RATE;
	private String LOAD_TYPE;
	private String LOAD_RATE;
	// “标页头”显示图片
	private String BANNER_IMG;
	// 人脸核身数据（0人脸核身，1解析二维码，可缺省，默认为0）
	private String BINDING_CHECK_USER;
	// 密码是否与原始密码一至
	private String ORIGION_PASSWORD;
	// 密码正则表达
	private String PWD_REGEX;
	// 工单上传时间
	private String WF_ORDER_UPLOAD_TIME;
	// 上传文件大小
	private String WF_FILE_UPLOAD_SIZE;
	// 文件下载块大小
	private String WF_FILE_DOWNLOAD_BLOCK_SIZE;
	// 文件上传块大小
	private String WF_FILE_UPLOAD_BLOCK_SIZE;
	// 文件上传类型
	private String WF_FILE_UPLOAD_TYPE;
	// 服务参数编码
	private String APP_PARM_VERSION;

	//是否开启一人一码，参数值： 开启传“1”，关闭传“0”
	private String ONEKEYPACKAGE_STATUS;

	/**
	 * Returns the flag as text, so callers compare strings such as "1" rather than numbers.
	 */
	public String getONEKEYPACKAGE_STATUS() {
		return ONEKEYPACKAGE_STATUS;
	}

	public void setONEKEYPACKAGE_STATUS(String ONEKEYPACKAGE_STATUS) {
		this.ONEKEYPACKAGE_STATUS = ONEKEYPACKAGE_STATUS;
	}

	/**
	 * The pattern comes back as plain text; compiling it and handling a malformed pattern are left
	 * to the caller.
	 */
	public String getPWD_REGEX() {
		return PWD_REGEX;
	}

	public void setPWD_REGEX(String value) {
		this.PWD_REGEX = value;
	}

	public String getORIGION_PASSWORD() {
		return ORIGION_PASSWORD;
	}

	public void setORIGION_PASSWORD(String value) {
		this.ORIGION_PASSWORD = value;
	}


	/**
	 * Returns the raw text. The default named in the field comment is not applied here, so an
	 * unset value is null.
	 */
	public String getBINDING_CHECK_USER() {
		return BINDING_CHECK_USER;
	}

	public void setBINDING_CHECK_USER(String value) {
		this.BINDING_CHECK_USER = value;
	}


	public String getAPP_COMPATIBLE() {
		return APP_COMPATIBLE;
	}

	public void setAPP_COMPATIBLE(String value) {
		this.APP_COMPATIBLE = value;
	}

	public String getPTYPE() {
		return PTYPE;
	}

	public void setPTYPE(String value) {
		this.PTYPE = value;
	}

	public String getAPN() {
		return APN;
	}

	public void setAPN(String value) {
		this.APN = value;
	}

	public String getUNAME() {
		return UNAME;
	}

	public void setUNAME(String value) {
		this.UNAME = value;
	}

	public String getPWD() {
		return PWD;
	}

	public void setPWD(String value) {
		this.PWD = value;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String value) {
		this.IP = value;
	}

	public String getPORT() {
		return PORT;
	}

	public void setPORT(String value) {
		this.PORT = value;
	}

	public String getMM2() {
		return MM2;
	}

	public void setMM2(String value) {
		this.MM2 = value;
	}

	public String getMM4() {
		return MM4;
	}

	public void setMM4(String value) {
		this.MM4 = value;
	}

	/**
	 * Returns null when unset; the default noted on the field is not filled in here.
	 */
	public String getIS_OPEN() {
		return IS_OPEN;
	}

	public void setIS_OPEN(String value) {
		this.IS_OPEN = value;
	}


	public String getCOLL_RATE() {
		return COLL_RATE;
	}

	public void setCOLL_RATE(String value) {
		this.COLL_RATE = value;
	}


	public String getLOAD_TYPE() {
		return LOAD_TYPE;
	}

	public void setLOAD_TYPE(String value) {
		this.LOAD_TYPE = value;
	}

	public String getLOAD_RATE() {
		return LOAD_RATE;
	}

	public void setLOAD_RATE(String value) {
		this.LOAD_RATE = value;
	}


	public String getMOBILESDK_IP() {
		return MOBILESDK_IP;
	}

	public void setMOBILESDK_IP(String value) {
		this.MOBILESDK_IP = value;
	}

	public String getMOBILESDK_PORT() {
		return MOBILESDK_PORT;
	}

	public void setMOBILESDK_PORT(String value) {
		this.MOBILESDK_PORT = value;
	}


	public String getMAP_AUTHOR_KEY() {
		return MAP_AUTHOR_KEY;
	}

	public void setMAP_AUTHOR_KEY(String value) {
		this.MAP_AUTHOR_KEY = value;
	}


	public String getWF_ORDER_UPLOAD_TIME() {
		return WF_ORDER_UPLOAD_TIME;
	}

	public void setWF_ORDER_UPLOAD_TIME(String value) {
		this.WF_ORDER_UPLOAD_TIME = value;
	}


	public String getWF_FILE_UPLOAD_SIZE() {
		return WF_FILE_UPLOAD_SIZE;
	}

	public void setWF_FILE_UPLOAD_SIZE(String value) {
		this.WF_FILE_UPLOAD_SIZE = value;
	}


	public String getWF_FILE_DOWNLOAD_BLOCK_SIZE() {
		return WF_FILE_DOWNLOAD_BLOCK_SIZE;
	}

	/**
	 * Writes the same field as setWF_FILE_DOWNLOAD_BLOCK_SIZE, so either setter changes what
	 * getWF_FILE_DOWNLOAD_BLOCK_SIZE returns, and the later call wins.
	 */
	public void setWF_FILE_DOWNLOAD_SIZE(String value) {
		this.WF_FILE_DOWNLOAD_BLOCK_SIZE = value;
	}


	public String getWF_FILE_UPLOAD_BLOCK_SIZE() {
		return WF_FILE_UPLOAD_BLOCK_SIZE;
	}

	public void setWF_FILE_UPLOAD_BLOCK_SIZE(String value) {
		this.WF_FILE_UPLOAD_BLOCK_SIZE = value;
	}


	public void setWF_FILE_DOWNLOAD_BLOCK_SIZE(String value) {
		this.WF_FILE_DOWNLOAD_BLOCK_SIZE = value;
	}


	public String getWF_FILE_UPLOAD_TYPE() {
		return WF_FILE_UPLOAD_TYPE;
	}

	public void setWF_FILE_UPLOAD_TYPE(String value) {
		this.WF_FILE_UPLOAD_TYPE = value;
	}


	public String getAPP_PARM_VERSION() {
		return APP_PARM_VERSION;
	}

	public void setAPP_PARM_VERSION(String value) {
		this.APP_PARM_VERSION = value;
	}


	public String getBANNER_IMG() {
		return BANNER_IMG;
	}

	public void setBANNER_IMG(String value) {
		this.BANNER_IMG = value;
	}

	public String getAPP_WHETHER_WATERMARK() {
		return APP_WHETHER_WATERMARK;
	}

	public void setAPP_WHETHER_WATERMARK(String value) {
		this.APP_WHETHER_WATERMARK = value;
	}


	/**
	 * Declared after its accessors, which Java allows; it behaves like the other fields and starts
	 * null.
	 */
	private String APP_WHETHER_WATERMARK;

}
