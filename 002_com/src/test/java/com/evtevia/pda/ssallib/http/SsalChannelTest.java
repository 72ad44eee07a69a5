/*
 * Drives HttpClientUtil2 and SSALHttpRequest against a local SsalGateway that forwards to a local
 * PlatformServer. Both are started before each test on ports they pick and stopped afterwards, and
 * SPUtils is cleared so saved keys do not carry over between tests. post and downloadRange turn
 * the asynchronous callbacks into a return value through a BlockingQueue polled for 20 seconds.
 * Login runs unencrypted first, then after key1 and key2 are saved, then with the platform down
 * and finally with the gateway down. Other tests fetch a byte range, upload a multipart form, and
 * try a download with the platform stopped.
 */
package com.evtevia.pda.ssallib.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnoto.codec.client.EncryptListener;
import com.alnoto.codec.client.model.BaseRequestParams;
import com.alnoto.codec.client.model.SSALServerProperties;
import com.alnoto.codec.util.ByteTools;
import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.newsm4.SM4Utils;
import com.evtevia.pda.ssallib.listeners.DownLoadListener;
import com.evtevia.pda.ssallib.model.callback.IDataCallback;
import com.evtevia.pda.ssallib.utils.SPUtils;
import com.evtevia.pda.stub.server.PlatformServer;
import com.evtevia.pda.stub.server.SsalGateway;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.handler.codec.http.FullHttpResponse;

