/*
 * Holds one notice message as parsed by Gson, where each @SerializedName annotation gives the JSON
 * key for its field. Several keys differ from the field names, so match server data by the
 * annotation value rather than by the field name. timeLong, isRead and isChecked carry no
 * annotation, so Gson maps them through its field naming policy, which by default uses the field
 * name itself.
 */
package com.evtevia.pda.greendao.entity.message;

import com.google.gson.annotations.SerializedName;

public class NoticeMessage {
    @SerializedName("mesId")
    private String mesId; // ID
    @SerializedName("mesTitle")
    private String mesTitle; // 标题
    @SerializedName("mesContent")
    private String mesContent; // 内容
    @SerializedName("mesType")
    private String mesType; // 消息类型
    @SerializedName("mesDetail")
    private String mesDetail; // 详情
    /**
     * Filled from the JSON key taskPriority; a JSON key named mesPriority would not be read into
     * this field.
     */
    @SerializedName("taskPriority")
    private String mesPriority; // 消息优先级
    /**
     * Being primitive, it stays 0 unless set, including after Gson parses JSON that lacks this
     * key.
     */
    private long timeLong; //以毫秒为单位的时间
    /**
     * False unless set; isRead/setRead and getIsRead/setIsRead all read and write this one field.
     */
    private boolean isRead; //是否已读
    @SerializedName("mesTime")
    private String mesTime; // 时间
    /**
     * Filled from the JSON key sendOperId, not sendCode.
     */
    @SerializedName("sendOperId")
    private String sendCode; // 发送人员编码
    @SerializedName("mesFromCode")
    private String mesFromCode; // 来源编码
    @SerializedName("mesFromName")
    private String mesFromName; // 来源名称
    @SerializedName("mesChildTypeId")
    private String mesChildTypeId; // 子类型ID
    @SerializedName("mesChildTypeName")
    private String mesChildTypeName; // 子类型名称
    @SerializedName("receiveCode")
    private String receiveCode; // 接收人员编码
    /**
     * Filled from the JSON key receiveNote, so the field name and the key differ.
     */
    @SerializedName("receiveNote")
    private String receiveName; // 接收人员名称
    @SerializedName("receiveOrgNo")
    private String receiveOrgNo; // 接收人员所在单位
    @SerializedName("receiveDeptNo")
    private String receiveDeptNo; // 接收人员所在部门
    /**
     * Like isRead, this has no annotation and defaults to false; isChecked/setChecked and
     * getIsChecked/setIsChecked share it.
     */
    private boolean isChecked; // 是否选中

    /**
     * Gson can build instances through this no-argument constructor, after which absent JSON keys
     * leave the strings null and the primitives at 0 and false.
     */
    public NoticeMessage() {
    }

    /**
     * Takes all nineteen fields in declaration order, including isRead and isChecked, so callers
     * must pass every value positionally.
     */
    public NoticeMessage(String mesId, String mesTitle, String mesContent, String mesType, String mesDetail,
                         String mesPriority, long timeLong, boolean isRead, String mesTime, String sendCode,
                         String mesFromCode, String mesFromName, String mesChildTypeId, String mesChildTypeName,
                         String receiveCode, String receiveName, String receiveOrgNo, String receiveDeptNo,
                         boolean isChecked) {
        this.mesId = mesId;
        this.mesTitle = mesTitle;
        this.mesContent = mesContent;
        this.mesType = mesType;
        this.mesDetail = mesDetail;
        this.mesPriority = mesPriority;
        this.timeLong = timeLong;
        this.isRead = isRead;
        this.mesTime = mesTime;
        this.sendCode = sendCode;
        this.mesFromCode = mesFromCode;
        this.mesFromName = mesFromName;
        this.mesChildTypeId = mesChildTypeId;
        this.mesChildTypeName = mesChildTypeName;
        this.receiveCode = receiveCode;
        this.receiveName = receiveName;
        this.receiveOrgNo = receiveOrgNo;
        this.receiveDeptNo = receiveDeptNo;
        this.isChecked = isChecked;
    }

    public String getMesId() {
        return mesId;
    }

    public void setMesId(String mesId) {
        this.mesId = mesId;
    }

    public String getMesTitle() {
        return mesTitle;
    }

    public void setMesTitle(String mesTitle) {
        this.mesTitle = mesTitle;
    }

    public String getMesContent() {
        return mesContent;
    }

    public void setMesContent(String mesContent) {
        this.mesContent = mesContent;
    }

    public String getMesType() {
        return mesType;
    }

    public void setMesType(String mesType) {
        this.mesType = mesType;
    }

    public String getMesDetail() {
        return mesDetail;
    }

    public void setMesDetail(String mesDetail) {
        this.mesDetail = mesDetail;
    }

    public String getMesPriority() {
        return mesPriority;
    }

    public void setMesPriority(String mesPriority) {
        this.mesPriority = mesPriority;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    /**
     * Reads the same field as getIsRead, so the two accessor pairs are interchangeable.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getMesTime() {
        return mesTime;
    }

    public void setMesTime(String mesTime) {
        this.mesTime = mesTime;
    }

    public String getSendCode() {
        return sendCode;
    }

    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }

    public String getMesFromCode() {
        return mesFromCode;
    }

    public void setMesFromCode(String mesFromCode) {
        this.mesFromCode = mesFromCode;
    }

    public String getMesFromName() {
        return mesFromName;
    }

    public void setMesFromName(String mesFromName) {
        this.mesFromName = mesFromName;
    }

    public String getMesChildTypeId() {
        return mesChildTypeId;
    }

    public void setMesChildTypeId(String mesChildTypeId) {
        this.mesChildTypeId = mesChildTypeId;
    }

    public String getMesChildTypeName() {
        return mesChildTypeName;
    }

    public void setMesChildTypeName(String mesChildTypeName) {
        this.mesChildTypeName = mesChildTypeName;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveOrgNo() {
        return receiveOrgNo;
    }

    public void setReceiveOrgNo(String receiveOrgNo) {
        this.receiveOrgNo = receiveOrgNo;
    }

    public String getReceiveDeptNo() {
        return receiveDeptNo;
    }

    public void setReceiveDeptNo(String receiveDeptNo) {
        this.receiveDeptNo = receiveDeptNo;
    }

    /**
     * A second accessor pair for isRead in the getIs/setIs form, so changes made through setRead
     * show up here and the reverse.
     */
    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * A second accessor pair for isChecked, so it reads and writes the same field as isChecked and
     * setChecked.
     */
    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

}
