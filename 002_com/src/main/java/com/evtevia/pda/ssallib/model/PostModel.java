/*
 * Reports a reply as text. Status 200 is a success, and every other status is an error. All bodies
 * are decoded with the platform default charset.
 */
package com.evtevia.pda.ssallib.model;

import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpResponseStatus;

import java.nio.charset.Charset;

public class PostModel extends BaseHttpModel {

    public PostModel(String seq){
        super(seq);
    }

    @Override
    protected void responseFullHttp(FullHttpResponse fullHttpResponse) {
        // A 100 Continue reply gives a fixed retry message instead of the body.
        if(fullHttpResponse.status().equals(HttpResponseStatus.CONTINUE)){
            responseError("协商成功，请再次请求");
            return;
        } else {
            switch (fullHttpResponse.status().code()){
                case 100:
                    responseError( fullHttpResponse.content().toString(Charset.defaultCharset()));
                    break;
                // Only 200 counts as success here, so 206 and other 2xx codes go to responseError,
                // unlike in DownloadModel.
                case 200:
                    responseSuccess( fullHttpResponse.content().toString(Charset.defaultCharset()));
                    break;
                default:
                    responseError( fullHttpResponse.content().toString(Charset.defaultCharset()));
                    break;
            }
        }
    }
}
