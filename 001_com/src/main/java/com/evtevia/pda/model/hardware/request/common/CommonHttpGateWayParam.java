/*
 * Holds three String fields, APP_TYPE, PARA_ENCRYPTION and filesString, with getters and setters.
 * The fields have no access modifier, so classes in this package can also read and write them
 * directly without going through the accessors.
 */
package com.evtevia.pda.model.hardware.request.common;

public class CommonHttpGateWayParam {
    String APP_TYPE;
    String PARA_ENCRYPTION;
    String filesString;

    public String getAPP_TYPE() {
        return APP_TYPE;
    }

    public void setAPP_TYPE(String APP_TYPE) {
        this.APP_TYPE = APP_TYPE;
    }

    public String getPARA_ENCRYPTION() {
        return PARA_ENCRYPTION;
    }

    public void setPARA_ENCRYPTION(String PARA_ENCRYPTION) {
        this.PARA_ENCRYPTION = PARA_ENCRYPTION;
    }

    public String getFilesString() {
        return filesString;
    }

    public void setFilesString(String filesString) {
        this.filesString = filesString;
    }
}
