/*
 * Provides a single facade over a UHF RFID reader model. Each instance method forwards straight to
 * the shared UhfModelD2 singleton and returns its result, so all device work happens there. The
 * nested types are what passes across that boundary. They include byte-coded enums for error
 * codes, regions, frequency points, link profiles, sessions, targets, banks, read modes, lock
 * fields and lock types, most with a linear lookup from a wire byte. There are value classes for
 * the UII (PC plus EPC), passwords, UIDs and RSSI, and immutable ISO 18000-6B result objects that
 * hold either data or an error code. Abstract callback classes carry tags and failures back from
 * the asynchronous 6C and buffer operations, and the facade holds no state beyond the model
 * reference.
 */
package com.ralvivan.bluetoothlibrary.support.uhf_blue.blueluodanD2.openapi.uhf;

import com.ralvivan.bluetoothlibrary.support.uhf_blue.blueluodanD2.rfid.uhf.D2.UhfModelD2;
import com.zalroria.iot.support.util.BytesTools;
import com.zalroria.iot.support.util.Transceiver;

import java.util.Arrays;

public class UhfD2 {

    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static UhfD2 Singlton;
    /**
     * Fetched once when the facade is built; every delegating method below uses this same model
     * instance, so the facade keeps no reader state of its own.
     */
    private UhfModelD2 modelD2 = UhfModelD2.getInstance();

    private UhfD2() {
    }

    /**
     * Lazily creates the instance on the first call and returns that same object on every later
     * call.
     */
    public static UhfD2 getInstance() {
        if (Singlton == null) {
            Singlton = new UhfD2();
        }
        return Singlton;
    }

    /**
     * Maps the reader's one-byte result codes to named constants; the byte is kept in mId and can
     * be recovered with getErrorCodeAsByte.
     */
    public enum UmdErrorCode {

        /**
         * 指令执行成功
         */
        command_success((byte) 0x10),

        /**
         * 指令执行失败
         */
        command_fail((byte) 0x11),

        /**
         * MCU错误码
         */
        mcu_reset_error((byte) 0x20),
        /**
         * 不调制连续波失败
         */
        cw_on_error((byte) 0x21),
        /**
         * 无天线错误码
         */
        antenna_missing_error((byte) 0x22),
        /**
         * 写FLASH失败
         */
        write_flash_error((byte) 0x23),
        /**
         * 读FLASH失败
         */
        read_flash_error((byte) 0x24),
        /**
         * 设置输出功率失败
         */
        set_output_power_error((byte) 0x25),

        /**
         * 标签错误码
         */
        /**
         * 盘存标签错误
         */
        tag_inventory_error((byte) 0x31),
        /**
         * 读标签错误
         */
        tag_read_error((byte) 0x32),
        /**
         * 写标签错误
         */
        tag_write_error((byte) 0x33),
        /**
         * 锁定标签错误
         */
        tag_lock_error((byte) 0x34),
        /**
         * 灭活标签错误
         */
        tag_kill_error((byte) 0x35),
        /**
         * 无标签错误
         */
        no_tag_error((byte) 0x36),
        /**
         * 盘存成功但访问失败
         */
        inventory_ok_but_access_fail((byte) 0x37),
        /**
         * 缓冲区为空错误码
         */
        buffer_is_empty_error((byte) 0x38),

        /**
         * 访问或密码错误码
         */
        access_or_password_error((byte) 0x40),

        /**
         * 参数错误码
         */
        /**
         * 无效参数
         */
        parameter_invalid((byte) 0x41),

        /**
         * wordCnt+wordPrt> 128
         */
        parameter_invalid_wordCnt_too_long((byte) 0x42),
        /**
         * memBank不被支持
         */
        parameter_invalid_membank_out_of_range((byte) 0x43),
        /**
         * Lock region不被支持
         */
        parameter_invalid_lock_region_out_of_range((byte) 0x44),
        /**
         * Lock action不被支持
         */
        parameter_invalid_lock_action_out_of_range((byte) 0x45),
        /**
         * 读写器地址不被支持
         */
        parameter_reader_address_invalid((byte) 0x46),
        /**
         * 天线端口不被支持
         */
        parameter_invalid_antenna_id_out_of_range((byte) 0x47),
        /**
         * 输出功率不被支持
         */
        parameter_invalid_output_power_out_of_range((byte) 0x48),
        /**
         * 频区范围错误码
         */
        parameter_invalid_frequency_region_out_of_range((byte) 0x49),
        /**
         * 波特率不被支持
         */
        parameter_invalid_baudrate_out_of_range((byte) 0x4a),
        /**
         * 喇叭选项错误码
         */
        parameter_beeper_mode_out_of_range((byte) 0x4b),
        /**
         * epc match长度太长错误码
         */
        parameter_epc_match_len_too_long((byte) 0x4c),
        /**
         * epc match长度错误码
         */
        parameter_epc_match_len_error((byte) 0x4d),
        /**
         * epc match不被支持
         */
        parameter_invalid_epc_match_mode((byte) 0x4e),
        /**
         * 频率范围不被支持
         */
        parameter_invalid_frequency_range((byte) 0x4f),
        /**
         * 未能从标签获取RN16错误码
         */
        fail_to_get_RN16_from_tag((byte) 0x50),
        /**
         * DRM模式无效
         */
        parameter_invalid_drm_mode((byte) 0x51),
        /**
         * PLL失锁错误码
         */
        pll_lock_fail((byte) 0x52),
        /**
         * 射频芯片没响应错误码
         */
        rf_chip_fail_to_response((byte) 0x53),
        /**
         * 未能达到所期望的输出功率错误码
         */
        fail_to_achieve_desired_output_power((byte) 0x54),
        /**
         * 版权认证失败
         */
        copyright_authentication_fail((byte) 0x55),
        /**
         * 频谱规范错误码
         */
        spectrum_regulation_error((byte) 0x56),
        /**
         * 射频功率输出太低
         */
        output_power_too_low((byte) 0x57),
        /**
         * 响应超时
         */
        multi_return_timeout((byte) 0xFF),
        /**
         * 未知错误代码
         */
        Unknown((byte) 0xFF);

        private final byte mId;

        /**
         * Takes an int so the (byte) casts in the constant list widen and are narrowed back here
         * unchanged; (byte) 0xFF is stored as -1 and still compares equal to an incoming byte
         * 0xFF.
         */
        UmdErrorCode(int id) {
            this.mId = (byte) id;
        }

        /**
         * @return 该方法永远不会返回null值，如果rfidResultCodeAsByte 参数无效，那么该方法将返回 {@link UmdErrorCode#Unknown}
         */
        public static UmdErrorCode ValueOf(byte rfidResultCodeAsByte) {
            // Scans the constants in declaration order and returns the first whose byte matches.
            // Because multi_return_timeout comes before Unknown and both hold 0xFF, an input of
            // 0xFF resolves to multi_return_timeout. A byte that matches no constant, such as
            // 0x39, falls through to Unknown.
            for (UmdErrorCode e : UmdErrorCode.values())
                if (e.mId == rfidResultCodeAsByte)
                    return e;
            return Unknown;
        }

