/*
 * Builds Netty HTTP requests for several body shapes and sends each through an HTTPOverSSALClient
 * created per call from yesamCode. Callers take the shared instance from getInstance and choose a
 * method by body type: form POST, GET with a query string, multipart with files in two variants,
 * multipart with one in-memory block, or a raw special body. The reply arrives through the
 * CallbackListener. Every method sends through the private request method, which turns a send
 * exception into a 408 response; multipartFormRequest and multipartFormRequestBlockUpload also
 * turn build errors into a 400 response.
 */
package com.evtevia.pda.ssallib.http;

import com.alnoto.codec.client.CallbackListener;
import com.alnoto.codec.client.impl.HTTPOverSSALClient;
import com.alnoto.codec.client.model.BaseRequestParams;
import com.alnoto.codec.client.model.SSALServerProperties;
import com.alnoto.codec.config.SSALConfigInitProperties;
import com.alnoto.codec.util.ByteTools;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.ssallib.utils.FileUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.DefaultFullHttpRequest;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.EmptyHttpHeaders;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpContent;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestEncoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * @Description: Http 请求
 */
public class SSALHttpRequest {
    private static final String TAG = "cj";
    private static SSALHttpRequest instance;

    /**
     * The class keeps no per-call fields, so one lazily created instance serves all callers; each
     * request builds its own client inside request.
     */
    public static SSALHttpRequest getInstance() {
        if (instance == null) {
            synchronized (SSALHttpRequest.class) {
                if (instance == null) {
                    instance = new SSALHttpRequest();
                }
            }
        }
        return instance;
    }

