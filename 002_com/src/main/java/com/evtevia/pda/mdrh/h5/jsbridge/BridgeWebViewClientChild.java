/*
 * Turns page-load events into two abstract hooks, so a subclass can react when a page starts and
 * finishes loading. The parent client still runs its own handling on both events.
 */
package com.evtevia.pda.mdrh.h5.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.evtevia.pda.mdrh.h5.library.BridgeWebView;
import com.evtevia.pda.mdrh.h5.library.BridgeWebViewClient;

@Deprecated
public abstract class BridgeWebViewClientChild extends BridgeWebViewClient {

    public BridgeWebViewClientChild(BridgeWebView webView) {
        super(webView);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // The hook runs before the parent's onPageStarted, so the subclass sees the start before
        // the parent client handles it.
        progressStarted(webView, url, bitmap);
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // On finish the order is reversed: the hook is called only after the parent's
        // onPageFinished has returned.
        super.onPageFinished(webView, url);
        progressFinished(webView, url);
    }

    /**
     * 在./{@link BridgeWebViewClientChild#onPageFinished(WebView, String)} 中回调
     *
     * @param webView
     * @param URL
     */
    public abstract void progressFinished(WebView webView, String URL);

    /**
     * 在./{@link BridgeWebViewClientChild#onPageStarted(WebView, String, Bitmap)}中回调
     *
     * @param webView
     * @param URL
     * @param bitmap
     */
    public abstract void progressStarted(WebView webView, String URL, Bitmap bitmap);
}
