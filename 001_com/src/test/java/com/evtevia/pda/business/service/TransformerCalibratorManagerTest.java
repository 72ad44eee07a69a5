/*
 * Plays a CT/PT calibrator at the far end of a Robolectric Bluetooth socket and drives
 * TransformerCalibratorManager against it. Each test resets the BlueToothManager singleton,
 * initialises the manager, searches, connects to MAC and waits for the connection. It then writes
 * reply frames into the socket's input feeder and reads request frames from its output sink.
 * Parsed results arrive as JSON strings in the callbacks list, which the tests wait on by idling
 * the main looper.
 */
package com.evtevia.pda.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;
import android.os.Looper;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.transformerCalibrator.BluetoothConnectListener;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueToothManager;
import com.evtevia.pda.business.transformerCalibrator.hardware.frame.edevice.Frame;
import com.evtevia.pda.business.transformerCalibrator.hardware.util.SharepreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * J50: the CT/PT calibrator over Bluetooth, driven through TransformerCalibratorManager; the test
 * plays the calibrator at the far end of the SPP socket.
 */
@RunWith(RobolectricTestRunner.class)
public class TransformerCalibratorManagerTest {
    /**
     * The device to connect to; it reappears without colons, AABBCCDDEE01, as the data of frames
     * on the link.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private final List<String> callbacks = new ArrayList<>();
    /**
     * Devices reported by onConnectedSuccess, used to wait for the connection in the first test.
     */
    private final List<BluetoothDevice> connected = new ArrayList<>();

