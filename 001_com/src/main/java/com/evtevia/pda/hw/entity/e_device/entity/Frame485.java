/*
 * Immutable holder for one frame as text, which is set once in the constructor and stored as
 * given, null included.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

/**
 * 经485通道发送的帧(十六进制)
 */
public class Frame485 {
    private final String frame;

    public Frame485(String frame) {
        this.frame = frame;
    }

    public String getFrame() {
        return frame;
    }
}
