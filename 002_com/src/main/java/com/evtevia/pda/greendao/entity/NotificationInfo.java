/*
 * Carries one notification as package name, title and content, with no checks and no defaults
 * beyond null; the empty constructor with the setters suits a row reader, and the full constructor
 * takes its arguments in field order.
 */
package com.evtevia.pda.greendao.entity;

/**
 * 通知: one notification for an app package; rows of NOTIFICATION_INFO.
 */
public class NotificationInfo {
    private String packageName;
    private String title;
    private String content;

    /**
     * All three parameters are Strings, so swapped arguments still compile and land in the wrong
     * fields.
     */
    public NotificationInfo(String packageName, String title, String content) {
        this.packageName = packageName;
        this.title = title;
        this.content = content;
    }

    public NotificationInfo() {
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
