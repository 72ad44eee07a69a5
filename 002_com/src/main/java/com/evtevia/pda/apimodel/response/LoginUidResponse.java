/*
 * Carries the fields of a login reply, all as strings, with plain getters and setters and a
 * toString that serializes the object to JSON.
 */
package com.evtevia.pda.apimodel.response;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.evtevia.pda.sdk.entity.BaseEntity;

public class LoginUidResponse extends BaseEntity {

    /**
     * Every field is a String with no initializer, so a value never set reads back as null rather
     * than an empty string or false.
     */
    private String faceAuthFlag;
    private String uploadDefault;
    private String serverVersion;
    private String M1;
    private String UID;
    private String S1;

    public String getFaceAuthFlag() {
        return faceAuthFlag;
    }

    public void setFaceAuthFlag(String faceAuthFlag) {
        this.faceAuthFlag = faceAuthFlag;
    }

    public String getUploadDefault() {
        return uploadDefault;
    }

    public void setUploadDefault(String uploadDefault) {
        this.uploadDefault = uploadDefault;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getM1() {
        return M1;
    }

    public void setM1(String m1) {
        M1 = m1;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getS1() {
        return S1;
    }

    public void setS1(String s1) {
        S1 = s1;
    }

    @NonNull
    @Override
    public String toString() {
        // Gson keys the JSON by field name, so M1, UID and S1 keep their upper-case spelling in
        // the output.
        return new Gson().toJson(this);
    }
}
