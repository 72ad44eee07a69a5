/*
 * Routes the page's bridge traffic: a navigation to the bridge scheme is held back and makes the
 * BridgeWebView flush its message queue, and each finished page load calls its onBridgeLoaded.
 */
package com.evtevia.pda.mdrh.h5.library;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 拦截JS桥的yy://地址，页面加载完成后注入桥脚本
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(BridgeWebView.SCHEME)) {
            webView.flushMessageQueue();
            // Returning true keeps the WebView from loading the bridge URL; any other URL gets the
            // default handling.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onBridgeLoaded();
    }
}