        public byte getErrorCodeAsByte() {
            return mId;
        }
    }

    /**
     * Plain holder that pairs a region with its start and end frequency points, as returned by
     * getFrequencyRegion; its fields are package-visible and have no setters.
     */
    public static class UmdFrequencyRegionInfo {
        UmdFrequencyRegion region;
        UmdFrequencyPoint start;
        UmdFrequencyPoint end;

        public UmdFrequencyRegionInfo(UmdFrequencyRegion region, UmdFrequencyPoint start, UmdFrequencyPoint end) {
            super();
            this.region = region;
            this.start = start;
            this.end = end;
        }

        public UmdFrequencyPoint getEnd() {
            return end;
        }

        public UmdFrequencyRegion getRegion() {
            return region;
        }

        public UmdFrequencyPoint getStart() {
            return start;
        }

    }

    /**
     * Either disables EPC matching, holding no EPC, or carries the EPC to match; the private
     * constructor means instances come only from the two factories below.
     */
    public static final class UmdEpcMatchSetting {
        private final UII.EPC mEpc;

        /**
         * A null array means disabled; any non-null array, even an empty one, is copied into an
         * EPC and turns matching on.
         */
        private UmdEpcMatchSetting(byte[] Epc) {
            if (Epc == null) {
                mEpc = null;
                return;
            }
            mEpc = new UII.EPC(Epc, 0, Epc.length);
        }

        public static UmdEpcMatchSetting newInstanceOfDisable() {
            return new UmdEpcMatchSetting(null);
        }

        public static UmdEpcMatchSetting newInstanceOfMatchingEpcFieldInUii(byte[] epcBytes) {
            return new UmdEpcMatchSetting(epcBytes);
        }

        /**
         * Throws UnsupportedOperationException when matching is disabled, so callers should check
         * isEpcMatchEnabled first.
         */
        public UII.EPC getEpc() {
            if (mEpc == null)
                throw new UnsupportedOperationException();
            return mEpc;
        }

        public boolean isEpcMatchEnabled() {
            return (mEpc != null);
        }
    }

    /**
     * Tag identifier made of a two-byte PC followed by the EPC bytes. The PC's top five bits give
     * the EPC length in 16-bit words, which is how getNewInstanceByBytes finds where the EPC ends.
     */
    public static final class UII {
        /**
         * Lazily filled by hashCode and never reset, so the PC and EPC must not change after the
         * first hash.
         */
        private Integer hashCodeCache;
        private EPC mEPC;
        private PC mPC;

        private UII() {

        }

        /**
         * Builds a UII from raw EPC bytes and synthesises a matching PC. The third argument
         * reaches the EPC constructor as a byte count, and the PC constructor then requires that
         * count to be even and non-negative.
         */
        private static UII _getNewDefaultInstanceByEpc(byte[] epcBytes, int epcStartIndex, int epcEnd) {
            if (epcBytes == null)
                throw new IllegalArgumentException("the epc connt be null,please input a valid epc");
            if (epcBytes.length <= epcStartIndex)
                throw new IllegalArgumentException(
                        "the epc byte's length is no more than start index,please ensure yout epc or start index is correct ");
            if (epcBytes.length < epcEnd)
                throw new IllegalArgumentException(
                        "the epc byte's length is no more than end index,please ensure yout epc or end index is correct ");
            final UII tag = new UII();
            tag.mEPC = new EPC(epcBytes, epcStartIndex, epcEnd);
            // The PC is derived from the copied EPC's length; for example, a 12-byte EPC gives PC
            // bytes 0x30 0x00.
            tag.mPC = new PC(tag.mEPC.getBytesLength());

            return tag;
        }

        private int getEpcLength() {
            return mPC.getLengthOfEpcByBytes();
        }

        /**
         * Parses a UII out of a buffer by reading the PC at start, taking the EPC length it
         * encodes, and then copying that many bytes after the PC. For example, bytes 0x30 0x00
         * followed by 12 EPC bytes, at start 0, give a 12-byte EPC and a 14-byte UII.
         */
        public static UII getNewInstanceByBytes(byte[] uiiBytes, int start) {
            if (uiiBytes == null)
                throw new IllegalArgumentException("uii bytes cant be null,please input a valid value");
            // At least two bytes must remain from start so the PC can be read.
            if (start < 0 || (start + 1) >= uiiBytes.length)
                throw new IllegalArgumentException("start index is invalid");

            final UII tag = new UII();
            tag.mPC = new PC(uiiBytes, start);
            // The length encoded in the PC must fit in what remains. A PC claiming 12 EPC bytes
            // over a 10-byte tail is rejected here with a clear message rather than failing inside
            // the EPC copy.
            if (tag.mPC.getLengthOfAllByBytes() + start > uiiBytes.length)
                throw new IllegalArgumentException("uii or start is invalid");
            tag.mEPC = new EPC(uiiBytes, start + tag.mPC.getBytesLength(), tag.mPC.getLengthOfEpcByBytes());
            return tag;
        }

        @Override
        public boolean equals(Object rhs) {
            if (rhs == null)
                return false;
            if (rhs instanceof UII) {
                // Cached hash codes are compared first as a cheap filter; equal hashes still fall
                // through to a byte-wise comparison of both the PC and the EPC.
                if (this.hashCode() == rhs.hashCode()) {
                    UII rhsTag = (UII) rhs;
                    return mPC.equals(rhsTag.mPC) && mEPC.equals(rhsTag.mEPC);
                }
            }
            return false;
        }

        /**
         * Re-serialises in wire order, PC first and then EPC, so the result has getUiiLength bytes
         * whenever the PC's encoded length agrees with the stored EPC.
         */
        public byte[] getBytes() {
            return BytesTools.newBytesBuilder().append(mPC.getBytes()).append(mEPC.getBytes()).toByteArray();
        }

        public EPC getEpc() {
            return mEPC;
        }

        public PC getPc() {
            return mPC;
        }

        /**
         * The length comes from the PC's encoded word count plus its two bytes, not from the
         * stored EPC array.
         */
        public int getUiiLength() {
            return mPC.getLengthOfAllByBytes();
        }

        @Override
        public int hashCode() {
            // Computed once as the sum of the EPC and PC array hashes, then reused.
            if (hashCodeCache == null)
                hashCodeCache = mEPC.hashCode() + mPC.hashCode();
            return hashCodeCache;
        }

        /**
         * Owns a private copy of an EPC slice; equality and hashing are by content.
         */
        public static class EPC {
            private Integer hashCodeCache;
            byte[] mBytes;

            /**
             * Checks that the slice lies fully inside the array, then copies epcLength bytes from
             * startIndex; a length of zero yields an empty EPC.
             */
            private EPC(byte[] epcBytes, int startIndex, int epcLength) {
                if (epcBytes == null || startIndex < 0 || epcLength < 0
                        || (startIndex + epcLength) > epcBytes.length) {
                    throw new IllegalArgumentException();
                }
                mBytes = new byte[epcLength];

                for (int i = 0; i < mBytes.length; i++)
                    mBytes[i] = epcBytes[startIndex + i];
            }

