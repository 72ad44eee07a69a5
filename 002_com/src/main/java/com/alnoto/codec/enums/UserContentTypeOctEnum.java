/*
 * User data types carried in the frame's type byte.
 */
package com.alnoto.codec.enums;

/**
 * SSAL 帧用户数据类型：应用数据，或网关回报的告警（数据为告警描述）
 */
public enum UserContentTypeOctEnum {
    APPLICATION_DATA(0x17), ALERT(0x15);

    private final int code;

    UserContentTypeOctEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Looks up a constant by wire code and returns null, rather than throwing, when no constant
     * matches.
     */
    public static UserContentTypeOctEnum valueOf(int code) {
        for (UserContentTypeOctEnum e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}
