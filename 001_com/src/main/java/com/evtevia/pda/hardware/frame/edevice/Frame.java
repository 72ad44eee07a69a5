/*
 * Builds device frames by reusing WSFrame's layout and parsing: the constructor masks each field
 * to its width and stores the data, while builder and fromBytes work on a new Frame.
 */
package com.evtevia.pda.hardware.frame.edevice;

import com.evtevia.pda.frme.protocol.ws.WSFrame;

/**
 * 外设(上位机)帧: the same layout as WSFrame, built from type, address, module, control, function
 * and data.
 */
public class Frame extends WSFrame {

    private Frame() {
    }

    public Frame(int type, String address, int module, int control, int function, String data) {
        this.type = type & 0xFF;
        this.address = address;
        this.module = module & 0xFF;
        this.control = control & 0xFF;
        this.function = function & 0xFFFF;
        setData(data, true);
    }

    public static Builder<Frame> builder() {
        return new Builder<>(new Frame());
    }

    public static Frame fromBytes(byte[] bytes) {
        return parse(bytes, new Frame());
    }

    /**
     * Unsigned value of len bytes from off, low byte first.
     */
    public static int byteToInt(byte[] bytes, int off, int len) {
        int value = 0;
        // Example: bytes 34 12 with len 2 give 0x1234, which is 4660; with len 4 and a last byte
        // of 0x80 or more, the result is negative.
        for (int i = len - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[off + i] & 0xFF);
        }
        return value;
    }
}
