/*
 * Loads an empty local page in MixWebViewActivity and plays the page side of the JavaScript bridge
 * by hand. pageCalls builds a CommonParams for IDEVBaseBinderUtil and the method, fires the
 * bridge's queue-fetch URL, and feeds the JSON array a page would return to the last
 * evaluateJavascript callback. Replies go back as JavaScript the activity evaluates, and answer
 * reads the last one. SpeechSynthesizer.SPOKEN and IDEVBaseServer.ANSWERS are static, so each test
 * clears or removes what it sets.
 */
package com.velvotor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.evtevia.pda.aidl.R;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.mdrh.h5.activity.MixWebViewActivity;
import com.evtevia.pda.mdrh.h5.library.BridgeWebView;
import com.iflytek.cloud.SpeechSynthesizer;
import com.velvotor.service.yingxiao.DtsManager;
import com.velvotor.service.zbar.ZBarActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Arrays;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

/**
 * J55: a page in MixWebViewActivity reaches the vendor kit through jsToJava_IDEVBase (IDEVBaseBinderUtil). "voice"
 * speaks the text on the iFlytek engine through DtsManager, pauses and resumes that utterance and shows its end;
 * "localScan" opens ZBarActivity and the code its camera decodes goes back to the page, or, without the camera
 * permission, asks for it and opens nothing; "getDeviceSn" answers the vendor service's serial number.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorKitPageTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private ActivityController<MixWebViewActivity> controller;
    private BridgeWebView webView;

    @Before
    public void openPage() throws Exception {
        File page = dir.newFile("index.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixWebViewActivity.class).putExtra("webUrl", page.getPath());
        controller = Robolectric.buildActivity(MixWebViewActivity.class, intent).setup();
        webView = controller.get().findViewById(com.evtevia.pda.mdrh.R.id.webView);
        // The page is never really loaded here, so onPageFinished is called on the activity's own
        // client to run its page-loaded steps before any call.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        // SPOKEN is a static list shared by every test, so it is cleared both before and after
        // each one.
        SpeechSynthesizer.SPOKEN.clear();
    }

    @After
    public void closePage() {
        controller.destroy();
        SpeechSynthesizer.SPOKEN.clear();
    }

    /** The page queues a jsToJava_IDEVBase call and the bridge fetches it; the main looper is not run. */
    private void pageCalls(String method, String callbackId, String... params) throws Exception {
        CommonParams call = new CommonParams("com.velvotor.service.binder.IDEVBaseBinderUtil", method);
        // The params come as key, value pairs: ("data", "x", "state", "0") gives data=x and
        // state=0. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            call.addParam(params[i], params[i + 1]);
        }
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();
        // The queue URL makes the bridge evaluate JavaScript to fetch pending messages. The
        // message array is then fed to that evaluation's callback as if the page had returned it.
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/");
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(new JSONArray().put(new JSONObject()
                .put("handlerName", "jsToJava_IDEVBase").put("data", call.toJSON()).put("callbackId", callbackId)).toString());
    }

    @Test
    public void voiceSpeaksPausesResumesAndShowsTheEnd() throws Exception {
        DtsManager tts = DtsManager.getInstance();
        // State "0" speaks at once, so the text is in SPOKEN and the play state is 1 before the
        // looper runs. Idling then delivers the end of speech, which shows the end toast and sets
        // the state to 0.
        pageCalls("voice", "cb_1", "data", "请核对表号", "state", "0");
        assertEquals(Arrays.asList("请核对表号"), SpeechSynthesizer.SPOKEN);
        assertEquals(1, tts.getPlayState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("播放完成", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tts.getPlayState());

        // "1" when nothing plays speaks the new text; "2" pauses it (it does not end); "1" then resumes it
        pageCalls("voice", "cb_2", "data", "表号一致", "state", "1");
        pageCalls("voice", "cb_3", "state", "2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂停播放", ShadowToast.getTextOfLatestToast());
        assertEquals(2, tts.getPlayState());
        // Because the speech is paused, state "1" resumes the earlier text and does not speak this
        // data; SPOKEN later shows it was never spoken.
        pageCalls("voice", "cb_4", "data", "不读这句", "state", "1");
        assertEquals("继续播放", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("播放完成", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("请核对表号", "表号一致"), SpeechSynthesizer.SPOKEN);
        assertEquals(0, tts.getPlayState());
    }

    @Test
    public void localScanReturnsTheDecodedCodeOrAsksForTheCamera() throws Exception {
        // Without the camera permission, the only thing started is the permission request. The
        // second getNextStartedActivity returning null proves that ZBarActivity was not opened.
        pageCalls("localScan", "cb_1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先开启相机权限", ShadowToast.getTextOfLatestToast());
        assertTrue(Arrays.asList(shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once the permission is granted, the same call starts ZBarActivity. Its intent is used to
        // build the activity, and a decoded code is fed to its view in place of a camera.
        pageCalls("localScan", "cb_2");
        Intent scan = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ZBarActivity.class.getName(), scan.getComponent().getClassName());
        ZBarActivity zbar = Robolectric.buildActivity(ZBarActivity.class, scan).setup().get();
        ((ZBarView) zbar.findViewById(R.id.zbarview)).onScanResult("6901234567890");
        assertTrue(zbar.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the reply for cb_2, whose results carry the code under "BM".
        assertEquals("6901234567890", answer("cb_2").getString("BM"));
    }

    @Test
    public void getDeviceSnIsAnsweredToThePage() throws Exception {
        IDEVBaseServer.ANSWERS.put("getDeviceSn", "SN0042");
        pageCalls("getDeviceSn", "cb_1");
        // The answer is removed before the looper runs, so the serial must already have been read
        // during pageCalls; the reply is then delivered on idle.
        IDEVBaseServer.ANSWERS.remove("getDeviceSn");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SN0042", answer("cb_1").getString("equipmentSerialNum"));
    }

    /** The results of the last answer that the bridge handed to the page, which must be for the given call. */
    private JSONObject answer(String callbackId) throws Exception {
        // The last evaluated script wraps the message as a single-quoted JSON string. The text
        // between the first and last quote is taken, and the escaped quotes and backslashes are
        // restored. The responseId must match the call, and responseData is itself a JSON string
        // whose "results" object is returned.
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        JSONObject message = new JSONObject(js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\'')).replace("\\'", "'").replace("\\\\", "\\"));
        assertEquals(callbackId, message.getString("responseId"));
        return new JSONObject(message.getString("responseData")).getJSONObject("results");
    }
}
