/*
 * Drives HwBinder's ws_ methods through the IHZAidl post call and plays the WS tester at the far
 * end of Robolectric's Bluetooth socket. post sends a RequestBean and queues each callback in
 * answers. answer takes the queued replies in order, request reads one whole frame the handset
 * wrote, and reply writes a WS frame back. A linked test opens a picker activity, taps the tester
 * and takes the socket's shadow streams, then repeats post, request, reply and answer for each
 * call. Two tests only count "bluesend" broadcasts and registered receivers. release undoes the
 * link and clears the static singletons so each test starts with new managers.
 */
package com.evtevia.pda.hw.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;

import com.evtevia.pda.api.WSManager;
import com.evtevia.pda.bluetooth.bluetoothmanager.BlueManager;
import com.evtevia.pda.bluetooth.bluetoothmanager.ClassicBluetoothManager;
import com.evtevia.pda.bluetooth.bt.BtBase;
import com.evtevia.pda.bluetooth.ui.BluetoothListActivity;
import com.evtevia.pda.bluetooth.utils.BlueDeviceInfoUtil;
import com.evtevia.pda.frme.protocol.ws.WSFrame;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.hw.R;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.ui.activity.BlueConnectActivity;
import com.evtevia.pda.hzaidl.IHZAidl;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.ProgramStart;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * J45/J52: the WS field tester through HwBinder's ws_ names: over the WS link (ws_bluetoothInit and
 * its picker) and over TXManager's classic Bluetooth link (ws_config, ws_showBluetoothList). The user
 * taps the tester that Robolectric's adapter holds; the test plays the tester at the far end of the
 * SPP socket.
 */
@RunWith(RobolectricTestRunner.class)
public class WsBinderTest {
    /**
     * Adapter address of the tester.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:02";
    /**
     * Address the tester reports and puts in every reply; later handset frames must carry it.
     */
    private static final String DEVICE_ID = "112233445566";
    /**
     * Callback replies in arrival order; answer takes them from the front.
     */
    private final List<ResponseBean> answers = new ArrayList<>();
    /**
     * A local binder, so asInterface returns the HwBinder itself and post runs in-process.
     */
    private final IHZAidl hw = IHZAidl.Stub.asInterface(new HwBinder());
    /**
     * Bytes the handset wrote to the socket, which request reads.
     */
    private InputStream fromHandset;
    /**
     * Feeds bytes to the handset's socket input; closing it ends the link from the tester's side.
     */
    private OutputStream toHandset;

    @After
    public void release() throws Exception {
        // The release goes through the binder first, so the managers close their own link before
        // the singletons are dropped.
        post("ws_bluetoothRelease", "");
        if (toHandset != null) {
            toHandset.close();
        }
        BluetoothListActivity.setBlueConnStatusListener(null);
        BlueDeviceInfoUtil.getInstance().setDeviceInfo(0, null, 0);
        // Robolectric keeps static fields across tests in the same sandbox, so each manager's
        // cached mInstance is set to null to force a fresh one for the next test.
        for (Class<?> holder : new Class<?>[]{ProtocolWSManager.class, ProtocolWSManagerNew.class,
                BlueManager.class, ClassicBluetoothManager.class}) {
            Field instance = holder.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private void post(String methodName, String paramJson) throws Exception {
        RequestBean bean = new RequestBean();
        bean.setMainCode("hardware");
        bean.setMethodName(methodName);
        bean.setParamJson(paramJson);
        bean.setTag(methodName);
        hw.post(new Gson().toJson(bean), new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) {
                answers.add(new Gson().fromJson(json, ResponseBean.class));
            }
        });
    }

    /**
     * Polls up to 500 times, idling the main looper before each 10 ms sleep so posted work runs.
     * That gives about five seconds before the final assertion fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The next answer the host gets: its retCode and the ReturnResult it carries. */
    private ReturnResult answer(int retCode) throws Exception {
        waitFor(() -> !answers.isEmpty());
        ResponseBean response = answers.remove(0);
        // A wrong retCode fails with the message JSON as its text, which shows what the handset
        // answered.
        assertEquals(response.getMsgJson(), retCode, response.getRetCode());
        return new Gson().fromJson(response.getMsgJson(), ReturnResult.class);
    }

