/*
 * Checks the SM4 cipher helpers in three ways: a raw single-block CBC encryption and decryption
 * against a fixed expected block, SM4Utils CBC round trips on hex strings of several lengths, and
 * a checkEncrypt frame read back by checkDecrypt. Raw SM4 calls need a context whose key schedule
 * is set first, by sm4_setkey_enc or sm4_setkey_dec, before sm4_crypt_cbc uses it. Padding is
 * switched off there so one 16-byte block maps to exactly one block.
 */
package com.evtevia.pda.newsm4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SM4Test {

    private static final String V = "0123456789ABCDEFFEDCBA9876543210";
    private static final String IV0 = "00000000000000000000000000000000";

    @Test
    public void standardVectorEncryptsAndDecrypts() {
        SM4_Context ctx = new SM4_Context();
        // Without padding the 16-byte input stays a single block, so the output can be compared
        // with one 32-hex-digit value.
        ctx.isPadding = false;
        SM4.sm4_setkey_enc(ctx, ByteTools.conver16HexToByte(V));
        // The IV is all zero bytes, so XOR with it leaves the block unchanged and CBC here gives
        // the same result as one plain block encryption.
        byte[] c = SM4.sm4_crypt_cbc(ctx, new byte[16], ByteTools.conver16HexToByte(V));
        assertEquals("681EDF34D206965E86B3E94F536E4246", ByteTools.conver16HexStr(c));
        SM4_Context dec = new SM4_Context();
        dec.isPadding = false;
        // Decryption needs its own context built by sm4_setkey_dec; that call is made through an
        // instance, while the other calls are static.
        new SM4().sm4_setkey_dec(dec, ByteTools.conver16HexToByte(V));
        assertEquals(V, ByteTools.conver16HexStr(SM4.sm4_crypt_cbc(dec, new byte[16], c)));
    }

    @Test
    public void cbcWith80PaddingRoundTrips() throws Exception {
        String key = SM4Utils.getKey();
        // The inputs are 0, 1, 15 and 17 bytes (34 hex digits for the last), so the padded lengths
        // differ, yet each result must come out as whole 16-byte blocks of 32 hex digits.
        for (String data : new String[] {"", "08", "0123456789ABCDEFFEDCBA98765432", "0123456789ABCDEFFEDCBA9876543210AA"}) {
            String enc = SM4Utils.encryptData_CBC(key, IV0, data);
            assertTrue(enc.length() % 32 == 0);
            assertEquals(data, SM4Utils.decryptData_CBC(key, IV0, enc));
        }
        // chaining: two equal plain blocks give different cipher blocks
        String enc = SM4Utils.encryptData_CBC(V, IV0, V + V);
        assertTrue(!enc.substring(0, 32).equals(enc.substring(32, 64)));
        // The first CBC block with this key and zero IV depends only on the first plain block, so
        // it matches the raw result from the test above.
        assertEquals("681EDF34D206965E86B3E94F536E4246", enc.substring(0, 32));
    }

    @Test
    public void checkEncryptFrameIsReadByCheckDecrypt() {
        String frame = SM4Utils.checkEncrypt(ByteTools.conver16HexToByte("0123"));
        // The payload 0123 is two bytes, so the header reads 0002.
        assertEquals("0002", frame.substring(0, 4)); // two-byte length header
        assertEquals("0123", SM4Utils.checkDecrypt(ByteTools.conver16HexToByte(frame)));
    }
}
