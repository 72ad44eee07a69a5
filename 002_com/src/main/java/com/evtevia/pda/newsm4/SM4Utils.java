/*
 * Wraps the SM4 routines for CBC encryption and decryption of hex strings, makes random hex keys,
 * and frames messages. checkEncrypt builds a frame from a 2-byte big-endian length header, the
 * payload, and one LRC byte over header plus payload, then pads it with 0x80/0x00 to a multiple of
 * 16 bytes. checkDecrypt reads that header and LRC back. KEY is shared static state: getKey
 * creates it once and reuses it afterwards.
 */
package com.evtevia.pda.newsm4;

import java.security.SecureRandom;

public final class SM4Utils {

	// 默认向量
	private static final String IV = "00000000000000000000000000000000";

	private static final SecureRandom RANDOM = new SecureRandom();

	private static String KEY;

	private SM4Utils() {
		throw new AssertionError("No instances.");
	}

	/**
	 * 生成指定长度的随机数的16进制表示
	 * 
	 * @param len
	 * @return 16进制字符串
	 */
	public static String getRandomHex(int len) {
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < len; i++) {
			char result = 0;
			// Each character is a coin flip between a digit ('0' plus 0..9) and an uppercase
			// letter ('A' plus 0..5).
			switch (RANDOM.nextInt(2)) {
			case 0: // 产生[0-9]的数字
				result = (char) (RANDOM.nextInt(10) + 48);
				break;
			case 1: // 产生[A-F]的字母
				result = (char) (RANDOM.nextInt(6) + 65);
				break;
			default:
				break;
			}
			stringBuilder.append(result);
		}
		return stringBuilder.toString();
	}

	/**
	 * 生成sm4算法所需密钥
	 * 
	 * @return
	 */
	public static String getKey() {
		// 32 hex characters convert to a 16-byte key.
		if (KEY == null || KEY.length() != 32) {
			return KEY = getRandomHex(32);
		}
		return KEY;
	}

	/**
	 * 加密CBC模式
	 * 
	 * @param key
	 *            密钥，16进制字符串
	 * @param iv
	 *            向量，16进制字符串
	 * @param data
	 *            原始信息，16进制字符串
	 * @return 加密后的16进制密文
	 * @throws Exception
	 */
	public static String encryptData_CBC(String key, String iv, String data) throws Exception {
		SM4_Context ctx = new SM4_Context();
		ctx.isPadding = true;
		ctx.mode = SM4.SM4_ENCRYPT;

		byte[] keyBytes = ByteTools.conver16HexToByte(key);

		byte[] vecBytes = ByteTools.conver16HexToByte(iv);

		SM4.sm4_setkey_enc(ctx, keyBytes);

		// Appends a 0x80 byte to the plaintext as an end marker. decryptData_CBC cuts the
		// decrypted hex at its last "80" to remove it, and returns all of the hex when no "80" is
		// present.
		byte[] encrypted = SM4.sm4_crypt_cbc(ctx, vecBytes, ByteTools.conver16HexToByte(data + "80"));
		return ByteTools.conver16HexStr(encrypted);
	}

	/**
	 * 解密CBC模式
	 * 
	 * @param key
	 *            密钥，16进制字符串
	 * @param iv
	 *            向量，16进制字符串
	 * @param cipherText
	 *            密文，16进制字符串
	 * @return
	 * @throws Exception
	 */
	public static String decryptData_CBC(String key, String iv, String cipherText) throws Exception {
		SM4_Context ctx = new SM4_Context();
		ctx.isPadding = true;
		ctx.mode = SM4.SM4_DECRYPT;

		byte[] keyBytes = ByteTools.conver16HexToByte(key);
		byte[] vecBytes = ByteTools.conver16HexToByte(iv);
		SM4 sm4 = new SM4();
		sm4.sm4_setkey_dec(ctx, keyBytes);

		byte[] decrypted = SM4.sm4_crypt_cbc(ctx, vecBytes, ByteTools.conver16HexToByte(cipherText));
		String decyptMsg = ByteTools.conver16HexStr(decrypted);

		return decyptMsg.lastIndexOf("80") != -1 ? decyptMsg.substring(0, decyptMsg.lastIndexOf("80")) : decyptMsg;
	}

	/**
	 * 异或校验：计算所有字节的异或值并取反
	 * 
	 * @param bytes
	 * @return
	 */
	public static int Lrc(byte[] bytes) {
		byte xor = 0;
		for (int i = 0; i < bytes.length; i++) {
			xor = (byte) (xor ^ (int)bytes[i]);
		}

		// XOR of all bytes, then complemented: {0x01,0x02} gives 0x03 and then 0xFC. Because the
		// byte is sign-extended this returns int -4, so callers keep only the low 8 bits.
		return xor = (byte) ~xor;
	}

	/*
	 * 长度不足16字节整数倍时，补0x80及若干0x00
	 **/
	public static byte[] bw(byte[] buf) {
		byte[] buf2;
		// A fillSize of 16 means the data is already aligned and nothing is added. With 13 bytes,
		// 0x80 0x00 0x00 are appended to reach 16.
		int fillSize = 16 - buf.length % 16;
		if (fillSize != 16) {
			buf2 = new byte[fillSize];

			for (int j = 0; j < buf2.length; j++) {
				buf2[j] = 0;
			}

			buf2[0] = (byte) 0x80;
			buf = ByteTools.byteMerger(buf, buf2);
		}

		ByteTools.conver16HexStr(buf);

		return buf;
	}

	/**
	 * 按报文字节数在报文前拼接报文头
	 * 
	 * @param conver16ByteData
	 * @return
	 */
	private static byte[] jscd(byte[] conver16ByteData) {
		String lengthHex = ByteTools.int2HexStr(conver16ByteData.length);
		String header = "";
		// The header is always 4 hex digits (2 bytes). A length of 5 becomes "0005" and 300
		// becomes "012c". Lengths above 0xFFFF keep only their low 16 bits, so 70000 (0x11170)
		// gives "1170".
		if (lengthHex.length() > 4) {
			header = lengthHex.substring(lengthHex.length() - 4);
		} else {
			int byteCount = lengthHex.length() / 2;
			header = "0000".substring(lengthHex.length()) + lengthHex;
		}
		byte[] packet = ByteTools.conver16HexToByte(header);// 拼接完成后的报文数据
		packet = ByteTools.byteMerger(packet, conver16ByteData);
		return packet;
	}

	/**
	 * 验签，拿到解密后的字符串，返回进行lrc正确性验证返回结果,正确返回去除验签后的字符串，错误则返回空字符串
	 * 
	 * @return 字符串
	 */
	public static String checkDecrypt(byte[] namesEncrypted) {
		String messageHex = ByteTools.conver16HexStr(namesEncrypted);
		String header = messageHex.substring(0, 4);// 取出报文头
		String afterHeader = messageHex.substring(4);// 截取报文头去掉的字符串
		// The header counts payload bytes, so it is doubled to count hex characters: "000A"
		// selects 20. Input shorter than header, payload and one LRC byte makes substring throw.
		String messageData = afterHeader.substring(0, Integer.parseInt(header, 16) * 2);// 取出报文数据
		String afterData = afterHeader.substring(Integer.parseInt(header, 16) * 2);
		String receivedLrc = afterData.substring(0, 2);
		byte[] lrcSource = ByteTools.conver16HexToByte(header + messageData); // 取出lrc的数据转换byte[]，用于进行lrc的判断验证
		int lrc = Lrc(lrcSource);
		byte[] lrcBytes = ByteTools.intToByteArray(lrc);// int转byte数组
		// lrcBytes[3] is the low byte of the LRC int. It matches checkEncrypt's 0xff mask, and
		// conver16HexStr gives the same uppercase form the sender wrote.
		String computedLrc = ByteTools.conver16HexStr(new byte[] { lrcBytes[3] });
		if (computedLrc.equals(receivedLrc)) {
			return messageData;
		}
		return "";
	}

	public static String checkEncrypt(byte[] namesEncrype) {
		byte[] prependLengthHeader = SM4Utils.jscd(namesEncrype);// 拼接报文头
		// The LRC covers header and payload but not the padding appended later, which is why
		// checkDecrypt recomputes it over those parts only. For example, 10 payload bytes plus 2
		// header bytes plus 1 LRC byte make 13 bytes, padded to 16.
		int lrc = Lrc(prependLengthHeader);// 进行lrc校验
		byte lrcByte = (byte) (lrc & 0xff);
		prependLengthHeader = ByteTools.byteMerger(prependLengthHeader, new byte[] { lrcByte });// 拼接异或验校码

		byte[] padToBlock16 = SM4Utils.bw(prependLengthHeader);// 补齐为16字节整数倍

		return ByteTools.conver16HexStr(padToBlock16);// 将要发送报文的字节数组转成16进制字符串
	}

	public static void main(String[] args) throws Exception {
		int size = (int) (Math.random() * 200);
		String data = getRandomHex(size);
		System.out.println("数据 : " + data);

		String key = getKey();
		System.out.println("密钥 : " + key);

		String encryptData = encryptData_CBC(key, IV, data);
		System.out.println("加密 : " + encryptData);

		String decryptData = decryptData_CBC(key, IV, encryptData);
		System.out.println("解密 : " + decryptData);

	}

}
