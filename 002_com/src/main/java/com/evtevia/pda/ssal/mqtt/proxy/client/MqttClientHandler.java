/*
 * Receives frames from the gateway connection after the SSAL handlers ahead of it in the pipeline
 * have processed them, logs their bytes, and relays each buffer unchanged through
 * MqttProxyServer.sendMessage to the local side.
 */
package com.evtevia.pda.ssal.mqtt.proxy.client;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.ssal.mqtt.proxy.server.MqttProxyServer;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.ReferenceCountUtil;

import java.util.Arrays;

public class MqttClientHandler extends SimpleChannelInboundHandler<ByteBuf> {
    private static final String TAG = "mqtt";

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) throws Exception {
        byte[] bytes = new byte[msg.readableBytes()];
        // getBytes starting at index 0 copies the bytes for logging without moving the reader
        // index, so the whole buffer is still readable when it is forwarded.
        msg.getBytes(0, bytes);
        LogUtil.e(TAG, "channelRead0: " + Arrays.toString(bytes));
        LogUtil.e(TAG, "代理客户端解码收到broker消息：" + msg.readableBytes() + "  " + Thread.currentThread().getName());

        //SimpleChannelInboundHandler 会在返回后释放 msg，转发前先保留一次引用
        ReferenceCountUtil.retain(msg);
        MqttProxyServer.sendMessage(msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // The superclass passes the exception on to the next handler before it is logged here.
        super.exceptionCaught(ctx, cause);
        LogUtil.e(TAG, "exceptionCaught: " + cause.getMessage());
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        super.handlerRemoved(ctx);
    }
}
