/*
 * Hashes the string's UTF-8 bytes with Bouncy Castle's SM3Digest in a single update, then
 * hex-encodes the digest through ByteTools.
 */
package com.alnoto.codec.util;

import org.bouncycastle.crypto.digests.SM3Digest;

import java.nio.charset.StandardCharsets;

/**
 * SM3 杂凑（GB/T 32905），结果为 64 位大写十六进制
 */
public class SM3 {

    public static String sm3(String data) {
        byte[] in = data.getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(in, 0, in.length);
        // The output size comes from the digest itself rather than a fixed constant.
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return ByteTools.byteArr2HexStr(out);
    }
}
