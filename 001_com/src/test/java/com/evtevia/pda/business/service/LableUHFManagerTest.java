/*
 * Plays the D2 reader on a Robolectric Bluetooth socket. A daemon thread reads the handset's
 * frames from the shadow's output sink and answers every 0x89 command through Feed, which replaces
 * the socket's input stream. The test connects LableUHFManager, waits until SecurityUnitWorker
 * holds a new transceiver, then runs an inventory and checks that the repeated read of tag 1 is
 * reported once. It then starts the inventory again while it runs, stops it, and checks that the
 * rounds stop and onFinished fires exactly once.
 */
package com.evtevia.pda.business.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.business.uhf.utils.InventoryWorkerUtil;
import com.ralvivan.iot.support.su.SecurityUnitWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * J51: the D2 UHF reader over Bluetooth, driven through LableUHFManager; the test plays the reader
 * at the far end of the SPP socket. Its first inventory round sees tag 1 twice and tag 2 once,
 * later rounds see nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LableUHFManagerTest {
    private static final String EPC1 = "E20000000000000000000001";
    private static final String EPC2 = "E20000000000000000000002";
    /**
     * Filled by the inventory callback on a thread other than the test's, hence the synchronized
     * list; rounds, finished and finishes are volatile for the same reason.
     */
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    private volatile int rounds;
    private volatile boolean finished;
    private volatile int finishes;

    private void waitFor(BooleanSupplier done) throws Exception {
        // Makes up to 2000 passes of idling the main looper and sleeping 10 ms, about 20 s, before
        // the final assert fails with the reports and the round count.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(reports + " rounds " + rounds, done.getAsBoolean());
    }

    /** A0 | length | address | command | payload | checksum (two's complement of the sum) */
    public static byte[] frame(int cmd, String payloadHex) {
        int n = payloadHex.length() / 2;
        byte[] f = new byte[n + 5];
        f[0] = (byte) 0xA0;
        // The length counts the address, command, payload and checksum bytes, so frame(0x89, "")
        // gives A0 03 01 89 D3.
        f[1] = (byte) (n + 3);
        f[2] = 0x01;
        f[3] = (byte) cmd;
        for (int i = 0; i < n; i++) {
            f[4 + i] = (byte) Integer.parseInt(payloadHex.substring(i * 2, i * 2 + 2), 16);
        }
        int sum = 0;
        for (int i = 0; i < n + 4; i++) {
            sum += f[i] & 0xFF;
        }
        // The checksum makes the byte sum zero modulo 256: for A0 03 01 89 the sum is 301, and
        // -301 as a byte is 0xD3 (211), since 301 + 211 = 512.
        f[n + 4] = (byte) -sum;
        return f;
    }

    /** Bytes from the reader to the handset; a read waits for the first byte, then takes what is there. */
    static final class Feed extends InputStream {
        private final java.util.concurrent.LinkedBlockingQueue<Integer> queue = new java.util.concurrent.LinkedBlockingQueue<>();

        void write(byte[] bytes) {
            for (byte b : bytes) {
                queue.add(b & 0xFF);
            }
        }

        @Override
        public int read() throws java.io.IOException {
            try {
                return queue.take();
            } catch (InterruptedException e) {
                throw new java.io.InterruptedIOException();
            }
        }

        @Override
        public int read(byte[] b, int off, int len) throws java.io.IOException {
            if (len == 0) {
                return 0;
            }
            // Blocks only for the first byte and then takes whatever is queued, up to len, like a
            // socket read; it never returns -1.
            b[off] = (byte) read();
            int n = 1;
            Integer v;
            while (n < len && (v = queue.poll()) != null) {
                b[off + n++] = (byte) (int) v;
            }
            return n;
        }

        @Override
        public int available() {
            return queue.size();
        }
    }

    /** One byte from the handset; the pipe complains while the thread that last wrote is gone. */
    private static int readByte(InputStream in) throws InterruptedException {
        while (true) {
            try {
                // Retries every 10 ms until a byte comes, so the reader thread survives the pipe's
                // errors.
                return in.read();
            } catch (java.io.IOException e) {
                Thread.sleep(10);
            }
        }
    }

    private void reader(InputStream fromHandset, Feed toHandset) {
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    while (readByte(fromHandset) != 0xA0) {
                        // resynchronise on the header
                    }
                    // The length byte after A0 gives the count of bytes that follow, so rest[0] is
                    // the address and rest[1] is the command.
                    byte[] rest = new byte[readByte(fromHandset)];
                    for (int i = 0; i < rest.length; i++) {
                        rest[i] = (byte) readByte(fromHandset);
                    }
                    if ((rest[1] & 0xFF) != 0x89) {
                        continue;
                    }
                    // Post-increment means only the first 0x89 command, seen with rounds at 0,
                    // gets the three tag reads.
                    if (rounds++ == 0) {
                        // frequency/antenna, PC (6 words of EPC), EPC, RSSI
                        toHandset.write(frame(0x89, "04" + "3000" + EPC1 + "50"));
                        toHandset.write(frame(0x89, "04" + "3000" + EPC1 + "51"));
                        toHandset.write(frame(0x89, "04" + "3000" + EPC2 + "48"));
                    }
                    // antenna, read rate, total reads: the round is over
                    toHandset.write(frame(0x89, "01" + "0003" + "00000003"));
                }
            } catch (Exception e) {
                // link closed
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    @Test
    public void readerConnectsAndReportsEachTagOnce() throws Exception {
        HZBaseApplication app = (HZBaseApplication) RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the reader's side of the link, set up before the handset connects: a queue in place of
        // the shadow's pipe, so that the handset may read it from any thread (the shadow hands
        // out one socket for every device)
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:02")
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        Feed feed = new Feed();
        Field in = org.robolectric.shadows.ShadowBluetoothSocket.class.getDeclaredField("inputStream");
        in.setAccessible(true);
        in.set(shadowOf(socket), feed);
        // The reader thread takes what the handset writes from the shadow's output sink.
        reader(shadowOf(socket).getOutputStreamSink(), feed);

        SecurityUnitWorker unit = SecurityUnitWorker.getInstance();
        Field unitLink = SecurityUnitWorker.class.getDeclaredField("transceiver");
        unitLink.setAccessible(true);
        // Kept for comparison; waitFor below ends once the field holds a different object.
        Object before = unitLink.get(unit);
        LableUHFManager manager = LableUHFManager.getInstance();
        manager.init(app);
        manager.connectBluetooth("AA:BB:CC:DD:EE:02");
        // connected once the last step, the security unit's start on the link, has its transceiver
        // and has left its synchronized init (the link restarts before then and drops what it holds)
        waitFor(() -> {
            try {
                return unitLink.get(unit) != before;
            } catch (IllegalAccessException e) {
                return false;
            }
        });
        // Taking the unit's lock waits for any synchronized init still running to finish before
        // the socket is checked.
        synchronized (unit) {
            assertTrue(socket.isConnected());
        }

        InventoryWorkerUtil.InventroryListener listener = new InventoryWorkerUtil.InventroryListener() {
            @Override
            public void onTagInventory(String uiiStr, int rssi) {
                reports.add(uiiStr.toUpperCase());
            }

            @Override
            public void onFinished() {
                finished = true;
                finishes++;
            }
        };
        manager.inventory(listener);
        // More than three rounds means at least two empty rounds followed the first one, which
        // gives time for a third report of tag 1 to appear if repeats were passed on.
        waitFor(() -> reports.size() >= 2 && rounds > 3);
        // A further 700 ms and a looper idle let any late report land before the count is checked.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, reports.size());
        assertTrue(reports.toString(), reports.get(0).endsWith(EPC1) && reports.get(1).endsWith(EPC2));

        // started again while it runs: it goes on until stopped, and then finishes once
        manager.inventory(listener);
        Thread.sleep(500);
        assertFalse(finished);

        manager.disInventory();
        waitFor(() -> finished);
        int done = rounds;
        Thread.sleep(300);
        // After the stop, at most the round already in flight may still be answered.
        assertTrue(rounds <= done + 1);
        Thread.sleep(3000); // a round left waiting ends by its 3 s timeout
        assertEquals(1, finishes);
    }
}
