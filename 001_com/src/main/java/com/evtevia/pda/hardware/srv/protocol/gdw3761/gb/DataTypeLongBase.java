/*
 * Shared BCD reading and writing for the unsigned A formats. Each subclass fixes the width in its
 * setArray override and applies its own scale.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;

/**
 * 无符号多字节 BCD 数据格式的基类（低字节在前），子类决定字节数和小数位
 */
public abstract class DataTypeLongBase {

    protected long value;

    protected boolean isNull;

    public abstract void setArray(byte[] bfData, int index);

    protected void setArray(byte[] bfData, int index, int width) {
        if (bfData.length - index < width) {
            throw new IllegalArgumentException();
        }
        try {
            long v = 0;
            // Walks from the last byte down, so the highest pair comes first: 56 34 12 give
            // 123456. Too few bytes throw, while a non-BCD nibble only sets isNull and leaves
            // value unchanged.
            for (int i = width - 1; i >= 0; i--) {
                v = v * 100 + BcdUtils.bcdToInt(bfData[index + i]);
            }
            this.value = v;
            isNull = false;
        } catch (Exception e) {
            isNull = true;
        }
    }

    protected byte[] getArray(int width) {
        return BcdUtils.intToBcd(this.value, width);
    }
}
