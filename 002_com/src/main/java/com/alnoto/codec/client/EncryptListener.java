/*
 * Cipher that DefaultSSALParser calls for each frame, encrypting when frames are built and
 * decrypting when they are parsed.
 */
package com.alnoto.codec.client;

/**
 * SSAL 帧数据的加解密；canEncrypt 为 false 时数据以明文发送
 */
public interface EncryptListener {

    boolean canEncrypt();

    byte[] encrypt(byte[] data) throws Exception;

    byte[] decrypt(byte[] data) throws Exception;
}
