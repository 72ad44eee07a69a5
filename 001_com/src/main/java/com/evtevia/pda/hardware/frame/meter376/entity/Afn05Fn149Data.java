/*
 * Carries the status text for switching the meter communication-parameter auto-maintenance on or
 * off.
 */
package com.evtevia.pda.hardware.frame.meter376.entity;

/**
 * AFN05 F149 电能表通信参数自动维护功能开启与关闭：状态 00/01/02
 */
public class Afn05Fn149Data {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
