/*
 * Appends each field as it is added, and first suppresses the separator before the first pair.
 * Name "Tag" with add("a",1) and add("b",null) gives "Tag{a=1, b=null}"; with no fields it gives
 * "Tag{}".
 */
package com.ralvivan;

/**
 * Builds "Name{key=value, key=value}" for toString().
 */
public class ToStringReport {
    private final StringBuilder sb;
    private boolean first = true;

    public ToStringReport(String name) {
        sb = new StringBuilder(name).append('{');
    }

    public ToStringReport add(String key, Object value) {
        if (!first) {
            sb.append(", ");
        }
        first = false;
        sb.append(key).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        // The closing brace is added only to the returned text, so more fields can still be added
        // after toString.
        return sb.toString() + '}';
    }
}