            @Override
            public boolean equals(Object rhs) {
                if (rhs == null)
                    return false;
                if (rhs instanceof EPC) {
                    if (this.hashCode() == rhs.hashCode()) {
                        return Arrays.equals(this.mBytes, ((EPC) rhs).mBytes);
                    }
                }
                return false;
            }

            /**
             * Returns a copy, so callers cannot change the stored bytes through it.
             */
            public byte[] getBytes() {
                return mBytes.clone();
            }

            public int getBytesLength() {
                return mBytes.length;
            }

            @Override
            public int hashCode() {
                if (hashCodeCache == null)
                    hashCodeCache = Arrays.hashCode(mBytes);
                return hashCodeCache;
            }

        }

        /**
         * Holds the two PC bytes; only bits 7 to 3 of the first byte are read, as the EPC length
         * in words.
         */
        public static class PC {
            private Integer hashCodeCache;
            byte[] mbytes = new byte[2];

            /**
             * Encodes an EPC byte length as a word count in the top five bits of the first byte,
             * with the second byte set to zero. For example, 12 bytes gives 6 words, and 6 << 3 =
             * 0x30. Only counts up to 31 words (62 bytes) survive the five-bit field: 64 bytes
             * gives 32 << 3 = 256, which truncates to 0 in a byte.
             */
            private PC(int epcLength) {
                // Odd or negative byte counts cannot be expressed in whole words and are rejected.
                if (epcLength % 2 != 0 || epcLength < 0) {
                    throw new IllegalArgumentException();
                }

                mbytes[1] = (byte) 0x0;
                mbytes[0] = (byte) (epcLength / 2);
                mbytes[0] = (byte) (mbytes[0] << 3);
            }

            /**
             * Copies the two bytes at startIndex as they are, without checking what length they
             * encode; getNewInstanceByBytes checks the fit afterwards.
             */
            private PC(byte[] uiiBytes, int startIndex) {
                if (uiiBytes == null || startIndex < 0 || ((startIndex + 1) >= uiiBytes.length))
                    throw new IllegalArgumentException();

                mbytes[0] = uiiBytes[startIndex];
                mbytes[1] = uiiBytes[startIndex + 1];
            }

            @Override
            public boolean equals(Object rhs) {
                if (rhs == null)
                    return false;
                if (rhs instanceof PC) {
                    if (this.hashCode() == rhs.hashCode())
                        return Arrays.equals(this.mbytes, ((PC) rhs).mbytes);
                }
                return false;
            }

            public byte[] getBytes() {
                return mbytes.clone();
            }

            public int getBytesLength() {
                return mbytes.length;
            }

            /**
             * Total UII size in bytes is the EPC bytes plus the two PC bytes, for example 12 + 2 =
             * 14.
             */
            int getLengthOfAllByBytes() {
                return getLengthOfEpcByBytes() + mbytes.length;
            }

            int getLengthOfEpcByBytes() {
                // Shifts right by three and then masks to five bits, so the sign extension of a
                // negative byte does not leak in. For example, 0xF8 (-8) >> 3 is -1, masked to 31
                // words, which is 62 bytes.
                return ((mbytes[0] >> 3) & 0x1F) * 2;
            }

            @Override
            public int hashCode() {
                if (hashCodeCache == null)
                    hashCodeCache = Arrays.hashCode(mbytes);
                return hashCodeCache;
            }

        }

    }

    /**
     * Wraps a raw RSSI integer from the reader; getRssiByDbm shifts it by a fixed 129.
     */
    public static final class UmdRssi {
        private final int rssi;

        public UmdRssi(int rssi) {
            this.rssi = rssi;
        }

        @Deprecated
        public byte getByte() {
            // The narrowing cast keeps only the low eight bits, so a raw value of 200 returns -56.
            return (byte) rssi;
        }

        public int getRssi() {
            return rssi;
        }

        public int getRssiByDbm() {
            // For example, a raw value of 80 gives -49.
            return (rssi - 129);
        }
    }

    /**
     * Access password value; the private constructor forces use of the factories, and getType
     * reports which role the bytes play.
     */
    public static final class AccessPassword extends Password {
        private AccessPassword(byte b0, byte b1, byte b2, byte b3) {
            super(b0, b1, b2, b3);
        }

        public static AccessPassword getNewInstance(byte b0, byte b1, byte b2, byte b3) {
            return new AccessPassword(b0, b1, b2, b3);
        }

        /**
         * A null array throws NullPointerException and any length other than four throws
         * IllegalArgumentException, before the bytes reach the four-byte factory.
         */
        public static AccessPassword getNewInstance(byte[] password4Bytes) {
            if (password4Bytes == null)
                throw new NullPointerException("AccessPassword cannt be build by null");
            if (password4Bytes.length != 4)
                throw new IllegalArgumentException("bytes's length must be 4");
            return getNewInstance(password4Bytes[0], password4Bytes[1], password4Bytes[2], password4Bytes[3]);
        }

        @Override
        public Password.Type getType() {
            return Password.Type.AccessPassword;
        }
    }

    /**
     * Same shape as AccessPassword, but tagged with the kill-password type.
     */
    public static final class KillPassword extends Password {
        private KillPassword(byte b0, byte b1, byte b2, byte b3) {
            super(b0, b1, b2, b3);
        }

        public static KillPassword getNewInstance(byte b0, byte b1, byte b2, byte b3) {
            return new KillPassword(b0, b1, b2, b3);
        }

        /**
         * Applies the same null and length checks as the access-password factory.
         */
        public static KillPassword getNewInstance(byte[] password4Bytes) {
            if (password4Bytes == null)
                throw new NullPointerException("KillPassword cannt be build by null");
            if (password4Bytes.length != 4)
                throw new IllegalArgumentException("bytes's length must be 4");
            return getNewInstance(password4Bytes[0], password4Bytes[1], password4Bytes[2], password4Bytes[3]);
        }

        @Override
        public Password.Type getType() {
            return Password.Type.KillPassword;
        }
    }

    /**
     * Eight-byte tag UID used by the ISO 18000-6B operations. It is copied in on construction and
     * out on each getBytes call, so it cannot be changed after creation.
     */
    public static final class UID {
        private final byte[] mUid;

        private UID(byte[] uidData) {
            // Null, or any length other than eight, is rejected.
            if (uidData == null || uidData.length != 8) {
                throw new IllegalArgumentException();
            }
            mUid = uidData.clone();
        }

        public static final UID newUidInstance(byte[] uidData) {
            return new UID(uidData);
        }

        public byte[] getBytes() {
            return mUid.clone();
        }
    }

    /**
     * Frequency regions keyed by their one-byte ids 1 to 3.
     */
    public enum UmdFrequencyRegion {
        /**
         * 美国/加拿大；902-928MHz区域
         */
        FCC((byte) 0x01),
        /**
         * 欧洲；865-868MHz区域
         */
        ETSI((byte) 0x02),
        /**
         * 中国；920-925MHz区域
         */
        CHN((byte) 0x03);
        private byte value;

