/*
 * Holds one 698 frame for both directions: the server address as displayed, with its type and
 * logical address; the control byte; the APDU bytes; and the two selectors that steer frame
 * building and reply parsing. Unlike the list fields of the other beans, dataItem698 starts null,
 * so set it before iterating over it. appConnReq matters only when objclassifi selects connect.
 */
package com.evtevia.pda.hardware.protocol.p698.bean698;

import java.util.List;

/**
 * 698 帧：服务器地址（meterComId，显示顺序）及地址类型、逻辑地址，控制域，链路用户数据（APDU），
 * 组帧用的应用分类（objclassifi：2 建立连接、5 读取、6 设置、7 操作）、
 * 解析读取响应用的响应类型（optCount：1 Normal、2 NormalList）、连接参数和数据项
 */
public class Frame698 {
    private String meterComId;
    private String meterComIdType;
    private String logiAdd;
    /**
     * The byte fields default to 0 until they are set, and 0 is not one of the objclassifi or
     * optCount values that the class documentation lists.
     */
    private byte control;
    private byte objclassifi;
    private byte optCount;
    /**
     * The array is stored and returned as the same reference, not a copy, so later changes made by
     * the caller show through here.
     */
    private byte[] linkUserData;
    private AppConnReq appConnReq;
    private List<DataItem698> dataItem698;

    public String getMeterComId() { return meterComId; }
    public void setMeterComId(String meterComId) { this.meterComId = meterComId; }
    public String getMeterComIdType() { return meterComIdType; }
    public void setMeterComIdType(String meterComIdType) { this.meterComIdType = meterComIdType; }
    public String getLogiAdd() { return logiAdd; }
    public void setLogiAdd(String logiAdd) { this.logiAdd = logiAdd; }
    public byte getControl() { return control; }
    public void setControl(byte control) { this.control = control; }
    public byte getObjclassifi() { return objclassifi; }
    public void setObjclassifi(byte objclassifi) { this.objclassifi = objclassifi; }
    public byte getOptCount() { return optCount; }
    public void setOptCount(byte optCount) { this.optCount = optCount; }
    public byte[] getLinkUserData() { return linkUserData; }
    public void setLinkUserData(byte[] linkUserData) { this.linkUserData = linkUserData; }
    public AppConnReq getAppConnReq() { return appConnReq; }
    public void setAppConnReq(AppConnReq appConnReq) { this.appConnReq = appConnReq; }
    public List<DataItem698> getDataItem698() { return dataItem698; }
    public void setDataItem698(List<DataItem698> dataItem698) { this.dataItem698 = dataItem698; }
}
