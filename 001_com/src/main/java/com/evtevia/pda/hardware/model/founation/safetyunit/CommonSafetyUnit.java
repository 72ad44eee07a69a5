/*
 * Wraps the first-generation safety unit behind ISafetyUnit, turning each interface method into
 * one exchange of a command code with the CommonSafetyUnitEssentialMethod held in method. Most
 * methods go through call, which hands String fields to exchangeHex and lets it fill the caller's
 * StringBuffers. init, checkUserPassword and text instead take the raw byte fields from exchange
 * and convert them here. The only state besides method is types: init fills it and the eleven type
 * getters read it, so those getters give empty strings until an init returns 0. fileUpdate is the
 * one method that sends several commands, one per block of the file.
 */
package com.evtevia.pda.hardware.model.founation.safetyunit;

import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hardware.util.Convert;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 安全单元(一代)模型: each method is one command of the unit (codes below); the fields of the
 * request are the method's arguments in order, the fields of the reply fill its buffers in order.
 */
public class CommonSafetyUnit implements ISafetyUnit {

    /**
     * Codes run without gaps from 0x01 to 0x1D, one per command-sending method. Each goes as the
     * cmd argument of exchange or exchangeHex, so changing a value changes the command the unit
     * receives.
     */
    public static final int CMD_INIT = 0x01;
    public static final int CMD_SYNC = 0x02;
    public static final int CMD_GET_STATUS = 0x03;
    public static final int CMD_GET_USER_CODE = 0x04;
    public static final int CMD_LOG_OFF_TASK_SIGN = 0x05;
    public static final int CMD_REGISTER_TASK_SIGN = 0x06;
    public static final int CMD_GET_RANDOM1 = 0x07;
    public static final int CMD_CHECK_PASSWORD = 0x08;
    public static final int CMD_CHECK_RAND1_ENCRYPT_RAND2 = 0x09;
    public static final int CMD_DOWN_WORK_CARD_KEY = 0x0A;
    public static final int CMD_REMOTE_AUTHENTICATION = 0x0B;
    public static final int CMD_GET_SERIAL_NO = 0x0C;
    public static final int CMD_GET_OPERATOR_INFO = 0x0D;
    public static final int CMD_ENCRYPT_RANDOM = 0x0E;
    public static final int CMD_DECRYPT_RANDOM = 0x0F;
    public static final int CMD_REMOTE_CONTROL_DATA = 0x10;
    public static final int CMD_PROTECT_CODE = 0x11;
    public static final int CMD_SET_DATA = 0x12;
    public static final int CMD_CHARGE_DATA = 0x13;
    public static final int CMD_CLOCK_DATA = 0x14;
    public static final int CMD_CHANGE_PASSWORD = 0x15;
    public static final int CMD_COMPUTE_MAC = 0x16;
    public static final int CMD_CHECK_MAC = 0x17;
    public static final int CMD_GET_VERSION = 0x18;
    public static final int CMD_QUERY_INDEX_COUNT = 0x19;
    public static final int CMD_CHANGE_COUNT = 0x1A;
    public static final int CMD_KEY_DATA = 0x1B;
    public static final int CMD_COMMON_CHECK_RAND1 = 0x1C;
    public static final int CMD_FILE_UPDATE = 0x1D;

    /** 密码错误: the unit's status for a wrong password; the reply then holds the tries left. */
    public static final int STATUS_PASSWORD_ERROR = 48;
    /** Bytes of the file sent per update command. */
    private static final int FILE_BLOCK = 512;
    /**
     * Operator info and version replies are decoded with the GBK charset, so their text comes back
     * as characters rather than hex; Charset.forName throws an unchecked exception if the platform
     * lacks GBK.
     */
    private static final Charset TEXT = Charset.forName("GBK");

    /**
     * The transport every command goes through; it is set once and shared by all methods.
     */
    private final CommonSafetyUnitEssentialMethod method;
    /** Card, key and authority types read by init, in the order of the getters. */
    private final String[] types = new String[11];

    /**
     * Fills types with empty strings so the type getters never return null, even before init or
     * after a failed one.
     */
    public CommonSafetyUnit(CommonSafetyUnitEssentialMethod method) {
        this.method = method;
        Arrays.fill(types, "");
    }

    /**
     * Sends cmd with the request fields and returns exchangeHex's status unchanged; a command
     * without outputs passes an empty out array.
     */
    private int call(int cmd, String[] in, StringBuffer... out) {
        return method.exchangeHex(cmd, in, out);
    }

    /**
     * Gathers the request fields into the array the exchange methods take; in() with no arguments
     * gives a zero-length array, used by commands that send no fields.
     */
    private static String[] in(String... fields) {
        return fields;
    }

