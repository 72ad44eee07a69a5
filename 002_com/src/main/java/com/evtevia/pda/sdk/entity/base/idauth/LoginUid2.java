/*
 * Carries the same five strings as LoginUid plus S1, on top of BaseEntity, with plain accessors
 * and no checks.
 */
package com.evtevia.pda.sdk.entity.base.idauth;

import com.evtevia.pda.sdk.entity.BaseEntity;

/**
 * Not a subclass of LoginUid, so code typed to LoginUid cannot take this class; shared fields must
 * be copied across one by one.
 */
public class LoginUid2 extends BaseEntity {

    private String UID;
    /**
     * S1 is declared between UID and M1 but is otherwise just another string that stays null until
     * set.
     */
    private String S1;
    private String M1;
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

    public String getS1() {
        return S1;
    }

    public void setS1(String S1) {
        this.S1 = S1;
    }
}
