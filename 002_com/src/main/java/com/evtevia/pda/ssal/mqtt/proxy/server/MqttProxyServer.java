/*
 * Runs a loopback TCP listener on port 11883 and gives each accepted connection its own
 * MqttServerHandler. sendMessage lets the gateway side write replies to serverChannel. startServer
 * blocks until the listening channel closes.
 */
package com.evtevia.pda.ssal.mqtt.proxy.server;

import com.alnoto.codec.encrypt.EncryptHandler;
import com.evtevia.pda.baselibrary.utils.LogUtil;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

public class MqttProxyServer {

    /**
     * Holds the bound listening channel until MqttServerHandler overwrites it with the connection
     * that last delivered data; sendMessage writes to whichever channel is stored here.
     */
    public static Channel serverChannel;
    private static final String TAG = "mqtt";
    public static volatile boolean isStarted = false;

    /**
     * Because the method is synchronized and also blocks below, a second caller waits until the
     * running server has closed, then finds isStarted false and starts a new one.
     */
    public static synchronized void startServer() {
        if (isStarted) {
            return;
        }
        NioEventLoopGroup bossGroup = new NioEventLoopGroup();
        NioEventLoopGroup workerGroup = new NioEventLoopGroup();
        ServerBootstrap server = new ServerBootstrap();
        server.group(bossGroup, workerGroup)
                .channel(NioServerSocketChannel.class)
                .option(ChannelOption.SO_BACKLOG, 128)//等待连接队列的最大长度
                .option(ChannelOption.TCP_NODELAY, true)//关闭Nagle算法，设置TCP的发送不延时包
                .childOption(ChannelOption.SO_KEEPALIVE, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) throws Exception {
                        ch.pipeline().addLast("mqttServerHandler", new MqttServerHandler(new EncryptHandler()));
                    }
                });
        // Only InterruptedException is caught here; any other exception, such as a bind failure,
        // reaches the caller after the finally block has shut both groups down.
        try {
            ChannelFuture sync = server.bind("127.0.0.1", 11883).sync();
            if (sync.isSuccess()) {
                serverChannel = sync.channel();
                LogUtil.e(TAG, "代理服务已启动成功！！！");
                isStarted = true;
            } else {
                LogUtil.e(TAG, "新代理服务启动失败！！！");
            }
            //阻塞直到服务通道关闭
            sync.channel().closeFuture().sync();

        } catch (InterruptedException e) {
            e.printStackTrace();
            isStarted = false;
            LogUtil.e(TAG, "startServer: " + e.getMessage());
        } finally {
            bossGroup.shutdownGracefully();
            workerGroup.shutdownGracefully();
            LogUtil.e(TAG, "代理服务已关闭！！！");
            isStarted = false;
        }
    }

    public static void sendMessage(Object object) {
        if (serverChannel != null) {
            serverChannel.writeAndFlush(object);
        }
    }
}
