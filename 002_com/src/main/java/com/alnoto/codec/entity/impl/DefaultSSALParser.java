/*
 * Converts between raw payload bytes and SSAL frames. parseReverse splits a payload into
 * SSALMessage frames and encrypts each one when keys exist. loadSSAL serializes one message to
 * wire bytes, and parse reads one frame back and decrypts it. The singleton holds no mutable
 * state, so the client and every decoder can share it.
 */
package com.alnoto.codec.entity.impl;

import com.alnoto.codec.client.EncryptListener;
import com.alnoto.codec.enums.FCCodeBinEnum;
import com.alnoto.codec.enums.UserContentTypeOctEnum;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.CorruptedFrameException;

/**
 * SSAL 帧的组帧与解帧（帧格式见 SSALMessage）
 */
public class DefaultSSALParser {
    public static final int START = 0x68;
    public static final int END = 0x16;
    public static final int DEFAULT_MAX_FRAME_LENGTH = 4000;
    private static final int FLAG_ENCRYPTED = 0x01;
    /**
     * Stateless, so a single shared instance serves all channels.
     */
    private static final DefaultSSALParser INSTANCE = new DefaultSSALParser();

    public static DefaultSSALParser getInstance() {
        return INSTANCE;
    }

    /**
     * Same as the overload below with the default maximum frame length of 4000.
     */
    public List<SSALMessage> parseReverse(ByteBuf msg, String targetIp, int targetPort, String pspMACAddress, String businessIdHex,
                                          UserContentTypeOctEnum contentType, FCCodeBinEnum fcCode, EncryptListener encryptListener)
            throws Exception {
        return parseReverse(msg, targetIp, targetPort, pspMACAddress, businessIdHex, contentType, fcCode, encryptListener,
                DEFAULT_MAX_FRAME_LENGTH);
    }

    /**
     * 把一段用户数据按最大帧长分成若干 SSAL 帧；有会话密钥时逐帧加密
     */
    public List<SSALMessage> parseReverse(ByteBuf msg, String targetIp, int targetPort, String pspMACAddress, String businessIdHex,
                                          UserContentTypeOctEnum contentType, FCCodeBinEnum fcCode, EncryptListener encryptListener,
                                          int maxFrameLength) throws Exception {
        // Absolute getBytes copies without moving msg's reader index; the caller still owns and
        // releases msg.
        byte[] all = new byte[msg.readableBytes()];
        msg.getBytes(msg.readerIndex(), all);
        // Counts 13 fixed bytes plus the UTF-8 lengths of the MAC and IP. Example: max 4000, a
        // 17-byte MAC and an 11-byte IP give header 41 and chunk 3943. Chunk never drops below 16.
        int header = 13 + len(pspMACAddress) + len(targetIp);
        // 加密可能因补齐增长 16 字节
        int chunk = Math.max(16, maxFrameLength - header - 16);
        List<SSALMessage> list = new ArrayList<>();
        int off = 0;
        // The do-while always yields at least one frame, so an empty payload still produces one
        // frame with empty (or only padded) data.
        do {
            byte[] part = Arrays.copyOfRange(all, off, Math.min(all.length, off + chunk));
            off += part.length;
            SSALMessage m = new SSALMessage();
            m.setFcCode(fcCode);
            m.setContentType(contentType);
            m.setBusinessIdHex(businessIdHex);
            m.setPspMACAddress(pspMACAddress);
            m.setTargetIp(targetIp);
            m.setTargetPort(targetPort);
            // canEncrypt is asked for every frame and reads the stored key each time.
            if (encryptListener != null && encryptListener.canEncrypt()) {
                m.setEncrypted(true);
                part = encryptListener.encrypt(part);
            }
            m.setData(part);
            list.add(m);
        } while (off < all.length);
        return list;
    }

