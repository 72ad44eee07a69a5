package com.evtevia.pda.hw.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hzaidl.IHZAidl;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.ssallib.negotiation.KeyNegotiation;
import com.evtevia.pda.zoom.HardwareBinderUtil;
import com.google.gson.Gson;
import com.qihoo360.replugin.RePlugin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The hw plugin started by the host through RePlugin: MyApplication loads the device library and
 * publishes HwBinder, which dispatches JSON requests by router prefix.
 * (Application: plain, until the manifest's ZoomApplication is in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class HwPluginTest {

    @After
    public void noUnit() {
        DevicePort.SECURITY_UNIT.setResponder(null);
    }

    @Test
    public void pluginStartsAndHwBinderDispatches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's native library in the app's files dir, where SoLoader looks first (on the
        // JVM any loadable shared library will do: the JDK's own libzip stands in for it).
        Files.copy(new File(System.getProperty("java.home"), "lib/libzip.so").toPath(),
                new File(app.getFilesDir(), "libcepri_dev.so").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The v2 unit accepts the password 123456 (its ASCII bytes are the request's one field).
        DevicePort.SECURITY_UNIT.setResponder(req -> {
            boolean ok = new String(req, 6, req.length - 8).equals("123456");
            int status = ok ? 0 : 48;
            return new byte[]{(byte) 0xAA, req[1], (byte) status, 0, 0, (byte) ((req[1] & 0xFF) + status), 0x55};
        });
        DevicePort.SECURITY_UNIT.open();

        RePlugin.App.attachBaseContext(app, null);
        RePlugin.App.onCreate();
        IHZAidl hw = IHZAidl.Stub.asInterface(RePlugin.fetchBinder("hw", "HwBinder"));
        assertNotNull(hw);

        Gson gson = new Gson();
        ResponseBean ok = gson.fromJson(hw.post("{\"methodName\":\"unit2_checkUserPassword\","
                + "\"paramJson\":\"{\\\"password\\\":\\\"123456\\\"}\",\"tag\":\"t1\"}", null), ResponseBean.class);
        assertEquals(1, ok.getRetCode());
        assertEquals("t1", ok.getTag());
        assertTrue(ok.getMsgJson(), ok.getMsgJson().contains("\"code\":0"));
        ResponseBean wrong = gson.fromJson(hw.post("{\"methodName\":\"unit2_checkUserPassword\","
                + "\"paramJson\":\"{\\\"password\\\":\\\"000000\\\"}\",\"tag\":\"t2\"}", null), ResponseBean.class);
        assertTrue(wrong.getMsgJson(), wrong.getMsgJson().contains("\"code\":48"));

        ResponseBean unknown = gson.fromJson(hw.post("{\"methodName\":\"unit2_noSuchMethod\",\"tag\":\"t3\"}", null),
                ResponseBean.class);
        assertEquals(0, unknown.getRetCode());
        assertEquals(1005, gson.fromJson(unknown.getMsgJson(), CommonErrorBean.class).getCode());
        assertEquals(CommonSafetyUnit2.CMD_CHECK_USER_PASSWORD, DevicePort.SECURITY_UNIT.getRequests().get(0)[1] & 0xFF);
    }

    @Test
    public void linkInfoReadReportsTheUnitsRefusal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.copy(new File(System.getProperty("java.home"), "lib/libzip.so").toPath(),
                new File(app.getFilesDir(), "libcepri_dev.so").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The v2 unit refuses every order, the ESAM order that reads the link info too.
        DevicePort.SECURITY_UNIT.setResponder(req -> SecurityUnitBinderTest.frame(req[1] & 0xFF, 0x6A));
        DevicePort.SECURITY_UNIT.open();
        RePlugin.App.attachBaseContext(app, null);
        RePlugin.App.onCreate();
        HardwareBinderUtil.getInstance().bindBinder(); // as WelcomeActivity does at the start

        assertEquals("", KeyNegotiation.getKeyNegotiation().getSafeUnitMessage2());
        assertNull(KeyNegotiation.getKeyNegotiation().getSafeUnitMessage3());
        assertNull(KeyNegotiation.getKeyNegotiation().getSafeUnitMessage4());
    }
}
