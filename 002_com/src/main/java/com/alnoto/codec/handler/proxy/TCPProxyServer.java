package com.alnoto.codec.handler.proxy;

import com.alnoto.codec.encrypt.EncryptHandler;
import com.evtevia.pda.baselibrary.utils.LogUtil;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;

public class TCPProxyServer {
    private static final String TAG = "mqtt";
    private static TCPProxyServer instance;

    private TCPProxyServer() {}

    public static void initTCPProxy() {
        // Once set, instance is never cleared, so later calls return at once, even after the
        // server has stopped.
        if (instance == null) {
            instance = new TCPProxyServer();
            instance.initTCPProxyIfNeed();
        }
    }

    private void initTCPProxyIfNeed() {
        // 配置服务端的NIO线程组
        NioEventLoopGroup bossGroup = new NioEventLoopGroup(); // 用来接收进来的连接
        NioEventLoopGroup workerGroup = new NioEventLoopGroup(); // 用来处理已经被接收的连接
        try {
            ServerBootstrap b = new ServerBootstrap(); // 启动NIO服务的引导程序类
            b.group(bossGroup, workerGroup) // 设置EventLoopGroup
                    .channel(NioServerSocketChannel.class) // 指定Channel
                    .handler(new LoggingHandler(LogLevel.TRACE)) // 日志级别设为TRACE
                    .option(ChannelOption.SO_BACKLOG, 128) // 设置的ServerChannel的一些选项
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            // A new handler per accepted connection gives each client its own
                            // businessId and upstream-channel map.
                            ch.pipeline().addLast("tcp-ssal-proxyHandler", new TCPSSALProxyHandler(new EncryptHandler()));
                        }
                    });

            // 绑定端口，开始接收进来的连接
            ChannelFuture f = b.bind("127.0.0.1", 11883).sync(); // 绑定服务器，该实例将提供有关IO操作的结果或状态的信息
            LogUtil.e(TAG, "本地代理服务已启动");
            // 等待直到服务器套接字关闭
            f.channel().closeFuture().sync();
        } catch(InterruptedException exception) {
            // An interrupt while binding or waiting ends the server, and the finally block still
            // shuts down both groups.
            exception.printStackTrace();
        } finally {
            // 关闭所有事件循环 , 终止所有线程 .
            bossGroup.shutdownGracefully();
            workerGroup.shutdownGracefully();
            LogUtil.e(TAG, "本地代理服务已销毁");
        }
    }
}
