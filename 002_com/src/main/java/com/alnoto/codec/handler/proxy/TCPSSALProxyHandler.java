/*
 * Wraps bytes received from a local client into SSAL messages and forwards each one over an
 * upstream connection to the configured server. That connection is opened once per client channel,
 * on the first message, using the client's event loop. Its pipeline decodes SSAL, handles errors
 * and adapts content, and TCPProxyHandler writes the results back to the client channel. Writes
 * wait on the connect future, and closing the client also closes its upstream connection.
 */
package com.alnoto.codec.handler.proxy;

import com.alnoto.codec.client.EncryptListener;
import com.alnoto.codec.config.SSALConfigInitProperties;
import com.alnoto.codec.entity.impl.DefaultSSALParser;
import com.alnoto.codec.entity.impl.SSALMessage;
import com.alnoto.codec.enums.FCCodeBinEnum;
import com.alnoto.codec.enums.UserContentTypeOctEnum;
import com.alnoto.codec.handler.DefaultErrorHandler;
import com.alnoto.codec.handler.SSALContentBizAdapterHandler;
import com.alnoto.codec.handler.SSALErrorHandler;
import com.alnoto.codec.protocol.SSALDecoder;
import com.alnoto.codec.util.ByteTools;
import com.evtevia.pda.baselibrary.utils.LogUtil;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOption;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.ReferenceCountUtil;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.RandomUtils;

public class TCPSSALProxyHandler extends SimpleChannelInboundHandler<ByteBuf>{
    /**
     * Maps each client channel to its upstream connect future; entries are added on the first
     * message and are not removed here.
     */
    private Map<Channel, ChannelFuture> channelFutures = new LinkedHashMap<>();
    /**
     * Chosen once per handler on the first read, then reused for every later message.
     */
    private String businessIdHex = null;
    private static final String TAG = "mqtt";
    private EncryptListener encryptListener;

    public TCPSSALProxyHandler(EncryptListener encryptListener) {
        this.encryptListener = encryptListener;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) throws Exception {
        LogUtil.e(TAG, "代理received msg from client "+ msg.toString(Charset.defaultCharset()));
        // The random value is below 65535, so it fits in four hex digits; leftPad fills shorter
        // results with '0' up to four characters.
        if (businessIdHex == null) {
            //生成随机的businessId
            businessIdHex = StringUtils.leftPad(ByteTools.int2HexStr(RandomUtils.nextInt(65535)), 4, '0');
        }
        // One buffer may produce several SSAL messages, each built with the configured target
        // address, MAC, this businessId, the application-data type and FC code ONE.
        List<SSALMessage> ssalMessageList = DefaultSSALParser.getInstance().parseReverse(msg, SSALConfigInitProperties.targetIp, SSALConfigInitProperties.targetPort, SSALConfigInitProperties.pspMACAddress, businessIdHex, UserContentTypeOctEnum.APPLICATION_DATA, FCCodeBinEnum.ONE, encryptListener);
        for (SSALMessage ssalMessage : ssalMessageList) {
            ByteBuf data = DefaultSSALParser.getInstance().loadSSAL(ssalMessage);
            // A fresh ProxyInitilizer is built for every message, but it is used only when this
            // client has no upstream connection yet.
            forwardToIGATE(ctx, data, new ProxyInitilizer(
                    new SSALDecoder(encryptListener),
                    new SSALErrorHandler(new DefaultErrorHandler()),
                    new SSALContentBizAdapterHandler(),
                    new TCPProxyHandler(ctx.channel())));
        }
    }

    /**
     * Makes sure the upstream connect has started, then writes ssal once it succeeds; if the
     * future is already done, the listener runs at once. If the connect fails, the client channel
     * is closed.
     */
    public void forwardToIGATE(final ChannelHandlerContext ctx, final ByteBuf ssal, ChannelHandler channelHandler) throws Exception {
        addChannelFutureIfNeed(ctx, channelHandler);
        // Keeps the buffer alive until the listener writes it, which can happen after this read
        // returns.
        ReferenceCountUtil.retain(ssal);
        channelFutures.get(ctx.channel()).addListener(new ChannelFutureListener() {

            @Override
            public void operationComplete(ChannelFuture future) throws Exception {
                if (future.isSuccess()) {
                    LogUtil.e(TAG, "operationComplete: success");
                    future.channel().writeAndFlush(ssal);
                } else {
                    ctx.channel().close();
                    LogUtil.e(TAG, "operationComplete: failed");
                }

            }
        });
    }

    /**
     * Uses the client's channel class and event loop, so upstream I/O runs on the client's thread;
     * the connect does not block and times out after 2000 ms.
     */
    private void addChannelFutureIfNeed(ChannelHandlerContext ctx, ChannelHandler channelHandler) throws Exception {
        if (channelFutures.get(ctx.channel()) != null) {
            return;
        }
        LogUtil.e(TAG, "igate client channel added: {"+ctx.channel()+"} ");
        Bootstrap b = new Bootstrap();
        b.group(ctx.channel().eventLoop())
                .channel(ctx.channel().getClass())
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 2000)
                .handler(channelHandler);

        // Start the client.
        final ChannelFuture channelFuture = b.connect(SSALConfigInitProperties.serverIp, SSALConfigInitProperties.serverPort);

        channelFutures.put(ctx.channel(), channelFuture);
        // The upstream connection is closed together with the client connection.
        ctx.channel().closeFuture().addListener(new ChannelFutureListener() {

            @Override
            public void operationComplete(ChannelFuture future) throws Exception {
                channelFuture.channel().close();
            }
        });
        // Logged right after connect() is issued, before the outcome of the connection is known.
        LogUtil.e(TAG, "local client connected sucess to igate: " +
                " ip == " + SSALConfigInitProperties.serverIp +
                " port == " + SSALConfigInitProperties.serverPort);
    }
}
