/*
 * SM4 cipher over the stored session keys. Bytes are converted to uppercase hex for SM4Utils, and
 * the hex result is converted back to bytes.
 */
package com.alnoto.codec.encrypt;

import com.alnoto.codec.client.EncryptListener;
import com.alnoto.codec.util.ByteTools;
import com.evtevia.pda.newsm4.SM4Utils;
import com.evtevia.pda.ssallib.utils.SPUtils;

/**
 * 用链路协商得到的会话密钥（KeyNegotiation 存入的 key1 发送、key2 接收）对 SSAL 数据做 SM4-CBC 加解密；
 * 尚未协商时不加密
 */
public class EncryptHandler implements EncryptListener {
    private static final String IV = "00000000000000000000000000000000";

    @Override
    public boolean canEncrypt() {
        // Encryption is enabled only when key1 is stored as 32 hex characters, that is 16 bytes.
        return SPUtils.getData("key1", "").length() == 32;
    }

    @Override
    public byte[] encrypt(byte[] data) throws Exception {
        return ByteTools.hexStr2ByteArr(SM4Utils.encryptData_CBC(SPUtils.getData("key1", ""), IV, ByteTools.byteArr2HexStr(data)));
    }

    @Override
    public byte[] decrypt(byte[] data) throws Exception {
        // Decryption reads key2 and does not check whether it is present; canEncrypt looks only at
        // key1.
        return ByteTools.hexStr2ByteArr(SM4Utils.decryptData_CBC(SPUtils.getData("key2", ""), IV, ByteTools.byteArr2HexStr(data)));
    }
}
