/*
 * Each call builds a new Cipher and gets the shared pair through keys(), so the two methods are
 * exact inverses of each other.
 */
package com.evtevia.pda.mdrh.utils.rsa;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;

/**
 * RSA 加解密: 公钥加密、私钥解密, 密文以 BASE64 传递. 密钥对在首次使用时生成, 只在本进程内有效.
 */
public class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static KeyPair keyPair;

    /**
     * Synchronized so that concurrent first calls cannot create two different pairs.
     */
    private static synchronized KeyPair keys() throws NoSuchAlgorithmException {
        if (keyPair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // A 1024-bit key with PKCS#1 padding takes at most 117 bytes of plaintext per call
            // (128 minus 11); longer UTF-8 input makes doFinal throw.
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        }
        return keyPair;
    }

    public static String encryptPublicWithBase64(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keys().getPublic());
        // NO_WRAP keeps the output on one line, and decrypt decodes with the same flag.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decryptPrivateWithBase64(String data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keys().getPrivate());
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
