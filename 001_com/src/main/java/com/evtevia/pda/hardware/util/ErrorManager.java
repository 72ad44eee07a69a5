/*
 * Defines the hardware layer's numeric error codes as enum constants, each carrying a fixed int
 * that callers read through getValue.
 */
package com.evtevia.pda.hardware.util;

/**
 * 硬件层错误码，取值与 business.securityPlugin.hardware.util.ErrorManager 的同名错误一致，
 * 其 getErrorMessage 可取对应的错误信息
 */
public class ErrorManager {

    public enum ErrorType {
        // 读取数据错误
        COMMON_READ_ERROR(0xFF000001),
        // 缓存区为空
        COMMON_BUFFER_ERROR(0xFF000002),
        // 输入的参数错误
        COMMON_PARAM_ERROR(0xFF000003),
        // 红外设备操作错误
        INFRA_ERROR(0xFF00000A),
        // 数据写入错误
        COMMON_WRITE_ERROR(0xFF00000C),
        // 645通讯解释帧错误
        P645_FRAME_ERROR(0x07000001),
        // 645通讯解释帧校验错误
        P645_CHECK_VALUE_ERROR(0x07000002),
        // 645通讯解释的帧数据长度错误
        P645_DATA_LENGTH_ERROR(0x07000003),
        // resam发送数据错误
        RESAM_SEND_DATA_ERROR(0x09000001),
        // resam接收数据错误
        RESAM_RECEIVE_DATA_ERROR(0x09000002);

        /**
         * The top byte groups the codes: FF for common errors, 07 for 645 frame parsing, 09 for
         * resam; FF-prefixed values do not fit a positive int, so they are negative.
         */
        final int value;

        ErrorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
