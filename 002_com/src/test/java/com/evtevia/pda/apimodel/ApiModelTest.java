/*
 * Drives LoginUidModel and MarketListModel against a local PlatformServer whose port is written to
 * the comm settings before each test; the server is stopped after each test. A single test walks
 * one sequence: a wrong password, a good login, the app list fetched with the returned UID, a
 * session loss caused by a stale UID, and finally a request to a stopped server. The models answer
 * on the main looper. Each result is therefore caught in a one-slot array through into() and read
 * with await(), which idles the Robolectric main looper between sleeps.
 */
package com.evtevia.pda.apimodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evtevia.pda.apimodel.model.LoginUidModel;
import com.evtevia.pda.apimodel.model.MarketListModel;
import com.evtevia.pda.apimodel.request.LoginUidRequest;
import com.evtevia.pda.apimodel.request.MarketListRequest;
import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.apimodel.response.LoginUidResponse;
import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.mvp.model.HzDataCallback;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.stub.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The direct gateway models (apimodel over OkhttpRequest) against the platform server stand-in named by COMM_IP/COMM_PORT. */
@RunWith(RobolectricTestRunner.class)
public class ApiModelTest {
    private PlatformServer server;

    @Before
    public void setUp() throws Exception {
        // Seeds one user with a password and a canned getAppList reply holding one type group with
        // an empty appList.
        PlatformServer.Store store = new PlatformServer.Store();
        store.users.put("ZHANG", "pw1");
        Map<String, Object> app = new HashMap<>();
        app.put("verSortId", "01");
        app.put("verSortName", "营销");
        app.put("appList", new ArrayList<>());
        Map<String, Object> list = new HashMap<>();
        list.put("APP_LIST", new ArrayList<>(Arrays.asList(app)));
        store.data.put("getAppList", list);
        server = new PlatformServer(store);
        // USB comm is turned off so the models reach the server over IP at the address set on the
        // next lines.
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the model's callback has answered. */
    private static <T> Object await(final Object[] box) throws InterruptedException {
        // Allows up to 200 rounds of 50 ms, about ten seconds. Idling the main looper runs the
        // callbacks the model posted; without it the slot would stay empty. On timeout null is
        // returned, and the caller's assertion then fails.
        for (int i = 0; i < 200 && box[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return box[0];
    }

    private static <O> HzDataCallback<O> into(final Object[] box) {
        return new HzDataCallback<O>() {
            public void onSuccess(O response) {
                box[0] = response;
            }

            public void onFailure(String msg) {
                // A failure is stored as "ERR " plus the message, so one slot can hold either a
                // response object or a string, and the checks tell them apart by type or by that
                // prefix.
                box[0] = "ERR " + msg;
            }
        };
    }

    private static LoginUidRequest login(String user, String pwd) {
        return new LoginUidRequest("", "", "SN1", "", user, pwd, "", "", "", "", "", "", "", "", "", "", "", "01", "", "", "01");
    }

    @Test
    public void loginThenAppListAndSessionLoss() throws Exception {
        Object[] bad = new Object[1];
        LoginUidModel m1 = new LoginUidModel(RuntimeEnvironment.getApplication());
        m1.setListener(into(bad));
        m1.request(login("ZHANG", "wrong"));
        assertEquals("ERR 用户名或密码错误", await(bad));

        Object[] ok = new Object[1];
        LoginUidModel m2 = new LoginUidModel(RuntimeEnvironment.getApplication());
        m2.setListener(into(ok));
        m2.request(login("ZHANG", "pw1"));
        String uid = ((LoginUidResponse) await(ok)).getUID();
        assertNotNull(uid);
        // Index 1 is the second call the server recorded, which is the good login after the
        // wrong-password attempt.
        assertEquals("auth-service loginUid", server.getStore().calls.get(1));

        // The UID is stored so that MarketListModel sends it with the app-list request.
        ZoomSPUtils.setUid(uid);
        Object[] apps = new Object[1];
        MarketListModel m3 = new MarketListModel(RuntimeEnvironment.getApplication());
        m3.setListener(into(apps));
        m3.request(new MarketListRequest("01", 3));
        // The failure message is the assertion text, so if an "ERR" string arrives instead of
        // AppMarketInfo, the report shows the server's reason.
        assertTrue(String.valueOf(await(apps)), apps[0] instanceof AppMarketInfo);
        List<AppMarketInfo.AppListInfo> groups = ((AppMarketInfo) apps[0]).getAPP_LIST();
        assertEquals("营销", groups.get(0).getVerSortName());

        // The server has no session for this UID, so the model reports session loss. The check
        // below expects the last broadcast the app sent to carry the action reLogin.
        ZoomSPUtils.setUid("expired");
        Object[] lost = new Object[1];
        MarketListModel m4 = new MarketListModel(RuntimeEnvironment.getApplication());
        m4.setListener(into(lost));
        m4.request(new MarketListRequest("01", 3));
        assertEquals("ERR 会话已失效，请重新登录", await(lost));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("reLogin", sent.get(sent.size() - 1).getAction());

        // Once the server is stopped the request must fail. Only the "ERR " prefix is checked,
        // because the message depends on the connection error.
        server.stop();
        Object[] down = new Object[1];
        MarketListModel m5 = new MarketListModel(RuntimeEnvironment.getApplication());
        m5.setListener(into(down));
        m5.request(new MarketListRequest("01", 3));
        assertTrue(String.valueOf(await(down)), String.valueOf(down[0]).startsWith("ERR "));
    }
}
