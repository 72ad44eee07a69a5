package com.evtevia.pda.mdrh.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebViewClient;

import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.mdrh.h5.jsbridge.MixCallHandler;
import com.evtevia.pda.mdrh.h5.library.BridgeWebView;
import com.evtevia.pda.mdrh.h5.library.CallBackFunction;
import com.evtevia.pda.mdrh.h5.router.H5BridgeHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** J21: the page's JS queue reaches the Java handlers and their answers go back; Java calls wait for the page. */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest {

    /** The JSON the page gets through _handleMessageFromNative in the last script run. */
    private static JSONObject lastMessage(ShadowWebView shadow) throws Exception {
        String js = shadow.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("WebViewJavascriptBridge._handleMessageFromNative('"));
        // Takes the text between the first and last single quote, then undoes the escaping of
        // quotes and then of backslashes. For example, the content {"a":"x\'y"} becomes
        // {"a":"x'y"}.
        String json = js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\'')).replace("\\'", "'").replace("\\\\", "\\");
        return new JSONObject(json);
    }

    @Test
    public void pageCallsHandlerAndJavaCallsPage() throws Exception {
        BridgeWebView webView = new BridgeWebView(RuntimeEnvironment.getApplication());
        ShadowWebView shadow = shadowOf(webView);
        // The client that the BridgeWebView installed on itself. Calling its methods by hand plays
        // the part of the page's events.
        WebViewClient client = shadow.getWebViewClient();
        final String[] answer = new String[1];
        // The handler receives the page's data parsed into a RequestBean and replies with its
        // mainCode, so the reply shows which field reached Java.
        webView.registerHandler("post", new H5BridgeHandler() {
            @Override
            public void mixHandler(String params, RequestBean bean, CallBackFunction function) {
                function.onCallBack("ok " + bean.getMainCode());
            }
        });

        // a Java call before the page has loaded waits; the page gets it after the bridge script
        MixCallHandler.getInstance().registBridgeView(webView);
        MixCallHandler.getInstance().javaToJsCallback("scan", new CommonResults("1", "success"));
        // No script has run yet: the message waits in the bridge's start-up queue.
        assertNull(shadow.getLastEvaluatedJavascript());
        // Finishing the page flushes the queued messages. The handler name becomes javaToJs_
        // followed by the name given.
        client.onPageFinished(webView, "file:///index.html");
        JSONObject toPage = lastMessage(shadow);
        assertEquals("javaToJs_scan", toPage.getString("handlerName"));
        assertEquals("1", new JSONObject(toPage.getString("data")).getString("code"));

        // the page answers that call, and calls "post" twice: good and unreadable parameters
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("WebViewJavascriptBridge._fetchQueue();", shadow.getLastEvaluatedJavascript());
        // The page has loaded, so this message is sent at once. Its callbackId is what the page
        // must echo back as responseId.
        webView.callHandler("javatoJS", "{}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                answer[0] = data;
            }
        });
        String javaCallbackId = lastMessage(shadow).getString("callbackId");
        // Another fetch produces a fresh callback that the page's queue is fed into.
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/");
        // The queue holds two messages: an answer matched to the Java call by responseId, and a
        // call to post whose data object becomes the RequestBean.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("[{\"responseId\":\"" + javaCallbackId + "\",\"responseData\":\"done\"},"
                + "{\"handlerName\":\"post\",\"data\":{\"mainCode\":\"hardware\"},\"callbackId\":\"cb_1\"}]");
        assertEquals("done", answer[0]);
        JSONObject reply = lastMessage(shadow);
        assertEquals("cb_1", reply.getString("responseId"));
        assertEquals("ok hardware", reply.getString("responseData"));

        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/");
        // Here data is a string that is not valid JSON. The bridge still answers cb_2, but with a
        // JSON response whose retCode is 0 instead of the handler's text.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("[{\"handlerName\":\"post\",\"data\":\"{'mainCode':\",\"callbackId\":\"cb_2\"}]");
        reply = lastMessage(shadow);
        assertEquals("cb_2", reply.getString("responseId"));
        assertEquals(0, new JSONObject(reply.getString("responseData")).getInt("retCode"));
    }
}
