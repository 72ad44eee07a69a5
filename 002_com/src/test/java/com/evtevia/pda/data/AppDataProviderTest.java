/*
 * Robolectric tests of the app's data provider, driven mostly through ContentProviderUtil and
 * partly through raw ContentResolver and IContentProvider calls, against the database that
 * DBManager opens in setUp. They cover settings reads, the package check on callers, register
 * info, app and desktop entries, install records, work orders, task constants, knowledge reasons
 * and traffic records. Several writes finish on a background pool, so those tests poll with await
 * before reading back, and savedMeterApp seeds the app record that the desktop tests share.
 */
package com.evtevia.pda.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.AttributionSource;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IContentProvider;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.entity.knowls.KnowlsInfo;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.dao.impl.ContentProviderDaoImpl;
import com.evtevia.pda.sdk.entity.DataBean;
import com.evtevia.pda.sdk.entity.TrafficStatsInfo;
import com.evtevia.pda.sdk.entity.table.RegisterInfo;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The app data provider (sharepreference.connect) through its client ContentProviderUtil. */
@RunWith(RobolectricTestRunner.class)
public class AppDataProviderTest {
    /**
     * Settings table URI; tests append ";" and a package name to the path to name the caller.
     */
    private static final String SETTINGS = "content://com.evtevia.pda.mdrh.common.sharepreference.connect/SHAREPREFERENCE_INFO";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Opens the database that the provider and DAO read and write; it must be initialised
        // before any test touches them.
        DBManager.getInstance().init("marketData.db");
    }

    /** Saves that ContentProviderUtil queues on its thread pool. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds in all, then asserts once more so a
        // condition that never turns true fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void settingsAndRegistration() throws Exception {
        SharepreferenceUtil.setUserCode(context, "ZHANG");
        // The second write replaces the first, so the provider returns "LI".
        SharepreferenceUtil.setUserCode(context, "LI");
        assertEquals("LI", ContentProviderUtil.getSharepreferenceValue(context, "usercode", "usercode"));
        // A key that was never set yields null, not an empty string.
        assertNull(ContentProviderUtil.getSharepreferenceValue(context, "usercode", "nothing"));
        // the data app's SIM serial (MainActivity) is what the market's index page shows
        com.evtevia.pda.data.util.db.SharepreferenceUtil.setSimCardSn(context, "89860118802");
        // Written through the data app's util and read through the sdk's util, checking that both
        // reach the same stored value.
        assertEquals("89860118802", SharepreferenceUtil.getSimCardSn(context));
        // a caller naming itself in the path must be this app or an app signed like it
        String[] args = {"usercode", "usercode"};
        // Naming another package gets a null cursor; naming this app's own package returns the
        // value in column 0.
        assertNull(context.getContentResolver().query(Uri.parse(SETTINGS + ";com.other.app"), null, null, args, null));
        Cursor own = context.getContentResolver().query(Uri.parse(SETTINGS + ";" + context.getPackageName()), null, null, args, null);
        assertTrue(own.moveToFirst());
        assertEquals("LI", own.getString(0));
        own.close();

        RegisterInfo reg = new RegisterInfo();
        reg.setREG_IDX("524");
        reg.setOPT_CODE("7");
        reg.setCODE_CIPHER("77661");
        reg.setMAC("5a8ac870");
        reg.setRandomM("15000_random_9800");
        ContentProviderUtil.saveRegisterInfo(context, reg);
        // The save runs in the background, so the test waits until the index reads back before
        // checking the other fields.
        await(() -> "524".equals(ContentProviderUtil.getRegisterInfo(context).getREG_IDX()));
        assertEquals("15000_random_9800", ContentProviderUtil.getRegisterInfo(context).getRandomM());
        assertTrue(ContentProviderUtil.deleteRegisterInfo(context));
        // After the delete, getRegisterInfo still returns an object, but its REG_IDX is null.
        assertNull(ContentProviderUtil.getRegisterInfo(context).getREG_IDX());
    }

    @Test
    public void appsDesktopInstallRecordsWorkOrdersAndTaskConstants() throws Exception {
        AppBaseInfo app = savedMeterApp();
        assertEquals("抄表", ContentProviderUtil.getAppBaseInfoByPackageName(context, "com.evtevia.pda.meter").getAppName());

        // The app saved just before is put on the desktop, and the market top list returns exactly
        // that one entry.
        ContentProviderUtil.saveDesktopInfo(context, Collections.singletonList(app), "90904");
        List<AppBaseInfo> top = ContentProviderUtil.getMarketTopInfo(context);
        assertEquals(1, top.size());
        assertEquals("com.evtevia.pda.meter", top.get(0).getAppPackage());

        ContentProviderUtil.saveOrUpdateAppInstallInfoList(context, Collections.singletonList(app), 1);
        // Install records are also saved in the background, hence the wait for a list of one.
        await(() -> ContentProviderUtil.getAppInstallInfoList(context).size() == 1);

        BaseTaskInfo open = new BaseTaskInfo();
        open.setAppNo("A001");
        open.setAppStatus("01");
        open.setTgName("台区一");
        BaseTaskInfo dropped = new BaseTaskInfo();
        dropped.setAppNo("A002");
        dropped.setAppStatus("06");
        ContentProviderUtil.saveOrUpdateBaseTaskInfo(context, java.util.Arrays.asList(open, dropped));
        // Of the two orders saved, only the one with status "01" comes back for this query; the
        // "06" order is left out.
        List<BaseTaskInfo> tasks = ContentProviderUtil.getBaseTaskInfoList(context, new String[]{"11"});
        assertEquals(1, tasks.size());
        assertEquals("台区一", tasks.get(0).getTgName());

        ContentProviderUtil.saveTaskConstantInfo(context,
                "{\"data\":[{\"appPackage\":\"com.evtevia.pda.meter\",\"mesChildTypeCode\":\"0101\",\"mesChildTypeName\":\"装表\"}]}");
        // The constants arrive as a JSON string with a data array; after the background save, its
        // single entry reads back as a DataBean.
        await(() -> ContentProviderUtil.getTaskConstantInfo(context).size() == 1);
        DataBean constant = ContentProviderUtil.getTaskConstantInfo(context).get(0);
        assertEquals("0101", constant.getMesChildTypeCode());
    }

    /** Deleting desktop entries for a list of apps removes them from the desktop. */
    @Test
    public void deletingDesktopEntriesRemovesThem() {
        AppBaseInfo app = savedMeterApp();
        ContentProviderUtil.saveDesktopInfo(context, Collections.singletonList(app), "90904");
        assertEquals(1, ContentProviderUtil.getMarketTopInfo(context).size());

        ContentProviderUtil.deletMarketDesktopInfo(context, Collections.singletonList(app));
        // With no desktop entries left, the util returns null rather than an empty list.
        assertNull(ContentProviderUtil.getMarketTopInfo(context));
    }

    /** The signed-in user's market holds the meter-reading app. */
    private AppBaseInfo savedMeterApp() {
        SharepreferenceUtil.setUserCode(context, "ZHANG");
        AppBaseInfo app = new AppBaseInfo();
        app.setAppId("11");
        app.setAppPackage("com.evtevia.pda.meter");
        app.setAppName("抄表");
        app.setAppPubStatus("1");
        // The app is written straight through the DAO, so package-name lookups through the
        // provider can find it.
        new ContentProviderDaoImpl().saveAppBaseInfo(context, app);
        return app;
    }

    @Test
    public void anotherAppIsRefusedWithoutNamingItself() throws Exception {
        SharepreferenceUtil.setUserCode(context, "LI");
        // another app, installed with its own uid and signature, calls through Android's provider binder
        PackageInfo otherApp = new PackageInfo();
        otherApp.packageName = "com.other.app";
        otherApp.applicationInfo = new ApplicationInfo();
        otherApp.applicationInfo.packageName = otherApp.packageName;
        // A different uid makes the provider see a separate app rather than this one.
        otherApp.applicationInfo.uid = Process.myUid() + 1;
        shadowOf(context.getPackageManager()).installPackage(otherApp);
        // Both provider permissions are granted, so a refusal below comes from the package check
        // and not from missing permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Process.myPid(), otherApp.applicationInfo.uid,
                "com.evtevia.pda.permissions.PROVIDER_ACCESS_READ", "com.evtevia.pda.permissions.PROVIDER_ACCESS_WRITE");
        ShadowBinder.setCallingUid(otherApp.applicationInfo.uid);
        // The IContentProvider is used directly so each call can carry an AttributionSource naming
        // the calling package.
        IContentProvider provider = context.getContentResolver().acquireContentProviderClient(Uri.parse(SETTINGS)).getLocalContentProvider().getIContentProvider();
        AttributionSource other = new AttributionSource.Builder(otherApp.applicationInfo.uid).setPackageName(otherApp.packageName).build();
        Bundle args = ContentResolver.createSqlQueryBundle(null, new String[]{"usercode", "usercode"}, null);
        assertNull(provider.query(other, Uri.parse(SETTINGS), null, args, null));
        // The delete is refused too, touching zero rows.
        assertEquals(0, provider.delete(other, Uri.parse("content://com.evtevia.pda.mdrh.common.sharepreference.connect/REGISTER_INFO"), null));
        // this app's own calls still go through
        ShadowBinder.setCallingUid(Process.myUid());
        Cursor own = provider.query(new AttributionSource.Builder(Process.myUid()).setPackageName(context.getPackageName()).build(), Uri.parse(SETTINGS), null, args, null);
        assertTrue(own.moveToFirst());
        assertEquals("LI", own.getString(0));
        own.close();
    }

    @Test
    public void knowledgeReasonNamesAsTheSdkAsksForThem() {
        DBCommit.getKnowsInfoDBManager(context).insertObject(new KnowlsInfo("4001", "01", "2", "表计故障"));
        DBCommit.getKnowsInfoDBManager(context).insertObject(new KnowlsInfo("4001", "01", "1", "接线错误"));
        DBCommit.getKnowsInfoDBManager(context).insertObject(new KnowlsInfo("4002", "01", "0", "终端离线"));
        // The selection carries its own "where" prefix and rows are sorted by RSON_CODE; the 4002
        // row is filtered out, and isLast confirms that only two rows match.
        Cursor names = context.getContentResolver().query(Uri.parse("content://com.evtevia.pda.mdrh.common.sharepreference.connect/KNOWS_INFO"),
                new String[]{"RSON_NAME"}, "where ABN_TYPE =? ", new String[]{"4001"}, "RSON_CODE");
        assertTrue(names.moveToFirst());
        assertEquals("接线错误", names.getString(0));
        assertTrue(names.moveToNext());
        assertEquals("表计故障", names.getString(0));
        assertTrue(names.isLast());
        names.close();
    }

    @Test
    public void dayTrafficListsOnlyTodaysRecords() {
        ContentProviderDaoImpl dao = new ContentProviderDaoImpl();
        TrafficStatsInfo today = new TrafficStatsInfo();
        today.PackageName = "com.evtevia.pda.meter";
        today.TotalCount = "2048";
        today.InputTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        today.Flg = "0";
        dao.saveTrafficStats(context, today);
        TrafficStatsInfo earlier = new TrafficStatsInfo();
        earlier.PackageName = "com.evtevia.pda.meter";
        earlier.TotalCount = "1024";
        earlier.InputTime = "2020-01-01";
        earlier.Flg = "0";
        dao.saveTrafficStats(context, earlier);

        // The month query returns both records, while the day query keeps only the one dated today
        // in yyyy-MM-dd form.
        assertEquals(2, dao.getMonthTrafficMonitorInfos(context, "com.evtevia.pda.meter").size());
        List<TrafficStatsInfo> day = dao.getDayTrafficMonitorInfos(context, "com.evtevia.pda.meter");
        assertEquals(1, day.size());
        assertEquals("2048", day.get(0).TotalCount);
    }
}
