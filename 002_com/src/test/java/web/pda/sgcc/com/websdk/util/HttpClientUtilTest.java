/*
 * Drives HttpClientUtil.post and HttpClientUtil.download against a PlatformServer started on a
 * loopback port before each test and stopped after it, so every test sees a fresh store. The post
 * helper hex-encodes the inner request into REQUEST_PARM. It turns the asynchronous success and
 * error listeners into a blocking call: each listener pushes one string into a queue, and the
 * queue is polled for up to ten seconds. The login test covers, in order, a wrong password, a
 * login, a call with the returned UID, a stale UID, an HTTP 404 and a stopped server. The download
 * test checks a byte range and a missing file.
 */
package web.pda.sgcc.com.websdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtevia.pda.stub.server.PlatformServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import web.pda.sgcc.com.websdk.http.BaseRequestParams;
import web.pda.sgcc.com.websdk.http.OkHttpManager;

/** The websdk client against the platform server stand-in on loopback. */
public class HttpClientUtilTest {

    private PlatformServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Both tests rely on the seeded user and the ten-byte file pic/a.bin: the password pw1 and
        // the download range 2-5 refer to them.
        PlatformServer.Store store = new PlatformServer.Store();
        store.users.put("ZHANG", "pw1");
        store.files.put("pic/a.bin", "0123456789".getBytes(StandardCharsets.UTF_8));
        server = new PlatformServer(store);
        // The port that start() returns goes into the URL, and every request path in the tests is
        // appended to this base.
        base = "http://127.0.0.1:" + server.start() + "/eomfront/FrontSys/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes each UTF-8 byte as two uppercase hex digits, so "hi" gives 6869. Bytes above 0x7F
     * still print as two digits, because the formatter treats a negative byte as unsigned.
     */
    private static String hex(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private String post(String url, String serverName, String parm, String uid) throws Exception {
        // Each listener adds one line: "OK " with the response, or "ERR " with the code and
        // message. Callers check that prefix and cut it off with substring(3). poll returns null
        // if nothing arrives within ten seconds.
        final BlockingQueue<String> out = new ArrayBlockingQueue<>(1);
        BaseRequestParams p = new BaseRequestParams();
        p.put("SERVER_NAME", serverName);
        p.put("REQUEST_PARM", hex(parm));
        p.put("UID", uid);
        HttpClientUtil.post(null, url, "", p, r -> out.add("OK " + r), e -> out.add("ERR " + e.getCode() + " " + e.getMessage()));
        return out.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void loginSessionAndErrors() throws Exception {
        String bad = post(base + "commFront.do", "auth-service", "loginUid.do?USER_CODE=ZHANG&PASS_WORD=x", "");
        // A wrong password is still expected to come back as a JSON body, with RT_F 0.
        assertEquals("0", new JSONObject(bad.substring(3)).getString("RT_F"));
        // The lower-case user code is expected to log in as ZHANG, so the lookup must ignore case.
        String ok = post(base + "commFront.do", "auth-service", "loginUid.do?USER_CODE=zhang&PASS_WORD=pw1", "");
        JSONObject login = new JSONObject(ok.substring(3));
        assertEquals("1", login.getString("RT_F"));
        // The UID returned here is the session that the next call presents.
        String uid = login.getString("UID");
        String sent = post(base + "commFront.do", "commserver", "AppSendMessage.do?content=hi&receiver=LI", uid);
        assertTrue(sent, sent.startsWith("OK ") && sent.contains("\"RT_F\":\"1\""));
        // The server's store is checked directly: the first recorded message must carry the
        // content hi.
        assertEquals("hi", server.getStore().messages.get(0).get("content"));
        // An unknown UID is expected to be answered with RT_F 8 rather than an HTTP error.
        assertTrue(post(base + "commFront.do", "commserver", "getAppList?VER_SORT_ID=1", "stale").contains("\"RT_F\":\"8\""));
        // an HTTP error hands the body to the error listener
        String notFound = post(base + "nothing.do", "x", "y", "");
        assertTrue(notFound, notFound.startsWith("ERR 404 ") && notFound.contains("RT_F"));
        // With the server stopped, the next request is expected to reach the error listener with
        // code -1.
        server.stop();
        assertTrue(post(base + "commFront.do", "auth-service", "loginUid.do", "").startsWith("ERR -1 "));
    }

    @Test
    public void downloadWritesRangeAndReportsProgress() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        // Holds the cur/max progress lines and the final File or OkHttpError of the first
        // download, then the result of the second.
        final BlockingQueue<Object> out = new ArrayBlockingQueue<>(64);
        // The range bytes:2-5 takes positions 2 to 5 of 0123456789, so the written file must hold
        // exactly 2345.
        String url = base + "reqHttpFileDown.do?SERVER_NAME=upfileserver&REQUEST_PARM="
                + hex("downPicFile?FILEPATH=pic/a.bin&rangeKey=bytes:2-5");
        // The target sits in a subfolder x that does not exist yet, so the download has to create
        // it.
        HttpClientUtil.download(null, 1, url, new File(dir, "x/a.part").getPath(), new OkHttpManager.DownLoadListener() {
            public void onProgress(long cur, long max) {
                out.add(cur + "/" + max);
            }

            public void onSuccess(File file) {
                out.add(file);
            }

            public void onFailure(OkHttpManager.OkHttpError error) {
                out.add(error);
            }
        });
        Object last;
        // Progress strings are skipped until something else arrives. If that is an OkHttpError or
        // null instead of a File, the cast below fails the test.
        do {
            last = out.poll(10, TimeUnit.SECONDS);
        } while (last instanceof String);
        assertArrayEquals("2345".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(((File) last).toPath()));
        // With no SERVER_NAME and a path absent from the store, the failure listener is expected
        // to get code 404.
        HttpClientUtil.download(null, 1, base + "reqHttpFileDown.do?REQUEST_PARM=" + hex("downPicFile?FILEPATH=none"),
                new File(dir, "b").getPath(), new OkHttpManager.DownLoadListener() {
                    public void onProgress(long cur, long max) {
                    }

                    public void onSuccess(File file) {
                        out.add(file);
                    }

                    public void onFailure(OkHttpManager.OkHttpError error) {
                        out.add(error);
                    }
                });
        assertEquals(404, ((OkHttpManager.OkHttpError) out.poll(10, TimeUnit.SECONDS)).getCode());
    }
}