    /**
     * Idles the main looper and sleeps 10 ms per round, up to 500 rounds (about five seconds),
     * then fails if the condition still does not hold.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Reads one whole calibrator frame (length at +3, frame = length + 8) from the link. */
    private Frame readFrame(InputStream in) throws Exception {
        waitFor(() -> {
            try {
                // The five header bytes must be there before the length at offsets 3 and 4 can be
                // read.
                return in.available() >= 5;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        byte[] head = new byte[5];
        for (int i = 0; i < 5; i++) {
            head[i] = (byte) in.read();
        }
        // Length low byte first plus 8 framing bytes: head[3] = 0x0C, head[4] = 0 gives a 20-byte
        // frame.
        int total = ((head[3] & 0xFF) | ((head[4] & 0xFF) << 8)) + 8;
        byte[] frame = new byte[total];
        System.arraycopy(head, 0, frame, 0, 5);
        for (int i = 5; i < total; i++) {
            frame[i] = (byte) in.read();
        }
        return Frame.fromBytes(frame);
    }

    /** The manager, initialised over a link that is this application's, not the one of a test before. */
    private TransformerCalibratorManager initOverAFreshLink(HZBaseApplication app) throws Exception {
        // Clears the private static singleton so getInstance builds a manager bound to this test's
        // application, not one left by an earlier test.
        Field instance = BlueToothManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Bluetooth must look enabled on the shadow adapter or there is no link to connect.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TransformerCalibratorManager manager = TransformerCalibratorManager.getInstance();
        manager.init(app, "", "");
        return manager;
    }

    /** The socket of the link the manager connected. */
    private BluetoothSocket linkSocket(HZBaseApplication app) throws Exception {
        // Private field holding the connected socket; the shadow of that socket exposes both ends
        // of the link.
        Field field = BlueToothManager.class.getDeclaredField("socket");
        field.setAccessible(true);
        return (BluetoothSocket) field.get(BlueToothManager.getInstance(app));
    }

    @Test
    public void deviceInfoAndAMeasurementComeBackParsed() throws Exception {
        HZBaseApplication app = (HZBaseApplication) RuntimeEnvironment.getApplication();
        TransformerCalibratorManager manager = initOverAFreshLink(app);
        manager.setConnectListener(new BluetoothConnectListener() {
            @Override
            public void onConnectedSuccess(BluetoothDevice device) {
                connected.add(device);
            }

            @Override
            public void onConnectedError(String err, BluetoothDevice device) {
            }

            @Override
            public void onDisconnected(BluetoothDevice device) {
            }
        });
        // The search starts the manager's Bluetooth task before the connect.
        manager.showSearchDialog(app);
        waitFor(() -> true);
        manager.connectBluetooth(MAC);
        waitFor(() -> !connected.isEmpty());

        BluetoothSocket socket = linkSocket(app);
        // Bytes the handset wrote; the test reads requests from here.
        InputStream fromHandset = shadowOf(socket).getOutputStreamSink();
        // Bytes written here are what the handset reads as the calibrator's replies.
        OutputStream toHandset = shadowOf(socket).getInputStreamFeeder();

        manager.getDeviceInfo(app, new IBusinessHwCallback.Stub() {
            @Override
            public void onCallback(String result) {
                callbacks.add(result);
            }
        });
        waitFor(() -> true);
        // The device-info request carries the calibrator address as its data.
        Frame request = readFrame(fromHandset);
        assertEquals("0101", request.getFunction());
        assertEquals("AABBCCDDEE01", request.getData());
        // address, a reserved byte, produce date 2024-06-15, inspection date 2024-07-01 (DD MM YY YY);
        // first garbled on the way (bad checksum, ignored), then whole
        byte[] reply = new Frame(1, 0x80, 0x0101, "AABBCCDDEE01" + "00" + "15062420" + "01072420" + "AABBCCDDEE01")
                .getFrameBytes();
        byte[] garbled = reply.clone();
        // Raises the byte before the last, the checksum, so this copy fails its check.
        garbled[garbled.length - 2]++;
        toHandset.write(garbled);
        toHandset.write(reply);
        toHandset.flush();
        // Exactly one callback: the garbled copy must be dropped and only the whole reply parsed.
        waitFor(() -> callbacks.size() == 1);
        JSONObject info = new JSONObject(callbacks.get(0));
        assertEquals("2024-06-15", info.getString("produceDate"));
        assertEquals("2024-07-01", info.getString("inspectionDate"));

        // 0x0601 goes out as the function of the frame read next.
        manager.enterMeasure(0x0601);
        waitFor(() -> true);
        assertEquals("0601", readFrame(fromHandset).getFunction());
        toHandset.write(new Frame(1, 0x80, 0x0601, "AABBCCDDEE01").getFrameBytes());
        toHandset.flush();
        waitFor(() -> callbacks.size() == 2);
        JSONObject measure = new JSONObject(callbacks.get(1));
        assertEquals("0601", measure.getString("functionCode"));
        // A reply with only the address gives res "0".
        assertEquals("0", measure.getString("res"));
    }

    @Test
    public void compositeErrorWithOneDecimalComesBackParsed() throws Exception {
        HZBaseApplication app = (HZBaseApplication) RuntimeEnvironment.getApplication();
        TransformerCalibratorManager manager = initOverAFreshLink(app);
        manager.showSearchDialog(app);
        waitFor(() -> true);
        manager.connectBluetooth(MAC);
        // Waits on the stored connect flag instead of a listener, since this test sets none.
        waitFor(() -> SharepreferenceUtil.getBlueConnectFlag(app));
        manager.getDeviceInfo(app, new IBusinessHwCallback.Stub() {
            @Override
            public void onCallback(String result) {
                callbacks.add(result);
            }
        });
        // Replies for other functions reach the same callback registered through getDeviceInfo.
        OutputStream toHandset = shadowOf(linkSocket(app)).getInputStreamFeeder();
        // 0x0b03: key1 two decimals, key2 one decimal, key3 two decimals; BCD, low byte first
        toHandset.write(new Frame(1, 0x80, 0x0b03, "AABBCCDDEE01" + "563402" + "250100" + "000100").getFrameBytes());
        toHandset.flush();
        waitFor(() -> callbacks.size() == 1);
        JSONObject error = new JSONObject(callbacks.get(0));
        // 56 34 02 read low byte first is 023456, two decimals give 234.56; 25 01 00 is 000125,
        // one decimal gives 12.5; 00 01 00 is 000100, two decimals give 1.00.
        assertEquals(234.56, error.getDouble("key1"), 1e-9);
        assertEquals(12.5, error.getDouble("key2"), 1e-9);
        assertEquals(1.0, error.getDouble("key3"), 1e-9);
    }

    @Test
    public void aFrameSentAfterASecondSearchReachesTheLinkOnce() throws Exception {
        HZBaseApplication app = (HZBaseApplication) RuntimeEnvironment.getApplication();
        TransformerCalibratorManager manager = initOverAFreshLink(app);
        manager.showSearchDialog(app);
        // The first search's task must have finished before the second search starts its own.
        waitFor(() -> manager.btTask.getStatus() == AsyncTask.Status.FINISHED);
        manager.showSearchDialog(app);
        manager.connectBluetooth(MAC);
        waitFor(() -> SharepreferenceUtil.getBlueConnectFlag(app));
        InputStream fromHandset = shadowOf(linkSocket(app)).getOutputStreamSink();

        manager.enterMeasure(0x0601);
        // The frame must reach the link once even after two searches.
        assertEquals("0601", readFrame(fromHandset).getFunction());
        // Delivers anything still pending on the main thread; a second copy of the frame would
        // show as bytes left in the sink.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fromHandset.available());
    }
}
