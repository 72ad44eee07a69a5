/*
 * Runs the security unit v1 and v2 binder clients end to end under Robolectric. setUp makes answer
 * the responder of DevicePort.SECURITY_UNIT and registers both services' binders for their intent
 * actions, so that bind() reaches the real service code once the main looper is idled. Each
 * request the services send to the port is decoded by answer, which builds its reply with frame.
 * triesLeft is the only state kept between calls; JUnit makes a new instance for each test, so
 * each test starts it at 5, and tearDown clears the static responder.
 */
package com.evtevia.pda.hw.binder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.hardware.model.founation.safetyunit.CommonSafetyUnit;
import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hw.service.SecurityUnitService;
import com.evtevia.pda.hw.service.SecurityUnitService2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Security units v1 and v2 from the host's clients (SecurityUnitV1BinderUtil, SecurityUnitV2BinderUtil)
 * through the plugin's bound services down to the unit's port, where a test unit answers.
 * (Application: plain, until the manifest's ZoomApplication is in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityUnitBinderTest {

    /**
     * Tries the test unit reports after a wrong password. It is decremented before it is sent, so
     * the first wrong password in a test carries 4, which is what both tests see.
     */
    private int triesLeft = 5;

    /** The test unit: password 123456, version text, link data; sync and status answer 0. */
    private byte[] answer(byte[] req) {
        // The command is read from index 1 of the request, the same place frame puts it in
        // replies. Masking with 0xFF keeps command values above 127 positive so they can match the
        // constants.
        int cmd = req[1] & 0xFF;
        switch (cmd) {
            case CommonSafetyUnit.CMD_SYNC:
            case CommonSafetyUnit.CMD_INIT:
                return frame(cmd, 0);
            case CommonSafetyUnit.CMD_GET_VERSION:
                return frame(cmd, 0, "SU1-3.0".getBytes(StandardCharsets.US_ASCII));
            case CommonSafetyUnit.CMD_CHECK_PASSWORD:
            case CommonSafetyUnit2.CMD_CHECK_USER_PASSWORD:
                // Bytes from index 6 up to, but not including, the last two are taken as the
                // password text.
                String password = new String(req, 6, req.length - 8, StandardCharsets.US_ASCII);
                // The right password gives status 0 with a single zero byte. Any other password
                // gives status 48 with the decremented count, for example 5 becomes 4, which v1
                // reports as code "-48" and result "0" = "4".
                return "123456".equals(password) ? frame(cmd, 0, new byte[]{0}) : frame(cmd, 48, new byte[]{(byte) --triesLeft});
            case CommonSafetyUnit2.CMD_LOGIN_IDAUTH:
                // Two fields, 01 and 68 01; the v2 test reads the second back as result "1" with
                // the text "6801".
                return frame(cmd, 0, new byte[]{0x01}, new byte[]{0x68, 0x01});
            case CommonSafetyUnit2.CMD_METER_SESSION_TALK698_CHECK:
                // The status depends only on the third byte from the end: 0x0D gives 0, anything
                // else gives 0x22 (34). In the test, sessionData ending 0D gives code "1" and
                // ending 0E gives "-34".
                return frame(cmd, req[req.length - 3] == 0x0D ? 0 : 0x22);
            default:
                // Any command not listed, such as v1's status query, gets status 0x6A (106), which
                // the client returns as "-106".
                return frame(cmd, 0x6A);
        }
    }

    /**
     * Builds a reply as 0xAA, cmd, status, a zero byte, the data length, the data, a one-byte
     * checksum and 0x55. Each field goes into the data as a zero byte, its length byte and its
     * bytes. write(int) keeps only the low 8 bits, so a length above 255 wraps.
     */
    public static byte[] frame(int cmd, int status, byte[]... fields) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] f : fields) {
            out.write(0);
            out.write(f.length);
            out.write(f, 0, f.length);
        }
        byte[] d = out.toByteArray();
        // The field bytes are already copied into d, so the same stream is emptied and reused for
        // the outer frame.
        out.reset();
        out.write(0xAA);
        out.write(cmd);
        out.write(status);
        out.write(0);
        out.write(d.length);
        out.write(d, 0, d.length);
        // The checksum is cmd + status + data length + each data byte read as unsigned, cut to its
        // low byte when written. For example, frame(5, 0, new byte[]{0}) has data 00 01 00, so cs
        // = 5 + 0 + 3 + 0 + 1 + 0 = 9.
        int cs = cmd + status + d.length;
        for (byte b : d) {
            cs += b & 0xFF;
        }
        out.write(cs);
        out.write(0x55);
        return out.toByteArray();
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before either service is created, so every request in the test reaches answer.
        DevicePort.SECURITY_UNIT.setResponder(this::answer);
        // Robolectric serves a bindService call only when its intent equals the one registered
        // here, package included.
        plug(SecurityUnitService.class, "com.evtevia.pda.hw.AIDL_SECURITY_UNIT_SERVICE");
        plug(SecurityUnitService2.class, "com.evtevia.pda.hw.AIDL_SECURITY_UNIT_2_SERVICE");
    }

    /** What Android does for the manifest's service: bind the intent to the service's binder. */
    private void plug(Class<? extends Service> service, String action) {
        // create() runs onCreate first, so onBind hands out the binder of a started service.
        Service s = Robolectric.buildService(service).create().get();
        Intent intent = new Intent(action).setPackage("com.evtevia.pda.hw");
        // Robolectric gives this component and binder to each matching bindService, calling the
        // connection back on the main looper.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, service), s.onBind(intent));
    }

    @After
    public void tearDown() {
        // The responder is static and would otherwise keep pointing at this test instance.
        DevicePort.SECURITY_UNIT.setResponder(null);
    }

    /**
     * Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException when
     * it reaches the last key.
     */
    private static CommonParams params(String... kv) {
        CommonParams p = new CommonParams();
        for (int i = 0; i < kv.length; i += 2) {
            p.addParam(kv[i], kv[i + 1]);
        }
        return p;
    }

    @Test
    public void v1VersionAndOperatorLogin() throws Exception {
        SecurityUnitV1BinderUtil v1 = SecurityUnitV1BinderUtil.getInstance();
        v1.bind(app);
        // Running the main looper delivers the posted onServiceConnected, so the client holds a
        // binder before its first call.
        shadowOf(Looper.getMainLooper()).idle();
        CommonResults version = v1.getVersion(params(), null);
        // Success is code "1"; a device failure comes back as its status made negative.
        assertEquals("1", version.getCode());
        assertEquals("SU1-3.0", version.getResults().get("0"));
        assertEquals("1", v1.checkUserPassword(params("password", "123456"), null).getCode());
        CommonResults wrong = v1.checkUserPassword(params("password", "111111"), null);
        assertEquals("-48", wrong.getCode());
        assertEquals("4", wrong.getResults().get("0"));
        assertEquals("-106", v1.getStatus(params(), null).getCode());
    }

    @Test
    public void v2PasswordLoginAnd698SessionCheck() throws Exception {
        SecurityUnitV2BinderUtil v2 = SecurityUnitV2BinderUtil.getInstance();
        v2.bind(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", v2.checkUserPassword(params("password", "123456"), null).getCode());
        // A new test instance, so this wrong password also takes triesLeft from 5 to 4.
        assertEquals("-48", v2.checkUserPassword(params("password", "000000"), null).getCode());
        CommonResults login = v2.loginIdauth(params("m1", "0102", "s1", "0304"), null);
        assertEquals("1", login.getCode());
        assertEquals("6801", login.getResults().get("1"));
        assertEquals("1", v2.meterSessionTalk698Check(params("secretData", "0102", "meterNo", "000011112222",
                "secretSign", "01", "sessionData", "0A0B0C0D"), null).getCode());
        assertEquals("-34", v2.meterSessionTalk698Check(params("secretData", "0102", "meterNo", "000011112222",
                "secretSign", "01", "sessionData", "0A0B0C0E"), null).getCode());
    }
}
