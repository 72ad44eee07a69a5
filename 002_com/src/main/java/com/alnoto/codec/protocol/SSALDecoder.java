/*
 * Inbound decoder that turns the byte stream into SSALMessage frames through the shared parser.
 */
package com.alnoto.codec.protocol;

import com.alnoto.codec.client.EncryptListener;
import com.alnoto.codec.entity.impl.DefaultSSALParser;
import com.alnoto.codec.entity.impl.SSALMessage;

import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

/**
 * 字节流 -> SSALMessage（解密后的）
 */
public class SSALDecoder extends ByteToMessageDecoder {
    private final EncryptListener encryptListener;

    public SSALDecoder(EncryptListener encryptListener) {
        this.encryptListener = encryptListener;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        SSALMessage m;
        // Loops until parse returns null, so several frames that arrive in one read are all
        // emitted. Bytes of an incomplete frame stay buffered for the next call, and parse
        // exceptions go to exceptionCaught.
        while ((m = DefaultSSALParser.getInstance().parse(in, encryptListener)) != null) {
            out.add(m);
        }
    }
}
