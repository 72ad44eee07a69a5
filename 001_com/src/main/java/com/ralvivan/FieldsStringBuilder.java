/*
 * Inherits ToStringReport's formatting; the add override only narrows the return type, so chained
 * calls keep the subclass.
 */
package com.ralvivan;

/**
 * Builds "Name{key=value, key=value}" for toString().
 */
public class FieldsStringBuilder extends ToStringReport {

    public FieldsStringBuilder(String name) {
        super(name);
    }

    @Override
    public FieldsStringBuilder add(String key, Object value) {
        super.add(key, value);
        return this;
    }
}
