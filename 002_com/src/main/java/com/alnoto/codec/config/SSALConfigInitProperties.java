/*
 * Process-wide mutable statics. HTTPOverSSALClient reads targetIp and targetPort from here for
 * every request.
 */
package com.alnoto.codec.config;

/**
 * SSAL 通道配置：网关地址（serverIp/serverPort）、网关后的目标地址、PSP MAC 地址
 */
public class SSALConfigInitProperties {
    public static String serverIp;
    public static int serverPort;
    public static String targetIp;
    public static int targetPort;
    public static String pspMACAddress;
}
