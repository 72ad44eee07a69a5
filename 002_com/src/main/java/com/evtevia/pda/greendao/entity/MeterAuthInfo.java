/*
 * Holds one device-authorization record as fourteen String fields. The fields are filled either
 * all at once through the full constructor or one by one through the no-argument constructor and
 * the setters. No field is parsed, validated or converted, so codes, counts and times stay as text
 * and any field may be null.
 */
package com.evtevia.pda.greendao.entity;

/* 门户的设备认证信息 */
public class MeterAuthInfo {
    private String ORDER_FLAG;//工单编号-唯一标
    private String CODE_IDX;	//关联设备ID	(公钥证书)
    private String AUTH_NUM;	//授权信息的条数
    private String MAC;  //授权信息mac校验码
    private String DIS_FACTOR;//授权信息分散因子
    /**
     * The type codes are kept as text, so a check for type 3 must compare against the string "3";
     * nothing in this class parses or range-checks them.
     */
    private String AUTH_TYPE;//授权信息的授权类型 0：公钥（首次通信需要先进行公钥认证），1：认证解锁密钥（需要公钥认证，操作密钥需要使用认证解锁密钥加解密），2：认证公钥匹配私钥解密后的操作密钥Key,3：分散的操作密钥key,255：无效密钥
    private String AUTH_DATA;//密文信息或公钥信息，下行作为下发（下发密文或公钥）或发回密文解锁密钥，上行作为回复密文持久化密钥
    private String PERSIST;//持久化状态 0：未持久化，1：已持久化，0xff:无需持久化
    private String IDX;//权列表（子表）的索引id
    private String AUTH_IDX;//授权信息的索引id		（行索引）
    private String CODE;//证书
    private String KEY;//操作密钥
    /**
     * Like the authorization type, this code is stored as an unparsed string, so comparisons must
     * use the textual form.
     */
    private String KEY_TYPE;//加密存储的方式  0：本地ROT加密存储; 1：使用SC卡HSM加密存储; 2：使用南网通公共安全组件加密存储; 255：无效密钥
    /**
     * Stored as a plain string; the class imposes no date format.
     */
    private String DOWNLOAD_TIME;//密钥下载时间

    /**
     * 构造函数
     */
    public MeterAuthInfo(String orderFlag,String codeIdx,String authNum,String mac,
                         String disFactor,String authType,String authData,String persist,
                         String idx,String authIdx,String code,String key,String keyType,String downLoadTime) {
       // Arguments are assigned strictly by position, and because all fourteen are String, the
       // compiler cannot catch two swapped arguments, such as authIdx passed where idx belongs.
       this.ORDER_FLAG=orderFlag;
        this.CODE_IDX=codeIdx;
        this.AUTH_NUM=authNum;
        this.MAC=mac;
        this.DIS_FACTOR=disFactor;
        this.AUTH_TYPE=authType;
        this.AUTH_DATA=authData;
        this.PERSIST=persist;
        this.IDX=idx;
        this.AUTH_IDX=authIdx;
        this.CODE=code;
        this.KEY=key;
        this.KEY_TYPE=keyType;
        this.DOWNLOAD_TIME=downLoadTime;
    }

    /**
     * Leaves every field null, for callers that fill the record through the setters.
     */
    public MeterAuthInfo() {

    }

    /**
     * The accessors keep the upper-case field names, as in getORDER_FLAG, and each one returns or
     * stores the reference as given, with no copy or check.
     */
    public String getORDER_FLAG() {
        return ORDER_FLAG;
    }

    public void setORDER_FLAG(String ORDER_FLAG) {
        this.ORDER_FLAG = ORDER_FLAG;
    }

    public String getCODE_IDX() {
        return CODE_IDX;
    }

    public void setCODE_IDX(String CODE_IDX) {
        this.CODE_IDX = CODE_IDX;
    }

    public String getAUTH_NUM() {
        return AUTH_NUM;
    }

    public void setAUTH_NUM(String AUTH_NUM) {
        this.AUTH_NUM = AUTH_NUM;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getDIS_FACTOR() {
        return DIS_FACTOR;
    }

    public void setDIS_FACTOR(String DIS_FACTOR) {
        this.DIS_FACTOR = DIS_FACTOR;
    }

    public String getAUTH_TYPE() {
        return AUTH_TYPE;
    }

    public void setAUTH_TYPE(String AUTH_TYPE) {
        this.AUTH_TYPE = AUTH_TYPE;
    }

    public String getAUTH_DATA() {
        return AUTH_DATA;
    }

    public void setAUTH_DATA(String AUTH_DATA) {
        this.AUTH_DATA = AUTH_DATA;
    }

    public String getPERSIST() {
        return PERSIST;
    }

    public void setPERSIST(String PERSIST) {
        this.PERSIST = PERSIST;
    }

    public String getIDX() {
        return IDX;
    }

    public void setIDX(String IDX) {
        this.IDX = IDX;
    }

    public String getAUTH_IDX() {
        return AUTH_IDX;
    }

    public void setAUTH_IDX(String AUTH_IDX) {
        this.AUTH_IDX = AUTH_IDX;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getKEY() {
        return KEY;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    public String getKEY_TYPE() {
        return KEY_TYPE;
    }

    public void setKEY_TYPE(String KEY_TYPE) {
        this.KEY_TYPE = KEY_TYPE;
    }

    public String getDOWNLOAD_TIME() {
        return DOWNLOAD_TIME;
    }

    public void setDOWNLOAD_TIME(String DOWNLOAD_TIME) {
        this.DOWNLOAD_TIME = DOWNLOAD_TIME;
    }
}
