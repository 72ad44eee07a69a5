/*
 * Covers hw plugin services bound by action. CommonConfigService answers login data and forwards
 * gateway calls to a local PlatformServer. LogService keeps behaviour logs in the content provider
 * until it has log levels, then uploads them. SecurityUnitService2 registers the
 * SystemExitReceiver. loggedIn must run first, since it starts the server and writes the
 * preferences and database the services read. Answers arrive asynchronously, so until pumps the
 * main looper while waiting. tearDown stops the server and clears the uid kept in static
 * preferences, so no test sees another's login.
 */
package com.evtevia.pda.hw.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.evtevia.pda.hw.ICommonConfigManager;
import com.evtevia.pda.hw.ICommonTransmitCallback;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.log.ILogAidlInterface;
import com.evtevia.pda.log.LogBean;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.sdk.utils.SPUtils;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.stub.server.PlatformServer;
import com.evtevia.pda.web.WebManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * J47: CommonConfigService (login info, http gateway) and LogService (trajectory logs kept, then uploaded once
 * the platform has given the log levels) through their binders, with the platform server stand-in; the hw
 * plugin's SystemExitReceiver, which its security-unit services register, ends the process on the exit broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExtrasTest {

    /**
     * Set by loggedIn and stopped after each test, so no port stays open between tests.
     */
    private PlatformServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        ZoomSPUtils.setUid("");
    }

    /** The platform and a logged-in user as the login leaves them. */
    private Application loggedIn(PlatformServer.Store store) throws Exception {
        // The session registers uid UID1 with the server, matching the uid written to both
        // preference stores below.
        store.sessions.put("UID1", "ZHANG");
        server = new PlatformServer(store);
        // USB is off and the IP is loopback, so the plugin reaches the server over TCP on the port
        // that start returns.
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
        ZoomSPUtils.setUid("UID1");
        Application app = RuntimeEnvironment.getApplication();
        // The database is initialised before the services bind, since LogService keeps its logs
        // there.
        DatabaseInitUtils.init("zhang");
        SharepreferenceUtil.setUid(app, "UID1");
        SharepreferenceUtil.setUserCode(app, "zhang");
        SharepreferenceUtil.setDeptCode(app, "D01");
        return app;
    }

    /**
     * bindService delivers onServiceConnected only when the main looper runs, so the looper is
     * idled before the result is read. Null comes back if no service connected.
     */
    private static IBinder bind(Application app, String action) {
        IBinder[] got = new IBinder[1];
        // Setting the package makes the action resolve to the hw plugin's own service.
        app.bindService(new Intent(action).setPackage("com.evtevia.pda.hw"), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                got[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        return got[0];
    }

    /** A gateway callback that queues "OK " and the result, or "ERR ", the code and the result. */
    private static ICommonTransmitCallback queueing(LinkedBlockingQueue<String> out) {
        return new ICommonTransmitCallback.Stub() {
            @Override
            public void onSuccess(String result) {
                out.add("OK " + result);
            }

            @Override
            public void onFailed(int code, String result) {
                out.add("ERR " + code + " " + result);
            }
        };
    }

    /** Runs the main looper (and its clock) until the condition holds, at most 10 s. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper clock by 200 ms so delayed posts fire, then sleeps 50 ms
        // of real time so background threads can answer. After 200 rounds the final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void commonConfigGivesLoginInfoAndForwardsToTheHttpGateway() throws Exception {
        PlatformServer.Store store = new PlatformServer.Store();
        // store.data is keyed by remote method name; this map is what the server returns for
        // httpGateWay.
        store.data.put("httpGateWay", Collections.<String, Object>singletonMap("RT_DATA", "accepted"));
        Application app = loggedIn(store);
        ICommonConfigManager config = ICommonConfigManager.Stub.asInterface(bind(app, "com.evtevia.pda.hw.AIDL_COMMON_CONFIG_SERVICE"));

        ReturnResult info = config.getLoginInfo();
        assertEquals(0, info.getCode());
        // Login info lists uid, user code, department code, server IP and port, in that order.
        assertEquals(Arrays.asList("UID1", "zhang", "D01", "127.0.0.1", ZoomSPUtils.getCommPort()), info.getDatas());

        LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        ICommonTransmitCallback callback = queueing(out);
        config.httpGateWay("", "C1", "", callback);
        // An empty business type is refused at once with code 101, before any asynchronous work,
        // so poll needs no wait.
        assertEquals("ERR 101 业务类型不能为空", out.poll());
        config.httpGateWay("A1", "C1", "", callback);
        until(() -> !out.isEmpty());
        String answer = out.poll();
        assertTrue(answer, answer.startsWith("OK ") && answer.contains("\"RT_DATA\":\"accepted\""));
        // The server records each call as service and method name, proving the request crossed the
        // network.
        assertTrue(store.calls.contains("toolServer httpGateWay"));
    }

    @Test
    public void httpGatewayReportsAFailureWhileTheWebServiceIsDisconnected() throws Exception {
        PlatformServer.Store store = new PlatformServer.Store();
        Application app = loggedIn(store);
        ICommonConfigManager config = ICommonConfigManager.Stub.asInterface(bind(app, "com.evtevia.pda.hw.AIDL_COMMON_CONFIG_SERVICE"));
        LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        ICommonTransmitCallback callback = queueing(out);
        // the host's web service goes away, as when its process dies
        Field conn = WebManager.class.getDeclaredField("conn");
        conn.setAccessible(true);
        ((ServiceConnection) conn.get(WebManager.getInstance())).onServiceDisconnected(null);
        try {
            config.httpGateWay("A1", "C1", "", callback);
            // With no web service, failure code 105 is queued synchronously and nothing reaches
            // the server.
            assertEquals("ERR 105 操作异常", out.poll());
            assertFalse(store.calls.contains("toolServer httpGateWay"));
        } finally {
            // The singleton WebManager is rebound and the looper idled, so later tests find the
            // connection restored.
            WebManager.getInstance().bind(app);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logged in against a platform that gives app type A1 log level 2. */
    private Application loggedInWithLevelOfA1(PlatformServer.Store store) throws Exception {
        Map<String, String> level = new HashMap<>();
        level.put("APP_TYPE", "A1");
        level.put("LOG_LEVEL", "2");
        // getLogLevel answers with a DTS list of entries, each pairing an app type with its level.
        store.data.put("getLogLevel", Collections.<String, Object>singletonMap("DTS", Collections.singletonList(level)));
        return loggedIn(store);
    }

    /**
     * APP_NO is N plus the event type, so the sent JSON shows which events were uploaded.
     */
    private static LogBean event(String type) {
        LogBean log = new LogBean();
        log.setAPP_TYPE("A1");
        log.setAPP_NO("N" + type);
        log.setEVENT_TYPE(type);
        return log;
    }

    @Test
    public void logServiceKeepsLogsAndUploadsThemOnceTheLevelsAreKnown() throws Exception {
        PlatformServer.Store store = new PlatformServer.Store();
        Application app = loggedInWithLevelOfA1(store);
        ILogAidlInterface logs = ILogAidlInterface.Stub.asInterface(bind(app, "com.evtevia.pda.log.AIDL_LOG_SERVICE"));

        // the first logs are kept while the levels are fetched
        logs.setLogs(Arrays.asList(event("7"), event("1")));
        // Both logs sit in the content provider until loglevel_info has been saved.
        until(() -> !SPUtils.getString(app, "loglevel_info").isEmpty()
                && ContentProviderUtil.getBehaviorTrajectoryInfo(app, "1", "").size() == 2);

        // the next log sends those at or above the app's level when a located event (7) is among them; the app's
        // kept logs are then dropped
        logs.setLogs(Collections.singletonList(event("2")));
        until(() -> !store.behaviorLogs.isEmpty() && ContentProviderUtil.getBehaviorTrajectoryInfo(app, "1", "").isEmpty());
        for (String sent : store.behaviorLogs) {
            // Type 7 is at or above level 2 and is sent; type 1 is below it and is not. Every
            // upload must therefore name N7 and never N1.
            assertTrue(sent, sent.contains("\"APP_NO\":\"N7\"") && !sent.contains("\"APP_NO\":\"N1\""));
        }
    }

    @Test
    public void logServiceUploadsTheLogsOfAnAppWithALevelBesideAnAppWithout() throws Exception {
        PlatformServer.Store store = new PlatformServer.Store();
        Application app = loggedInWithLevelOfA1(store);
        ILogAidlInterface logs = ILogAidlInterface.Stub.asInterface(bind(app, "com.evtevia.pda.log.AIDL_LOG_SERVICE"));

        // app B2 has no level on the platform; its logs stay kept, those of A1 still go
        LogBean other = event("8");
        other.setAPP_TYPE("B2");
        other.setAPP_NO("B8");
        logs.setLogs(Arrays.asList(event("7"), other));
        until(() -> !SPUtils.getString(app, "loglevel_info").isEmpty());
        // This second call starts the upload. B2's event is kept again, because no level exists
        // for its app type.
        logs.setLogs(Collections.singletonList(other));
        until(() -> !store.behaviorLogs.isEmpty());
        for (String sent : store.behaviorLogs) {
            // Only A1's event may appear in any upload; B2's kept logs are never sent.
            assertTrue(sent, sent.contains("\"APP_NO\":\"N7\"") && !sent.contains("\"APP_NO\":\"B8\""));
        }
    }

    @Test
    public void registeredExitReceiverEndsTheProcessOnItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        // Creating the service registers its receivers with the application.
        Robolectric.buildService(SecurityUnitService2.class).create();
        // the security-unit service registered the plugin's receiver for the host's exit broadcast
        Intent exit = new Intent("com.evtevia.pda.SystemExitReceiver");
        BroadcastReceiver hw = null;
        // Several receivers may be registered for the action, so the one of the hw plugin's
        // receiver class is picked out.
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(exit)) {
            if (r instanceof com.evtevia.pda.hw.receiver.SystemExitReceiver) {
                hw = r;
            }
        }
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so the rest of the run keeps working. checkExit turns
        // System.exit into a SecurityException carrying the status.
        System.setSecurityManager(new SecurityManager() { // System.exit would end the test run
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String ended = null;
        try {
            // An unrelated action must neither exit nor kill the process.
            hw.onReceive(app, new Intent("com.evtevia.pda.other"));
            assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
            hw.onReceive(app, exit);
        } catch (SecurityException e) {
            ended = e.getMessage();
        } finally {
            System.setSecurityManager(before);
        }
        // On the exit action the receiver both kills its own process and calls System.exit with
        // status 0.
        assertEquals("exit 0", ended);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
