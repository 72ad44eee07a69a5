/*
 * Plain holder for one preference write, with no logic of its own.
 * DataConversionUtil.BeanToContentValues and DataConvert.cursor2VOList both map it by field name,
 * so renaming a field renames the column the provider sees.
 */
package com.evtevia.pda.sdk.entity.table;

/**
 * One preference value written through the host's provider: the file name (editorKey), its mode,
 * the key, the value as text and a type tag (SharepreferenceUtil.SP_TYPE_*).
 */
public class SharepreferenceInfo {

    private String editorKey;
    private int editorMode;
    private String key;
    /**
     * Kept as text whatever the preference's type; the type field tells the reader how to parse it
     * back.
     */
    private String value;
    private int type;

    public String getEditorKey() {
        return editorKey;
    }

    public void setEditorKey(String editorKey) {
        this.editorKey = editorKey;
    }

    public int getEditorMode() {
        return editorMode;
    }

    public void setEditorMode(int editorMode) {
        this.editorMode = editorMode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
