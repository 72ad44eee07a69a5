/*
 * Wraps one boolean result, set only through the constructor, with no getter.
 */
package com.evtevia.pda.model.web.response;

/**
 * 单个布尔结果
 */
public class SingleBooleanResponse {

    private boolean result;

    public SingleBooleanResponse(boolean result) {
        this.result = result;
    }
}
