package com.evtevia.pda.hw.binder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hw.service.ScannerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A scan from the host's ScannerBinderUtil through the plugin's ScannerService to the scanner's port.
 * (Application: plain, until the manifest's ZoomApplication is in the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerBinderTest {

    @After
    public void noScanner() {
        DevicePort.SCANNER.setResponder(null);
    }

    @Test
    public void scanReturnsTheCodeTheScannerReads() throws Exception {
        DevicePort.SCANNER.setResponder(trigger -> "6901234567890".getBytes(StandardCharsets.US_ASCII));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.evtevia.pda.hw.AIDL_SCANNER_SERVICE").setPackage("com.evtevia.pda.hw");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, ScannerService.class),
                Robolectric.buildService(ScannerService.class).create().get().onBind(intent));
        ScannerBinderUtil scanner = ScannerBinderUtil.getInstance();
        scanner.bind(app);
        shadowOf(Looper.getMainLooper()).idle();

        final List<CommonResults> results = new ArrayList<>();
        scanner.decodeScan(new CommonParams(), new CommonCallback() {
            @Override
            public void callback(CommonResults r) {
                results.add(r);
            }
        });
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("6901234567890", results.get(0).getResults().get("scanResult"));
        assertEquals("1", scanner.scannerDeInit(new CommonParams(), null).getCode());
    }
}