    /** One whole frame the handset wrote (data length at bytes 12-13, frame = length + 20). */
    private WSFrame request() throws Exception {
        // Waits for the 14-byte head, which carries the data length.
        waitFor(() -> {
            try {
                return fromHandset.available() >= 14;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        byte[] head = new byte[14];
        for (int i = 0; i < head.length; i++) {
            head[i] = (byte) fromHandset.read();
        }
        // The data length is little-endian in bytes 12 and 13: bytes 07 00 mean 7 data bytes plus
        // WSFrame.FIXED_LENGTH for the whole frame.
        byte[] frame = new byte[((head[12] & 0xFF) | ((head[13] & 0xFF) << 8)) + WSFrame.FIXED_LENGTH];
        System.arraycopy(head, 0, frame, 0, head.length);
        // The rest of the frame is read byte by byte after the head.
        for (int i = head.length; i < frame.length; i++) {
            frame[i] = (byte) fromHandset.read();
        }
        return WSFrame.fromBytes(frame);
    }

    private void reply(int control, int function, String data) throws Exception {
        // Replies always carry DEVICE_ID as their address, whatever the request carried.
        toHandset.write(WSFrame.builder().address(DEVICE_ID).control(control).function(function).data(data)
                .build().getFrameBytes());
        toHandset.flush();
    }

    /**
     * Right-pads a hex string with 0 to the given number of characters, so zeros("01", 4) gives
     * "0100". A longer head is returned unchanged.
     */
    private static String zeros(String head, int length) {
        StringBuilder data = new StringBuilder(head);
        while (data.length() < length) {
            data.append('0');
        }
        return data.toString();
    }

    @Test
    public void pickedTesterAnswersDeviceInfoMeterErrorAndInventory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBManager.getInstance().init("marketData.db"); // the user's store, opened at login
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice tester = adapter.getRemoteDevice(MAC);
        shadowOf(tester).setName("WS-100");
        shadowOf(tester).setBondState(BluetoothDevice.BOND_BONDED);
        // The tester is bonded, so it appears in the picker's list without any discovery
        // broadcast.
        shadowOf(adapter).setBondedDevices(Collections.singleton(tester));

        // the link: the picker lists the bonded tester; a tap connects it
        post("ws_bluetoothInit", "");
        // ws_bluetoothInit does not answer at once; it starts the picker activity and answers
        // after the tap.
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(BlueConnectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the intent the handset started, so it receives that intent's
        // extras.
        BlueConnectActivity picker = Robolectric.buildActivity(BlueConnectActivity.class, pick).setup().get();
        String screen = ProgramStart.screenText(picker);
        // Each row shows the name, the MAC and the bonded label on separate lines.
        assertTrue(screen, screen.contains("WS-100\n" + MAC + "\n已配对"));
        ListView list = picker.findViewById(R.id.lv_bluetouch_list);
        // a tap within 2 s of opening the screen counts as a bounce; the user taps again later
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answers.isEmpty());
        // Waits past the 2 s window with 100 ms to spare, so the second tap counts.
        Thread.sleep(2100);
        shadowOf(list).performItemClick(0);
        // retCode 1 carries the success text as the first data item.
        assertEquals("蓝牙初始化成功", answer(1).getDatas().get(0));
        waitFor(picker::isFinishing);
        // The tester's shadow socket supplies the streams: its output sink holds what the handset
        // writes and its input feeder holds what the handset reads.
        BluetoothSocket socket = tester.createRfcommSocketToServiceRecord(UUID.randomUUID());
        fromHandset = shadowOf(socket).getOutputStreamSink();
        toHandset = shadowOf(socket).getInputStreamFeeder();

        // device info: the address it gives is the one later frames carry
        post("ws_queryWSDeviceInfo", "");
        // While the tester's own address is unknown, the handset addresses it as AAAAAAAAAAAA.
        WSFrame info = request();
        assertEquals("0101", info.getFunction());
        assertEquals("AAAAAAAAAAAA", info.getAddress());
        // C0 is the normal reply control, unlike the A0 error control used further on. The data is
        // a 12-byte head, then DEVICE_ID, padded with zeros to 278 hex chars.
        reply(0xC0, 0x0101, zeros("57533130302D4C0000000000" + DEVICE_ID, 278));
        assertTrue(answer(1).getDatas().get(0).contains(DEVICE_ID));

        // a meter-error measurement: A-phase voltage 223.4 V comes back decoded
        post("ws_getCalWsTypeMeterErrorData", "{\"testMeterAddress\":\"000000000001\",\"pulseNum\":\"01\"}");
        WSFrame measure = request();
        assertEquals("2301", measure.getFunction());
        assertEquals(DEVICE_ID, measure.getAddress());
        // Meter address 000000000001 followed by the pulse number 01.
        assertEquals("00000000000101", measure.getData());
        // After the echoed address and pulse number, the bytes 34 22 taken low byte first read
        // 2234, which with one decimal gives 223.4 V. The data is padded to 112 hex chars.
        reply(0xC0, 0x2301, zeros("000000000001013422", 112));
        List<String> decoded = answer(1).getDatas();
        assertTrue(decoded.get(1), decoded.get(1).startsWith("A相电压(V),223.4V,"));

        // an EPC inventory: the code is the function code, the tags come as sent
        post("ws_getWsEPCPC", "{\"bqqy_sp\":\"0\",\"xzbz_sp\":\"0\",\"pcms_sp\":\"1\",\"pczq_et\":\"1000\",\"tidlenth_et\":\"6\"}");
        WSFrame inventory = request();
        assertEquals("2005", inventory.getFunction());
        // The inventory settings go out as bytes; the period 1000 appears as E8 03, low byte
        // first.
        assertEquals("000001E8030000", inventory.getData());
        reply(0xC0, 0x2005, "0C3000E2003412");
        ReturnResult tags = answer(0);
        // With retCode 0, the code field holds the function code 2005 instead of a status, and
        // item 1 holds the tag data as sent.
        assertEquals(0x2005, tags.getCode());
        assertEquals("0C3000E2003412", tags.getDatas().get(1));

        // the tester refuses the next inventory (error control, FB): the parser's error text
        post("ws_getWsEPCPC", "{\"bqqy_sp\":\"0\",\"xzbz_sp\":\"0\",\"pcms_sp\":\"1\",\"pczq_et\":\"1000\",\"tidlenth_et\":\"6\"}");
        // The request is read only to take it off the stream before the refusal is sent.
        request();
        reply(0xA0, 0x2005, "FB");
        ReturnResult refused = answer(0);
        assertEquals(-1, refused.getCode());
        // A refusal gives code -1 and puts the parser's error text in item 1.
        assertTrue(refused.getDatas().get(1), refused.getDatas().get(1).contains("通信超时"));
    }

    /** The frames the handset has handed to the Bluetooth link ("bluesend") since the mark. */
    private static List<String> sentSince(int mark) {
        // The shadow records every broadcast of the test, so only those from mark onward are
        // looked at.
        List<Intent> all = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        List<String> sent = new ArrayList<>();
        for (Intent intent : all.subList(mark, all.size())) {
            if ("bluesend".equals(intent.getAction())) {
                // The "name" extra holds the frame as a hex string.
                sent.add(intent.getStringExtra("name"));
            }
        }
        return sent;
    }

    @Test
    public void resetGoesToTheTesterOverBluetoothAndNotOver485() throws Exception {
        // No Bluetooth link is set up here; the frame is checked where it is handed over as a
        // broadcast.
        int mark = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        // Mode 1 takes the Bluetooth path and must hand over exactly one reset frame, function
        // 0302, to DEVICE_ID.
        post("ws_setFwData", "{\"address\":\"" + DEVICE_ID + "\",\"mode\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        List<String> sent = sentSince(mark);
        assertEquals(1, sent.size());
        WSFrame reset = WSFrame.fromString(sent.get(0));
        assertEquals("0302", reset.getFunction());
        assertEquals(DEVICE_ID, reset.getAddress());

        // over 485 the calibrator link carries nothing, as for the other calibrator calls
        mark = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        // Mode 2 is the 485 path, which must hand over nothing.
        post("ws_setFwData", "{\"address\":\"" + DEVICE_ID + "\",\"mode\":2}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, sentSince(mark).size());
    }

    @Test
    public void aReleasedLinkStopsListeningWhenTheNextLinkSends() throws Exception {
        post("ws_bluetoothInit", "");
        // btTask is the private AsyncTask of the first link; the test waits until it has finished
        // before releasing.
        Field task = ProtocolWSManager.class.getDeclaredField("btTask");
        task.setAccessible(true);
        AsyncTask<?, ?, ?> link = (AsyncTask<?, ?, ?>) task.get(ProtocolWSManager.getInstance(null));
        waitFor(() -> link.getStatus() == AsyncTask.Status.FINISHED);
        post("ws_bluetoothRelease", "");
        post("ws_bluetoothInit", "");
        // Sending on the new link is the step after which the released link must no longer listen.
        post("ws_setFwData", "{\"address\":\"" + DEVICE_ID + "\",\"mode\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        int listening = 0;
        // Counts every receiver whose filter has the bluesend action, and exactly one, the new
        // link's own, must remain.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            listening += wrapper.getIntentFilter().hasAction("bluesend") ? 1 : 0;
        }
        assertEquals(1, listening);
    }

    @Test
    public void txLinkPicksTheFoundTesterAndCarriesWSManagersFrames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice tester = adapter.getRemoteDevice(MAC);
        shadowOf(tester).setName("WS-100");

        // classic Bluetooth link; the picker lists what discovery finds and a tap connects it
        post("ws_config", "{\"mode\":1,\"isAutoReConn\":false,\"reConnCount\":0}");
        // The status listener makes connect and disconnect events arrive as answers whose msgJson
        // is a plain word, not a ReturnResult.
        post("ws_setOnBlueConnStatusListener", "");
        post("ws_showBluetoothList", "");
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(BluetoothListActivity.class.getName(), pick.getComponent().getClassName());
        BluetoothListActivity picker = Robolectric.buildActivity(BluetoothListActivity.class, pick).setup().get();
        // The list picker starts discovery on its own.
        assertTrue(adapter.isDiscovering());
        // Delivers the found tester as discovery would; it is not bonded here, so its row shows no
        // bonded label.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, tester));
        shadowOf(Looper.getMainLooper()).idle();
        String screen = ProgramStart.screenText(picker);
        assertTrue(screen, screen.contains("WS-100\n" + MAC));
        // The list view comes from the libtx module's resources.
        shadowOf((ListView) picker.findViewById(com.evtevia.pda.libtx.R.id.lv_item)).performItemClick(0);
        waitFor(() -> !answers.isEmpty());
        assertEquals("connected", answers.remove(0).getMsgJson());
        waitFor(picker::isFinishing);
        Field client = ClassicBluetoothManager.class.getDeclaredField("mClient");
        Field socket = BtBase.class.getDeclaredField("mSocket");
        client.setAccessible(true);
        socket.setAccessible(true);
        // The connected socket is the private mSocket of ClassicBluetoothManager's private
        // mClient, reached by reflection.
        BluetoothSocket link = (BluetoothSocket) socket.get(client.get(ClassicBluetoothManager.getInstance(app)));
        fromHandset = shadowOf(link).getOutputStreamSink();
        toHandset = shadowOf(link).getInputStreamFeeder();

        // a frame WSManager builds goes out through TXManager; the reply comes back parsed
        post("ws_getemptyGbChoose", "");
        WSFrame clear = request();
        // The handset must send exactly the frame string that WSManager's gbClearParams builds.
        assertEquals(WSManager.getInstance().gbClearParams(), clear.getFrameString());
        reply(0xC0, 0x200E, "");
        ReturnResult cleared = answer(1);
        assertEquals(0, cleared.getCode());
        // The reply frame comes back whole as hex, so its function can be read again.
        assertEquals("200E", WSFrame.fromString(cleared.getDatas().get(0)).getFunction());

        // a reply broken on the way (checksum): the code's own frame error
        post("ws_getemptyGbChoose", "");
        request();
        byte[] broken = WSFrame.builder().address(DEVICE_ID).control(0xC0).function(0x200E).build().getFrameBytes();
        // Flips the lowest bit of the second-to-last byte, the checksum, and leaves the end byte
        // intact.
        broken[broken.length - 2] ^= 1;
        toHandset.write(broken);
        // retCode 0, with the frame-error text as item 0.
        assertEquals("帧解析失败", answer(0).getDatas().get(0));

        // the tester does not answer: after the time-out the host hears of it
        post("ws_getemptyGbChoose", "");
        request();
        // Advances the main looper's clock by 40 s with no reply, so the time-out must be posted
        // there and due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals("连接超时", answer(0).getDatas().get(0));

        // the tester is switched off: the host hears of it
        toHandset.close();
        waitFor(() -> !answers.isEmpty());
        assertEquals("disConnected", answers.remove(0).getMsgJson());
    }
}