    /**
     * A fresh client is made for every call with the given yesamCode, so no client state carries
     * over between requests. If sendHttpRequest throws, the listener still gets a FullHttpResponse
     * with status 408 and the exception message as body, so callers handle failures on the same
     * path as replies.
     */
    private void request(SSALServerProperties serverInfo, String yesamCode, HttpRequest httpRequest, CallbackListener<FullHttpResponse> listener) {
        HTTPOverSSALClient http = new HTTPOverSSALClient(yesamCode);
        try {
            http.sendHttpRequest(serverInfo, httpRequest, listener);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("ssal", e.getMessage());
            listener.onMessage(new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.REQUEST_TIMEOUT,
                    Unpooled.wrappedBuffer(e.getMessage().getBytes())));
        }
    }

    /**
     * 普通HTTP请求POST方式
     */
    public void commonHttpPost(SSALServerProperties serverInfo, String yesamCode, String path, BaseRequestParams params, CallbackListener<FullHttpResponse> listener) {
        // Rejects a null or empty path before anything is built, so nothing is sent in that case.
        if (StringUtils.isEmpty(path)) {
            throw new IllegalArgumentException("[uri] cannot be empty!");
        }
        // params must not be null, since its toString output is the whole form body.
        // Content-Length counts bytes in the platform default charset, UTF-8 on Android: a
        // 7-character ASCII string gives 7, while each Chinese character adds 3.
        byte[] content = params.toString().getBytes();
        FullHttpRequest httpRequest = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.POST, path, Unpooled.wrappedBuffer(content));
        httpRequest.headers().set(HttpHeaderNames.CONTENT_LENGTH, content.length);
        httpRequest.headers().set(HttpHeaderNames.CONTENT_TYPE, HttpHeaderValues.APPLICATION_X_WWW_FORM_URLENCODED);
        // Host is taken from the static SSALConfigInitProperties.serverIp, not from serverInfo;
        // the GET, multipart and special upload methods do the same, except multipartFormRequest1.
        httpRequest.headers().set(HttpHeaderNames.HOST, SSALConfigInitProperties.serverIp);
        request(serverInfo, yesamCode, httpRequest, listener);
    }

    /**
     * 普通HTTP请求GET方式
     */
    public void commonHttpGet(SSALServerProperties serverInfo, String yesamCode, String path, BaseRequestParams params, CallbackListener<FullHttpResponse> listener) {
        if (StringUtils.isEmpty(path)) {
            throw new IllegalArgumentException("[uri] cannot be empty!");
        }
        // params is optional here, and its text becomes the query string only when non-empty.
        // Example: path /list with params text page=1 becomes /list?page=1; with empty text it
        // stays /list.
        if (params != null && !StringUtils.isEmpty(params.toString())) {
            path += "?" + params.toString();
        }
        // This GET carries an empty body and no Content-Length header.
        HttpRequest httpRequest = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.GET, path);
        httpRequest.headers().set(HttpHeaderNames.HOST, SSALConfigInitProperties.serverIp);
        // Only GET copies params.getHeadersMap into the request. The map is applied after Host,
        // and set replaces an existing value, so a Host entry in the map overrides the configured
        // one.
        if (params != null && params.getHeadersMap() != null) {
            for (Map.Entry<String, String> entry : params.getHeadersMap().entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                httpRequest.headers().set(key, value);
            }
        }
        request(serverInfo, yesamCode, httpRequest, listener);
    }

    /**
     * 封装HTTP+FORM文件请求
     */
    public void multipartFormRequest1(SSALServerProperties serverInfo, String yesamCode, String path, BaseRequestParams params, CallbackListener<FullHttpResponse> listener) {

        // Netty 默认的文件传输
        FullHttpRequest httpRequest = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.POST, path);

        // Netty's encoder builds the whole request here. A chunked body is read out of the encoder
        // and sent with the headers as one request. Encoder errors are only printed; runtime
        // exceptions propagate to the caller.
        try {
            @SuppressWarnings(
                    "resource") final HttpPostRequestEncoder postRequestEncoder = new HttpPostRequestEncoder(httpRequest, true);

            // params and its parameter and file maps must not be null; fields are added in each
            // map's iteration order.
            Set<Map.Entry<String, String>> paramEntrySet = params.getParamsMap().entrySet();
            for (Map.Entry<String, String> entry : paramEntrySet) {
                postRequestEncoder.addBodyAttribute(entry.getKey(), entry.getValue());
            }

            Set<Map.Entry<String, BaseRequestParams.FileWrapper>> fileEntrySet = params.getFileMap().entrySet();
            for (Map.Entry<String, BaseRequestParams.FileWrapper> entry : fileEntrySet) {
                // Every file part is named file whatever its map key, whereas multipartFormRequest
                // uses the key as the part name.
                postRequestEncoder.addBodyFileUpload("file", entry.getValue().file, "application/octet-stream", false);
            }

            // When the body is not chunked, finalizeRequest returns a full request that already
            // holds the encoded body and its Content-Length, and that request is sent as is.
            HttpRequest resultRequest = postRequestEncoder.finalizeRequest();
            if (postRequestEncoder.isChunked()) {
                // 分块时请求体不在请求里，须从编码器逐块读出
                ByteBuf body = Unpooled.buffer();
                // Each chunk's bytes are copied into body and the chunk is released right after,
                // so body keeps its own copy; the loop ends when readChunk returns null after the
                // last chunk.
                for (HttpContent chunk; (chunk = postRequestEncoder.readChunk(ByteBufAllocator.DEFAULT)) != null; chunk.release()) {
                    body.writeBytes(chunk.content());
                }
                // The rebuilt request reuses the encoder's headers, including the multipart
                // Content-Type with the encoder's boundary, and has no trailing headers.
                resultRequest = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.POST, path, body, resultRequest.headers(), EmptyHttpHeaders.INSTANCE);
            }
            request(serverInfo, yesamCode, resultRequest, listener);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 封装HTTP文件请求
     */
    public void multipartFormRequest(SSALServerProperties serverInfo, String yesamCode, String path, BaseRequestParams params, CallbackListener<FullHttpResponse> listener) {
        // Any exception while reading params or files or assembling the body becomes a 400
        // response to listener with the message as body; send errors are already handled inside
        // request.
        try {
            // 请求
            FullHttpRequest httpRequest = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.POST, path);
            // Netty 对象，HttpPostRequestEncoder 可能由多部分组成
            @SuppressWarnings("resource") final HttpPostRequestEncoder postRequestEncoder = new HttpPostRequestEncoder(httpRequest, true);

            // 给请求设置请求参数
            Set<Map.Entry<String, String>> paramEntrySet = params.getParamsMap().entrySet();

            for (Map.Entry<String, String> entry : paramEntrySet) {
                postRequestEncoder.addBodyAttribute(entry.getKey(), entry.getValue());
            }

            // 添加文件上传
            Set<Map.Entry<String, BaseRequestParams.FileWrapper>> fileEntrySet = params.getFileMap().entrySet();

            for (Map.Entry<String, BaseRequestParams.FileWrapper> entry : fileEntrySet) {
                postRequestEncoder.addBodyFileUpload(entry.getKey(), entry.getValue().file, "application/octet-stream", false);
            }

            List<InterfaceHttpData> postData = postRequestEncoder.getBodyListAttributes();
            // Each call gets a new random UUID string as its boundary, and the same value is used
            // in every delimiter and in the Content-Type header.
            String boundary = UUID.randomUUID().toString();
            // form-data 数据和文件之间的边界分隔符
            StringBuilder sb = new StringBuilder();

            // Attributes come first, each as a delimiter, a disposition line, a blank line, the
            // value and CRLF. Example with boundary B and field a=1: --B CRLF content-disposition:
            // form-data; name="a" CRLF CRLF 1 CRLF. The header name is lowercase because Netty's
            // HttpHeaderNames constants are.
            for (InterfaceHttpData data : postData) {
                if (InterfaceHttpData.HttpDataType.Attribute.equals(data.getHttpDataType())) {
                    Attribute attribute = (Attribute) data;
                    sb.append("--" + "");
                    sb.append(boundary);
                    sb.append("\r\n");
                    sb.append(HttpHeaderNames.CONTENT_DISPOSITION.toString());
                    sb.append(": form-data; name=\"" + attribute.getName() + "\"");
                    sb.append("\r\n\r\n");
                    sb.append(attribute.getValue());
                    sb.append("\r\n");
                }
            }
            // getBytes uses the platform default charset, UTF-8 on Android, so non-ASCII field
            // values take several bytes each.
            byte[] attributeValues = sb.toString().getBytes();
            byte[] fileValues = new byte[0];
            for (InterfaceHttpData data : postData) {
                if (InterfaceHttpData.HttpDataType.FileUpload.equals(data.getHttpDataType())) {
                    FileUpload fileUpload = (FileUpload) data;
                    String dispositionLine = HttpHeaderNames.CONTENT_DISPOSITION.toString() + ": form-data; name=\"" + fileUpload.getName() +
                            "\"; filename=\"" + fileUpload.getFilename() + "\"\r\n";
                    // A file part after the first starts with CRLF to close the previous file's
                    // bytes; the first needs none, because the attribute block, when present,
                    // already ends in CRLF. Each part's Content-Type comes from
                    // FileUtil.getMimeType applied to the file name.
                    String bodyHead = (fileValues.length > 0 ? "\r\n" : "") + "--" + boundary + "\r\n" + dispositionLine + HttpHeaderNames.CONTENT_TYPE
                            .toString() + ": " + FileUtil.getMimeType(fileUpload.getFilename()) + "\r\n\r\n";
                    // fileUpload.get() returns the whole file as one byte array, so every file is
                    // held in memory while the body is built.
                    fileValues = ByteTools.byteMerger(fileValues, ByteTools.byteMerger(bodyHead.getBytes(), fileUpload.get()));
                }
            }
            // The closing delimiter begins with CRLF to end the last part's data and has no CRLF
            // after the final dashes. With no fields and no files the body is only CRLF --B--.
            byte[] tail = ("\r\n--" + boundary + "--").getBytes();
            // 拼接成完整体
            byte[] content = ByteTools.byteMerger(ByteTools.byteMerger(attributeValues, fileValues), tail);

            // 请求
            HttpRequest request = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.POST, path, Unpooled.wrappedBuffer(content));
            // Content-Length is the exact byte count of the assembled body, and Content-Type names
            // the same boundary used inside it.
            request.headers().set(HttpHeaderNames.CONTENT_LENGTH, content.length);
            request.headers().set(HttpHeaderNames.CONTENT_TYPE, HttpHeaderValues.MULTIPART_FORM_DATA + "; boundary=" + boundary);
            request.headers().set(HttpHeaderNames.HOST, SSALConfigInitProperties.serverIp);
            request(serverInfo, yesamCode, request, listener);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("ssal", e.getMessage());
            listener.onMessage(new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.BAD_REQUEST,
                    Unpooled.wrappedBuffer(e.getMessage().getBytes())));
        }
    }

    /**
     * 封装HTTP文件请求(分块上传使用)
     */
    public void multipartFormRequestBlockUpload(SSALServerProperties serverInfo, String yesamCode, String path, BaseRequestParams params, CallbackListener<FullHttpResponse> listener) {
        // Uses the same body layout as multipartFormRequest, but the file map is not read: exactly
        // one file part is always written, with name and filename both file, type
        // application/octet-stream, and bytes from params.getUploadContent(). Fields and their
        // order come from the parameter map.
        try {
            // 请求
            FullHttpRequest httpRequest = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.POST, path);

            // Netty 对象，HttpPostRequestEncoder 可能由多部分组成
            @SuppressWarnings("resource") final HttpPostRequestEncoder postRequestEncoder = new HttpPostRequestEncoder(httpRequest, true);

            Set<Map.Entry<String, String>> entrySet = params.getParamsMap().entrySet();

            for (Map.Entry<String, String> entry : entrySet) {
                postRequestEncoder.addBodyAttribute(entry.getKey(), entry.getValue());
            }
            // The encoder only collects attributes here, so postData holds no file uploads.
            List<InterfaceHttpData> postData = postRequestEncoder.getBodyListAttributes();
            String boundary = UUID.randomUUID().toString();
            // form-data 数据和文件之间的边界分隔符
            StringBuilder sb = new StringBuilder();

            for (InterfaceHttpData data : postData) {
                if (InterfaceHttpData.HttpDataType.Attribute.equals(data.getHttpDataType())) {
                    Attribute attribute = (Attribute) data;
                    sb.append("--");
                    sb.append(boundary);
                    sb.append("\r\n");
                    sb.append(HttpHeaderNames.CONTENT_DISPOSITION.toString());
                    sb.append(": form-data; name=\"" + attribute.getName() + "\"");
                    sb.append("\r\n\r\n");
                    sb.append(attribute.getValue());
                    sb.append("\r\n");
                }
            }
            byte[] attributeValues = sb.toString().getBytes();
            byte[] fileValues = new byte[0];

            String dispositionLine =
                    HttpHeaderNames.CONTENT_DISPOSITION.toString() + ": form-data; name=\"" + "file" + "\"; filename=\"" + "file" + "\"\r\n";
            // No leading CRLF is needed, because this is the only file part and the attribute
            // block, if any, already ends in CRLF.
            String bodyHead = "--" + boundary + "\r\n" + dispositionLine + HttpHeaderNames.CONTENT_TYPE
                    .toString() + ": application/octet-stream\r\n\r\n";
            fileValues = ByteTools.byteMerger(fileValues, ByteTools.byteMerger(bodyHead.getBytes(), params.getUploadContent()));

            // Example with boundary B, field a=1 and upload bytes X: --B CRLF content-disposition:
            // form-data; name="a" CRLF CRLF 1 CRLF --B CRLF content-disposition: form-data;
            // name="file"; filename="file" CRLF content-type: application/octet-stream CRLF CRLF X
            // CRLF --B--.
            byte[] tail = ("\r\n--" + boundary + "--").getBytes();
            // 拼接成完整体
            byte[] content = ByteTools.byteMerger(ByteTools.byteMerger(attributeValues, fileValues), tail);

            // 请求
            FullHttpRequest request = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.POST, path, Unpooled.wrappedBuffer(content));
            request.headers().set(HttpHeaderNames.CONTENT_LENGTH, content.length);
            request.headers().set(HttpHeaderNames.CONTENT_TYPE, HttpHeaderValues.MULTIPART_FORM_DATA + "; boundary=" + boundary);
            request.headers().set(HttpHeaderNames.HOST, SSALConfigInitProperties.serverIp);
            request(serverInfo, yesamCode, request, listener);
        } catch (Exception e) {
            // Build errors become a 400 response to listener, as in multipartFormRequest.
            e.printStackTrace();
            LogUtil.e("ssal", e.getMessage());
            listener.onMessage(new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.BAD_REQUEST,
                    Unpooled.wrappedBuffer(e.getMessage().getBytes())));
        }

    }

    /**
     * 特殊的上传请求
     */
    public void specialUploadReqeust(SSALServerProperties serverInfo, String yesamCode, String path, BaseRequestParams params, CallbackListener<FullHttpResponse> listener) {
        if (StringUtils.isEmpty(path)) {
            throw new IllegalArgumentException("[uri] cannot be empty!");
        }

        // The body is the raw byte array from params.getSpecialBody(), sent without form encoding;
        // params and that array must not be null, and Content-Length is the array's length.
        byte[] content = params.getSpecialBody();
        FullHttpRequest httpRequest = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.POST, path, Unpooled.wrappedBuffer(content));
        httpRequest.headers().set(HttpHeaderNames.CONTENT_LENGTH, content.length);
        httpRequest.headers().set(HttpHeaderNames.CONTENT_TYPE, "");
        httpRequest.headers().set(HttpHeaderNames.HOST, SSALConfigInitProperties.serverIp);
        request(serverInfo, yesamCode, httpRequest, listener);
    }
}
