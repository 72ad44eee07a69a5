/*
 * Immutable holder for twelve string fields describing PSP link information and its certificate.
 * The constructor stores each argument as given, without parsing, length checks or null checks.
 */
package com.alnoto.codec.entity.bo.lud;

/**
 * PSP 基本信息（安全单元链路信息与证书）
 */
public class ObtainPspBasicInfo {
    private final String version;
    private final String keyType;
    private final String keyVersion;
    private final String version2;
    private final String reservedLen;
    private final String shareAreaLen;
    private final String keyLid;
    private final String digest;
    private final String cert;
    private final String id1;
    private final String reserved;
    private final String shareArea;

    /**
     * Every parameter is a String and they are positional, so the compiler will not catch two
     * swapped arguments. Keep call sites in exactly this order.
     */
    public ObtainPspBasicInfo(String version, String keyType, String keyVersion, String version2, String reservedLen,
                              String shareAreaLen, String keyLid, String digest, String cert, String id1, String reserved,
                              String shareArea) {
        this.version = version;
        this.keyType = keyType;
        this.keyVersion = keyVersion;
        this.version2 = version2;
        this.reservedLen = reservedLen;
        this.shareAreaLen = shareAreaLen;
        this.keyLid = keyLid;
        this.digest = digest;
        this.cert = cert;
        this.id1 = id1;
        this.reserved = reserved;
        this.shareArea = shareArea;
    }
}
