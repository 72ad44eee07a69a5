/*
 * Holds seven strings for one task message, and its toString builds a JSON text of the object's
 * fields with Gson. Renaming a field changes the key written in that output.
 */
package com.evtevia.pda.mdrh.entity.msg;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

public class TaskMessageBean {
    private String mesContent;
    private String mesDetail;
    private String mesTime;
    private String mesTitle;
    private String mesTypeCode;
    private String mesChildTypeCode;
    private String mesChildTypeName;

    public String getMesContent() {
        return mesContent;
    }

    public void setMesContent(String mesContent) {
        this.mesContent = mesContent;
    }

    public String getMesDetail() {
        return mesDetail;
    }

    public void setMesDetail(String mesDetail) {
        this.mesDetail = mesDetail;
    }

    public String getMesTime() {
        return mesTime;
    }

    public void setMesTime(String mesTime) {
        this.mesTime = mesTime;
    }

    public String getMesTitle() {
        return mesTitle;
    }

    public void setMesTitle(String mesTitle) {
        this.mesTitle = mesTitle;
    }

    public String getMesTypeCode() {
        return mesTypeCode;
    }

    public void setMesTypeCode(String mesTypeCode) {
        this.mesTypeCode = mesTypeCode;
    }

    public String getMesChildTypeCode() {
        return mesChildTypeCode;
    }

    public void setMesChildTypeCode(String mesChildTypeCode) {
        this.mesChildTypeCode = mesChildTypeCode;
    }

    public String getMesChildTypeName() {
        return mesChildTypeName;
    }

    public void setMesChildTypeName(String mesChildTypeName) {
        this.mesChildTypeName = mesChildTypeName;
    }

    /**
     * A new Gson is created on each call. With default settings Gson leaves out null fields, so if
     * only mesTitle is set to "A", the result is {"mesTitle":"A"}; if no field is set, the result
     * is {}.
     */
    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
