/*
 * Relays each buffer read from its connection to the client channel given at construction, logging
 * it first; exceptions are passed on down the pipeline and their message is logged.
 */
package com.alnoto.codec.handler.proxy;

import android.util.Log;

import com.evtevia.pda.baselibrary.utils.LogUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.ReferenceCountUtil;

public class TCPProxyHandler extends SimpleChannelInboundHandler<ByteBuf> {
    private static final String TAG = "mqtt";
    private Channel clientChannel;

    public TCPProxyHandler(Channel channel) {
        this.clientChannel = channel;
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) throws Exception {
        LogUtil.e(TAG, "msg from mqttBroker: " + msg);
        // SimpleChannelInboundHandler releases msg when this method returns, so this retain keeps
        // the buffer alive for the asynchronous write, which releases it.
        ReferenceCountUtil.retain(msg);
        clientChannel.writeAndFlush(msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        Log.e(TAG, "exceptionCaught: " + cause.getMessage());
    }
}
