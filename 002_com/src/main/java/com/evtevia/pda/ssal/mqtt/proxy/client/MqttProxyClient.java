/*
 * Opens a single TCP connection to the gateway and keeps it in static state shared by every
 * caller. connect blocks its thread until that connection closes, so it has to run on its own
 * thread; while the connection is open, isConnect is true and sendMessage writes onto
 * socketChannel. Inbound frames pass the SSAL decoder, the error handler and the business adapter
 * before MqttClientHandler relays them to the proxy server. closeConnection closes the channel,
 * which releases connect and runs its cleanup.
 */
package com.evtevia.pda.ssal.mqtt.proxy.client;

import android.util.Log;

import com.alnoto.codec.encrypt.EncryptHandler;
import com.alnoto.codec.handler.DefaultErrorHandler;
import com.alnoto.codec.handler.SSALContentBizAdapterHandler;
import com.alnoto.codec.handler.SSALErrorHandler;
import com.alnoto.codec.protocol.SSALDecoder;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.ssal.mqtt.MQTTManager;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

public class MqttProxyClient {

    /**
     * Volatile so that MqttServerHandler's polling on another thread sees changes; it is true only
     * between a successful connect and the end of connect.
     */
    public static volatile boolean isConnect = false;
    private static SocketChannel socketChannel;
    private static final String TAG = "mqtt";


    public static void connect(String ip, int port) {
        // Each call creates its own event loop group, which the finally block shuts down when the
        // connection ends.
        EventLoopGroup group = new NioEventLoopGroup();
        Bootstrap b = new Bootstrap();
        b.group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.TCP_NODELAY, true)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) throws Exception {
                        ChannelPipeline pipeline = ch.pipeline();
                        //添加解码器
                        pipeline.addLast("ssalDecoder", new SSALDecoder(
                                new EncryptHandler()
                        ));
                        //设置错误处理器对解码器解码出来的错误消息进行处理
                        pipeline.addLast("errorHandler", new SSALErrorHandler(new DefaultErrorHandler()));
                        pipeline.addLast("bizHandler", new SSALContentBizAdapterHandler());
                        pipeline.addLast("mqttClientHandler", new MqttClientHandler());
                    }
                });
        try {
            ChannelFuture future = null;
            //发起连接并等待完成
            future = b.connect(ip, port).sync();
            if (future.isSuccess()) {
                socketChannel = (SocketChannel) future.channel();
                isConnect = true;
                LogUtil.e(TAG, "代理客户端连接网关成功...");
            } else {
                LogUtil.e(TAG, "代理客户端连接网关失败...");
            }
            // Blocks here until the channel is closed, either by the peer or by closeConnection;
            // the finally block then clears isConnect and disconnects MQTTManager.
            future.channel().closeFuture().sync();
        } catch (Exception e) {
            e.printStackTrace();
            isConnect = false;
            Log.e(TAG, "connect: " + e.getMessage());
        } finally {
            group.shutdownGracefully();
            isConnect = false;
            LogUtil.e(TAG, "代理客户端关闭连接...");
            MQTTManager.getInstance().disConnect();
        }
    }

    public static void sendMessage(Object object) {
        if (socketChannel != null) {
            LogUtil.e(TAG, "socketChannel isActive： " + socketChannel.isActive());
            // isWritable is false when the channel is inactive or its outbound buffer is above the
            // high-water mark; in that case the message is dropped and only logged.
            if (socketChannel.isWritable()) {
                socketChannel.writeAndFlush(object);
                LogUtil.e(TAG, "代理客户端写出去消息");
            } else {
                LogUtil.e(TAG, "RejectedExecutionException:  socketChannel不可写");
            }
        } else {
            LogUtil.e(TAG, "代理客户端channel为空，无法写出消息");
        }
    }

    public static void closeConnection() {
        if (socketChannel != null) {
            try {
                // sync waits until the close completes, and the close also lets the blocked
                // connect call reach its cleanup.
                socketChannel.close().sync();
                LogUtil.e(TAG, "代理客户端主动关闭");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "关闭exception");
            }
        } else {
            LogUtil.e(TAG, "代理客户端channel为空，无法关闭");
        }
    }
}
