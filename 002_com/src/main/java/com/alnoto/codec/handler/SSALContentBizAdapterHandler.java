/*
 * Turns each decoded SSALMessage into a ByteBuf holding only its data, for the HTTP response
 * decoder.
 */
package com.alnoto.codec.handler;

import com.alnoto.codec.entity.impl.SSALMessage;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * 取出 SSAL 帧的用户数据，作为 ByteBuf 交给后面的业务处理
 */
public class SSALContentBizAdapterHandler extends SimpleChannelInboundHandler<SSALMessage> {

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, SSALMessage msg) {
        // wrappedBuffer shares the data array without copying; a zero-length array yields an empty
        // buffer.
        ctx.fireChannelRead(Unpooled.wrappedBuffer(msg.getData()));
    }
}
