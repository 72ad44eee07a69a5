/*
 * Handles a download reply. On status 200 or 206 the body bytes are hex-encoded and reported as
 * success. Other statuses are reported as errors carrying the body text.
 */
package com.evtevia.pda.ssallib.model;

import com.alnoto.codec.util.ByteTools;
import com.evtevia.pda.baselibrary.utils.LogUtil;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.util.CharsetUtil;

import java.nio.charset.Charset;

public class DownloadModel extends BaseHttpModel {
    private static final String TAG = "download";

    public DownloadModel(String seq){
        super(seq);
    }

    /**
     * Reads every readable byte, which moves the buffer's reader index to the end, then
     * hex-encodes them with ByteTools.
     */
    private String getDownloadContent(FullHttpResponse httpResponse){
        ByteBuf buf = httpResponse.content();
        byte[] b = new byte[buf.readableBytes()];
        buf.readBytes(b);
        return ByteTools.byteArr2HexStr(b);
    }

    @Override
    protected void responseFullHttp(FullHttpResponse fullHttpResponse) {
        LogUtil.e(TAG, "downloadmodel callback, httpresponse.code==" + fullHttpResponse.status().code());
        // A 100 Continue reply reports a fixed message saying negotiation succeeded and the caller
        // should request again, rather than the body.
        if(fullHttpResponse.status().equals(HttpResponseStatus.CONTINUE)){
            responseError("协商成功，请再次请求");
            return;
        } else {
            switch (fullHttpResponse.status().code()){
                case 100:
                    responseError( fullHttpResponse.content().toString(Charset.defaultCharset()));
                    break;
                case 200:
                // 206 is a partial-content range reply, so a partial body also counts as success.
                case 206:
                    responseSuccess(getDownloadContent(fullHttpResponse));
                    break;
                default:
                    // The error body is decoded as UTF-8 here, while the 100 branch uses the
                    // platform default charset.
                    responseError(fullHttpResponse.content().toString(CharsetUtil.UTF_8));
                    break;
            }
        }
    }
}
