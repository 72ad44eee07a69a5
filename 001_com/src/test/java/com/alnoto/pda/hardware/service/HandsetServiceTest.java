/*
 * Runs HandsetService under Robolectric, binds to it through IHandset, and plays the scanner by
 * setting DevicePort.SCANNER's responder to the bytes a scan should return. Each scan opens the
 * scanner with a callback that collects the JSON strings passed to it.
 */
package com.alnoto.pda.hardware.service;

import android.os.Looper;

import com.alnoto.pda.hardware.aidl.IHandset;
import com.alnoto.pda.hardware.aidl.IScannerReceiveDataCallback;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J36: HandsetService scans one barcode on the scanner and hands it, as JSON, to the client's callback. */
@RunWith(RobolectricTestRunner.class)
public class HandsetServiceTest {

    @After
    public void tearDown() {
        // Clears the responder so a later test never sees this test's scanner.
        DevicePort.SCANNER.setResponder(null);
    }

    private static JsonObject scan(IHandset handset) throws Exception {
        final List<String> results = new ArrayList<>();
        handset.openScan(new IScannerReceiveDataCallback.Stub() {
            @Override
            public void onScannerReceiverData(String data) {
                results.add(data);
            }
        });
        // Waits up to 500 × 10 ms, about 5 s, and idles the main looper each time so that
        // callbacks posted to it run.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one report per openScan is expected; a second report would fail here.
        assertEquals(1, results.size());
        return JsonParser.parseString(results.get(0)).getAsJsonObject();
    }

    @Test
    public void scansACodeAndReportsABlankRead() throws Exception {
        IHandset handset = IHandset.Stub.asInterface(Robolectric.buildService(HandsetService.class).create().get().onBind(null));

        DevicePort.SCANNER.setResponder(trigger -> "6901234567890".getBytes(StandardCharsets.US_ASCII));
        JsonObject read = scan(handset);
        assertEquals(0, read.get("code").getAsInt());
        assertEquals("6901234567890", read.get("data").getAsString());

        // An empty read is expected to come back as code -1 with a message, not as an empty data
        // field.
        DevicePort.SCANNER.setResponder(trigger -> new byte[0]);
        JsonObject blank = scan(handset);
        assertEquals(-1, blank.get("code").getAsInt());
        assertEquals("扫描到数据为空", blank.get("message").getAsString());
    }
}