    @Override
    public int init() {
        List<byte[]> out = new ArrayList<>();
        // Uses the byte-level exchange so each reply field can be turned to hex here and stored in
        // types in reply order.
        int ret = method.exchange(CMD_INIT, in(), out);
        // Only a zero status updates types; on any other status the values from the last
        // successful init, or the initial empty strings, stay in place.
        if (ret == 0) {
            for (int i = 0; i < types.length; i++) {
                // Indexes past the reply's field count become empty and fields past the eleventh
                // are dropped; e.g. a reply of 9 fields leaves getRate2AuthorityType and
                // getChargeAuthorityType returning empty strings.
                types[i] = i < out.size() ? Convert.toHexString(out.get(i)) : "";
            }
        }
        return ret;
    }

    @Override
    public int sync() {
        return call(CMD_SYNC, in());
    }

    @Override
    public int getStatus(StringBuffer status) {
        return call(CMD_GET_STATUS, in(), status);
    }

    @Override
    public int getUserCodeAndPermission(StringBuffer userCode, StringBuffer permission, StringBuffer userType) {
        return call(CMD_GET_USER_CODE, in(), userCode, permission, userType);
    }

    @Override
    public int logOffTaskSign(String regIdx) {
        return call(CMD_LOG_OFF_TASK_SIGN, in(regIdx));
    }

    @Override
    public int registerHostCreatTaskSign(String regIdx, String optCode, String codeCipher, String mac, String randomM) {
        return call(CMD_REGISTER_TASK_SIGN, in(regIdx, optCode, codeCipher, mac, randomM));
    }

    @Override
    public int getRandom1(String type, StringBuffer random1) {
        return call(CMD_GET_RANDOM1, in(type), random1);
    }

    @Override
    public int checkUserPassword(String password, StringBuffer errorCount) {
        List<byte[]> out = new ArrayList<>();
        // The password goes through CommonSafetyUnitEssentialMethod.ascii before it becomes the
        // request field; the raw reply is kept so its first byte can be read as a number.
        int ret = method.exchange(CMD_CHECK_PASSWORD, in(CommonSafetyUnitEssentialMethod.ascii(password)), out);
        // A null errorCount is allowed and skipped; otherwise it is always cleared, so on success
        // or any other status it ends up empty.
        if (errorCount != null) {
            errorCount.setLength(0);
            // Only status 48 with a non-empty first field gives a count; & 0xFF reads the byte
            // unsigned and append(int) writes it in decimal, so byte 0x03 gives 3 and 0xFF gives
            // 255 rather than -1.
            if (ret == STATUS_PASSWORD_ERROR && !out.isEmpty() && out.get(0).length > 0) {
                errorCount.append(out.get(0)[0] & 0xFF);
            }
        }
        return ret;
    }

    @Override
    public int checkRand1AndEncryptRand2(String regIdx, String ran1Cipher, String ran2Cipher, String disCipher,
                                         String reportRandomCipher, StringBuffer encryptedRandom2) {
        return call(CMD_CHECK_RAND1_ENCRYPT_RAND2, in(regIdx, ran1Cipher, ran2Cipher, disCipher, reportRandomCipher),
                encryptedRandom2);
    }

    @Override
    public int downWorkCardKeyCiphertext(String codeIdx, String authData, String code) {
        return call(CMD_DOWN_WORK_CARD_KEY, in(codeIdx, authData, code));
    }

    @Override
    public int remoteAuthentication(String meterNo, String regIdx, StringBuffer random, StringBuffer cipher) {
        return call(CMD_REMOTE_AUTHENTICATION, in(meterNo, regIdx), random, cipher);
    }

    @Override
    public int getSerialNo(String cardType, StringBuffer serialNo) {
        return call(CMD_GET_SERIAL_NO, in(cardType), serialNo);
    }

    @Override
    public int getOperatorInfo(StringBuffer operatorName, StringBuffer company) {
        return text(CMD_GET_OPERATOR_INFO, operatorName, company);
    }

    /** A command without arguments whose reply fields are text. */
    private int text(int cmd, StringBuffer... outputs) {
        List<byte[]> out = new ArrayList<>();
        // The status is returned as is, and the buffers are filled from whatever fields the reply
        // holds even when it is not 0.
        int ret = method.exchange(cmd, in(), out);
        for (int i = 0; i < outputs.length; i++) {
            // Every buffer is cleared first, so one with no matching reply field ends up empty
            // instead of keeping old text; a null buffer throws NullPointerException here.
            outputs[i].setLength(0);
            if (i < out.size()) {
                // trim removes spaces, zero bytes and other control characters at either end of
                // the decoded field.
                outputs[i].append(new String(out.get(i), TEXT).trim());
            }
        }
        return ret;
    }

    @Override
    public int encryptRandom(String random, StringBuffer cipher) {
        return call(CMD_ENCRYPT_RANDOM, in(random), cipher);
    }

    @Override
    public int decryptRandom(String cipher, StringBuffer random) {
        return call(CMD_DECRYPT_RANDOM, in(cipher), random);
    }

    @Override
    public int getRemoteControlData(String p1, String p2, String p3, String p4, String p5, String p6, String p7,
                                    String p8, StringBuffer command) {
        return call(CMD_REMOTE_CONTROL_DATA, in(p1, p2, p3, p4, p5, p6, p7, p8), command);
    }

