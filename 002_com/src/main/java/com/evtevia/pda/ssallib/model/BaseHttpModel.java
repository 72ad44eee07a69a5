/*
 * Sends a request through the SSAL front proxy and routes the reply to a subclass. request stores
 * the gateway address in global config and builds server properties from the given values. It then
 * picks the SSALHttpRequest call that matches the params' request method. Every call gets this
 * instance's callbackListener, which hands each FullHttpResponse to responseFullHttp. Subclasses
 * turn that response into responseSuccess or responseError on the listener from BaseModel.
 */
package com.evtevia.pda.ssallib.model;

import com.alnoto.codec.client.CallbackListener;
import com.alnoto.codec.client.model.BaseRequestParams;
import com.alnoto.codec.client.model.SSALServerProperties;
import com.alnoto.codec.config.SSALConfigInitProperties;
import com.evtevia.pda.ssallib.http.SSALHttpRequest;

import io.netty.handler.codec.http.FullHttpResponse;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHttpModel extends BaseModel {
    private String seq;
    private static final String TAG = "model";

    public BaseHttpModel(String seq) {
        this.seq = seq;
    }

    public void request(String ip, int port, String url, String key, BaseRequestParams params) {
        // key is sent as the PSP MAC address. The frame length is capped at 4000.
        // The gateway address is also the Host of the wrapped HTTP request.
        SSALConfigInitProperties.serverIp = ip;
        // Both values are assigned through the class, so they are shared by all models, and each
        // call replaces what an earlier call set.
        SSALConfigInitProperties.serverPort = port;
        SSALServerProperties sp = new SSALServerProperties.Builder().setFrontProxyIp(ip).setFrontProxyPort(port).setPspMacAddress(key).setMaxFrameLength(4000).build();
        // If the method matches none of these cases, nothing is sent and no callback fires. A null
        // method makes the enum switch throw NullPointerException.
        switch (params.getRequestMethod()) {
            case POST:
                SSALHttpRequest.getInstance().commonHttpPost(sp, seq, url, params, callbackListener);
                break;
            case GET:
                SSALHttpRequest.getInstance().commonHttpGet(sp, seq, url, params, callbackListener);
                break;
            case MULTIPARTPOST:
                SSALHttpRequest.getInstance().multipartFormRequest(sp, seq, url, params, callbackListener);
                break;
            case SPECIALUPLOAD:
                SSALHttpRequest.getInstance().specialUploadReqeust(sp, seq, url, params, callbackListener);
                break;
            case BLOCKUPLOAD:
                SSALHttpRequest.getInstance().multipartFormRequestBlockUpload(sp, seq, url, params, callbackListener);
                break;
        }
    }

    /**
     * Copies each top-level JSON key into the params with the value's toString text, so '{"a":1}'
     * becomes put("a","1") and nested objects become their JSON text. On malformed JSON the stack
     * trace is printed and the params filled so far are returned.
     */
    private BaseRequestParams stringToBaseRequestParams(String params) {
        BaseRequestParams baseRequestParams = new BaseRequestParams();
        try {
            JSONObject json = new JSONObject(params);
            Iterator<?> jsonit = json.keys();
            while (jsonit.hasNext()) {
                String key = jsonit.next() + "";
                baseRequestParams.put(key, json.get(key).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseRequestParams;
    }

    /**
     * Called from callbackListener with each reply. Implementations map the status and body to
     * responseSuccess or responseError.
     */
    protected abstract void responseFullHttp(FullHttpResponse fullHttpResponse);

    /**
     * One listener per model instance, reused for every request this model sends.
     */
    private CallbackListener callbackListener = new CallbackListener<FullHttpResponse>() {
        @Override
        public void onMessage(FullHttpResponse fullHttpResponse) {
            responseFullHttp(fullHttpResponse );
        }
    };
}
