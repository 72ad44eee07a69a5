/*
 * Installs the handlers passed at construction onto the pipeline of each channel it initializes,
 * in the order given.
 */
package com.alnoto.codec.handler.proxy;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;

public class ProxyInitilizer extends ChannelInitializer {
    private ChannelHandler[] channelHandlerList;

    public ProxyInitilizer(ChannelHandler... channelHandlerList) {
        this.channelHandlerList = channelHandlerList;
    }

    @Override
    protected void initChannel(Channel ch) throws Exception {
        ch.pipeline().addLast(channelHandlerList);
    }
}
