/*
 * Handles each local client connection by taking the raw bytes it sends, wrapping them with
 * DefaultSSALParser into SSAL messages addressed from SSALConfigInitProperties, and sending each
 * one through MqttProxyClient to the gateway. It also makes its own channel the reply target for
 * MqttProxyServer. When the proxy client is not yet connected, it starts that client on demand
 * before sending.
 */
package com.evtevia.pda.ssal.mqtt.proxy.server;

import android.util.Log;

import com.alnoto.codec.client.EncryptListener;
import com.alnoto.codec.config.SSALConfigInitProperties;
import com.alnoto.codec.entity.impl.DefaultSSALParser;
import com.alnoto.codec.entity.impl.SSALMessage;
import com.alnoto.codec.enums.FCCodeBinEnum;
import com.alnoto.codec.enums.UserContentTypeOctEnum;
import com.alnoto.codec.util.ByteTools;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.ssal.mqtt.proxy.client.MqttProxyClient;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.RandomUtils;

public class MqttServerHandler extends SimpleChannelInboundHandler<ByteBuf> {
    private static final String TAG = "mqtt";
    /**
     * Chosen on the first read and then kept for this connection, since each accepted channel gets
     * its own handler. RandomUtils.nextInt(65535) gives 0 to 65534, and leftPad widens the result
     * of int2HexStr to four characters with leading '0' characters when it is shorter.
     */
    private String businessIdHex = null;

    private EncryptListener encryptListener;

    public MqttServerHandler(EncryptListener encryptListener) {
        this.encryptListener = encryptListener;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext context, ByteBuf msg) throws Exception {
        // Reset on every read, so with several local clients, replies go to whichever client sent
        // data last.
        MqttProxyServer.serverChannel = context.channel();
        if (businessIdHex == null) {
            //业务id
            businessIdHex = StringUtils.leftPad(ByteTools.int2HexStr(RandomUtils.nextInt(65535)), 4, '0');

        }

        // Waits on this channel's event loop thread, up to five seconds, until the client has
        // connected: MqttProxyClient drops the frames it is given before that.
        if (!MqttProxyClient.isConnect) {
            ZoomApplication.startProxyClient();
            for (int i = 0; i < 50 && !MqttProxyClient.isConnect; i++) {
                Thread.sleep(100);
            }
            Log.e(TAG, "channelRead0: 代理没链接，先连接，再发送" );
        }
        // parseReverse returns a sequence of messages, possibly several for one buffer; loadSSAL
        // turns each into the object that MqttProxyClient writes.
        for (SSALMessage ssalMessage : DefaultSSALParser.getInstance().parseReverse(
                msg,
                SSALConfigInitProperties.targetIp,
                SSALConfigInitProperties.targetPort,
                SSALConfigInitProperties.pspMACAddress,
                businessIdHex,
                UserContentTypeOctEnum.APPLICATION_DATA,
                FCCodeBinEnum.ONE,
                encryptListener)) {
            Object result = DefaultSSALParser.getInstance().loadSSAL(ssalMessage);
            MqttProxyClient.sendMessage(result);
        }
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        super.handlerRemoved(ctx);
        Log.e(TAG, "handlerRemoved: ");
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        super.handlerAdded(ctx);
        Log.e(TAG, "handlerAdded: ");
    }
}