        UmdFrequencyRegion(int value) {
            this.value = (byte) value;
        }

        /**
         * Linear scan that returns null for an id with no constant, so callers must handle null.
         */
        public static UmdFrequencyRegion ValueOfId(byte id) {
            for (UmdFrequencyRegion r : values())
                if (r.value == id)
                    return r;
            return null;
        }

        public byte getValue() {
            return this.value;
        }
    }

    /**
     * Link profiles keyed by their one-byte id.
     */
    public enum UmdLinkProfile {
        /**
         * 0号配置方式
         */
        LinkProfile0((byte) 0xD0),
        /**
         * 1号配置方式
         */
        LinkProfile1((byte) 0xD1),
        /**
         * 2号配置方式
         */
        LinkProfile2((byte) 0xD2),
        /**
         * 3号配置方式
         */
        LinkProfile3((byte) 0xD3);
        private final byte id;

        UmdLinkProfile(byte id) {
            this.id = id;
        }

        /**
         * Returns null when no profile has the given byte.
         */
        public static UmdLinkProfile ValueOf(byte id) {
            for (UmdLinkProfile e : UmdLinkProfile.values())
                if (e.getByte() == id)
                    return e;
            return null;
        }

        public byte getByte() {
            return id;
        }
    }

    /**
     * Each point pairs a one-byte index with its frequency in kHz. The ids run without gaps from
     * 0x0 to 0x3B in ascending frequency, with a jump from 868.00 MHz at 0x6 to 902.00 MHz at 0x7.
     */
    public enum UmdFrequencyPoint {
        UmdFrequencyPoint865_00MHz(0x0, 865000),
        UmdFrequencyPoint865_50MHz(0x1, 865500),
        UmdFrequencyPoint866_00MHz(0x2, 866000),
        UmdFrequencyPoint866_50MHz(0x3, 866500),
        UmdFrequencyPoint867_00MHz(0x4, 867000),
        UmdFrequencyPoint867_50MHz(0x5, 867500),
        UmdFrequencyPoint868_00MHz(0x6, 868000),
        UmdFrequencyPoint902_00MHz(0x7, 902000),
        UmdFrequencyPoint902_50MHz(0x8, 902500),
        UmdFrequencyPoint903_00MHz(0x9, 903000),
        UmdFrequencyPoint903_50MHz(0xA, 903500),
        UmdFrequencyPoint904_00MHz(0xB, 904000),
        UmdFrequencyPoint904_50MHz(0xC, 904500),
        UmdFrequencyPoint905_00MHz(0xD, 905000),
        UmdFrequencyPoint905_50MHz(0xE, 905500),
        UmdFrequencyPoint906_00MHz(0xF, 906000),
        UmdFrequencyPoint906_50MHz(0x10, 906500),
        UmdFrequencyPoint907_00MHz(0x11, 907000),
        UmdFrequencyPoint907_50MHz(0x12, 907500),
        UmdFrequencyPoint908_00MHz(0x13, 908000),
        UmdFrequencyPoint908_50MHz(0x14, 908500),
        UmdFrequencyPoint909_00MHz(0x15, 909000),
        UmdFrequencyPoint909_50MHz(0x16, 909500),
        UmdFrequencyPoint910_00MHz(0x17, 910000),
        UmdFrequencyPoint910_50MHz(0x18, 910500),
        UmdFrequencyPoint911_00MHz(0x19, 911000),
        UmdFrequencyPoint911_50MHz(0x1A, 911500),
        UmdFrequencyPoint912_00MHz(0x1B, 912000),
        UmdFrequencyPoint912_50MHz(0x1C, 912500),
        UmdFrequencyPoint913_00MHz(0x1D, 913000),
        UmdFrequencyPoint913_50MHz(0x1E, 913500),
        UmdFrequencyPoint914_00MHz(0x1F, 914000),
        UmdFrequencyPoint914_50MHz(0x20, 914500),
        UmdFrequencyPoint915_00MHz(0x21, 915000),
        UmdFrequencyPoint915_50MHz(0x22, 915500),
        UmdFrequencyPoint916_00MHz(0x23, 916000),
        UmdFrequencyPoint916_50MHz(0x24, 916500),
        UmdFrequencyPoint917_00MHz(0x25, 917000),
        UmdFrequencyPoint917_50MHz(0x26, 917500),
        UmdFrequencyPoint918_00MHz(0x27, 918000),
        UmdFrequencyPoint918_50MHz(0x28, 918500),
        UmdFrequencyPoint919_00MHz(0x29, 919000),
        UmdFrequencyPoint919_50MHz(0x2A, 919500),
        UmdFrequencyPoint920_00MHz(0x2B, 920000),
        UmdFrequencyPoint920_50MHz(0x2C, 920500),
        UmdFrequencyPoint921_00MHz(0x2D, 921000),
        UmdFrequencyPoint921_50MHz(0x2E, 921500),
        UmdFrequencyPoint922_00MHz(0x2F, 922000),
        UmdFrequencyPoint922_50MHz(0x30, 922500),
        UmdFrequencyPoint923_00MHz(0x31, 923000),
        UmdFrequencyPoint923_50MHz(0x32, 923500),
        UmdFrequencyPoint924_00MHz(0x33, 924000),
        UmdFrequencyPoint924_50MHz(0x34, 924500),
        UmdFrequencyPoint925_00MHz(0x35, 925000),
        UmdFrequencyPoint925_50MHz(0x36, 925500),
        UmdFrequencyPoint926_00MHz(0x37, 926000),
        UmdFrequencyPoint926_50MHz(0x38, 926500),
        UmdFrequencyPoint927_00MHz(0x39, 927000),
        UmdFrequencyPoint927_50MHz(0x3A, 927500),
        UmdFrequencyPoint928_00MHz(0x3B, 928000);

        private final byte id;
        private final int frequencyByKHz;

        UmdFrequencyPoint(int fId, int frequencyByKHz) {
            this.id = (byte) fId;
            this.frequencyByKHz = frequencyByKHz;
        }

        /**
         * Linear scan by index that returns null when nothing matches; for example, 0x2B yields
         * the 920.00 MHz point, 920000 kHz.
         */
        public static UmdFrequencyPoint ValueOfId(byte id) {
            for (UmdFrequencyPoint e : UmdFrequencyPoint.values())
                if (e.id == id)
                    return e;
            return null;
        }

        public byte getByte() {
            return this.id;
        }

        public int getFrequencyByKHz() {
            return frequencyByKHz;
        }
    }

    /**
     * Inventory target flag with ids 0 and 1.
     */
    public enum UmdTarget {

        A(0x00),
        B(0x01);
        private final int id;

        UmdTarget(int id) {
            this.id = id;
        }

        /**
         * Returns null when the byte is neither 0 nor 1.
         */
        public static UmdTarget ValueOf(byte id) {
            for (UmdTarget e : UmdTarget.values())
                if (e.getByte() == id)
                    return e;
            return null;
        }

