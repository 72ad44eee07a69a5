/*
 * Mutable holder for a result code, a message string and a tag. retCode starts at 0, which the doc
 * above treats as failure, so an unset bean reads as failed.
 */
package com.evtevia.pda.hzaidl.entity;

/**
 * IHZAidl 的 JSON 返回体
 * retCode：0 失败（msgJson 为 CommonErrorBean 的 JSON 或错误信息），1 成功，2 进度上报；tag：请求的 tag
 */
public class ResponseBean {

    private int retCode;
    private String msgJson;
    private String tag;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getMsgJson() {
        return msgJson;
    }

    public void setMsgJson(String msgJson) {
        this.msgJson = msgJson;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
