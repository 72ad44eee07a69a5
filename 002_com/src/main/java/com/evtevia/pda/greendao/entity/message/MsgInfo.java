/*
 * Holds one first-level entry of a message list. It carries the category and sub-category ids,
 * codes, names and image ids, a user code, and a nested list of MsgListInfo entries. It is a plain
 * mutable bean with getters and setters and no persistence logic of its own.
 */
package com.evtevia.pda.greendao.entity.message;

import java.util.List;

/**
 * 消息列表一级
 */
public class MsgInfo {

    private String MES_IMG_ID;//MES_IMG_ID,//消息分类图片id

    private String CHILD_NAME;// CHILD_NAME,//消息子分类描述

    private String MES_TYPE_NAME;//MES_TYPE_NAME//消息分类描述

    private String MES_CHILD_TYPE_ID;//MES_CHILD_TYPE_ID,//消息子分类编码

    private String MES_TYPE_CODE;//MES_TYPE_CODE,//消息分类编码

    private String CHILD_IMG_ID; //CHILD_IMG_ID//消息子分类图片id

    private String MES_TYPE_ID;//MES_TYPE_ID,//消息分类编码

    private String CHILD_CODE;

    /**
     * MES_LIST is not a constructor parameter, so it stays null after either constructor until
     * setMES_LIST is called. The getter and setter pass the list reference itself, so a change
     * made through it is seen by every holder.
     */
    private List<MsgListInfo> MES_LIST;

    private String USER_CODE;

    /**
     * Takes nine String parameters in field order, skipping MES_LIST. Because all nine are
     * Strings, arguments passed in the wrong order still compile.
     */
    public MsgInfo(String MES_IMG_ID, String CHILD_NAME, String MES_TYPE_NAME,String MES_CHILD_TYPE_ID,String MES_TYPE_CODE,String CHILD_IMG_ID,String MES_TYPE_ID,String CHILD_CODE,String USER_CODE
    ) {
        this.MES_IMG_ID = MES_IMG_ID;
        this.CHILD_NAME = CHILD_NAME;
        this.MES_TYPE_NAME = MES_TYPE_NAME;
        this.MES_CHILD_TYPE_ID = MES_CHILD_TYPE_ID;
        this.MES_TYPE_CODE = MES_TYPE_CODE;
        this.CHILD_IMG_ID = CHILD_IMG_ID;
        this.MES_TYPE_ID = MES_TYPE_ID;
        this.CHILD_CODE = CHILD_CODE;
        this.USER_CODE = USER_CODE;
    }

    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public MsgInfo(){

    }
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

    public void setMES_LIST(List<MsgListInfo> MES_LIST) {
        this.MES_LIST = MES_LIST;
    }

    public String getUSER_CODE() {
        return USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }
}
