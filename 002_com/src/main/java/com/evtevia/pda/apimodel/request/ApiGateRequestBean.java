/*
 * Carries the four gateway form fields that PostDataWeaveStringModel sends: the server name, the
 * hex-encoded and optionally encrypted request parameter string, the UID and the MAC.
 */
package com.evtevia.pda.apimodel.request;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

/**
 * 描述：网关接口请求
 */
public class ApiGateRequestBean {

    private String SERVER_NAME;
    private String REQUEST_PARM;
    private String UID;
    private String MAC;

    public ApiGateRequestBean() {
    }

    public ApiGateRequestBean(String SERVER_NAME, String REQUEST_PARM, String UID, String MAC) {
        this.SERVER_NAME = SERVER_NAME;
        this.REQUEST_PARM = REQUEST_PARM;
        this.UID = UID;
        this.MAC = MAC;
    }

    public String getSERVER_NAME() {
        return SERVER_NAME;
    }

    public void setSERVER_NAME(String SERVER_NAME) {
        this.SERVER_NAME = SERVER_NAME;
    }

    public String getREQUEST_PARM() {
        return REQUEST_PARM;
    }

    public void setREQUEST_PARM(String REQUEST_PARM) {
        this.REQUEST_PARM = REQUEST_PARM;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    /**
     * Gson uses the field names as declared, so the JSON keys are SERVER_NAME, REQUEST_PARM, UID
     * and MAC, and null fields are omitted. Renaming a field changes this output.
     */
    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
