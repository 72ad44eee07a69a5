/*
 * Stand-in for the SSAL gateway (the front proxy the program reaches at COMM_IP:COMM_PORT when the
 * secure channel is on). It listens on the loopback address at a port chosen when it starts, takes
 * SSAL frames with the project's own codec (com.alnoto.codec), and relays their user data over TCP
 * to the frame's target address, or to the upstream a run or test gives (the platform server
 * stand-in, an MQTT broker). Upstream bytes go back to the client as SSAL frames with the client's
 * business id; an upstream that cannot be reached is reported with an ALERT frame.
 */
package com.evtevia.pda.stub.server;

import com.alnoto.codec.client.EncryptListener;
import com.alnoto.codec.entity.impl.DefaultSSALParser;
import com.alnoto.codec.entity.impl.SSALMessage;
import com.alnoto.codec.enums.FCCodeBinEnum;
import com.alnoto.codec.enums.UserContentTypeOctEnum;
import com.alnoto.codec.protocol.SSALDecoder;

import java.nio.charset.StandardCharsets;

import io.netty.bootstrap.Bootstrap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

public class SsalGateway {
    private final String upstreamHost;
    private final int upstreamPort;
    private final EncryptListener encryptListener;
    private NioEventLoopGroup group;
    private Channel server;

    public SsalGateway(String upstreamHost, int upstreamPort, EncryptListener encryptListener) {
        this.upstreamHost = upstreamHost;
        this.upstreamPort = upstreamPort;
        this.encryptListener = encryptListener;
    }

    public int start() throws InterruptedException {
        group = new NioEventLoopGroup(2);
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new SSALDecoder(encryptListener), new Relay());
                    }
                }).bind("127.0.0.1", 0).sync().channel();
        return ((java.net.InetSocketAddress) server.localAddress()).getPort();
    }

    public void stop() {
        if (server != null) {
            server.close().syncUninterruptibly();
            group.shutdownGracefully().syncUninterruptibly();
            server = null;
        }
    }

    private ByteBuf frame(SSALMessage from, UserContentTypeOctEnum type, ByteBuf data) throws Exception {
        ByteBuf out = Unpooled.buffer();
        for (SSALMessage m : DefaultSSALParser.getInstance().parseReverse(data, from.getTargetIp(), from.getTargetPort(),
                from.getPspMACAddress(), from.getBusinessIdHex(), type, FCCodeBinEnum.ONE, encryptListener)) {
            out.writeBytes(DefaultSSALParser.getInstance().loadSSAL(m));
        }
        return out;
    }

    /** One client connection: the first frame opens the upstream connection, later frames follow it. */
    private class Relay extends SimpleChannelInboundHandler<SSALMessage> {
        private ChannelFuture upstream;
        private SSALMessage first;

        @Override
        protected void channelRead0(final ChannelHandlerContext ctx, SSALMessage msg) {
            if (upstream == null) {
                first = msg;
                boolean own = msg.getTargetIp() == null || msg.getTargetIp().isEmpty() || msg.getTargetPort() == 0;
                upstream = new Bootstrap().group(ctx.channel().eventLoop()).channel(NioSocketChannel.class)
                        .handler(new SimpleChannelInboundHandler<ByteBuf>() {
                            @Override
                            protected void channelRead0(ChannelHandlerContext up, ByteBuf data) throws Exception {
                                ctx.writeAndFlush(frame(first, UserContentTypeOctEnum.APPLICATION_DATA, data));
                            }

                            @Override
                            public void channelInactive(ChannelHandlerContext up) {
                                ctx.close();
                            }
                        })
                        .connect(own ? upstreamHost : msg.getTargetIp(), own ? upstreamPort : msg.getTargetPort());
                upstream.addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture f) throws Exception {
                        if (!f.isSuccess()) {
                            ctx.writeAndFlush(frame(first, UserContentTypeOctEnum.ALERT, Unpooled.copiedBuffer(
                                    "目标不可达:" + f.cause().getMessage(), StandardCharsets.UTF_8)))
                                    .addListener(ChannelFutureListener.CLOSE);
                        }
                    }
                });
            }
            final ByteBuf data = Unpooled.wrappedBuffer(msg.getData());
            upstream.addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture f) {
                    if (f.isSuccess()) {
                        f.channel().writeAndFlush(data);
                    }
                }
            });
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            if (upstream != null) {
                upstream.channel().close();
            }
        }
    }
}
