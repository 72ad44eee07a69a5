/*
 * Pairs a related app's minimum version with an installation status string, both fixed at
 * construction. It also has a mutable checked flag that starts false and changes only through
 * setChecked.
 */
package com.evtevia.pda.mdrh.entity;

/**
 * 关联应用的最低版本及其安装状态(已安装/未发布/版本高/版本低), 及是否勾选
 */
public class MinVersionStatus {

    private String minVersion;
    private String status;
    private boolean checked;

    public MinVersionStatus(String minVersion, String status) {
        this.minVersion = minVersion;
        this.status = status;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
