/*
 * Tests the SSAL codec end to end. frames builds wire bytes by splitting a payload with
 * parseReverse and serialising each message with loadSSAL. pipeline feeds such bytes through
 * SSALDecoder, the error handlers and SSALContentBizAdapterHandler in an EmbeddedChannel, and
 * readAll joins the payload buffers that reach the end. The tests cover reassembly from arbitrary
 * chunks, encryption with and without the key, a corrupted checksum or an alert closing the
 * channel, and the SM3 digest of a fixed input.
 */
package com.alnoto.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnoto.codec.client.EncryptListener;
import com.alnoto.codec.entity.impl.DefaultSSALParser;
import com.alnoto.codec.entity.impl.SSALMessage;
import com.alnoto.codec.enums.FCCodeBinEnum;
import com.alnoto.codec.enums.UserContentTypeOctEnum;
import com.alnoto.codec.handler.DefaultErrorHandler;
import com.alnoto.codec.handler.SSALContentBizAdapterHandler;
import com.alnoto.codec.handler.SSALErrorHandler;
import com.alnoto.codec.protocol.SSALDecoder;
import com.alnoto.codec.util.ByteTools;
import com.alnoto.codec.util.SM3;
import com.evtevia.pda.newsm4.SM4Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

/** Runs under Robolectric for android.util.Log; the plain Application stands in until the program's is built. */
@RunWith(RobolectricTestRunner.class)
public class SsalCodecTest {

    private static final String KEY = "0123456789ABCDEFFEDCBA9876543210";

    /** SM4 with one key both ways, as the two ends of a negotiated link use. */
    private static final EncryptListener SM4_LINK = new EncryptListener() {
        public boolean canEncrypt() {
            return true;
        }

        public byte[] encrypt(byte[] d) throws Exception {
            // Bytes are turned into hex for SM4Utils and the hex result back into bytes, so the
            // codec sees only byte arrays; decrypt reverses the same steps with the same key and
            // IV.
            return ByteTools.hexStr2ByteArr(SM4Utils.encryptData_CBC(KEY, "00000000000000000000000000000000", ByteTools.byteArr2HexStr(d)));
        }

        public byte[] decrypt(byte[] d) throws Exception {
            return ByteTools.hexStr2ByteArr(SM4Utils.decryptData_CBC(KEY, "00000000000000000000000000000000", ByteTools.byteArr2HexStr(d)));
        }
    };

    /**
     * max limits each frame's payload, which the first test checks with 200; the fixed address,
     * port, MAC and business id let the tests check that these fields survive a round trip.
     */
    private static ByteBuf frames(byte[] data, EncryptListener enc, int max, UserContentTypeOctEnum type) throws Exception {
        List<SSALMessage> list = DefaultSSALParser.getInstance().parseReverse(Unpooled.wrappedBuffer(data), "10.0.0.9", 1883,
                "A1B2C3", "00FF", type, FCCodeBinEnum.ONE, enc, max);
        ByteBuf out = Unpooled.buffer();
        for (SSALMessage m : list) {
            out.writeBytes(DefaultSSALParser.getInstance().loadSSAL(m));
        }
        return out;
    }

    private static EmbeddedChannel pipeline(EncryptListener enc) {
        return new EmbeddedChannel(new SSALDecoder(enc), new SSALErrorHandler(new DefaultErrorHandler()), new SSALContentBizAdapterHandler());
    }

    private static byte[] readAll(EmbeddedChannel ch) {
        ByteBuf all = Unpooled.buffer();
        ByteBuf b;
        while ((b = ch.readInbound()) != null) {
            all.writeBytes(b);
        }
        byte[] r = new byte[all.readableBytes()];
        all.readBytes(r);
        return r;
    }

    @Test
    public void splitsIntoFramesAndReassemblesFromAStream() throws Exception {
        byte[] data = new byte[1000];
        for (int i = 0; i < data.length; i++) {
            // Varied bytes make a reordered or lost frame show up in the final array comparison.
            data[i] = (byte) (i * 7);
        }
        ByteBuf wire = frames(data, null, 200, UserContentTypeOctEnum.APPLICATION_DATA);
        // Parsing a duplicate reads the first frame without moving wire's reader index, so the
        // whole stream is still there for the channel.
        SSALMessage head = DefaultSSALParser.getInstance().parse(wire.duplicate(), null);
        assertEquals("00FF", head.getBusinessIdHex());
        assertEquals("A1B2C3", head.getPspMACAddress());
        assertEquals("10.0.0.9", head.getTargetIp());
        assertEquals(1883, head.getTargetPort());
        assertTrue(head.getData().length < 200);
        EmbeddedChannel ch = pipeline(null);
        while (wire.isReadable()) {
            // 13-byte slices cut frames at arbitrary points, so the decoder must buffer partial
            // frames across reads; each slice is retained so it holds its own reference while wire
            // keeps being read.
            ch.writeInbound(wire.readRetainedSlice(Math.min(13, wire.readableBytes())));
        }
        assertArrayEquals(data, readAll(ch));
        assertTrue(ch.isActive());
    }

    @Test
    public void encryptedFramesNeedTheKey() throws Exception {
        byte[] plain = "CONNECT mqtt".getBytes(StandardCharsets.UTF_8);
        ByteBuf wire = frames(plain, SM4_LINK, 4000, UserContentTypeOctEnum.APPLICATION_DATA);
        SSALMessage raw = DefaultSSALParser.getInstance().parse(wire.duplicate(), SM4_LINK);
        assertTrue(raw.isEncrypted());
        // Searching the raw bytes for the plain text checks that the payload does not appear in
        // readable form on the wire.
        assertFalse(new String(wire.array(), StandardCharsets.ISO_8859_1).contains("CONNECT"));
        EmbeddedChannel ok = pipeline(SM4_LINK);
        // retainedDuplicate keeps a reference for the second channel, which then decodes the same
        // bytes without the key.
        ok.writeInbound(wire.retainedDuplicate());
        assertArrayEquals(plain, readAll(ok));
        EmbeddedChannel noKey = pipeline(null);
        noKey.writeInbound(wire);
        // The test expects decoding without the key to fail and the channel to be closed.
        assertFalse(noKey.isActive());
    }

    @Test
    public void badChecksumAndAlertsCloseTheLink() throws Exception {
        ByteBuf wire = frames("x".getBytes(StandardCharsets.UTF_8), null, 4000, UserContentTypeOctEnum.APPLICATION_DATA);
        // Adds one to the byte two places before the end, which the test takes to be part of the
        // checksum, so the decoder must reject the frame.
        wire.setByte(wire.writerIndex() - 2, wire.getByte(wire.writerIndex() - 2) + 1);
        EmbeddedChannel bad = pipeline(null);
        bad.writeInbound(wire);
        assertFalse(bad.isActive());
        EmbeddedChannel alert = pipeline(null);
        alert.writeInbound(frames("down".getBytes(StandardCharsets.UTF_8), null, 4000, UserContentTypeOctEnum.ALERT));
        assertFalse(alert.isActive());
        // An alert must close the link without passing its payload on.
        assertEquals(null, alert.readInbound());
    }

    @Test
    public void sm3StandardVector() {
        assertEquals("66C7F0F462EEEDD9D1F2D46BDC10E4E24167C4875CF2F7A2297DA02B8F4BA8E0", SM3.sm3("abc"));
    }
}