    @Override
    public int computeProtectCode(String p1, String p2, StringBuffer protectCode) {
        return call(CMD_PROTECT_CODE, in(p1, p2), protectCode);
    }

    @Override
    public int getSetData(String p1, String p2, String p3, String p4, String p5, String p6, StringBuffer command) {
        return call(CMD_SET_DATA, in(p1, p2, p3, p4, p5, p6), command);
    }

    @Override
    public int getChargeData(String p1, String p2, String p3, String p4, String p5, String p6, StringBuffer command) {
        return call(CMD_CHARGE_DATA, in(p1, p2, p3, p4, p5, p6), command);
    }

    @Override
    public int getClockData(String p1, String p2, String p3, String p4, String p5, StringBuffer command) {
        return call(CMD_CLOCK_DATA, in(p1, p2, p3, p4, p5), command);
    }

    @Override
    public int changePassword(String oldPassword, String newPassword) {
        // Old password first, both through ascii; with no output buffers, the returned status is
        // the only result.
        return call(CMD_CHANGE_PASSWORD, in(CommonSafetyUnitEssentialMethod.ascii(oldPassword),
                CommonSafetyUnitEssentialMethod.ascii(newPassword)));
    }

    @Override
    public int computeMac(String icId, String data, StringBuffer mac) {
        return call(CMD_COMPUTE_MAC, in(icId, data), mac);
    }

    @Override
    public int checkMac(String data, String mac, String randomM, StringBuffer result) {
        return call(CMD_CHECK_MAC, in(data, mac, randomM), result);
    }

    @Override
    public int getVersion(StringBuffer version) {
        return text(CMD_GET_VERSION, version);
    }

    @Override
    public int queryIndexCount(String cardType, String index, StringBuffer count) {
        return call(CMD_QUERY_INDEX_COUNT, in(cardType, index), count);
    }

    @Override
    public int changeCount(String cardType, String index, String count, String mac) {
        return call(CMD_CHANGE_COUNT, in(cardType, index, count, mac));
    }

    @Override
    public int getKeyData(String p1, String p2, String p3, String p4, String p5, String p6, StringBuffer data) {
        return call(CMD_KEY_DATA, in(p1, p2, p3, p4, p5, p6), data);
    }

    @Override
    public int commonCheckRand1AndEncryptRandom(String operate, String p1, String p2, String p3, String p4,
                                                StringBuffer data) {
        return call(CMD_COMMON_CHECK_RAND1, in(operate, p1, p2, p3, p4), data);
    }

    /** Each block goes as (offset, 4 bytes) and (data); the last block has fewer than FILE_BLOCK bytes. */
    @Override
    public int fileUpdate(String path) {
        File file = path == null ? null : new File(path);
        // A null path, a missing file or a directory is rejected with ERROR_PARAM before anything
        // is sent.
        if (file == null || !file.isFile()) {
            return SafetyUnitProtocol.ERROR_PARAM;
        }
        // try-with-resources closes the stream on every return, including the early one when the
        // unit rejects a block.
        try (InputStream input = new FileInputStream(file)) {
            byte[] block = new byte[FILE_BLOCK];
            int offset = 0;
            int n;
            do {
                // readNBytes fills the block unless the stream ends first, so n is below 512 only
                // on the last read; the max keeps n at 0 or more for Arrays.copyOf.
                n = Math.max(0, input.readNBytes(block, 0, FILE_BLOCK));
                // The offset goes as eight uppercase hex digits and the data as hex of just the n
                // bytes read; e.g. the third block starts at byte 1024 and is sent with offset
                // 00000400.
                int ret = call(CMD_FILE_UPDATE, in(String.format("%08X", offset),
                        Convert.toHexString(Arrays.copyOf(block, n))));
                // The first non-zero status ends the update and is returned; blocks already sent
                // stay sent.
                if (ret != 0) {
                    return ret;
                }
                offset += n;
            } while (n == FILE_BLOCK);
            return 0;
        } catch (IOException e) {
            return SafetyUnitProtocol.ERROR_PARAM;
        }
    }

    /**
     * The eleven getters read types by fixed index, index 0 being the first field of init's reply;
     * they send no command.
     */
    @Override
    public String getUserCardType() {
        return types[0];
    }

    @Override
    public String getWorkCardType() {
        return types[1];
    }

    @Override
    public String getPublicKeyType() {
        return types[2];
    }

    @Override
    public String getPrivateKeyType() {
        return types[3];
    }

    @Override
    public String getInfraAuthorityType() {
        return types[4];
    }

    @Override
    public String getControlAuthorityType() {
        return types[5];
    }

    @Override
    public String getParam1AuthorityType() {
        return types[6];
    }

    @Override
    public String getParam2AuthorityType() {
        return types[7];
    }

    @Override
    public String getRate1AuthorityType() {
        return types[8];
    }

    @Override
    public String getRate2AuthorityType() {
        return types[9];
    }

    @Override
    public String getChargeAuthorityType() {
        return types[10];
    }
}
