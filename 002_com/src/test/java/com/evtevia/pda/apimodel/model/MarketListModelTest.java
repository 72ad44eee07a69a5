/*
 * Checks that MarketListModel.requestAllList returns the grouped app list held by a local
 * PlatformServer and makes exactly one server call. The store is seeded with the session UID1 and
 * a getAppList reply of two type groups built with map(). The comm settings are then pointed at
 * the server with encryption off. The callback turns any failure message into an AssertionError,
 * and the main looper is idled until the reply arrives. The finally block stops the server even
 * when an assertion fails.
 */
package com.evtevia.pda.apimodel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.mvp.model.HzDataCallback;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.stub.server.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** J9: the market lists the apps the server holds, by type (getAppList through the comm gateway). */
@RunWith(RobolectricTestRunner.class)
public class MarketListModelTest {

    /**
     * Builds a map from alternating key and value arguments, keeping the order they are given; for
     * example, map("a", 1, "b", 2) gives {a=1, b=2}. An odd number of arguments makes the last key
     * read past the array, and a key that is not a String throws ClassCastException.
     */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void appListByTypeFromTheServer() throws Exception {
        PlatformServer.Store store = new PlatformServer.Store();
        // Registers UID1 as a session, so the UID set further down is accepted by the server.
        store.sessions.put("UID1", "U1");
        List<Object> types = Arrays.<Object>asList(
                map("verSortId", "1", "verSortName", "营销", "appList", Arrays.asList(
                        map("appId", "a1", "appName", "抄表助手", "appPackage", "com.example.a1"),
                        map("appId", "a2", "appName", "智能抄表", "appPackage", "com.example.a2"))),
                map("verSortId", "2", "verSortName", "运检", "appList", Collections.singletonList(
                        map("appId", "a3", "appName", "巡检", "appPackage", "com.example.a3"))));
        Map<String, Object> answer = new HashMap<>();
        answer.put("APP_LIST", types);
        store.data.put("getAppList", answer);
        PlatformServer server = new PlatformServer(store);
        int port = server.start();
        try {
            ZoomSPUtils.setCommUsbEnable(false);
            ZoomSPUtils.setEncription(false);
            ZoomSPUtils.setCommIp("127.0.0.1");
            ZoomSPUtils.setCommPort(String.valueOf(port));
            ZoomSPUtils.setUid("UID1");

            final AppMarketInfo[] got = new AppMarketInfo[1];
            MarketListModel model = new MarketListModel(RuntimeEnvironment.getApplication());
            model.setListener(new HzDataCallback<AppMarketInfo>() {
                @Override
                public void onFailure(String msg) {
                    // A failure reply ends the test carrying the server's message instead of
                    // leaving got empty until the loop times out.
                    throw new AssertionError(msg);
                }

                @Override
                public void onSuccess(AppMarketInfo response) {
                    got[0] = response;
                }
            });
            model.requestAllList();
            // Waits up to 100 rounds of 50 ms, five seconds in all, idling the main looper so the
            // posted onSuccess can run.
            for (int i = 0; i < 100 && got[0] == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(got[0]);
            assertEquals(2, got[0].getAPP_LIST().size());
            assertEquals("营销", got[0].getAPP_LIST().get(0).getVerSortName());
            // Index 1 of the first group's appList is its second app, so this checks that the
            // order of the server's list is kept through parsing.
            assertEquals("智能抄表", got[0].getAPP_LIST().get(0).getAppList().get(1).getAppName());
            // Exactly one call is recorded, in the server's "service method" form, so
            // requestAllList makes no extra round trips.
            assertEquals(Collections.singletonList("appserver getAppList"), store.calls);
        } finally {
            server.stop();
        }
    }
}
