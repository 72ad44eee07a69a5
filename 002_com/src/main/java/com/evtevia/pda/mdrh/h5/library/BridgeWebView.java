package com.evtevia.pda.mdrh.h5.library;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JS桥WebView：Java注册处理者(registerHandler)供JS调用，Java调用JS的处理者(callHandler)。
 * JS把消息放进队列并打开yy://地址，Java取出队列(_fetchQueue)逐条处理；
 * Java发往JS的消息经_handleMessageFromNative送达，页面加载完成前的消息先暂存。
 */
public class BridgeWebView extends WebView {
    private static final String TAG = "BridgeWebView";
    static final String SCHEME = "yy://";
    /**
     * Bridge script injected after each page load. It returns early when
     * window.WebViewJavascriptBridge already exists, so injecting it again keeps the page's
     * handlers and callbacks. JS messages are only queued and must be fetched by Java. It fires
     * WebViewJavascriptBridgeReady so page code can wait for the bridge.
     */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var queue=[],handlers={},callbacks={},uid=1,frame=document.createElement('iframe');"
            + "frame.style.display='none';document.documentElement.appendChild(frame);"
            + "function push(m){queue.push(m);frame.src='" + SCHEME + "__QUEUE_MESSAGE__/';}"
            + "function send(name,data,cb){var m={data:data};if(name)m.handlerName=name;"
            + "if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}push(m);}"
            + "window.WebViewJavascriptBridge={init:function(h){handlers._default=h;},"
            + "send:function(data,cb){send(null,data,cb);},callHandler:send,"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "_fetchQueue:function(){var q=queue;queue=[];return q;},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var reply=function(d){if(m.callbackId)push({responseId:m.callbackId,responseData:d});};"
            + "var h=m.handlerName?handlers[m.handlerName]:handlers._default;if(h)h(m.data,reply);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";
    /**
     * Evaluated to drain the JS queue; evaluateJavascript returns the resulting array as a JSON
     * string.
     */
    static final String JS_FETCH_QUEUE = "WebViewJavascriptBridge._fetchQueue();";

    /**
     * Handlers that JS may call by name; registering the same name again replaces the earlier
     * handler.
     */
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * Java callbacks waiting for a JS reply, keyed by callback id. An entry is removed when its
     * reply arrives, so an entry whose reply never comes stays in the map.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * Messages sent before the first page load. onBridgeLoaded sets this to null, and after that
     * messages go out at once, so non-null means the bridge has not loaded yet.
     */
    private List<JSONObject> startupMessages = new ArrayList<>();
    /**
     * Counter combined with the current time to make callback ids distinct within this view.
     */
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Every bridge step runs through JavaScript evaluation, so JavaScript must be enabled.
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored, so any handler already registered under that name stays in
        // place.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * 调用JS注册的处理者，JS的回复交给callBack
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (callBack != null) {
                // For example, the third call made with a callback gets JAVA_CB_3_ followed by the
                // current milliseconds. JS echoes this id back as responseId.
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
            // With org.json, putting a null value removes the key, so a null handlerName makes JS
            // route the message to the default handler set through init.
            message.put("handlerName", handlerName);
            message.put("data", data);
        } catch (JSONException e) {
            // The message is still queued after this, possibly missing keys that were not put.
            Log.e(TAG, "callHandler: " + e.getMessage());
        }
        queueMessage(message);
    }

    /**
     * Synchronized with onBridgeLoaded so a message cannot be added to the startup list after that
     * list has been taken and sent.
     */
    private synchronized void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        // The JSON is embedded in a single-quoted JS string, so backslashes are doubled first and
        // single quotes are escaped after. In the reverse order the backslashes added for quotes
        // would be doubled too. For example, it's becomes it\'s.
        String json = message.toString().replace("\\", "\\\\").replace("'", "\\'");
        final String js = "WebViewJavascriptBridge._handleMessageFromNative('" + json + "');";
        // evaluateJavascript must run on the UI thread, so calls from other threads are posted to
        // this view's message queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(js, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(js, null);
                }
            });
        }
    }

    /**
     * 页面加载完成：注入桥脚本，送出暂存的消息
     */
    synchronized void onBridgeLoaded() {
        // Runs on every page finish, including later navigations. The script's own guard keeps it
        // from redefining a bridge that the page already has.
        evaluateJavascript(BRIDGE_JS, null);
        List<JSONObject> list = startupMessages;
        // From here on queueMessage dispatches directly, and later page loads find null and resend
        // nothing.
        startupMessages = null;
        if (list != null) {
            for (JSONObject message : list) {
                dispatchMessage(message);
            }
        }
    }

    /**
     * JS队列里有消息：取出并处理
     */
    void flushMessageQueue() {
        // The result is the queue serialized as JSON, e.g.
        // [{"handlerName":"x","data":"1","callbackId":"cb_1_..."}].
        evaluateJavascript(JS_FETCH_QUEUE, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                handleMessages(value);
            }
        });
    }

    private void handleMessages(String value) {
        JSONArray list;
        try {
            // Any value that is not a JSON array, such as null when the script is missing, is
            // logged and dropped.
            list = new JSONArray(value);
        } catch (JSONException e) {
            Log.e(TAG, "队列数据错误: " + value);
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject message = list.optJSONObject(i);
            if (message == null) {
                continue;
            }
            // A responseId means JS is replying to an earlier callHandler. The matching callback
            // is removed and called, and an unknown id is ignored.
            String responseId = message.optString("responseId", null);
            if (!TextUtils.isEmpty(responseId)) {
                CallBackFunction function = responseCallbacks.remove(responseId);
                if (function != null) {
                    function.onCallBack(message.optString("responseData", null));
                }
                continue;
            }
            final String callbackId = message.optString("callbackId", null);
            // Each incoming call gets its own reply function. If JS sent no callbackId the reply
            // is dropped; otherwise it is sent back as a responseId message.
            CallBackFunction response = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (TextUtils.isEmpty(callbackId)) {
                        return;
                    }
                    JSONObject reply = new JSONObject();
                    try {
                        reply.put("responseId", callbackId);
                        reply.put("responseData", data);
                    } catch (JSONException e) {
                        Log.e(TAG, "response: " + e.getMessage());
                    }
                    // Handlers may reply later or from another thread, because dispatchMessage
                    // moves the evaluation onto the UI thread.
                    queueMessage(reply);
                }
            };
            String handlerName = message.optString("handlerName", null);
            // A missing handlerName selects defaultHandler, which by default echoes the data back.
            // A name with no registered handler is only logged, and its JS callback then never
            // fires.
            BridgeHandler handler = TextUtils.isEmpty(handlerName) ? defaultHandler : messageHandlers.get(handlerName);
            if (handler != null) {
                // optString returns non-string JSON values in their string form; for example, the
                // number 5 arrives as "5".
                handler.handler(message.optString("data", null), response);
            } else {
                Log.e(TAG, "未注册的handler: " + handlerName);
            }
        }
    }
}