        public byte getByte() {
            return (byte) this.id;
        }
    }

    /**
     * Sessions S0 to S3, each with an id equal to its session number.
     */
    public enum UmdSession {
        S0(0), S1(1), S2(2), S3(3);
        private final int id;

        UmdSession(int id) {
            this.id = id;
        }

        /**
         * Returns null for bytes outside 0 to 3.
         */
        public static UmdSession ValueOf(byte id) {
            for (UmdSession e : UmdSession.values())
                if (e.getByte() == id)
                    return e;
            return null;
        }

        public byte getByte() {
            return (byte) this.id;
        }
    }

    /**
     * Memory banks with ids 0 to 3; Epc is an alias that refers to the same constant as UII.
     */
    public enum Bank {
        Reserved(0), UII(1), TID(2), User(3);

        public static Bank Epc = Bank.UII;
        private final byte mBankId;

        Bank(int bankId) {
            mBankId = (byte) bankId;
        }

        /**
         * Looks up by position in values(), which works because the constants are declared in id
         * order 0 to 3. Out-of-range ids throw instead of returning null, unlike the other lookups
         * in this file.
         */
        public static Bank ValueOf(int id) {
            if (id < 0 || 3 < id)
                throw new IllegalArgumentException("id must in [0-3]");
            return values()[id];
        }

        public byte getByte() {
            return mBankId;
        }
    }

    /**
     * Outcome of an ISO 18000-6B write: either an antenna id and written count, or an error code,
     * never both.
     */
    public static final class UmdIso18k6bWriteResult {
        private final Integer mAntId;
        private final Integer mWrittenCount;
        private final UmdErrorCode mErrorCode;

        /**
         * Success form; it leaves the error code null so isOperationDone returns true.
         */
        public UmdIso18k6bWriteResult(int antId, int writtenCount) {
            mAntId = antId;
            mWrittenCount = writtenCount;
            mErrorCode = null;
        }

        /**
         * Failure form; a null code is refused because a null error code would read as success.
         */
        public UmdIso18k6bWriteResult(UmdErrorCode errorCode) {
            if (errorCode == null)
                throw new NullPointerException();
            mAntId = null;
            mWrittenCount = null;
            mErrorCode = errorCode;
        }

        /**
         * 执行一个写操作
         *
         * @return 该方法可能会返回null，当 {@link #isOperationDone()}返回false时，该方法返回null
         */
        public Integer getAntId() {
            return mAntId;
        }

        public UmdErrorCode getErrorCode() {
            return mErrorCode;
        }

        public Integer getWrittenCount() {
            return mWrittenCount;
        }

        /**
         * Success is defined only by the absence of an error code.
         */
        public boolean isOperationDone() {
            return mErrorCode == null;
        }
    }

    /**
     * Outcome of an ISO 18000-6B lock: an antenna id and lock status on success, or an error code.
     */
    public static final class UmdIso18k6bLockResult {
        private final Integer mAntId;
        private final LockResultStatus mLockStatus;
        private final UmdErrorCode mErrorCode;

        public UmdIso18k6bLockResult(int antId, LockResultStatus lockResultStatus) {
            mAntId = antId;
            mLockStatus = lockResultStatus;
            mErrorCode = null;
        }

        public UmdIso18k6bLockResult(UmdErrorCode errorCode) {
            if (errorCode == null)
                throw new NullPointerException();
            mAntId = null;
            mLockStatus = null;
            mErrorCode = errorCode;
        }

        /**
         * 执行一个锁操作
         *
         * @return 该方法可能会返回null，当 {@link #isOperationDone()}返回false时，该方法返回null
         */
        public Integer getAntId() {
            return mAntId;
        }

        public UmdErrorCode getErrorCode() {
            return mErrorCode;
        }

        /**
         * 执行一个锁操作
         *
         * @return 该方法可能会返回null，当 {@link #isOperationDone()}返回false时，该方法返回null
         */
        public LockResultStatus getLockStatus() {
            return mLockStatus;
        }

        public boolean isOperationDone() {
            return mErrorCode == null;
        }

        /**
         * 执行一个锁操作
         *
         * @return 该方法可能会返回null，当 {@link #isOperationDone()}返回false时，该方法返回null
         */
        public Boolean isTheAddressLockedNow() {
            // Successed and AlreadyLocked both count as locked, and CanntLocked counts as not
            // locked. A null status, as on the failure form, returns null.
            final boolean isLocked;
            if (mLockStatus == null)
                return null;
            switch (mLockStatus) {
                case AlreadyLocked:
                case Successed:
                    isLocked = true;
                    break;
                case CanntLocked:
                default:
                    isLocked = false;
                    break;
            }
            return isLocked;
        }

        /**
         * Lock statuses keyed by the byte the reader returns.
         */
        public enum LockResultStatus {
            Successed((byte) 0x0), AlreadyLocked((byte) 0xFE), CanntLocked((byte) 0xFF);
            private final byte mLockStatus;

            LockResultStatus(byte lockStatus) {
                mLockStatus = lockStatus;
            }

            /**
             * Returns null when the byte matches none of the three statuses.
             */
            public static LockResultStatus ValueOf(byte lockResultCodeAsByte) {
                for (LockResultStatus e : LockResultStatus.values())
                    if (e.mLockStatus == lockResultCodeAsByte)
                        return e;
                return null;
            }

            public byte getBytes() {
                return mLockStatus;
            }
        }

    }

    /**
     * Outcome of an ISO 18000-6B read: an antenna id and data on success, or an error code.
     */
    public static final class UmdIso18k6bReadResult {
        private final Integer mAntId;
        private final byte[] mReadData;
        private final UmdErrorCode mErrorCode;

        /**
         * The data must be non-null, since a null data array is what the failure form holds.
         */
        public UmdIso18k6bReadResult(int antId, byte[] mReadData) {
            if (mReadData == null)
                throw new NullPointerException();
            mAntId = antId;
            this.mReadData = mReadData;
            this.mErrorCode = null;
        }

        public UmdIso18k6bReadResult(UmdErrorCode errorCode) {
            if (errorCode == null)
                throw new NullPointerException();
            mAntId = null;
            this.mReadData = null;
            this.mErrorCode = errorCode;
        }

        /**
         * 执行一个读操作
         *
         * @return 该方法可能会返回null，当 {@link #isOperationDone()}返回false时，该方法返回null
         */
        public Integer getAntId() {
            return mAntId;
        }

        public UmdErrorCode getErrorCode() {
            return mErrorCode;
        }

        /**
         * 执行一个读操作
         */
        public byte[] getReadData() {
            // Returns a copy on success and null on the failure form.
            return mReadData == null ? null : mReadData.clone();
        }

        public boolean isOperationDone() {
            return mErrorCode == null;
        }
    }

    /**
     * Outcome of an ISO 18000-6B lock query: an antenna id and address lock status, or an error
     * code.
     */
    public static final class UmdIso18k6bQueryLockResult {
        private final Integer mAntId;
        private final AddressLockStatus mLockStatus;
        private final UmdErrorCode mErrorCode;

