/*
 * Logs the error through Android Log and closes the channel, which ends any pending
 * HTTPOverSSALClient wait.
 */
package com.alnoto.codec.handler;

import android.util.Log;

import io.netty.channel.ChannelHandlerContext;

/**
 * 默认错误处理：记录后关闭连接
 */
public class DefaultErrorHandler {
    private static final String TAG = "ssal";

    public void handle(ChannelHandlerContext ctx, String error) {
        Log.e(TAG, "SSAL error: " + error);
        ctx.close();
    }
}