    /**
     * Byte length in UTF-8, with null counted as 0, matching how loadSSAL writes these strings.
     */
    private static int len(String s) {
        return s == null ? 0 : s.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * SSAL 帧编码
     */
    public ByteBuf loadSSAL(SSALMessage m) {
        // A null MAC, IP or data is written as zero-length.
        byte[] mac = m.getPspMACAddress() == null ? new byte[0] : m.getPspMACAddress().getBytes(StandardCharsets.UTF_8);
        byte[] ip = m.getTargetIp() == null ? new byte[0] : m.getTargetIp().getBytes(StandardCharsets.UTF_8);
        byte[] data = m.getData() == null ? new byte[0] : m.getData();
        ByteBuf body = Unpooled.buffer();
        body.writeByte(m.getFcCode().getCode());
        body.writeByte(m.getContentType().getCode());
        body.writeByte(m.isEncrypted() ? FLAG_ENCRYPTED : 0);
        // The business id is parsed as hex and written as 2 bytes, keeping only the low 16 bits.
        // For example "01A2" gives 0x01A2. A non-hex string throws NumberFormatException.
        body.writeShort(m.getBusinessIdHex() == null ? 0 : Integer.parseInt(m.getBusinessIdHex(), 16));
        // Each length is written as a single byte, so the MAC and IP must be at most 255 UTF-8
        // bytes to round-trip through parse.
        body.writeByte(mac.length).writeBytes(mac);
        body.writeByte(ip.length).writeBytes(ip);
        body.writeShort(m.getTargetPort());
        body.writeBytes(data);
        // Sums signed bytes; writeByte keeps the low 8 bits, which equals the sum mod 256.
        // Example: body bytes 0x01, 0x17 give 0x18.
        int cs = 0;
        for (int i = 0; i < body.readableBytes(); i++) {
            cs += body.getByte(i);
        }
        ByteBuf frame = Unpooled.buffer(body.readableBytes() + 7);
        // The length field counts only the body. The frame adds 7 bytes: start byte, 4-byte
        // length, checksum and end byte.
        frame.writeByte(START).writeInt(body.readableBytes()).writeBytes(body).writeByte(cs).writeByte(END);
        return frame;
    }

    /**
     * 从 in 中读出一个完整帧；数据不足时返回 null 且不移动读位置
     */
    public SSALMessage parse(ByteBuf in, EncryptListener encryptListener) throws Exception {
        // Fewer than 5 bytes cannot hold the start byte and the length. Returning null without
        // consuming lets the decoder wait for more data.
        if (in.readableBytes() < 5) {
            return null;
        }
        int start = in.readerIndex();
        // Absolute reads leave the reader index alone until the whole frame has been checked.
        if ((in.getByte(start) & 0xff) != START) {
            throw new CorruptedFrameException("SSAL frame must start with 68H");
        }
        int length = in.getInt(start + 1);
        // 9 is the fixed body size: function code, type, flag, 2-byte business id, two length
        // bytes and 2-byte port.
        if (length < 9) {
            throw new CorruptedFrameException("SSAL frame length " + length);
        }
        // The frame is incomplete. Nothing is consumed, so the decoder keeps the bytes and retries
        // when more arrive.
        if (in.readableBytes() < length + 7) {
            return null;
        }
        int cs = 0;
        for (int i = 0; i < length; i++) {
            cs += in.getByte(start + 5 + i);
        }
        // The cast compares only the low 8 bits of the sum, the same bits loadSSAL wrote.
        if ((byte) cs != in.getByte(start + 5 + length) || (in.getByte(start + 6 + length) & 0xff) != END) {
            // The bad frame is skipped before throwing, so the next decode starts at the following
            // frame instead of failing on the same bytes again.
            in.skipBytes(length + 7);
            throw new CorruptedFrameException("SSAL frame check failed");
        }
        in.skipBytes(5);
        SSALMessage m = new SSALMessage();
        int fc = in.readUnsignedByte();
        // An unknown function code leaves the message's default, ONE.
        for (FCCodeBinEnum e : FCCodeBinEnum.values()) {
            if (e.getCode() == fc) {
                m.setFcCode(e);
            }
        }
        // An unknown type code becomes null, which SSALErrorHandler then treats as non-application
        // data.
        m.setContentType(UserContentTypeOctEnum.valueOf(in.readUnsignedByte()));
        m.setEncrypted((in.readUnsignedByte() & FLAG_ENCRYPTED) != 0);
        // Formats as 4 uppercase hex digits, matching what loadSSAL parses. For example 418 gives
        // "01A2".
        m.setBusinessIdHex(String.format("%04X", in.readUnsignedShort()));
        m.setPspMACAddress(in.readCharSequence(in.readUnsignedByte(), StandardCharsets.UTF_8).toString());
        m.setTargetIp(in.readCharSequence(in.readUnsignedByte(), StandardCharsets.UTF_8).toString());
        m.setTargetPort(in.readUnsignedShort());
        // Whatever is left of the body after the port is the user data.
        byte[] data = new byte[start + 5 + length - in.readerIndex()];
        in.readBytes(data);
        // Steps over the checksum and end byte, which were already verified.
        in.skipBytes(2);
        if (m.isEncrypted()) {
            // The frame has already been consumed at this point, so the exception drops it rather
            // than stalling the stream.
            if (encryptListener == null) {
                throw new CorruptedFrameException("SSAL frame is encrypted but no key is set");
            }
            data = encryptListener.decrypt(data);
        }
        m.setData(data);
        return m;
    }
}
