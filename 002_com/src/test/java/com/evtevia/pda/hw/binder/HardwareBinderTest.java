/*
 * Binds HardwareBinderUtil to a HardwareService built by Robolectric and calls through it. The
 * SECURITY_UNIT responder answers the password check, and IDEVBaseServer answers the clock and APN
 * calls from ANSWERS while logging them in CALLS. The vendor code is read straight from the
 * service's binder. The port responder, ANSWERS and CALLS are static, so they are reset around the
 * test.
 */
package com.evtevia.pda.hw.binder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.hardware.model.founation.safetyunit.CommonSafetyUnit;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hardware.shell.Shell;
import com.evtevia.pda.hw.IHardwareManager;
import com.evtevia.pda.hw.service.HardwareService;
import com.qihoo360.replugin.RePlugin;
import com.velvotor.service.IDEVBaseServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * HardwareService extras from the host's HardwareBinderUtil: operator password check, clock and
 * APN arriving at the vendor service (its stand-in), the library's vendor code. (A wrong password
 * also records an exception row in the host's AppContentProvider, which is not in the build yet.)
 * (Application: plain, until the manifest's ZoomApplication is in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class HardwareBinderTest {

    /**
     * Counts down on each wrong password, so the first wrong one is answered with 2.
     */
    private int triesLeft = 3;

    /** The unit: sync answers 0, the password 888888 is right, each wrong one costs a try. */
    private byte[] unit(byte[] req) {
        int cmd = req[1] & 0xFF;
        int status = 0;
        int data = -1;
        // The password is the ASCII text from byte 6, after AA, CMD, two length bytes and the
        // field's two length bytes, up to CS and 55.
        if (cmd == CommonSafetyUnit.CMD_CHECK_PASSWORD
                && !"888888".equals(new String(req, 6, req.length - 8, StandardCharsets.US_ASCII))) {
            status = CommonSafetyUnit.STATUS_PASSWORD_ERROR;
            data = --triesLeft;
        }
        // Without data the reply is AA CMD STATUS, a zero length, CS and 55. With data it carries
        // one field of length 1 holding the tries left, so the frame length is 3.
        byte[] out = data < 0 ? new byte[]{(byte) 0xAA, (byte) cmd, (byte) status, 0, 0, 0, 0x55}
                : new byte[]{(byte) 0xAA, (byte) cmd, (byte) status, 0, 3, 0, 1, (byte) data, 0, 0x55};
        int cs = 0;
        // The checksum is the low byte of the sum from CMD to the last data byte. A reply with no
        // data to command c with status 0 has CS equal to c.
        for (int i = 1; i < out.length - 2; i++) {
            cs += out[i] & 0xFF;
        }
        out[out.length - 2] = (byte) cs;
        return out;
    }

    @After
    public void noUnit() {
        DevicePort.SECURITY_UNIT.setResponder(null);
        IDEVBaseServer.ANSWERS.clear();
    }

    @Test
    public void passwordClockApnAndVendorCode() throws Exception {
        DevicePort.SECURITY_UNIT.setResponder(this::unit);
        // Opened before the service binds, so the unit responder is ready for the password check.
        DevicePort.SECURITY_UNIT.open();
        IDEVBaseServer.CALLS.clear();
        IDEVBaseServer.ANSWERS.put("setDateTime", true);
        IDEVBaseServer.ANSWERS.put("addApn", true);
        // getCompany through the binder must return the code set here.
        Shell.setCompany(7);
        Application app = RuntimeEnvironment.getApplication();
        RePlugin.App.attachBaseContext(app, null); // as the host app does at start
        Intent intent = new Intent("com.evtevia.pda.hw.AIDL_HARDWARE_SERVICE").setPackage("com.evtevia.pda.hw");
        // onBind supplies the service's binder, and the shadow makes any bindService with this
        // intent connect to it.
        IBinder binder = Robolectric.buildService(HardwareService.class).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, HardwareService.class), binder);
        HardwareBinderUtil hw = HardwareBinderUtil.getInstance();
        hw.bind(app);
        // Idling delivers the connection callback, so hw holds the binder before the calls.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("checksuccess", hw.checkUserPassword(new CommonParams().addParam("password", "888888"), null)
                .getResults().get("checkResult"));
        assertEquals(true, hw.setDateTime(new CommonParams().addParam("dateTime", "20261215103000"), null)
                .getResults().get("isSuccess"));
        assertEquals(true, hw.addApn(new CommonParams().addParam("apnName", "dl").addParam("apn", "cmnet"), null)
                .getResults().get("isSuccess"));
        // The APN entry ends with two spaces after cmnet, and the comparison is exact.
        assertEquals(Arrays.asList("setDateTime 20261215103000", "addApn dl cmnet  "), IDEVBaseServer.CALLS);
        // Asked through the service's own interface, without going through HardwareBinderUtil.
        assertEquals(7, IHardwareManager.Stub.asInterface(binder).getCompany());
    }
}
