/*
 * Holds one task point as eight string fields: version, name, position text, latitude, longitude,
 * icon, activity and activity package name. Every member is a plain getter or setter, so nothing
 * here converts, checks or defaults any value, and each field stays null until set.
 */
package com.evtevia.pda.mdrh.entity;

public class PoiBean {

    private String TASK_VER;
    private String TASK_NAME;
    private String TASK_POSITION;
    /**
     * Latitude and longitude are kept as text, so any map or distance use needs the caller to
     * parse them and to handle null or non-numeric strings.
     */
    private String TASK_LAT;
    private String TASK_LON;
    private String TASK_ICON;
    /**
     * The activity and its package name are stored separately and nothing here checks that both
     * are set together.
     */
    private String TASK_ACTIVITY;
    private String TASK_ACTIVITY_PACKAGE_NAME;

    public String getTASK_VER() {
        return TASK_VER;
    }

    public void setTASK_VER(String TASK_VER) {
        this.TASK_VER = TASK_VER;
    }

    public String getTASK_NAME() {
        return TASK_NAME;
    }

    public void setTASK_NAME(String TASK_NAME) {
        this.TASK_NAME = TASK_NAME;
    }

    public String getTASK_POSITION() {
        return TASK_POSITION;
    }

    public void setTASK_POSITION(String TASK_POSITION) {
        this.TASK_POSITION = TASK_POSITION;
    }

    public String getTASK_LAT() {
        return TASK_LAT;
    }

    public void setTASK_LAT(String TASK_LAT) {
        this.TASK_LAT = TASK_LAT;
    }

    public String getTASK_LON() {
        return TASK_LON;
    }

    public void setTASK_LON(String TASK_LON) {
        this.TASK_LON = TASK_LON;
    }

    public String getTASK_ICON() {
        return TASK_ICON;
    }

    public void setTASK_ICON(String TASK_ICON) {
        this.TASK_ICON = TASK_ICON;
    }

    public String getTASK_ACTIVITY() {
        return TASK_ACTIVITY;
    }

    public void setTASK_ACTIVITY(String TASK_ACTIVITY) {
        this.TASK_ACTIVITY = TASK_ACTIVITY;
    }

    public String getTASK_ACTIVITY_PACKAGE_NAME() {
        return TASK_ACTIVITY_PACKAGE_NAME;
    }

    public void setTASK_ACTIVITY_PACKAGE_NAME(String TASK_ACTIVITY_PACKAGE_NAME) {
        this.TASK_ACTIVITY_PACKAGE_NAME = TASK_ACTIVITY_PACKAGE_NAME;
    }
}
