package com.evtevia.pda.web.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.stub.server.PlatformServer;
import com.evtevia.pda.web.IHttpCallbackInterface;
import com.evtevia.pda.web.WebManager;
import com.evtevia.pda.web.WebUtil;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The host's web service (AIDL_WEB_SERVICE) through WebManager/WebUtil to the platform server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        PlatformServer.Store store = new PlatformServer.Store();
        store.users.put("ZHANG", "pw1");
        store.files.put("F1", "apk-bytes".getBytes(StandardCharsets.UTF_8));
        server = new PlatformServer(store);
        // The communication settings are written before the service is created and bound.
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setUid("");
        ZoomSPUtils.setCommIp("127.0.0.1");
        // start returns the port the platform picked, stored as text.
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
        Application app = RuntimeEnvironment.getApplication();
        WebService service = Robolectric.buildService(WebService.class).create().get();
        Intent intent = new Intent("com.evtevia.pda.web.AIDL_WEB_SERVICE").setPackage("com.evtevia.pda.mdrh");
        // Robolectric does not resolve real service bindings, so the intent is mapped to the
        // binder that onBind returned, and bind receives that binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, WebService.class), service.onBind(intent));
        assertTrue(WebManager.getInstance().bind(app));
        // The connection callback is posted to the main looper; isRemoteServiceAvailable is
        // checked only after it has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WebManager.getInstance().isRemoteServiceAvailable());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Upper-case two-digit hex of each UTF-8 byte, for example "A" gives "41".
     */
    private static String hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /**
     * Adapts a queue to the AIDL callback: "OK " plus the result, or "ERR ", the code and the
     * error.
     */
    private static IHttpCallbackInterface into(final LinkedBlockingQueue<String> out) {
        return new IHttpCallbackInterface.Stub() {
            public void onSuccess(String result) {
                out.add("OK " + result);
            }

            public void onFailed(int code, String error) {
                out.add("ERR " + code + " " + error);
            }
        };
    }

    /** Waits for a broadcast the service sends with the given action, running the main looper meanwhile. */
    private static Intent broadcast(String action) throws InterruptedException {
        // Tries up to 200 rounds 50 ms apart, about 10 s. Each round idles the main looper so
        // pending broadcasts go out, then scans every broadcast sent so far. A missing CODE
        // defaults to 2, so intents without CODE or with CODE 2 are skipped. Because old
        // broadcasts stay in the list, each test uses its own action name. Returns null on
        // timeout.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            for (Intent in : sent) {
                if (action.equals(in.getAction()) && in.getIntExtra("CODE", 2) != 2) {
                    return in;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void postsDownloadsAndUploadsThroughTheService() throws Exception {
        LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        JSONObject form = new JSONObject().put("SERVER_NAME", "auth-service")
                .put("REQUEST_PARM", hex("loginUid.do?USER_CODE=ZHANG&PASS_WORD=pw1")).put("MAC", "12345");
        WebUtil.postDataCallback("commFront.do", form.toString(), into(out));
        String login = out.poll(10, TimeUnit.SECONDS);
        // A correct password gives RT_F 1 in the JSON answer.
        assertTrue(login, login.startsWith("OK ") && login.contains("\"RT_F\":\"1\""));

        WebUtil.postData("web.test.msg", "commFront.do", new JSONObject().put("SERVER_NAME", "commserver")
                .put("REQUEST_PARM", hex("AppSendMessage.do?content=hello")).toString());
        Intent msg = broadcast("web.test.msg");
        assertEquals(1, msg.getIntExtra("CODE", 0));
        // The platform records the message's fields, so its content shows the request reached it.
        assertEquals("hello", server.getStore().messages.get(0).get("content"));

        WebUtil.downloadFile2("web.test.dl", 0, "upfileserver", "F1", "f1.apk");
        Intent dl = broadcast("web.test.dl");
        // The INTENT_ID extra holds JSON whose FILE_PATH names the downloaded file.
        String path = new JSONObject(dl.getStringExtra("INTENT_ID")).getString("FILE_PATH");
        assertArrayEquals("apk-bytes".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(path).toPath()));

        File img = File.createTempFile("img", ".jpg");
        Files.write(img.toPath(), new byte[] {1, 2, 3});
        WebUtil.upFileImgNoBroadcast("A1", "T1", img.getName(), img.getPath(), into(out));
        String up = out.poll(10, TimeUnit.SECONDS);
        assertTrue(up, up.startsWith("OK "));
        // The platform stores the upload under the image's file name.
        assertArrayEquals(new byte[] {1, 2, 3}, server.getStore().files.get(img.getName()));

        server.stop();
        WebUtil.postDataCallback("commFront.do", form.toString(), into(out));
        String down = out.poll(10, TimeUnit.SECONDS);
        // With the platform stopped, the failure arrives with code 0.
        assertTrue(down, down.startsWith("ERR 0 "));
    }

    @Test
    public void aCustomerUrlRequestIsSentAndAnswered() throws Exception {
        WebUtil.requestCustomerUrl("web.test.custom", "commFront.do");
        // Only the arrival of a broadcast with a CODE other than 2 is checked, not its content.
        assertNotNull(broadcast("web.test.custom"));
    }

    @Test
    public void headerPostSendsTheHeader() throws Exception {
        final LinkedBlockingQueue<String> seen = new LinkedBlockingQueue<>();
        // Port 0 lets the system choose a free loopback port.
        HttpServer front = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        front.createContext("/eomfront/FrontSys/", ex -> {
            // String.valueOf turns a missing header into "null", so the queue always gets an
            // entry.
            seen.add(String.valueOf(ex.getRequestHeaders().getFirst("X-Token")));
            byte[] body = "{\"RT_F\":\"1\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        front.start();
        try {
            // Requests now go to this server instead of the platform started in setUp.
            ZoomSPUtils.setCommPort(String.valueOf(front.getAddress().getPort()));
            LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
            // The header is passed as a JSON object of name and value.
            WebUtil.getWebManager().postHeaderDataCallback("commFront.do", "{\"X-Token\":\"T1\"}",
                    new JSONObject().put("SERVER_NAME", "commserver").put("REQUEST_PARM", hex("getAppList.do")).toString(), into(out));
            String answer = out.poll(10, TimeUnit.SECONDS);
            assertTrue(answer, answer.startsWith("OK "));
            assertEquals("T1", seen.poll());
        } finally {
            front.stop(0);
        }
    }
}
