/*
 * Encrypts and decrypts strings with Triple DES, turning ciphertext into lowercase hex text and
 * back. The constructor builds one encrypting and one decrypting Cipher from the same key, and
 * both methods reuse them.
 */
package com.ixravik.database;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DesCipher {
	private String algorithm = "DESede";
	private Cipher encryptCipher = null;
	private Cipher decryptCipher; // 解密

	public DesCipher(String key) {

		try {
			SecureRandom sr = new SecureRandom();
			byte[] btyes = null;
			// A null key falls back to the built-in default key.
			if (key == null)
				btyes = DefaultKeys.DES_KEY.getBytes();
			else
				btyes = key.getBytes();
			// DESedeKeySpec needs at least 24 key bytes; a shorter key fails here and ends up as
			// the IllegalStateException below.
			DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(btyes);
			SecretKeyFactory skf = SecretKeyFactory.getInstance(algorithm);

			SecretKey key2 = skf.generateSecret(deSedeKeySpec);

			encryptCipher = Cipher.getInstance(algorithm);
			encryptCipher.init(Cipher.ENCRYPT_MODE, key2, sr);
			decryptCipher = Cipher.getInstance(algorithm);
			decryptCipher.init(Cipher.DECRYPT_MODE, key2, sr);
		} catch (Exception e) {
			throw new IllegalStateException("Unable to initialise DESede cipher", e);
		}
	}

	/**
	 * des 加密
	 */
	public String encrypt(String strMing) {
		if (strMing == null || strMing.length() == 0) {
			return strMing;
		}

		String strMi = null;
		byte[] byteMi = null;
		byte[] byteMing = null;
		try {
			// Plaintext is encoded as GBK, so decrypt should be called with "GBK" to get the same
			// text back; any failure makes the method return null.
			byteMing = strMing.getBytes("GBK");
			byteMi = encryptCipher.doFinal(byteMing);
			strMi = bytesToHex(byteMi);
		} catch (Exception e) {
		}
		return strMi;

	}

	/**
	 * des 解密
	 */
	public String decrypt(String strMi, String charset) {
		if (strMi == null || strMi.length() == 0) {
			return null;
		}
		String strMing = null;
		byte[] byteMing = null;
		byte[] byteMi = null;

		try {
			byteMi = hexToBytes(strMi);
			byteMing = decryptCipher.doFinal(byteMi);
			strMing = new String(byteMing, charset);
		} catch (Exception e) {
		}
		return strMing;
	}

	/**
	 * 将byte数组转成16进制字符
	 */
	private String bytesToHex(byte[] data) {
		StringBuilder sb = new StringBuilder();
		String tmp = null;
		for (byte b : data) {
			// Masking with 0xFF avoids negative values, and single digits get a leading zero, e.g.
			// byte 10 becomes "0a" and byte -1 becomes "ff".
			tmp = Integer.toHexString(0xFF & b);
			if (tmp.length() == 1) {
				sb.append(String.format("0%s", tmp));
			} else {
				sb.append(tmp);
			}
		}

		return sb.toString();
	}

	/**
	 * 将16进制字符转成byte数组
	 */
	private static byte[] hexToBytes(String hexString) {
		// Each byte needs two hex digits, so odd-length input is rejected.
		if (null == hexString || hexString.length() == 0
				|| hexString.length() % 2 == 1) {
			return null;
		}

		byte[] result = null;
		StringBuilder sb = new StringBuilder();
		try {
			result = new byte[hexString.length() / 2];
			for (int i = 0; i < hexString.length(); i += 2) {
				sb.delete(0, sb.length());
				sb.append("0X");
				sb.append(hexString.substring(i, i + 2));
				// Each pair is decoded with a 0X prefix, e.g. "ff" gives 255, which the cast turns
				// into byte -1.
				result[i / 2] = (byte) Integer.decode(sb.toString()).intValue();
			}
		} catch (Exception e) {
		}
		return result;
	}
}
