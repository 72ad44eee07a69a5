/*
 * Filters between the SSAL decoder and the payload adapter: alert frames and pipeline exceptions
 * go to DefaultErrorHandler, and all other messages pass on unchanged.
 */
package com.alnoto.codec.handler;

import com.alnoto.codec.entity.impl.SSALMessage;
import com.alnoto.codec.enums.UserContentTypeOctEnum;

import java.nio.charset.StandardCharsets;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * 告警帧与解帧异常交给错误处理，其余帧向后传递
 */
public class SSALErrorHandler extends ChannelInboundHandlerAdapter {
    private final DefaultErrorHandler errorHandler;

    public SSALErrorHandler(DefaultErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Any type other than APPLICATION_DATA counts as an alert, including null from an unknown
        // code. The frame is not forwarded, and its data is read as UTF-8 text.
        if (msg instanceof SSALMessage && ((SSALMessage) msg).getContentType() != UserContentTypeOctEnum.APPLICATION_DATA) {
            errorHandler.handle(ctx, new String(((SSALMessage) msg).getData(), StandardCharsets.UTF_8));
            return;
        }
        ctx.fireChannelRead(msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // Exceptions are not passed further down the pipeline. A null message is logged as "null".
        errorHandler.handle(ctx, String.valueOf(cause.getMessage()));
    }
}
