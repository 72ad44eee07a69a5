/*
 * Describes one message category: its type and child-type identifiers, codes, names and image ids,
 * an unread count, a location and a list of MsgListInfo entries. All values are kept as they are
 * given, with no parsing or checks. The list is shared by reference with whoever sets it.
 */
package com.evtevia.pda.mdrh.entity.msg;

import java.util.List;

public class MsgInfo {
    private String MES_IMG_ID;//图片ID
    private String CHILD_NAME ;//子类型名称
    private String MES_TYPE_NAME;//消息类型名
    private String MES_CHILD_TYPE_ID;//子类别id
    private String MES_TYPE_CODE;//消息类型码
    private String CHILD_IMG_ID;//子图片所指向的资源id
    private String MES_TYPE_ID;//消息的类型ID
    private String CHILD_CODE;//消息子类型
    /**
     * A count kept as text; to use it as a number, a caller must parse it and handle null or
     * non-numeric input.
     */
    private String TASK_COUNT;//未读消息条数
    /**
     * Both coordinates are strings with no parsing or range check, so a caller must convert them
     * before any geometric use.
     */
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * Stored and returned unchanged, with no other field depending on it.
     */
    private String devInsAdd;
    /**
     * Null until setMES_LIST runs; the getter returns this same list, so edits through it affect
     * this object.
     */
    private List<MsgListInfo> MES_LIST;//信息列表
    public String getMES_IMG_ID() {
        return MES_IMG_ID;
    }

    public void setMES_IMG_ID(String MES_IMG_ID) {
        this.MES_IMG_ID = MES_IMG_ID;
    }

    public String getCHILD_NAME() {
        return CHILD_NAME;
    }

    public void setCHILD_NAME(String CHILD_NAME) {
        this.CHILD_NAME = CHILD_NAME;
    }

    public String getMES_TYPE_NAME() {
        return MES_TYPE_NAME;
    }

    public void setMES_TYPE_NAME(String MES_TYPE_NAME) {
        this.MES_TYPE_NAME = MES_TYPE_NAME;
    }

    public String getMES_CHILD_TYPE_ID() {
        return MES_CHILD_TYPE_ID;
    }

    public void setMES_CHILD_TYPE_ID(String MES_CHILD_TYPE_ID) {
        this.MES_CHILD_TYPE_ID = MES_CHILD_TYPE_ID;
    }

    public String getMES_TYPE_CODE() {
        return MES_TYPE_CODE;
    }

    public void setMES_TYPE_CODE(String MES_TYPE_CODE) {
        this.MES_TYPE_CODE = MES_TYPE_CODE;
    }

    public String getCHILD_IMG_ID() {
        return CHILD_IMG_ID;
    }

    public void setCHILD_IMG_ID(String CHILD_IMG_ID) {
        this.CHILD_IMG_ID = CHILD_IMG_ID;
    }

    public String getMES_TYPE_ID() {
        return MES_TYPE_ID;
    }

    public void setMES_TYPE_ID(String MES_TYPE_ID) {
        this.MES_TYPE_ID = MES_TYPE_ID;
    }

    public String getCHILD_CODE() {
        return CHILD_CODE;
    }

    public void setCHILD_CODE(String CHILD_CODE) {
        this.CHILD_CODE = CHILD_CODE;
    }

    public List<MsgListInfo> getMES_LIST() {
        return MES_LIST;
    }

    /**
     * Replaces the whole list reference; earlier entries are not kept.
     */
    public void setMES_LIST(List<MsgListInfo> MES_LIST) {
        this.MES_LIST = MES_LIST;
    }

    public String getTASK_COUNT() {
        return TASK_COUNT;
    }

    public void setTASK_COUNT(String TASK_COUNT) {
        this.TASK_COUNT = TASK_COUNT;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDevInsAdd() {
        return devInsAdd;
    }

    public void setDevInsAdd(String devInsAdd) {
        this.devInsAdd = devInsAdd;
    }
}