        public UmdIso18k6bQueryLockResult(int antId, AddressLockStatus addressIsLocked) {
            mAntId = antId;
            mLockStatus = addressIsLocked;
            mErrorCode = null;
        }

        public UmdIso18k6bQueryLockResult(UmdErrorCode errorCode) {
            if (errorCode == null)
                throw new NullPointerException();
            mAntId = null;
            mLockStatus = null;
            mErrorCode = errorCode;
        }

        public Integer getAntId() {
            return mAntId;
        }

        public UmdErrorCode getErrorCode() {
            return mErrorCode;
        }

        /**
         * 执行一个是否锁定判断操作
         *
         * @return 该方法可能会返回null，当 {@link #isOperationDone()}返回false时，该方法返回null
         */
        public AddressLockStatus getLockStatus() {
            return mLockStatus;
        }

        public boolean isOperationDone() {
            return mErrorCode == null;
        }

        /**
         * Address lock statuses keyed by the reader's byte.
         */
        public enum AddressLockStatus {
            Open((byte) 0x0), Locked((byte) 0xFE);
            private final byte mLockStatus;

            AddressLockStatus(byte lockStatus) {
                mLockStatus = lockStatus;
            }

            /**
             * Returns null for any byte other than the two listed.
             */
            public static AddressLockStatus ValueOf(byte isLocked) {
                for (AddressLockStatus e : AddressLockStatus.values())
                    if (e.mLockStatus == isLocked)
                        return e;
                return null;
            }

            public byte getBytes() {
                return mLockStatus;
            }
        }

    }

    /**
     * Hands the transceiver to the model and returns the model's success flag; the facade itself
     * keeps no reference to the transceiver.
     */
    public boolean init(Transceiver transceiver) {
        return modelD2.init(transceiver);
    }

    /**
     * Returns the model's version object; the facade adds no caching, so each call goes to the
     * model.
     */
    public UmdFirmwareVersion getFirmwareVersion() {
        return modelD2.getFirmwareVersion();
    }

    /**
     * Returns the model's reading as it is, including null if the model yields null.
     */
    public Integer getReadersTemperature() {
        return modelD2.getReaderTemperature();
    }

    /**
     * Reports the return loss the model measures at the given frequency point.
     */
    public Integer getSwr(UmdFrequencyPoint frequencyPoint) {
        return modelD2.getRfPortReturnLoss(frequencyPoint);
    }

    /**
     * Starts an inventory with the given session and target; results arrive through the callback
     * rather than as a return value.
     */
    public void iso18k6cCustomizedSessionTargetInventory(final UmdSession session, final UmdTarget target, UmdOnIso18k6cCustomizedSessionTargetInventory onInventory) {
        modelD2.customizedSessionTargetInventory(session, target, onInventory);
    }

    /**
     * Returns the model's current match setting; check isEpcMatchEnabled before calling getEpc on
     * it.
     */
    public UmdEpcMatchSetting iso18k6cGetAccessEpcMatch() {
        return modelD2.getEpcMatchSetting();
    }

    /**
     * Inventory results are reported through onInventory.
     */
    public void iso18k6cInventory(UmdOnIso18k6cInventory onInventory) {
        modelD2.inventory(onInventory);
    }

    /**
     * Read modes for iso18k6cReadForMulti, with ids 0 to 2.
     */
    public enum UmdReadMode {
        Single_Mode_Fast(0), Single_Mode(1), Multi_Mode(2);
        private final int id;

        UmdReadMode(int id) {
            this.id = id;
        }

        /**
         * Returns null for an unmatched byte.
         */
        public static UmdReadMode ValueOf(byte id) {
            for (UmdReadMode e : UmdReadMode.values())
                if (e.getByte() == id)
                    return e;
            return null;
        }

        public byte getByte() {
            return (byte) this.id;
        }
    }

    /**
     * Reads count units from ptr in the given bank using the access password; per-tag data and
     * failures come back through onRead.
     */
    public void iso18k6cRead(AccessPassword accessPwd, Bank bank, int ptr, int count, UmdOnIso18k6cRead onRead) {
        modelD2.readTag(accessPwd, bank, ptr, count, onRead);
    }

    /**
     * Passes every argument unchanged to the model's multi-read; data comes back through onRead.
     */
    public void iso18k6cReadForMulti(AccessPassword accessPwd, int ptr, int maxLen, int timeout, int cnt, int secondPtr,
                                     int secondMaxLen, UmdSession session, UmdTarget target, UmdReadMode readMode, UmdOnIso18k6cReadMulti onRead) {
        modelD2.readMulti(accessPwd, ptr, maxLen, timeout, cnt, secondPtr, secondMaxLen, session, target, readMode, onRead);
    }

    /**
     * The antenna id goes straight to the model's real-time inventory, and tags are reported to
     * onInventory.
     */
    public void iso18k6cRealTimeInventory(int withAntId, UmdOnIso18k6cRealTimeInventory onInventory) {
        modelD2.realTimeInventory(withAntId, onInventory);
    }

    /**
     * Synchronous, unlike the 6C calls: the result carries either the lock status or an error
     * code, so check isOperationDone before reading its other fields.
     */
    public UmdIso18k6bLockResult iso18k6bLock(UID uid, int memoryIndex) {
        return modelD2.iso18k6bLock(uid, memoryIndex);
    }

    /**
     * Returns a result holding either the read bytes, copied on each getReadData call, or an error
     * code.
     */
    public UmdIso18k6bReadResult iso18k6bRead(UID uid, int startPositionByByte, int readLength) {
        return modelD2.iso18k6bRead(uid, startPositionByByte, readLength);
    }

    /**
     * The result holds the written count and antenna id, or an error code.
     */
    public UmdIso18k6bWriteResult iso18k6bWrite(UID uid, int startingAddress, byte[] writeData) {
        return modelD2.iso18k6bWrite(uid, startingAddress, writeData);
    }

    /**
     * Forwards to the model's queryIso18k6bLock; the result holds an AddressLockStatus or an error
     * code.
     */
    public UmdIso18k6bQueryLockResult iso18k6bQueryLock(UID uid, int memoryIndex) {
        return modelD2.queryIso18k6bLock(uid, memoryIndex);
    }

    /**
     * Reports each UID and the final outcome through the callback.
     */
    public void iso18k6bInventory(UmdOnIso18k6bInventory onInventory) {
        modelD2.iso18k6bInventory(onInventory);
    }

    /**
     * Callback for ISO 18000-6B inventory: individual tags arrive through onTagInventory, and the
     * end result through onFinishedSuccessfully or onFinishedWithError.
     */
    public static abstract class UmdOnIso18k6bInventory {

        public abstract void onFinishedSuccessfully(int antId, int dataCount);

        public abstract void onFinishedWithError(UmdErrorCode errorCode);

        public abstract void onTagInventory(Iso18k6bInventoryResult iso18k6bUiiInfo, int antId);

        /**
         * Wraps the UID of one inventoried tag.
         */
        public static class Iso18k6bInventoryResult {
            private final UID mUid;

