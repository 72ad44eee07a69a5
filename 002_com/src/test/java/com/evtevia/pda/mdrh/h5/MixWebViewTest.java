/*
 * Runs MixWebViewActivity under Robolectric the way a page would use it. The test loads a local
 * file and finishes the page by hand. It then pushes a queued bridge message through the
 * WebViewClient and reads the answer out of the JavaScript the view evaluates last. The scanner
 * responder on DevicePort is static, so each test sets it and it is cleared after every test. The
 * second test shows a confirm notice through DialogH5Util and checks that its negative button runs
 * the cancel listener that was passed in.
 */
package com.evtevia.pda.mdrh.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.h5.businessHw.SecurityPluginBinderUtil;
import com.evtevia.pda.h5.dialog.DialogH5Util;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.h5.activity.MixWebViewActivity;
import com.evtevia.pda.mdrh.h5.library.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J21, J48: a page opened in MixWebViewActivity calls the handlers MixRegisterHandler registers; the plugin's
 * BusinessHwService (through its router) and ScannerService answer, and the answers go back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MixWebViewTest {
    /**
     * JUnit creates a fresh folder for each test to hold the page files, and deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @After
    public void noScanner() {
        // DevicePort.SCANNER is static, so a responder left in place would answer scans in later
        // tests.
        DevicePort.SCANNER.setResponder(null);
    }

    @Test
    public void pageCallsHandlersAndGetsTheBindersAnswers() throws Exception {
        File page = dir.newFile("index.html");
        Files.write(page.toPath(), "<html><body>H5</body></html>".getBytes(StandardCharsets.UTF_8));
        // Every trigger sent to the scanner is answered with these ASCII digits, which the scan
        // call later expects back as scanResult.
        DevicePort.SCANNER.setResponder(trigger -> "6901234567890".getBytes(StandardCharsets.US_ASCII));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixWebViewActivity.class).putExtra("webUrl", page.getPath());
        ActivityController<MixWebViewActivity> controller = Robolectric.buildActivity(MixWebViewActivity.class, intent).setup();
        MixWebViewActivity activity = controller.get();
        BridgeWebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        // The activity prefixes the plain file path and appends ?view=1. TemporaryFolder paths are
        // absolute, so a path that starts with a slash gives four slashes after "file:".
        assertEquals("file:///" + page.getPath() + "?view=1", shadow.getLastLoadedUrl());
        WebViewClient client = shadow.getWebViewClient();
        // The shadow view renders nothing, so the page-finished step is called directly before any
        // bridge message is sent.
        client.onPageFinished(webView, shadow.getLastLoadedUrl());

        // readMeter with no meter named: the business hardware router refuses with 020066
        CommonParams read = new CommonParams(SecurityPluginBinderUtil.CLASSNAME, "readMeter");
        read.addParam("orderNo", "T1");
        // Each answer is wrapped, and its results object holds the error code and a message that
        // must name the order number T1.
        JSONObject results = pageCalls(client, webView, "jsToJava_BusinessHw", read, "cb_1").getJSONObject("results");
        assertEquals("020066", results.getString("errorCode"));
        assertTrue(results.toString(), results.getString("errorMsg").contains("T1"));

        // a scan: the code the scanner reads (ScannerBinderUtil.decodeScan through the plugin's ScannerService)
        CommonParams scan = new CommonParams("com.evtevia.pda.hw.binder.ScannerBinderUtil", "decodeScan");
        // The scan goes through the scanner handler rather than the business one, and its results
        // carry the digits the responder returned.
        results = pageCalls(client, webView, "jsToJava_Scanner", scan, "cb_2").getJSONObject("results");
        assertEquals("6901234567890", results.getString("scanResult"));
        // Destroying the controller takes the activity through its teardown so it does not outlive
        // the test.
        controller.destroy();
    }

    @Test
    public void cancelOnAConfirmNoticeReachesTheCallersListener() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixWebViewActivity.class).putExtra("webUrl", dir.newFile("c.html").getPath());
        ActivityController<MixWebViewActivity> controller = Robolectric.buildActivity(MixWebViewActivity.class, intent).setup();
        boolean[] cancelled = {false};
        DialogH5Util.getInstance().confirmNotice("title", "message", true, () -> { }, () -> cancelled[0] = true);
        // The dialog is shown through a post to the main looper, so the looper is idled before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The flag sits in a one-element array because the lambda can only capture effectively
        // final locals.
        assertTrue(cancelled[0]);
        controller.destroy();
    }

    /** The page queues a call of handlerName and fetches the queue; returns the answer the page then gets. */
    private static JSONObject pageCalls(WebViewClient client, BridgeWebView webView, String handlerName, CommonParams params,
                                        String callbackId) throws Exception {
        ShadowWebView shadow = shadowOf(webView);
        // Overriding this URL makes the client evaluate script to fetch the page's queue, and the
        // callback of that script is then fed a one-element JSON array naming the handler, its
        // data and the callback id.
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/");
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(new JSONArray().put(new JSONObject()
                .put("handlerName", handlerName).put("data", params.toJSON()).put("callbackId", callbackId)).toString());
        // the answers come to the main looper, the scanner's from its reading thread
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        main.idle();
        // Up to 100 rounds of poll(50) plus idle, about five seconds, until the evaluated script
        // mentions the callback id. If it never does, the responseId assertion below fails.
        for (int i = 0; i < 100 && !shadow.getLastEvaluatedJavascript().contains(callbackId); i++) {
            main.poll(50);
            main.idle();
        }
        String js = shadow.getLastEvaluatedJavascript();
        // The reply arrives as a single-quoted script literal, so the text between the first and
        // last quote is taken and its escaped quotes and backslashes are undone. Undoing \' before
        // \\ keeps an escaped backslash that sits in front of a quote intact.
        JSONObject message = new JSONObject(js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\'')).replace("\\'", "'").replace("\\\\", "\\"));
        assertEquals(callbackId, message.getString("responseId"));
        // responseData is itself JSON text, so it is parsed a second time.
        return new JSONObject(message.getString("responseData"));
    }
}
