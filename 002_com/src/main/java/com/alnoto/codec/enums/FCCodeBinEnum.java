/*
 * Function codes; only code 1 exists, and parse keeps ONE for any other value.
 */
package com.alnoto.codec.enums;

/**
 * SSAL 帧功能码
 */
public enum FCCodeBinEnum {
    ONE(1);

    private final int code;

    FCCodeBinEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