            public Iso18k6bInventoryResult(UID uid) {
                mUid = uid;
            }

            public UID getUid() {
                return mUid;
            }
        }
    }

    /**
     * The kill outcome arrives through onKill.
     */
    public void iso18k6cKill(KillPassword killPwd, UmdOnIso18k6cKill onKill) {
        modelD2.killTag(killPwd, onKill);
    }

    /**
     * The field and the type together choose which memory area gets which lock action.
     */
    public void iso18k6cLock(AccessPassword accessPwd, UmdLockField lockField, UmdLockType lockType, UmdOnIso18k6cLock onLock) {
        modelD2.lockTag(accessPwd, lockField, lockType, onLock);
    }

    /**
     * Lockable areas with their one-byte ids, from 5 for the kill password down to 1 for the user
     * bank.
     */
    public enum UmdLockField {
        KillPassword(0x5), AccessPassword(0x4), EpcBank(0x3), TidBank(0x2), UserBank(0x1);
        private final byte id;

        UmdLockField(int id) {
            this.id = (byte) id;
        }

        /**
         * Returns null when the byte matches no field.
         */
        public static UmdLockField ValueOf(byte id) {
            for (UmdLockField e : UmdLockField.values())
                if (e.getByte() == id)
                    return e;
            return null;
        }

        public byte getByte() {
            return this.id;
        }
    }

    /**
     * Lock actions with ids 0 to 3, matching the index used by the boolean factory below.
     */
    public enum UmdLockType {

        /**
         * 解除锁定
         */
        Open(0),
        /**
         * 锁定
         */
        Lock(1),
        /**
         * 永久解除锁定
         * <p>
         * <p>
         * 设置为永久解除锁定之后，如果要修改该块存储区，则会导致无法再对该存储区进行重新设置，因此请谨慎使用
         */
        PermaOpen(2),
        /**
         * 永久锁定
         * <p>
         * <p>
         * 设置为永久锁定之后，如果要修改该块存储区，则会导致无法再对该存储区进行重新设置，因此请谨慎使用
         */
        PermaLock(3);
        private final int id;

        UmdLockType(int id) {
            this.id = id;
        }

        /**
         * Returns null for bytes outside 0 to 3.
         */
        public static UmdLockType ValueOf(byte id) {
            for (UmdLockType e : UmdLockType.values())
                if (e.getByte() == id)
                    return e;
            return null;
        }

        public byte getByte() {
            return (byte) this.id;
        }

        /**
         * Builds an index with lock as bit 0 and permanent as bit 1, then picks from an array in
         * id order. For example, lock true and permanent false gives 1, which is Lock; lock false
         * and permanent true gives 2, PermaOpen; both true gives 3, PermaLock.
         */
        public static final UmdLockType ValueOf(boolean lock, boolean permanent) {
            int index = 0;
            if (lock)
                index += 1;
            if (permanent)
                index += 2;
            return new UmdLockType[]{Open, Lock, PermaOpen, PermaLock}[index];
        }
    }

    /**
     * Unlike iso18k6cRead, this call takes no access password.
     */
    public void iso18k6cReadFor16BitsAddress(Bank bank, int startingAddress, int count, UmdOnIso18k6cRead onRead) {
        modelD2.read16Bit(bank, startingAddress, count, onRead);
    }

    public void iso18k6cWrite(AccessPassword accessPwd, Bank bank, int writeStartAddress, byte[] writeData, UmdOnIso18k6cWrite onWrite) {
        modelD2.writeTag(accessPwd, bank, writeStartAddress, writeData, onWrite);
    }

    /**
     * Write variant routed to the model's 16-bit-address write.
     */
    public void iso18k6cWriteFor16BitsAddress(AccessPassword accessPwd, Bank bank, int startingAddress, byte[] writeData, UmdOnIso18k6cWrite onWrite) {
        modelD2.write16Bit(accessPwd, bank, startingAddress, writeData, onWrite);
    }

    /**
     * Returns the model's count of tags in its inventory buffer, passed through unchanged.
     */
    public Integer inventoryBufferGetCount() {
        return modelD2.getInventoryBufferTagCount();
    }

    /**
     * Returns the result of the model's checkInventoryBufferTagCount.
     */
    public Boolean inventoryBufferReset() {
        return modelD2.checkInventoryBufferTagCount();
    }

    /**
     * Buffered tags are delivered through the callback.
     */
    public void inventoryBufferGetAndReset(UmdOnGetInventoryBuffer onInventoryBuffer) {
        modelD2.getAndResetInventoryBuffer(onInventoryBuffer);
    }

    /**
     * Routed to getInventoryBuffer rather than getAndResetInventoryBuffer; tags arrive through the
     * callback.
     */
    public void inventoryBufferGet(UmdOnGetInventoryBuffer onGetInventoryBuffer) {
        modelD2.getInventoryBuffer(onGetInventoryBuffer);
    }

    /**
     * Returns a UmdFrequencyRegionInfo built by the model.
     */
    public UmdFrequencyRegionInfo getFrequencyRegion() {
        return modelD2.getFrequencyRegionInfo();
    }

    /**
     * Sends the region and its start and end points to the model; the Boolean is the model's reply
     * as it is.
     */
    public Boolean setFrequencyRegion(UmdFrequencyRegion region, UmdFrequencyPoint startFrequencyPoint, UmdFrequencyPoint endFrequencyPoint) {
        return modelD2.setFrequencyRegion(region, startFrequencyPoint, endFrequencyPoint);
    }

    public Integer getOutputPower() {
        return modelD2.getOutputPower();
    }

    /**
     * Goes to the model's setOutputPower; the temporary variant below uses the separate
     * setTemporaryOutputPower call.
     */
    public Boolean setOutputPower(int powerDbm) {
        return modelD2.setOutputPower(powerDbm);
    }

    public Boolean setOutputPowerTemporarily(int powerDbm) {
        return modelD2.setTemporaryOutputPower(powerDbm);
    }

    public UmdLinkProfile getLinkProfile() {
        return modelD2.getLinkProfile();
    }

    public Boolean setLinkProfile(UmdLinkProfile linkProfile) {
        return modelD2.setLinkProfile(linkProfile);
    }

    /**
     * Delegates to the model's resetReader.
     */
    public Boolean reset() {
        return modelD2.resetReader();
    }

    /**
     * A disabled setting from newInstanceOfDisable is passed the same way as an enabled one; the
     * model receives the setting object unchanged.
     */
    public Boolean iso18k6cSetAccessEpcMatch(UmdEpcMatchSetting setting) {
        return modelD2.setEpcMatchSetting(setting);
    }

    /**
     * Calls release on the shared model; the facade singleton itself stays alive and still refers
     * to that model.
     */
    public void uninit() {
        modelD2.release();
    }

    /**
     * Callback for single reads. onTagRead reports each tag with its UII, read data, frequency
     * point, RSSI and a running index, and onFailed carries an error code.
     */
    public static abstract class UmdOnIso18k6cRead {
        /**
         * 操作失败
         *
         * @param errorCode 错误码
         * @see UmdErrorCode
         */
        public abstract void onFailed(UmdErrorCode errorCode);