/** Platform calls over the SSAL channel: HttpClientUtil2 -> SSAL frames -> gateway stand-in -> platform server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SsalChannelTest {
    /**
     * Saved later as key1, the device's send key that GATEWAY_KEYS decrypts with; it is 32 hex
     * characters long.
     */
    private static final String KEY = "00112233445566778899AABBCCDDEEFF";
    private PlatformServer server;
    private SsalGateway gateway;
    private int gatewayPort;

    /** The gateway's side of the negotiated link: it decrypts with the device's send key and answers with its receive key. */
    private static final EncryptListener GATEWAY_KEYS = new EncryptListener() {
        // True only once key2 is 32 hex characters, that is a 16-byte key.
        public boolean canEncrypt() {
            return SPUtils.getData("key2", "").length() == 32;
        }

        // SM4Utils works on hex text, so bytes are converted to hex, encrypted with key2 in CBC
        // mode, and converted back.
        public byte[] encrypt(byte[] d) throws Exception {
            return ByteTools.hexStr2ByteArr(SM4Utils.encryptData_CBC(SPUtils.getData("key2", ""), "00000000000000000000000000000000", ByteTools.byteArr2HexStr(d)));
        }

        // Mirrors encrypt but uses key1, so each direction of the link has its own key.
        public byte[] decrypt(byte[] d) throws Exception {
            return ByteTools.hexStr2ByteArr(SM4Utils.decryptData_CBC(SPUtils.getData("key1", ""), "00000000000000000000000000000000", ByteTools.byteArr2HexStr(d)));
        }
    };

    @Before
    public void setUp() throws Exception {
        PlatformServer.Store store = new PlatformServer.Store();
        store.users.put("ZHANG", "pw1");
        store.files.put("F1", "block-data-0123456789".getBytes(StandardCharsets.UTF_8));
        server = new PlatformServer(store);
        // start returns the platform's port, which the gateway gets as its upstream.
        int port = server.start();
        gateway = new SsalGateway("127.0.0.1", port, GATEWAY_KEYS);
        gatewayPort = gateway.start();
    }

    @After
    public void tearDown() {
        gateway.stop();
        server.stop();
        SPUtils.clearAll();
    }

    /**
     * REQUEST_PARM carries the platform request line as hex of its UTF-8 bytes.
     */
    private static String hex(String s) {
        return ByteTools.byteArr2HexStr(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sends parm to auth-service through the gateway's commFront.do. Returns "OK " plus the
     * answer, "ERR " plus the error, or null when nothing arrives within 20 s.
     */
    private String post(String parm) throws InterruptedException {
        final BlockingQueue<String> out = new ArrayBlockingQueue<>(1);
        BaseRequestParams p = new BaseRequestParams();
        p.put("SERVER_NAME", "auth-service");
        p.put("REQUEST_PARM", hex(parm));
        HttpClientUtil2.post("127.0.0.1", gatewayPort, "/eomfront/FrontSys/commFront.do", "A1B2C3D4", "00FF", p, new IDataCallback() {
            public void onSuccess(String result) {
                out.add("OK " + result);
            }

            public void onFailure(String error) {
                out.add("ERR " + error);
            }
        });
        return out.poll(20, TimeUnit.SECONDS);
    }

    /** Bytes 6-9 of F1 downloaded into target under request serial seq: the path, "ERR " and the failure, or null after 20 s. */
    private String downloadRange(File target, String seq) throws InterruptedException {
        final BlockingQueue<String> out = new ArrayBlockingQueue<>(4);
        BaseRequestParams p = new BaseRequestParams();
        p.put("SERVER_NAME", "upfileserver");
        p.put("REQUEST_PARM", hex("appDownload?FID_NO=F1&rangeKey=bytes:6-9"));
        HttpClientUtil2.download(null, 1, target.getPath(), new DownLoadListener() {
            public void onSuccess(String msg) {
                out.add(msg);
            }

            public void onProgress(long count, long current) {
            }

            public void onFailure(String msg) {
                out.add("ERR " + msg);
            }
        }, "127.0.0.1", gatewayPort, "/eomfront/FrontSys/reqHttpFileDown.do", "A1B2C3D4", seq, p);
        return out.poll(20, TimeUnit.SECONDS);
    }

    @Test
    public void loginPlainThenEncryptedAndUpstreamDown() throws Exception {
        // Before any keys are saved, a correct password gives RT_F 1.
        String plain = post("loginUid.do?USER_CODE=ZHANG&PASS_WORD=pw1");
        assertTrue(plain, plain.startsWith("OK "));
        assertEquals("1", new JSONObject(plain.substring(3)).getString("RT_F"));
        // From here key1 and key2 hold different keys, one per direction as GATEWAY_KEYS uses
        // them, and a wrong password must still come back as the platform's RT_F 0.
        SPUtils.saveData("key1", KEY);
        SPUtils.saveData("key2", "FFEEDDCCBBAA99887766554433221100");
        String enc = post("loginUid.do?USER_CODE=ZHANG&PASS_WORD=bad");
        assertEquals("0", new JSONObject(enc.substring(3)).getString("RT_F"));
        // With only the platform stopped, the gateway is still reachable and the client must still
        // get an ERR. After the gateway stops too, the connection itself fails.
        server.stop();
        String down = post("loginUid.do?USER_CODE=ZHANG&PASS_WORD=pw1");
        assertTrue(down, down.startsWith("ERR "));
        gateway.stop();
        assertTrue(post("loginUid.do").startsWith("ERR "));
    }

    @Test
    public void downloadsARange() throws Exception {
        File target = new File(Files.createTempDirectory("ssal").toFile(), "f1.part");
        assertEquals(target.getAbsolutePath(), downloadRange(target, "0A0B"));
        // Bytes 6 to 9 of "block-data-0123456789" are d, a, t, a, so the range includes both ends.
        assertArrayEquals("data".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(target.toPath()));
    }

    @Test
    public void aFormUploadSendsTheWholeFile() throws Exception {
        // A multipart body comes out of Netty's encoder in chunks; 20000 bytes make several of them
        byte[] content = new byte[20000];
        // 251 is prime, so the repeating pattern does not line up with the 4000-byte frames or the
        // encoder's chunks, and a lost or repeated piece changes the compared bytes.
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i % 251);
        }
        File file = new File(Files.createTempDirectory("ssal").toFile(), "photo.jpg");
        Files.write(file.toPath(), content);
        BaseRequestParams p = new BaseRequestParams();
        p.put("SERVER_NAME", "upfileserver");
        p.put("REQUEST_PARM", hex("uploadFiles"));
        p.put("photo", file);
        SSALServerProperties sp = new SSALServerProperties.Builder().setFrontProxyIp("127.0.0.1").setFrontProxyPort(gatewayPort)
                .setPspMacAddress("A1B2C3D4").setMaxFrameLength(4000).build();
        final BlockingQueue<FullHttpResponse> out = new ArrayBlockingQueue<>(1);
        SSALHttpRequest.getInstance().multipartFormRequest1(sp, "00FF", "/eomfront/FrontSys/commFront.do", p, out::add);
        FullHttpResponse response = out.poll(40, TimeUnit.SECONDS);
        assertEquals(200, response.status().code());
        // The platform stores the upload under the file's name.
        assertArrayEquals(content, server.getStore().files.get("photo.jpg"));
    }

    @Test
    public void aDownloadWithThePlatformDownReportsTheFailure() throws Exception {
        File target = new File(Files.createTempDirectory("ssal").toFile(), "f1.part");
        // The platform stops before the download, so only the gateway answers.
        server.stop();
        String result = downloadRange(target, "0A0C");
        // String.valueOf keeps the failure message readable when the poll timed out and gave null.
        assertTrue(String.valueOf(result), result != null && result.startsWith("ERR "));
    }
}
