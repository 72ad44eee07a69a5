/*
 * Extends BaseEntity with five strings, each stored and returned as given with no checks, so unset
 * ones stay null.
 */
package com.evtevia.pda.sdk.entity.base.idauth;

import com.evtevia.pda.sdk.entity.BaseEntity;

public class LoginUid extends BaseEntity {

    /**
     * No link is enforced between UID and M1; either can be set alone.
     */
    private String UID;
    private String M1;
    /**
     * serverVersion and faceAuthFlag are text, not numbers or booleans; callers compare or parse
     * them themselves.
     */
    private String serverVersion;
    private String uploadDefault;
    private String faceAuthFlag;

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

    public void setM1(String M1) {
        this.M1 = M1;
    }
    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }
}
