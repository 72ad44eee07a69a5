/*
 * Keeps up to 256 short values, keyed 0 to 255, in fixed 4-byte records inside a binary file, and
 * mirrors them in a static map. Starting at offset 512, the file holds a 16-byte marker, then a
 * 4-byte version that must be 1, then one record per key at a position derived from the key. put
 * writes one record straight into the file and then reloads the whole map, so later reads reflect
 * the file. The static initializer loads the map when the class is first used.
 */
package com.zalroria;

import com.ralvivan.blueuhf.DebugLog;
import com.zalroria.iot.support.porting.SystemOper;
import com.zalroria.iot.support.util.BytesTools;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class GpsPropertyShortStore {
	private static final String TAG = "ConfigurationIoOnGpsProperty";
	/**
	 * Shared by all callers and rebuilt only by reload. get and put hold the class lock, but
	 * reload itself does not.
	 */
	private final static Map<Integer, Short> cache = new HashMap<Integer, Short>();
	/**
	 * Compared byte for byte with the file at DATA_OFFSET; its length also fixes where the version
	 * field starts.
	 */
	private static final byte[] MAGIC = { 0, 1, 2, 3, 4, 5, 6, 7, 7, 6, 5, 4, 3, 2, 1, 0 };
	private final static int DATA_OFFSET = 512;

	static {
		reload();
	};

	public synchronized static Short get(int key) {
		return cache.get(key);
	}

	public synchronized static void put(int key, Short value) throws IOException {
		write(key, value);
		reload();
	}

	// Throwable 可能路径不存在 写权限，同不了步
	private static void write(int key, Short value) throws IOException {
		// Keys are limited to one unsigned byte, because each record also stores its key in its
		// first byte.
		if (key < 0 || key > 0xff) {
			throw new IllegalArgumentException();
		}
		RandomAccessFile props = new RandomAccessFile(GpsModeFile.propertyPath, "rw");
		try {
			// magic part
			props.seek(DATA_OFFSET);
			final byte[] magicBuff = new byte[MAGIC.length];
			// The file must already be long enough to hold the marker; a short read throws instead
			// of repairing the file.
			if (magicBuff.length != props.read(magicBuff)) {
				throw new UnsupportedOperationException();
			}
			if (!Arrays.equals(magicBuff, MAGIC)) {
				// fix magic part
				props.seek(DATA_OFFSET);
				// When the marker differs, the header is rewritten with version 1 and the bytes
				// after it, up to offset 1024, are zeroed. The pointer is then at 532, so 492 zero
				// bytes are written and any records in that span are wiped.
				props.write(MAGIC);
				props.write(BytesTools.bytesOfLongAsH2L(1, 4));
				// fill others with 0 to fs store length
				props.write(new byte[(int) (1024 - props.getFilePointer())]);
			}
			// check 版本
			{
				props.seek(DATA_OFFSET + MAGIC.length);
				final byte[] versionCodeBuff = new byte[4];
				if (versionCodeBuff.length != props.read(versionCodeBuff)) {
					throw new UnsupportedOperationException();
				}
				if (1 != BytesTools.intOfAsH2L(versionCodeBuff)) {
					throw new UnsupportedOperationException();
				}
			}

			// Record position is 512 + 16 + 4 + key*4, so key 3 lands at offset 544.
			props.seek(DATA_OFFSET + MAGIC.length + 4 + key * 4);
			final byte[] buff = new byte[4];
			// Record bytes are the key, the value's high byte, the value's low byte and a
			// checksum. A null value leaves four zero bytes. Zeros would need a checksum byte of
			// 0xFF, so loadAll treats that record as invalid, which removes the key.
			if (null != value) {
				buff[0] = (byte) key;
				buff[1] = (byte) (value >> 8);
				buff[2] = (byte) (value.shortValue());
				buff[3] = checksum(buff[0], buff[1], buff[2]);
			}
			props.write(buff);
		} finally {
			props.close();
		}
	}

	public static void reload() {
		cache.clear();
		cache.putAll(loadAll());
	}
	
	private static HashMap<Integer, Short> loadAll() {
		final HashMap<Integer, Short> result = new HashMap<Integer, Short>();
		// Products outside this list get an empty map, and the file is never opened.
		switch (SystemOper.getInstance().getProduct()) {
		case ST917Os44WithSeiralportExpander:
		case ST917Os51WithSeiralportExpander:
		case ST908Os44:
		case ST908Os51:
		case ST917Os51WithoutSeiralportExpander:
		case ST927:
			break;
		default:
			return result;
		}
		// load 内存映射
		byte[] _mapping;
		try {
			final InputStream is = new FileInputStream(GpsModeFile.propertyPath);
			// Only one read, sized to cover the header and all 256 records, is examined.
			_mapping = new byte[DATA_OFFSET + MAGIC.length + 4 + 256 * 4];
			int readLength = is.read(_mapping);
			is.close();
			if (DebugLog.isEnabled()) {
				DebugLog.verbose(TAG, "存储区内数据：", _mapping);
			}
			// A read shorter than the end of the header (532 bytes) leaves no usable data.
			if (readLength < DATA_OFFSET + MAGIC.length + 4) {
				return result;
			}
			_mapping = Arrays.copyOfRange(_mapping, DATA_OFFSET, readLength);

			if (DebugLog.isEnabled()) {
				DebugLog.verbose(TAG, "存储区后半数据：" + _mapping);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		}

		// check magic
		final byte[] memMagicBuff = Arrays.copyOfRange(_mapping, 0, MAGIC.length);
		if (!Arrays.equals(memMagicBuff, MAGIC)) {
			return result;
		}
		// check version code
		final int memVersionCodeInt = BytesTools.intOfAsH2L(Arrays.copyOfRange(_mapping, MAGIC.length, MAGIC.length + 4));
		// The bytes after the version are the records. copyOfRange pads a partial final record
		// with zeros before its checksum is checked.
		final byte[] memDatas = Arrays.copyOfRange(_mapping, MAGIC.length + 4, _mapping.length); // buff drop version code
		// load for version one
		{// for version 1
			if (memVersionCodeInt != 1) {
				throw new UnsupportedOperationException();
			}

			// The key comes from the record's own first byte, not from its position, so a later
			// record with the same key byte replaces an earlier one in the map.
			for (int offset = 0; offset < memDatas.length; offset += 4) {
				byte[] buff = Arrays.copyOfRange(memDatas, offset, offset + 4);// 截取mem中buff到本地buff
				final byte checksum = checksum(buff[0], buff[1], buff[2]);
				if (buff[3] == checksum) {// valid
					final int key = toUnsigned(buff[0]);
					final short value = toShort(buff[1], buff[2]);
					result.put(key, value);
				} else {// invalid
					// skip
				}
			}
		}
		return result;
	}

	/**
	 * Example: bytes 1, 2 and 3 sum to 1 + 8 + 48 = 57, and inverting the low byte gives 0xC6.
	 */
	protected static byte checksum(byte d1, byte d2, byte d3) {
		return (byte) (~(((0xff & d1) + ((0xff & d2) << 2) + ((0xff & d3) << 4)) & 0xff));
	}

	protected static int toUnsigned(byte d) {
		return 0xff & d;
	}

	/**
	 * Example: 0x12 and 0x34 give 0x1234, while 0xFF and 0xFE give 0xFFFE, which the cast turns
	 * into -2.
	 */
	protected static short toShort(byte d1, byte d2) {
		return (short) ((((char) (0xff & d1)) << 8) + ((char) (0xff & d2)));
	}
}
