/*
 * Runs the scan flow against a scripted scanner port and starts the hw plugin the way the host
 * does at start, then builds ScanActivity. A blank read must toast the failure and finish without
 * starting any activity. A known asset code must start ScanResultActivity with the asset number,
 * an apps header and that asset's single open order. The After hook clears the responder so that a
 * scripted code never reaches another test.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import com.qihoo360.replugin.RePlugin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;

/** J17: the scanner's code opens the scan result: the open work orders of that asset and the apps that do them. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noScanner() {
        DevicePort.SCANNER.setResponder(null);
    }

    /**
     * Builds an order row with status 01 and type 01 for the given asset, naming its customer
     * after appNo, so A1 gives 张A1 as the name checked in the result list.
     */
    private static BaseTaskInfo order(String appNo, String devAssetNo) {
        BaseTaskInfo task = new BaseTaskInfo();
        task.setAppNo(appNo);
        task.setAppStatus("01");
        task.setWkstTypeCode("01");
        task.setDevAssetNo(devAssetNo);
        task.setConsName("张" + appNo);
        return task;
    }

    /** The scanner reads the code; the hw plugin starts as the host starts it, with the handset's device library. */
    private void scanner(String code) throws Exception {
        // The responder ignores the trigger and answers every read with the code's ASCII bytes, so
        // the blank test's read carries zero bytes.
        DevicePort.SCANNER.setResponder(trigger -> code.getBytes(StandardCharsets.US_ASCII));
        // on the JVM any loadable library stands in for the device library: the JDK's libzip
        Files.copy(new File(System.getProperty("java.home"), "lib/libzip.so").toPath(),
                new File(app.getFilesDir(), "libcepri_dev.so").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // attachBaseContext has to come before onCreate, the same order an Application goes
        // through.
        RePlugin.App.attachBaseContext(app, null);
        RePlugin.App.onCreate();
    }

    @Test
    public void blankReadFailsAndCloses() throws Exception {
        scanner("");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // After the failed read the activity finishes by itself, so the test idles until then.
        AppDetailsTest.idleUntil(scan::isFinishing);
        assertEquals("扫描失败，原因:扫描失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void scannedCodeShowsItsOrdersAndApps() throws Exception {
        // orders already taken to the handset (ConstPath's folder, the JVM's) drop out of the result: none here
        File[] taken = new File(ConstPath.SITE_WORK_PATH).listFiles();
        for (int i = 0; taken != null && i < taken.length; i++) {
            taken[i].delete();
        }
        // The databases are opened for U1 with the same user code, then one published app and two
        // orders are seeded, of which only A1 carries the scanned asset 3300001.
        DatabaseInitUtils.init("U1");
        SharepreferenceUtil.setUserCode(app, "U1");
        AppBaseInfo cj = new AppBaseInfo();
        cj.setAppId("cj");
        cj.setAppName("采集运维");
        cj.setAppPackage("com.evtevia.pda.mdrh.task.cj");
        cj.setAppPubStatus("1");
        new AppBaseInfoModel().insertOrReplace(Collections.singletonList(cj));
        ContentProviderUtil.saveOrUpdateBaseTaskInfo(app, Arrays.asList(order("A1", "3300001"), order("A2", "3300002")));
        scanner("3300001");

        Robolectric.buildActivity(ScanActivity.class).setup();
        final Intent[] started = new Intent[1];
        // The array keeps the intent the lambda polled, because each call takes the next entry off
        // the started-activity queue and a second read would miss it.
        AppDetailsTest.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ScanResultActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());

        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, started[0]).setup().get();
        assertEquals("3300001", ((TextView) result.findViewById(R.id.tv_dev_no)).getText().toString());
        RecyclerView rv = result.findViewById(R.id.recyclerview);
        // The adapter is attached later, so the test idles until it exists; a height of 1600 gives
        // both rows a holder.
        AppDetailsTest.idleUntil(() -> rv.getAdapter() != null);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        assertEquals(2, rv.getAdapter().getItemCount()); // the apps header and the asset's one order
        LinearLayout apps = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_dev_add);
        assertEquals("采集运维", ((TextView) apps.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("张A1", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getText().toString());
    }
}
