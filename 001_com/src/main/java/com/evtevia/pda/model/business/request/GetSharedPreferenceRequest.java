/*
 * Holds an editorKey and a key as two String fields. The no-argument constructor leaves both null
 * for the setters to fill, while the two-argument constructor sets both at once.
 */
package com.evtevia.pda.model.business.request;

public class GetSharedPreferenceRequest {
    private String editorKey;
    private String key;

    public GetSharedPreferenceRequest() {

    }

    public GetSharedPreferenceRequest(String editorKey, String key) {
        this.editorKey = editorKey;
        this.key = key;
    }

    public String getEditorKey() {
        return editorKey;
    }

    public void setEditorKey(String editorKey) {
        this.editorKey = editorKey;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null inside the quotes, so an unset
        // key shows as key='null'.
        return "GetSharedPreferenceRequest{" +
                "editorKey='" + editorKey + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
