/*
 * Drives the market download, install, update and uninstall screens against a stub platform server
 * that serves one market app and its package file. The @Before sets up the app record, whose size
 * and MD5 come from the apk bytes, serves it from the server's store and keeps a copy in the local
 * database; @After stops the server and resets the uid and the market singleton so each test
 * starts fresh. The tests click through activities, wait with AppDetailsTest.idleUntil for
 * background work, and check the activities started, the shadow package manager and the server's
 * call log. Package broadcasts are delivered by hand to the receiver declared in the manifest, and
 * records() counts the download-detail uploads the app sends.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static com.evtevia.pda.apimodel.model.MarketListModelTest.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.ui.activity.market.DownloadManagerActivity;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.stub.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * J12: a market app downloaded from its details screen fills the download manager, goes to Android's package
 * installer, and once Android reports the package added it is in the install records and on the server; a failed
 * download shows the code's own message; an older install is listed for update and goes to Android's uninstaller; the
 * business apps not installed are downloaded and handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagersTest {

    /**
     * The same package name links the market record, the installed PackageInfo and the package:
     * URI of every broadcast.
     */
    private static final String PKG = "com.example.a1";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These bytes are the file the server serves as F1; the record's size and MD5 are computed
     * from them, so the three always agree.
     */
    private final byte[] apk = "PK\3\4 an app package".getBytes(StandardCharsets.US_ASCII);
    private PlatformServer server;
    private AppBaseInfo info;

    /**
     * Builds a market record whose file list names the server file id fid and the file name
     * "<id>.apk". The tests install versionCode 21 to match its version code and 20 to make the
     * install older.
     */
    private AppBaseInfo app(String id, String pkg, String fid) throws Exception {
        AppBaseInfo a = new AppBaseInfo();
        a.setAppId(id);
        a.setAppName("抄表助手");
        a.setAppPackage(pkg);
        a.setVerSortId("1");
        a.setVerSortName("营销");
        a.setVerTypeName("2.1.0");
        a.setVerTypeCode(21);
        a.setAppPubStatus("1");
        a.setAppFilePath("[{\"FIDNO\":\"" + fid + "\",\"FILENAME\":\"" + id + ".apk\"}]");
        a.setApkFileSize(String.valueOf(apk.length));
        // BigInteger(1, digest) reads the digest as a positive number, and %032x pads it back to
        // 32 hex digits, so an MD5 that begins with zero bytes keeps its leading zeros.
        a.setAppFileMD5(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk))));
        return a;
    }

    @Before
    public void market() throws Exception {
        // the download folder is the JVM's (ConstPath), not the test's: Android's storage root is set to it (the file
        // provider reads Android's) and what an earlier download left is cleared
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ConstPath.APP_PATH.substring(0, ConstPath.APP_PATH.indexOf("/Android/"))));
        // listFiles returns null when the folder does not exist yet, hence the null check in the
        // loop. Only plain files come out, because File.delete fails on a folder that is not
        // empty.
        File[] left = new File(ConstPath.DOWNLOAD_PATH).listFiles();
        for (int i = 0; left != null && i < left.length; i++) {
            left[i].delete();
        }
        info = app("a1", PKG, "F1");
        // The Gson round trip turns the entity into a plain Map, so the server sends it with the
        // same field names the entity serialises to.
        server = AppDetailsTest.market(map("verSortId", "1", "verSortName", "营销",
                "appList", Collections.singletonList(new Gson().fromJson(new Gson().toJson(info), Map.class))));
        // The file id F1 matches the fid in the record's file list, so a download asks the server
        // for this entry.
        server.getStore().files.put("F1", apk);
        DatabaseInitUtils.init("U1");
        new AppBaseInfoModel().insertOrReplace(Collections.singletonList(info));
    }

    @After
    public void stop() {
        // Stops the stub server and clears the shared uid and the market singleton, which would
        // otherwise carry over into the next test.
        server.stop();
        ZoomSPUtils.setUid("");
        MarketBusi.getInstance().setAppMarketInfoToNull();
    }

    private PackageInfo pkg(String name, int versionCode) {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = name;
        pkg.versionName = "2.1.0";
        pkg.versionCode = versionCode;
        return pkg;
    }

    /**
     * The one-element array lets the lambda keep the intent it polled; getNextStartedActivity
     * removes each intent as it is read, so each call returns the next start.
     */
    private Intent nextStarted() throws Exception {
        final Intent[] started = new Intent[1];
        AppDetailsTest.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void downloadFillsManagerAndInstallIsRecorded() throws Exception {
        Robolectric.buildActivity(AppDetailsActivity.class, new Intent(app, AppDetailsActivity.class).putExtra("INTENT_ID", info))
                .setup().get().findViewById(R.id.btn_install).performClick();
        // The click starts the download, and only when it ends is the installer started, so this
        // waits for that start.
        Intent installer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The saved file is named after the server file id plus ".apk" (F1.apk), not after the
        // FILENAME in the record ("a1.apk").
        File file = new File(ConstPath.DOWNLOAD_PATH + "F1.apk");
        assertTrue(file.exists());

        // Android reads the package from the downloaded archive
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(file.getPath(), pkg(PKG, 21));
        assertEquals("抄表助手", text(Robolectric.buildActivity(DownloadManagerActivity.class).setup().get(), 0, R.id.name));
        DownLoadManagerActivity tabs = Robolectric.buildActivity(DownLoadManagerActivity.class).setup().visible().get();
        tabs.findViewById(R.id.rb2).performClick();
        // After rb2 is clicked the second fragment holds the downloaded list; its first row offers
        // to install.
        View page = tabs.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("安装", ((TextView) rows(page).get(0).itemView.findViewById(R.id.btn)).getText().toString());

        // the package installer installs it and Android tells the app
        shadowOf(app.getPackageManager()).installPackage(pkg(PKG, 21));
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED);
        // Waits until the downloaded archive is gone and two uploads have reached the server.
        AppDetailsTest.idleUntil(() -> !file.exists() && records() == 2);
        assertFalse(file.exists());
        Activity records = Robolectric.buildActivity(InstallRecordManagerActivity.class).setup().get();
        AppDetailsTest.idleUntil(() -> ((RecyclerView) records.findViewById(R.id.recyclerview)).getAdapter() != null);
        assertEquals("抄表助手", text(records, 0, R.id.name));
        // The assertion message prints the server's full call log if the count is wrong.
        assertEquals(server.getStore().calls.toString(), 2, records()); // downloaded, installed
    }

    @Test
    public void managerBeforeAnyDownloadIsEmpty() {
        // The folder was emptied in @Before, so this delete succeeds and the manager starts with
        // no download folder at all.
        new File(ConstPath.DOWNLOAD_PATH).delete(); // emptied above: a first run
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Activity manager = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        assertEquals(View.VISIBLE, manager.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("暂无下载应用!", ((TextView) manager.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void failedDownloadShowsMessage() throws Exception {
        // With no file stored, the server cannot serve F1 and the download fails.
        server.getStore().files.clear();
        AppDetailsActivity details = Robolectric.buildActivity(AppDetailsActivity.class,
                new Intent(app, AppDetailsActivity.class).putExtra("INTENT_ID", info)).setup().get();
        details.findViewById(R.id.btn_install).performClick();
        AppDetailsTest.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败,请重新下载!", ShadowToast.getTextOfLatestToast());
        // The install button is enabled again so the user can retry.
        assertTrue(details.findViewById(R.id.btn_install).isEnabled());
    }

    @Test
    public void olderInstallIsUpdatedAndUninstalled() throws Exception {
        // versionCode 20 is lower than the record's 21, so this install counts as older.
        shadowOf(app.getPackageManager()).installPackage(pkg(PKG, 20));
        Activity updates = Robolectric.buildActivity(UpdateManagerActivity.class).setup().get();
        AppDetailsTest.idleUntil(() -> ((RecyclerView) updates.findViewById(R.id.recyclerview)).getAdapter() != null);
        assertEquals("抄表助手", text(updates, 0, R.id.name));

        Activity uninstall = Robolectric.buildActivity(UninstallManagerActivity.class).setup().get();
        AppDetailsTest.idleUntil(() -> ((RecyclerView) uninstall.findViewById(R.id.recyclerview)).getAdapter() != null);
        View row = rows(uninstall.getWindow().getDecorView()).get(0).itemView;
        assertEquals("卸载", ((TextView) row.findViewById(R.id.tv_oper)).getText().toString());
        // The row's main view is clicked before its delete view, and only then is the uninstall
        // screen started.
        row.findViewById(R.id.view_main).performClick();
        row.findViewById(R.id.view_delete).performClick();
        Intent uninstaller = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstaller.getAction());
        assertEquals("package:" + PKG, uninstaller.getDataString());

        // The package is removed before the broadcast, as Android does, so the receiver finds it
        // already gone.
        shadowOf(app.getPackageManager()).deletePackage(PKG);
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED);
        // Nothing was downloaded in this test, so the only upload is the uninstall record.
        AppDetailsTest.idleUntil(() -> records() == 1);
        assertEquals(1, records()); // uninstalled
    }

    @Test
    public void updateListShowsADownloadInProgress() throws Exception {
        shadowOf(app.getPackageManager()).installPackage(pkg(PKG, 20));
        // the update's download has started
        ContentProviderUtil.saveOrUpdateAppApkInfoState(app, PKG, 1, "50");
        Activity updates = Robolectric.buildActivity(UpdateManagerActivity.class).setup().get();
        AppDetailsTest.idleUntil(() -> ((RecyclerView) updates.findViewById(R.id.recyclerview)).getAdapter() != null);
        TextView btn = rows(updates.getWindow().getDecorView()).get(0).itemView.findViewById(R.id.btn);
        assertEquals("下载中", btn.getText().toString());
        // While its download runs the row's button cannot be pressed.
        assertFalse(btn.isEnabled());
    }

    @Test
    public void businessAppsDownloadAndInstall() throws Exception {
        // Adds a second record reusing F1, so the business app's download is served by the same
        // stub file.
        new AppBaseInfoModel().insertOrReplace(Collections.singletonList(app("cj", "com.evtevia.pda.mdrh.task.cj", "F1")));
        Activity activity = Robolectric.buildActivity(InstallBusinessAppActivity.class).setup().get();
        // Two records are stored but the list holds one row.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_business_app)).getAdapter().getItemCount());
        // The install starts without any click once the screen opens.
        Intent installer = nextStarted();
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    /** App records sent to the server. */
    private int records() {
        // Server threads append to this list, so it is read while holding its lock; frequency
        // counts only exact matches of the upload call's name.
        synchronized (server.getStore().calls) {
            return Collections.frequency(server.getStore().calls, "commserver uploadAppDownloadDetail");
        }
    }

    /** Android hands package broadcasts to the receivers the manifest declares for them. */
    private void packageBroadcast(String action) throws Exception {
        // The package: URI is the data Android attaches to package broadcasts.
        Intent intent = new Intent(action, Uri.parse("package:" + PKG));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one receiver must match. It is created by reflection, which needs a public
        // no-argument constructor, and onReceive runs on the test thread.
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
    }

    private static List<RecyclerView.ViewHolder> rows(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerview);
        // measure(0, 0) passes UNSPECIFIED specs, and the 480 by 800 layout binds the visible
        // rows. findViewHolderForAdapterPosition gives null for a row that was not laid out, so
        // those entries in the list are null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        List<RecyclerView.ViewHolder> rows = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(rv.findViewHolderForAdapterPosition(i));
        }
        return rows;
    }

    private static String text(Activity a, int position, int id) {
        // Reads the TextView with the given id from the row at that position in the activity's
        // recycler.
        return ((TextView) rows(a.getWindow().getDecorView()).get(position).itemView.findViewById(id)).getText().toString();
    }
}
