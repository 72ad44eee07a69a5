/*
 * Holds one downloaded meter key record as a plain greenDAO entity: a nullable Long id that the
 * database fills in on insert, plus fourteen String columns that carry the key material and its
 * metadata exactly as received, with no parsing or validation. MeterAuthInfoDao builds objects
 * through the full constructor in column order and writes them back through the getters. Field
 * order, constructor parameter order and the DAO's column indices therefore have to stay aligned.
 */
package com.evtevia.pda.business.securityPlugin.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * @Description: 下载表计密钥实体类
 */
@Entity
public class MeterAuthInfo {
    /**
     * The id is left null for a new record so that the insert lets SQLite pick the row id. The DAO
     * then writes that row id back here.
     */
    @Id(autoincrement = true)
    private Long id;        // id
    /**
     * Every column is kept as the text received, even count and index values such as AUTH_NUM and
     * CODE_IDX. Comparisons or sorting on them in queries are therefore textual: "10" sorts before
     * "9".
     */
    private String ORDER_FLAG;        // 密钥同步指令码
    private String CODE_IDX;         // 当前密钥顺序号
    private String AUTH_NUM;        // 快充密钥数量
    private String MAC;             // MAC
    private String DIS_FACTOR;      // 分散因子
    private String AUTH_TYPE;       // 密钥类别 00：公钥 01：对称密钥
    private String AUTH_DATA;       // 密钥密文
    private String PERSIST;         // 是否永久有效 0：永久有效 1：非永久
    private String IDX;             // 密钥序号
    private String AUTH_IDX;        // 下装密钥 KEY 索引
    private String CODE;            // 密钥码
    private String KEY;             // 密钥内容 (16进制，不足，需要填充)
    private String KEY_TYPE;        //密钥属性 00：明文 01：密文
    private String DOWNLOAD_TIME;   // 下载时间

    @Keep
    public MeterAuthInfo(Long id, String ORDER_FLAG, String CODE_IDX, String AUTH_NUM, String MAC, String DIS_FACTOR,
                         String AUTH_TYPE, String AUTH_DATA, String PERSIST, String IDX, String AUTH_IDX, String CODE,
                         String KEY, String KEY_TYPE, String DOWNLOAD_TIME) {
        this.id = id;
        this.ORDER_FLAG = ORDER_FLAG;
        this.CODE_IDX = CODE_IDX;
        this.AUTH_NUM = AUTH_NUM;
        this.MAC = MAC;
        this.DIS_FACTOR = DIS_FACTOR;
        this.AUTH_TYPE = AUTH_TYPE;
        this.AUTH_DATA = AUTH_DATA;
        this.PERSIST = PERSIST;
        this.IDX = IDX;
        this.AUTH_IDX = AUTH_IDX;
        this.CODE = CODE;
        this.KEY = KEY;
        this.KEY_TYPE = KEY_TYPE;
        this.DOWNLOAD_TIME = DOWNLOAD_TIME;
    }

    /**
     * No-arg constructor for callers that fill a record through the setters before handing it to
     * the DAO for insert.
     */
    @Keep
    public MeterAuthInfo() {
        super();
    }

    public String getORDER_FLAG() {
        return this.ORDER_FLAG;
    }

    public void setORDER_FLAG(String ORDER_FLAG) {
        this.ORDER_FLAG = ORDER_FLAG;
    }

    public String getCODE_IDX() {
        return this.CODE_IDX;
    }

    public void setCODE_IDX(String CODE_IDX) {
        this.CODE_IDX = CODE_IDX;
    }

    public String getAUTH_NUM() {
        return this.AUTH_NUM;
    }

    public void setAUTH_NUM(String AUTH_NUM) {
        this.AUTH_NUM = AUTH_NUM;
    }

    public String getMAC() {
        return this.MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getDIS_FACTOR() {
        return this.DIS_FACTOR;
    }

    public void setDIS_FACTOR(String DIS_FACTOR) {
        this.DIS_FACTOR = DIS_FACTOR;
    }

    public String getAUTH_TYPE() {
        return this.AUTH_TYPE;
    }

    public void setAUTH_TYPE(String AUTH_TYPE) {
        this.AUTH_TYPE = AUTH_TYPE;
    }

    public String getAUTH_DATA() {
        return this.AUTH_DATA;
    }

    public void setAUTH_DATA(String AUTH_DATA) {
        this.AUTH_DATA = AUTH_DATA;
    }

    public String getPERSIST() {
        return this.PERSIST;
    }

    public void setPERSIST(String PERSIST) {
        this.PERSIST = PERSIST;
    }

    public String getIDX() {
        return this.IDX;
    }

    public void setIDX(String IDX) {
        this.IDX = IDX;
    }

    public String getAUTH_IDX() {
        return this.AUTH_IDX;
    }

    public void setAUTH_IDX(String AUTH_IDX) {
        this.AUTH_IDX = AUTH_IDX;
    }

    public String getCODE() {
        return this.CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getKEY() {
        return this.KEY;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    public String getKEY_TYPE() {
        return this.KEY_TYPE;
    }

    public void setKEY_TYPE(String KEY_TYPE) {
        this.KEY_TYPE = KEY_TYPE;
    }

    public String getDOWNLOAD_TIME() {
        return this.DOWNLOAD_TIME;
    }

    public void setDOWNLOAD_TIME(String DOWNLOAD_TIME) {
        this.DOWNLOAD_TIME = DOWNLOAD_TIME;
    }

    /**
     * Returns null until the record has been inserted or loaded. MeterAuthInfoDao.hasKey and
     * getKey rely on this to tell new records from stored ones.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * The DAO calls this after insert with the new row id. Setting it by hand on an unsaved record
     * makes hasKey report true, so the record is treated as already stored under that id.
     */
    public void setId(Long id) {
        this.id = id;
    }

}
