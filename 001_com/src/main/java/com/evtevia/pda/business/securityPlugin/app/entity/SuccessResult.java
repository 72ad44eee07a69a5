/*
 * Holds a final ret of 1, set by its only constructor.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

public class SuccessResult {
    private final int ret;

    public SuccessResult() {
        ret = 1;
    }
}
