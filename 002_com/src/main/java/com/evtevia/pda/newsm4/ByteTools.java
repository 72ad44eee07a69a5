/*
 * Converts byte arrays to and from text (comma-separated binary, or uppercase hex with two digits
 * per byte), converts ints to and from 4-byte big-endian arrays, and concatenates arrays. SM4Utils
 * builds and parses its framed messages with the hex pair, int2HexStr, intToByteArray and
 * byteMerger.
 */
package com.evtevia.pda.newsm4;

public class ByteTools {

	/**
	 * 字节数组 -> 2进制的字符串表示
	 * 
	 * @param b
	 * @return
	 */
	public static String conver2HexStr(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte b1 : b) {
			// Binary digits carry no leading zeros, and the 0xff mask maps negative bytes to
			// 0..255: {5, -1} gives "101,11111111". The trailing comma is cut afterwards, so an
			// empty array makes substring throw.
			sb.append(Long.toString(b1 & 0xff, 2) + ",");
		}
		return sb.toString().substring(0, sb.length() - 1);
	}

	/**
	 * 字节 -> 2进制的字符串表示
	 * 
	 * @param b1
	 * @return
	 */
	public static String conver2HexStr(byte b1) {
		String str = String.valueOf(Long.toString(b1 & 0xff, 2));
		return str.substring(0, str.length() - 1);
	}

	public static byte[] conver2HexToByte(String hex2Str) {
		String[] temp = hex2Str.split(",");
		byte[] b = new byte[temp.length];
		for (int i = 0; i < b.length; i++) {
			// Each base-2 piece is parsed as a long and only its low 8 bits are kept, so
			// "11111111" becomes byte -1.
			b[i] = Long.valueOf(temp[i], 2).byteValue();
		}
		return b;
	}

	/**
	 * 字节数组 -> 16进制的字符串表示
	 * 
	 * @param b
	 * @return
	 */
	static String conver16HexStr(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte b1 : b) {
			int n = b1 & 0xff;
			// Values below 16 get a leading zero, so {0x0A, 0xFF} gives "0AFF".
			if (n < 0x10) {
				sb.append("0");
			}
			sb.append(Long.toString(n, 16));
		}
		return sb.toString().toUpperCase();
	}

	static byte[] conver16HexToByte(String hex16Str) {

		if (hex16Str.length() == 1) {
			hex16Str = "0" + hex16Str;
		}

		if (hex16Str == null || hex16Str.trim().equals("")) {
			return new byte[0];
		}

		// Reads length/2 digit pairs, so a trailing odd digit is not read. For example "0AFF"
		// gives {0x0A, (byte)0xFF}: parseInt yields 255 and the cast keeps the low byte.
		byte[] bytes = new byte[hex16Str.length() / 2];

		for (int i = 0; i < hex16Str.length() / 2; i++) {

			String subStr = hex16Str.substring(i * 2, i * 2 + 2);

			bytes[i] = (byte) Integer.parseInt(subStr, 16);
		}

		return bytes;
	}

	/**
	 * int到偶数位长度的16进制字符串
	 *
	 */
	public static String int2HexStr(int i) {
		String result = Integer.toHexString(i);
		if (result.length() == 1) {
			result = "0" + result;
		}
		// Keeps the digit count even: 5 gives "05" and 300 (0x12c) gives "012c".
		if (result.length() % 2 != 0) {
			result = "0" + result;
		}
		return result;
	}

	/**
	 * byte数组中去取int数值
	 *
	 * @param b
	 * @return
	 */
	public static int byteArrayToInt(byte[] b) {
		int offset = 0;
		int value = 0;
		// Reads the first four bytes as big-endian: {0,0,1,2} gives 258. Fewer than four bytes
		// throws ArrayIndexOutOfBoundsException.
		for (int i = offset; i < offset + 4; i++) {
			value <<= 8;
			value |= b[i] & 0xFF;
		}
		return value;
	}

	/**
	 * byte数组中去取int数值
	 * 
	 *
	 * @param arr
	 * @return
	 */
	public static int byteArrayToInt2(byte[] arr) {
		int iOutcome = 0;
		byte bLoop;

		for (int i = 0; i < 4; i++) {
			bLoop = arr[i];
			// Gives the same result as byteArrayToInt, because each byte is added into its own
			// 8-bit slot.
			iOutcome += (bLoop & 0xFF) << (8 * (3 - i));
		}

		return iOutcome;
	}

	/**
	 * int到byte[]
	 *
	 */
	public static byte[] intToByteArray(int i) {
		byte[] result = new byte[4];
		result[0] = (byte) ((i >> 24) & 0xFF);
		result[1] = (byte) ((i >> 16) & 0xFF);
		result[2] = (byte) ((i >> 8) & 0xFF);
		result[3] = (byte) (i & 0xFF);
		return result;
	}

	/**
	 * 合并字节数组
	 * 
	 * @param byte_1
	 * @param byte_2
	 * @return
	 */
	public static byte[] byteMerger(byte[] byte_1, byte[] byte_2) {
		byte[] byte_3 = new byte[byte_1.length + byte_2.length];
		System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
		System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
		return byte_3;
	}
}
