/*
 * Same shape as Unit1ChangePasswordParam: the old and new password are separate strings, stored
 * and returned unchanged with no comparison.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class Unit2ChangePasswordParam {
    String newPassword;
    String oldPassword;

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
