/*
 * Drives the seal check screen under Robolectric against a local platform server and two scripted
 * hardware ports. The test first builds the server, initialises NewProtocol and installs the RFID
 * and security-unit responders, and only then builds SealCheckActivity, so the screen's first
 * hardware calls already hit the scripts. It taps the read button, waits for the full block dump
 * in the info text, then fills the three inputs and taps the write button. The @After method
 * resets both static port responders and stops the server that the test assigned.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hardware.util.NewProtocol;
import com.evtevia.pda.hw.binder.SealBinderTest;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.stub.server.PlatformServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** J18: the seal screen binds the hw plugin's seal service, reads the seal's blocks and writes three blocks to it. */
@RunWith(RobolectricTestRunner.class)
public class SealCheckTest {
    /**
     * What the scripted unit returns for every decrypted block and also what the write fills into
     * each input, so the expected read text repeats it four times.
     */
    private static final String BLOCK = "000000000000000000000000A1B2C3D4";
    private PlatformServer server;

    @After
    public void noDevices() {
        // DevicePort constants outlive one test, so their responders go back to null here and a
        // later test in the same process does not meet this test's scripted hardware.
        DevicePort.RFID.setResponder(null);
        DevicePort.SECURITY_UNIT.setResponder(null);
        server.stop();
    }

    @Test
    public void readsAndWritesTheSeal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The seal-ready platform server SealBinderTest builds, given the same write key for both
        // of its arguments; it is kept in the field so tearDown can stop it.
        server = SealBinderTest.sealServer(SealBinderTest.WRITE_KEY, SealBinderTest.WRITE_KEY);
        NewProtocol.getInstance().init(app); // as SoLoader does once libcepri_dev.so has loaded
        // The RFID port answers through SealBinderTest.card; on the security unit, req[1] masked
        // to 0..255 is the command byte, the seal-read command gets a frame with 0 as its second
        // argument and BLOCK, and every other command is passed to SealBinderTest.unit.
        DevicePort.RFID.setResponder(SealBinderTest::card);
        // the unit decrypts every block to BLOCK, whose last 16 characters are the seal number
        DevicePort.SECURITY_UNIT.setResponder(req -> (req[1] & 0xFF) == CommonSafetyUnit2.CMD_SEAL_READGET_MING
                ? SealBinderTest.frame(req[1] & 0xFF, 0, BLOCK) : SealBinderTest.unit(req));

        SealCheckActivity activity = Robolectric.buildActivity(SealCheckActivity.class).setup().get();
        TextView info = activity.findViewById(R.id.textInfo);
        activity.findViewById(R.id.btn_start_test1).performClick();
        // The read result ends with a blank line, so waiting for the "\n\n" suffix waits for the
        // whole dump rather than its first line.
        assertTrue(LoginFlowTest.await(() -> info.getText().toString().endsWith("\n\n")));
        // Blocks 08, 0C, 0D and 0E each show BLOCK because the responder answers every decrypt
        // request with it.
        assertEquals("读数据结果 ret=0\n08:" + BLOCK + "\n0C:" + BLOCK + "\n0D:" + BLOCK + "\n0E:" + BLOCK + "\n\n",
                info.getText().toString());

        for (int id : new int[]{R.id.inputEdit, R.id.inputEdit2, R.id.inputEdit3}) {
            ((EditText) activity.findViewById(id)).setText(BLOCK);
        }
        activity.findViewById(R.id.btn_start_test2).performClick();
        // Waiting for any text is enough because the write replaces the info text rather than
        // appending to it: the exact match below shows the read dump is gone.
        assertTrue(LoginFlowTest.await(() -> info.getText().length() > 0));
        assertEquals("写数据返回结果：ret=写入成功\n", info.getText().toString());
    }
}
