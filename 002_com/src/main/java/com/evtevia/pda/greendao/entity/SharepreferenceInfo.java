/*
 * Stores one setting as a row: a key and its string value, grouped by editorKey, with two int
 * fields and a user code alongside. The class converts nothing, so the value text is whatever the
 * writer put there.
 */
package com.evtevia.pda.greendao.entity;

/**
 * 配置信息: one shared setting (editorKey group, key, value); rows of SHAREPREFERENCE_INFO.
 */
public class SharepreferenceInfo {
    /**
     * Boxed Long, so it can be null, unlike editorMode and type, which read as 0 when never set.
     */
    private Long id;
    private String key;
    private String value;
    private String editorKey;
    private int editorMode;
    private int type;
    private String userCode;

    /**
     * Takes all seven fields in declaration order; the adjacent Strings key, value and editorKey
     * can be swapped without a compile error.
     */
    public SharepreferenceInfo(Long id, String key, String value, String editorKey, int editorMode, int type, String userCode) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.editorKey = editorKey;
        this.editorMode = editorMode;
        this.type = type;
        this.userCode = userCode;
    }

    public SharepreferenceInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEditorKey() {
        return this.editorKey;
    }

    public void setEditorKey(String editorKey) {
        this.editorKey = editorKey;
    }

    public int getEditorMode() {
        return this.editorMode;
    }

    public void setEditorMode(int editorMode) {
        this.editorMode = editorMode;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
