/*
 * Runs UHFUtil against a simulated built-in module under Robolectric. A responder on
 * UhfSerialPort.PORT answers each request the reader sends. A listener records every callback as
 * text in events, so one assertion can check their order. The main test first shows that setModel
 * reports the Bluetooth fallback when no module is configured. It then configures a D2 module,
 * initialises, runs one inventory round and one failing tag write, while waitFor idles the main
 * looper so posted callbacks can run. tearDown resets the port and platform, and a second test
 * checks the mode byte of each frequency preset.
 */
package galnerix.util;

import static com.evtevia.pda.business.service.LableUHFManagerTest.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ralvivan.DeviceConfig;
import com.ralvivan.PlatformInfo;
import com.ralvivan.iot.support.openapi.uhf.UhfSerialPort;
import com.ralvivan.support.openapi.StUhf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * J51: the handset's built-in D2 UHF module through the StUhf facade, as UHFUtil picks and drives
 * it (UHFSerialPortUtil): the module answers a real-time inventory round with three tags.
 */
@RunWith(RobolectricTestRunner.class)
public class UHFSerialPortUtilTest {
    /**
     * Two 22-digit codes that UHFUtil reports. In the replies each is followed by 00, which makes
     * it as long as EPC3's 24 characters, and the expected events show the code without it.
     */
    private static final String EPC1 = "1234567890123456789012";
    private static final String EPC2 = "1234567890123456789099";
    /** a tag whose code is not all digits: UHFUtil passes such tags over */
    private static final String EPC3 = "E20034120000000000000001";
    /**
     * Every listener callback in arrival order, such as "init true" or "code/rssi". waitFor prints
     * this list when it fails.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Counts the inventory requests module has answered; the test expects exactly one.
     */
    private int rounds;

    /**
     * The module: a real-time inventory round finds tags 1 to 3 (PC, EPC, RSSI), then ends.
     * The reader frame comes wrapped (7F | length | 20 | reader frame | checksum).
     */
    private byte[] module(byte[] request) {
        // Byte 6 is checked for 0x82 first, so any write request gets the failing reply before the
        // inventory checks run.
        if (request.length >= 7 && (request[6] & 0xFF) == 0x82) {
            return frame(0x82, "11"); // a tag write: it fails
        }
        // Any other request that is not an inventory request gets null. An inventory request has
        // 0xA0 at byte 3, where the reader frame starts, and command 0x89 at byte 6.
        if (request.length < 7 || (request[3] & 0xFF) != 0xA0 || (request[6] & 0xFF) != 0x89) {
            return null;
        }
        rounds++;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // All four reply frames are joined into one response. The RSSI bytes 50 and 48 are hex, so
        // the expected events show 80 and 72, and the last frame ends the round.
        for (byte[] f : new byte[][]{frame(0x89, "04" + "3000" + EPC1 + "00" + "50"),
                frame(0x89, "04" + "3000" + EPC2 + "00" + "48"), frame(0x89, "04" + "3000" + EPC3 + "46"),
                frame(0x89, "01" + "0003" + "00000003")}) {
            out.write(f, 0, f.length);
        }
        return out.toByteArray();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about 3 s in all. Each pass idles the main looper
     * so callbacks posted there can run, and the method fails with the events recorded so far if
     * done never holds.
     */
    private void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(events.toString(), done.getAsBoolean());
    }

    @After
    public void tearDown() {
        // PORT and the PlatformInfo instance are shared, so the responder is removed and DeviceA
        // is set back to a config with no module; otherwise these settings would carry into other
        // tests.
        UhfSerialPort.PORT.setResponder(null);
        PlatformInfo.getInstance().set(PlatformInfo.DeviceType.DeviceA, new DeviceConfig(null));
    }

    @Test
    public void builtInModuleInventoriesThroughStUhf() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a handset without a UHF module: UHFUtil falls back to the Bluetooth reader
        assertTrue(UHFUtil.setModel(context, false));

        // Once DeviceA reports a D2 module and the port has a responder, setModel returns false
        // and getInstance yields the UHFSerialPortUtil that the casts below rely on.
        PlatformInfo.getInstance().set(PlatformInfo.DeviceType.DeviceA,
                new DeviceConfig(DeviceConfig.Hardware.Uhf.ModuleModel.ModelD2));
        UhfSerialPort.PORT.setResponder(this::module);
        assertFalse(UHFUtil.setModel(context, false));
        UHFUtil uhf = UHFUtil.getInstance();
        uhf.setListener(new UHFUtil.OnUHFInventoryListener() {
            @Override
            public void onInventoryTag(String s, int rssi) {
                events.add(s + "/" + rssi);
            }

            @Override
            public void onInventoryFinished() {
                events.add("finished");
            }

            @Override
            public void onInventoryError(String s) {
                events.add("error " + s);
            }

            @Override
            public void initResult(boolean isSuccess, String s) {
                events.add("init " + isSuccess);
            }
        });
        // Initialisation reports back through initResult, so the test waits for "init true" before
        // inventorying.
        uhf.initUHF(context);
        waitFor(() -> events.contains("init true"));

        uhf.startInventoryOnce();
        waitFor(() -> events.contains("finished"));
        // Only EPC1 and EPC2 appear, because EPC3 is passed over. init comes first and finished
        // last, and rounds of 1 shows the single-round call sent exactly one inventory request.
        assertEquals("[init true, " + EPC1 + "/80, " + EPC2 + "/72, finished]", events.toString());
        assertEquals(1, rounds);

        // a short tag whose write fails is reported as not written
        ((UHFSerialPortUtil) uhf).setWriteTagListener(new UHFSerialPortUtil.OnWriteTagListener() {
            @Override
            public void onWriteTagSuccess(String oldTag, String successMsg) {
                events.add("written " + oldTag);
            }

            @Override
            public void onWriteTagFailed(String oldTag, String failedMsg) {
                events.add("not written " + oldTag + " " + failedMsg);
            }
        });
        ((UHFSerialPortUtil) uhf).writeTag("12345678");
        // The failure reports the old tag as 1234567800, the eight written digits followed by 00,
        // with the reason command_fail.
        waitFor(() -> events.contains("not written 1234567800 command_fail"));
        ((UHFSerialPortUtil) uhf).clearUhf();
    }

    @Test
    public void standardFrequenciesCarryTheirMode() {
        // The first byte of each preset's getBytes is its mode: 0 for 920 to 925, 1 for 840 to
        // 845, 2 for ETSI and 4 for a custom plan.
        assertEquals(0, StUhf.Frequency.getNewInstanceOfChineseStandard920To925().getBytes()[0]);
        assertEquals(1, StUhf.Frequency.getNewInstanceOfChineseStandard840To845().getBytes()[0]);
        assertEquals(2, StUhf.Frequency.getNewInstanceOfETSIStandard().getBytes()[0]);
        StUhf.Frequency custom = StUhf.Frequency.getNewInstanceOfCustom(StUhf.Frequency.Base.FB125Khz, 920, 1, 20, 2,
                StUhf.Frequency.Hop.Random);
        assertEquals(4, custom.getBytes()[0]);
    }
}