        public abstract void onTagRead(int antId, UII uii, byte[] data, UmdFrequencyPoint frequencyPoint, Integer rssi,
                                       int indexSinceStart);
    }

    /**
     * Callback for multi reads; it adds per-tag singleData and singleCmd arrays to what the
     * single-read callback reports.
     */
    public static abstract class UmdOnIso18k6cReadMulti {
        /**
         * 操作失败
         *
         * @param errorCode 错误码
         * @see UmdErrorCode
         */
        public abstract void onFailed(UmdErrorCode errorCode);

        public abstract void onTagRead(int antId, UII uii, byte[] data, byte[] singleData, byte[] singleCmd,
                                       UmdFrequencyPoint frequencyPoint, Integer rssi, int indexSinceStart);
    }

    /**
     * Firmware version held as two raw bytes.
     */
    public static final class UmdFirmwareVersion {
        private final byte major;
        private final byte minor;

        public UmdFirmwareVersion(byte major, byte minor) {
            this.major = major;
            this.minor = minor;
        }

        public byte major() {
            return major;
        }

        public byte minor() {
            return minor;
        }

    }

    /**
     * Callback for writes; onTagWrite reports a per-tag result code alongside the UII, frequency
     * point and RSSI.
     */
    public static abstract class UmdOnIso18k6cWrite {

        /**
         * 操作失败
         *
         * @param errorCode 错误码
         * @see UmdErrorCode
         */
        public abstract void onFailed(UmdErrorCode errorCode);

        public abstract void onTagWrite(int antId, UII tag, UmdErrorCode number, UmdFrequencyPoint frequencyPoint,
                                        Integer rssi, int indexSinceStart);
    }

    /**
     * Callback for locks, with the same shape as the write callback.
     */
    public static abstract class UmdOnIso18k6cLock {
        /**
         * 操作失败
         *
         * @param errorCode 错误码
         * @see UmdErrorCode
         */
        public abstract void onFailed(UmdErrorCode errorCode);

        public abstract void onTagLock(int antId, UII uii, UmdErrorCode accessCode, UmdFrequencyPoint frequencyPoint,
                                       Integer rssi, int indexSinceStart);
    }

    /**
     * Callback for kills, with the same shape as the lock and write callbacks.
     */
    public static abstract class UmdOnIso18k6cKill {
        /**
         * 操作失败
         *
         * @param errorCode 错误码
         * @see UmdErrorCode
         */
        public abstract void onFailed(UmdErrorCode errorCode);

        public abstract void onTagKill(int antId, UII uii, UmdErrorCode errorCode, UmdFrequencyPoint frequencyPoint,
                                       Integer rssi, int indexSinceStart);
    }

    /**
     * Callback for inventory-buffer reads; the RSSI arrives wrapped in UmdRssi, so getRssiByDbm is
     * available on it.
     */
    public static abstract class UmdOnGetInventoryBuffer {
        /**
         * 操作失败
         *
         * @param errorCode 错误码
         * @see UmdErrorCode
         */
        public abstract void onFailed(UmdErrorCode errorCode);

        public abstract void onTagReceived(int antId, UII tag, UmdRssi rssi, UmdFrequencyPoint frequencyPoint,
                                           Integer dataRateKbps, int indexSinceStart);
    }

    /**
     * Four-byte password base; its private constructor limits subclasses to classes nested in
     * UhfD2, here AccessPassword and KillPassword.
     */
    public abstract static class Password {
        /**
         * Filled once in the constructor; getBytes hands out copies.
         */
        private byte[] mPassword4Bytes = new byte[4];

        private Password(byte b0, byte b1, byte b2, byte b3) {
            mPassword4Bytes[0] = b0;mPassword4Bytes[1] = b1;mPassword4Bytes[2] = b2;mPassword4Bytes[3] = b3;
        }

        public byte[] getBytes() {
            return mPassword4Bytes.clone();
        }

        public abstract Type getType();

        public enum Type {
            AccessPassword((byte) 0), KillPassword((byte) 1);
            byte mId;

            Type(byte id) {
                mId = id;
            }

            /**
             * Returns null when the byte matches neither type.
             */
            public static Type ValueOf(byte id) {
                for (Type e : Type.values())
                    if (e.getByte() == id)
                        return e;
                return null;
            }

            protected byte getByte() {
                return mId;
            }
        }
    }

    /**
     * Callback for iso18k6cInventory: onSuccessed reports counts and elapsed time, and onFailed
     * reports an error code.
     */
    public abstract static class UmdOnIso18k6cInventory {
        /**
         * 操作失败
         *
         * @param errorCode 错误码
         * @see UmdErrorCode
         */
        public abstract void onFailed(UmdErrorCode errorCode);

        /**
         * @param antId              天线id
         * @param uiiCount           盘点出标签个数
         * @param indexSinceStart    累计tag个数
         * @param accomplishTimeByMs 完成耗时(毫秒)
         */
        public abstract void onSuccessed(Integer antId, int uiiCount, int indexSinceStart, long accomplishTimeByMs);

    }

    /**
     * Callback for session and target inventory: tags arrive one by one through onTagInventory,
     * and the end result through one of the two finishing methods.
     */
    public static abstract class UmdOnIso18k6cCustomizedSessionTargetInventory {
        /**
         * 操作失败
         *
         * @param errorCode 错误码
         * @see UmdErrorCode
         */
        public abstract void onFinishedWithError(UmdErrorCode errorCode);

        /**
         * @param antId           天线id
         * @param uiiCount        盘点出标签个数
         * @param indexSinceStart 累计tag个数
         */
        public abstract void onFinishedSuccessfully(Integer antId, int uiiCount, int indexSinceStart);

        /**
         * @param tag            当前读到的标签
         * @param frequencyPoint 当前标签返回时的频率点
         * @param antId          当前天线id
         * @param rssi           当前tag的rssi
         */
        public abstract void onTagInventory(UII tag, UmdFrequencyPoint frequencyPoint, Integer antId, UmdRssi rssi);
    }

    /**
     * Same shape as the session and target callback; it is used by iso18k6cRealTimeInventory.
     */
    public static abstract class UmdOnIso18k6cRealTimeInventory {
        /**
         * 操作失败
         *
         * @param errorCode 错误码
         * @see UmdErrorCode
         */
        public abstract void onFinishedWithError(UmdErrorCode errorCode);

        /**
         * @param antId           天线id
         * @param uiiCount        盘点出标签个数
         * @param indexSinceStart 累计tag个数
         */
        public abstract void onFinishedSuccessfully(Integer antId, int uiiCount, int indexSinceStart);

        /**
         * @param tag            当前读到的标签
         * @param frequencyPoint 当前标签返回时的频率点
         * @param antId          当前天线id
         * @param rssi           当前tag的rssi
         */
        public abstract void onTagInventory(UII tag, UmdFrequencyPoint frequencyPoint, Integer antId, UmdRssi rssi);
    }

}
