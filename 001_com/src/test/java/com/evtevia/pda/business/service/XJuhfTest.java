/*
 * Robolectric test that runs the business hardware service's XJuhfUtil.startInventory from the
 * AIDL call to the tag reports, with the test playing the Bluetooth UHF reader. A shadow RFCOMM
 * socket is rewired so the test's Feed is what the handset reads and the socket's output sink is
 * what it writes. request() rebuilds whole frames from that sink, and tag() builds the reader's
 * tag-report frames. Every callback result is collected in answers, which the assertions poll and
 * then decode as JSON.
 */
package com.evtevia.pda.business.service;

import static com.evtevia.pda.mdrh.ui.activity.LoginFlowTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.ListView;

import com.evtevia.pda.business.IBusinessHw;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.hardware.frame.edevice.Frame;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.UUID;

import galnerix.activity.DeviceListActivity;

/**
 * J51: the XJ UHF reader through the business hardware service: startInventory opens the
 * device list, the bonded reader is picked and connected; the reader then gives its address and
 * reports the tags of the inventory that is sent to that address. The test plays the reader.
 */
@RunWith(RobolectricTestRunner.class)
public class XJuhfTest {
    /**
     * The reader's address: the handset must learn it from the 0101 reply and then send the
     * inventory start to it.
     */
    private static final String ADDRESS = "010203040506";
    /**
     * Copy-on-write, so callback appends and the polling reads from the test thread need no
     * locking.
     */
    private final List<String> answers = new CopyOnWriteArrayList<>();

    /** The next whole frame from the handset: 14 header bytes, then the data length + 6. */
    private static Frame request(InputStream in) throws Exception {
        // Waits for the whole 14-byte header first; the assertion fails if await gives up.
        assertTrue(await(() -> available(in) >= 14));
        byte[] head = new byte[14];
        for (int i = 0; i < 14; i++) {
            head[i] = (byte) in.read();
        }
        // Bytes 12 and 13 hold the data length, low byte first, and the frame is that length plus
        // 20 (14 header bytes and 6 after the data); a length of 0C 00 gives 32 bytes.
        byte[] frame = new byte[(head[12] & 0xFF) + ((head[13] & 0xFF) << 8) + 20];
        System.arraycopy(head, 0, frame, 0, 14);
        // Then waits for the rest, frame.length - 14 bytes, before reading it.
        assertTrue(await(() -> available(in) >= frame.length - 14));
        for (int i = 14; i < frame.length; i++) {
            frame[i] = (byte) in.read();
        }
        return Frame.fromBytes(frame);
    }

    /**
     * Lets available() sit inside await's lambda: an I/O error counts as nothing available instead
     * of throwing.
     */
    private static int available(InputStream in) {
        try {
            return in.available();
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    /** A tag report: status, the EPC's length and the EPC low byte first, the signal. */
    private static byte[] tag(String epc, String rssi) {
        StringBuilder rev = new StringBuilder();
        // Reverses the EPC by byte pairs, so "E2...01" becomes "01...E2", low byte first.
        for (int i = epc.length() - 2; i >= 0; i -= 2) {
            rev.append(epc, i, i + 2);
        }
        // Data: status 0000, length 0C for the twelve EPC bytes, the reversed EPC, then the
        // one-byte signal, under the same 0x2005 function as the inventory start.
        return new Frame(-1, ADDRESS, 1, 0x80, 0x2005, "0000" + "0C" + rev + rssi).getFrameBytes();
    }

    @Test
    public void inventoryReportsTheTagsTheReaderSees() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // An enabled adapter whose only bonded device is the reader, so the device list shows it
        // at position 0.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice reader = adapter.getRemoteDevice("AA:BB:CC:DD:EE:03");
        shadowOf(adapter).setBondedDevices(Collections.singleton(reader));
        // A socket for the standard serial-port UUID; its shadow's streams are rewired below.
        BluetoothSocket socket = reader.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        LableUHFManagerTest.Feed toHandset = new LableUHFManagerTest.Feed();
        // The shadow's private inputStream is swapped by reflection for the Feed, so bytes written
        // to toHandset are what the handset reads.
        Field in = ShadowBluetoothSocket.class.getDeclaredField("inputStream");
        in.setAccessible(true);
        in.set(shadowOf(socket), toHandset);
        // Everything the handset writes lands in this sink, which request() reads.
        InputStream fromHandset = shadowOf(socket).getOutputStreamSink();

        // The service is created in-process and its binder wrapped as the AIDL interface a host
        // would use.
        IBusinessHw service = IBusinessHw.Stub.asInterface(
                Robolectric.buildService(BusinessHwService.class).create().get().onBind(new Intent()));
        // One result per reported tag is expected here, so answers' size counts the reports.
        service.post("{\"funcName\":\"XJuhfUtil.startInventory\",\"params\":{}}", new IBusinessHwCallback.Stub() {
            @Override
            public void onCallback(String result) {
                answers.add(result);
            }
        });
        // A one-element array lets the lambda keep the started intent; polling stops once the
        // service has started an activity.
        Intent[] list = new Intent[1];
        assertTrue(await(() -> (list[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(DeviceListActivity.class.getName(), list[0].getComponent().getClassName());
        DeviceListActivity picker = Robolectric.buildActivity(DeviceListActivity.class, list[0]).setup().get();
        // The device list is the first child of the activity's content view.
        ListView devices = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(devices).performItemClick(0);

        // connected: the handset asks for the reader's address, then starts the inventory there
        assertEquals("0101", request(fromHandset).getFunction());
        // The address reply: twelve zero bytes, then the address.
        toHandset.write(new Frame(-1, ADDRESS, 0, 0x80, 0x0101, "000000000000000000000000" + ADDRESS).getFrameBytes());
        Frame start = request(fromHandset);
        assertEquals("2005", start.getFunction());
        assertEquals(ADDRESS, start.getAddress());

        toHandset.write(tag("E20000000000000000000001", "50"));
        // Waiting for each answer before writing the next tag keeps the two reports in separate
        // reads.
        assertTrue(await(() -> answers.size() == 1));
        toHandset.write(tag("E20000000000000000000002", "48"));
        assertTrue(await(() -> answers.size() == 2));
        assertEquals("E20000000000000000000001", new JSONObject(answers.get(0)).getString("barCode"));
        // The signal byte 50 is hex, so rssi reads as 0x50, which is 80.
        assertEquals(0x50, new JSONObject(answers.get(0)).getInt("rssi"));
        assertEquals("E20000000000000000000002", new JSONObject(answers.get(1)).getString("barCode"));

        // two reports that arrive in one read are both given
        byte[] three = tag("E20000000000000000000003", "46"), four = tag("E20000000000000000000004", "44");
        // copyOf pads three with zeros up to the combined length, and arraycopy fills that tail
        // with four.
        byte[] both = java.util.Arrays.copyOf(three, three.length + four.length);
        System.arraycopy(four, 0, both, three.length, four.length);
        toHandset.write(both);
        assertTrue(await(() -> answers.size() == 4));
        assertEquals("E20000000000000000000004", new JSONObject(answers.get(3)).getString("barCode"));
    }
}
