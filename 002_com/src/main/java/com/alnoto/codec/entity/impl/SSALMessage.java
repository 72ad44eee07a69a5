/*
 * Mutable field holder for one SSAL frame, filled by parseReverse or parse and read by loadSSAL.
 * Setters and getters pass arrays by reference without copying.
 */
package com.alnoto.codec.entity.impl;

import com.alnoto.codec.enums.FCCodeBinEnum;
import com.alnoto.codec.enums.UserContentTypeOctEnum;

/**
 * 一个 SSAL 帧：
 * 68H | 长度 L(4 字节，大端) | 帧体 | CS(帧体字节和 mod 256) | 16H；
 * 帧体 = 功能码(1) | 用户数据类型(1) | 标志(1，bit0 数据已加密) | 业务号(2) |
 * PSP MAC 长度(1) MAC | 目标 IP 长度(1) IP | 目标端口(2) | 用户数据
 */
public class SSALMessage {
    /**
     * Defaults apply when parse meets an unknown function code, and when a message is built
     * without setters.
     */
    private FCCodeBinEnum fcCode = FCCodeBinEnum.ONE;
    private UserContentTypeOctEnum contentType = UserContentTypeOctEnum.APPLICATION_DATA;
    /**
     * Only a flag. loadSSAL writes it but does not encrypt; parseReverse encrypts data before
     * setting it.
     */
    private boolean encrypted;
    /**
     * A hex string for a 16-bit value; loadSSAL parses it as base 16, and parse produces 4
     * uppercase digits.
     */
    private String businessIdHex;
    /**
     * The MAC and target IP are written as UTF-8 with a one-byte length prefix, so each must be at
     * most 255 bytes.
     */
    private String pspMACAddress;
    private String targetIp;
    /**
     * Written as an unsigned 2-byte value, so only 0 to 65535 round-trips.
     */
    private int targetPort;
    /**
     * On the outbound path this holds the bytes exactly as sent, already encrypted. After parse it
     * holds decrypted plaintext.
     */
    private byte[] data;

    public FCCodeBinEnum getFcCode() {
        return fcCode;
    }

    public void setFcCode(FCCodeBinEnum fcCode) {
        this.fcCode = fcCode;
    }

    public UserContentTypeOctEnum getContentType() {
        return contentType;
    }

    public void setContentType(UserContentTypeOctEnum contentType) {
        this.contentType = contentType;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public String getBusinessIdHex() {
        return businessIdHex;
    }

    public void setBusinessIdHex(String businessIdHex) {
        this.businessIdHex = businessIdHex;
    }

    public String getPspMACAddress() {
        return pspMACAddress;
    }

    public void setPspMACAddress(String pspMACAddress) {
        this.pspMACAddress = pspMACAddress;
    }

    public String getTargetIp() {
        return targetIp;
    }

    public void setTargetIp(String targetIp) {
        this.targetIp = targetIp;
    }

    public int getTargetPort() {
        return targetPort;
    }

    public void setTargetPort(int targetPort) {
        this.targetPort = targetPort;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
