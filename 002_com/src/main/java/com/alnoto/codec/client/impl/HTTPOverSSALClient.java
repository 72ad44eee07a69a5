/*
 * Sends one HTTP request through an SSAL gateway and hands the single aggregated HTTP response to
 * a callback, blocking the caller until that response arrives, the link closes or a timeout
 * passes. The request is serialized to bytes by encode, split into SSAL frames by
 * DefaultSSALParser.parseReverse and written frame by frame. Inbound bytes go through a Netty
 * pipeline: SSALDecoder, then SSALErrorHandler, SSALContentBizAdapterHandler, the HTTP decoder and
 * aggregator, and finally the response handler. Each call owns its own event loop and connection,
 * and shuts both down before returning.
 */
package com.alnoto.codec.client.impl;

import com.alnoto.codec.client.CallbackListener;
import com.alnoto.codec.client.EncryptListener;
import com.alnoto.codec.client.model.SSALServerProperties;
import com.alnoto.codec.config.SSALConfigInitProperties;
import com.alnoto.codec.encrypt.EncryptHandler;
import com.alnoto.codec.entity.impl.DefaultSSALParser;
import com.alnoto.codec.entity.impl.SSALMessage;
import com.alnoto.codec.enums.FCCodeBinEnum;
import com.alnoto.codec.enums.UserContentTypeOctEnum;
import com.alnoto.codec.handler.DefaultErrorHandler;
import com.alnoto.codec.handler.SSALContentBizAdapterHandler;
import com.alnoto.codec.handler.SSALErrorHandler;
import com.alnoto.codec.protocol.SSALDecoder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpRequestEncoder;
import io.netty.handler.codec.http.HttpResponseDecoder;
import io.netty.util.ReferenceCountUtil;

/**
 * 经 SSAL 网关发送一个 HTTP 请求：请求编码后分帧发出，网关回的帧解出后还原为 HTTP 响应
 */
public class HTTPOverSSALClient {
    /**
     * Upper bound on how long the caller waits for the channel to close after the last frame is
     * written.
     */
    private static final int TIMEOUT_SECONDS = 30;
    private final String businessIdHex;
    /**
     * Shared by the outbound framing and the inbound decoder, so the same stored session keys
     * apply in both directions.
     */
    private final EncryptListener encryptListener = new EncryptHandler();

    public HTTPOverSSALClient(String businessIdHex) {
        this.businessIdHex = businessIdHex;
    }

    public void sendHttpRequest(SSALServerProperties server, HttpRequest request, final CallbackListener<FullHttpResponse> listener)
            throws Exception {
        // Set on the Netty event loop thread and read on the calling thread after the close wait.
        // The atomic makes the write visible there and tells a real response apart from a bare
        // close.
        final AtomicBoolean answered = new AtomicBoolean();
        // One thread per call; the finally block below always shuts it down, so nothing leaks
        // between calls.
        EventLoopGroup group = new NioEventLoopGroup(1);
        try {
            Bootstrap b = new Bootstrap().group(group).channel(NioSocketChannel.class)
                    .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            // Handler order matters, because each stage consumes the type the
                            // previous one emits: bytes become decrypted SSALMessage objects, then
                            // plain ByteBuf payloads, then HTTP objects aggregated up to 64 MiB.
                            ch.pipeline().addLast(new SSALDecoder(encryptListener), new SSALErrorHandler(new DefaultErrorHandler()),
                                    new SSALContentBizAdapterHandler(), new HttpResponseDecoder(), new HttpObjectAggregator(64 * 1024 * 1024),
                                    new SimpleChannelInboundHandler<FullHttpResponse>() {
                                        @Override
                                        protected void channelRead0(ChannelHandlerContext ctx, FullHttpResponse msg) {
                                            answered.set(true);
                                            // A copy is handed out because
                                            // SimpleChannelInboundHandler releases msg once
                                            // channelRead0 returns.
                                            listener.onMessage(msg.copy());
                                            // Closing completes the channel's close future, which
                                            // wakes the wait below.
                                            ctx.close();
                                        }
                                    });
                        }
                    });
            // Only the gateway address comes from server; the target behind the gateway comes from
            // static SSALConfigInitProperties, which must already be set.
            Channel ch = b.connect(server.getFrontProxyIp(), server.getFrontProxyPort()).sync().channel();
            // A zero or negative configured length falls back to 4000.
            int max = server.getMaxFrameLength() > 0 ? server.getMaxFrameLength() : DefaultSSALParser.DEFAULT_MAX_FRAME_LENGTH;
            ByteBuf bytes = encode(request);
            try {
                for (SSALMessage m : DefaultSSALParser.getInstance().parseReverse(bytes, SSALConfigInitProperties.targetIp,
                        SSALConfigInitProperties.targetPort, server.getPspMacAddress(), businessIdHex,
                        UserContentTypeOctEnum.APPLICATION_DATA, FCCodeBinEnum.ONE, encryptListener, max)) {
                    // Frames are written in list order, and the gateway reassembles them in that
                    // order.
                    ch.writeAndFlush(DefaultSSALParser.getInstance().loadSSAL(m));
                }
            } finally {
                // parseReverse has already copied the bytes into frames, so the encoded request
                // can be released here even if framing failed.
                bytes.release();
            }
            // A timeout closes the channel itself so the socket does not outlive this call.
            if (!ch.closeFuture().await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                ch.close();
                throw new TimeoutException("SSAL 网关响应超时");
            }
            // The channel closed without an aggregated response, for example after the error
            // handler reacted to an alert frame.
            if (!answered.get()) {
                throw new IOException("SSAL 网关关闭了连接");
            }
        } finally {
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Runs the request through HttpRequestEncoder on an in-memory channel and concatenates every
     * emitted buffer into one heap buffer that the caller must release. The request is retained
     * first, because the encoder releases what it consumes and the caller still owns the request.
     */
    private static ByteBuf encode(HttpRequest request) {
        EmbeddedChannel encoder = new EmbeddedChannel(new HttpRequestEncoder());
        encoder.writeOutbound(ReferenceCountUtil.retain(request));
        ByteBuf all = Unpooled.buffer();
        ByteBuf part;
        while ((part = encoder.readOutbound()) != null) {
            all.writeBytes(part);
            part.release();
        }
        encoder.finish();
        return all;
    }
}
