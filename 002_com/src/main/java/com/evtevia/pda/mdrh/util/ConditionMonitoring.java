/*
 * Gathers this app's CPU share, system memory use and per-package network traffic, and uploads
 * them through WebControllerImpl on repeating timers set by server-supplied thresholds.
 * getInstance builds the singleton, and init must supply the Context before any method that reads
 * it. getThreSholdData stores the threshold response in SharedPreferences, getThresholdDataBean
 * reads it back, and start uses its upload flag and interval to post two self-repeating runnables
 * on Handlers. Each tick runs upConditionMonitoring, which does nothing while offline and
 * otherwise sends either CPU and memory or the monthly traffic figure. Traffic comes from
 * cumulative TrafficStats counters: SaveTrafficMonitor stores snapshots through ExceptionUtil, and
 * LLCount compares them with the live counters to give megabytes used over a day or a month.
 */
package com.evtevia.pda.mdrh.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.NetworkCapabilities;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StatFs;
import android.support.annotation.RequiresApi;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.ErrorLogUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.entity.ThreSholdDataEntity;
import com.evtevia.pda.mdrh.utils.ToolGson;
import com.evtevia.pda.sdk.entity.BaseEntity;
import com.evtevia.pda.sdk.entity.TrafficStatsInfo;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.SharePrefUtil;
import com.evtevia.pda.sdk.utils.db.ExceptionUtil;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.List;

public class ConditionMonitoring {
    private final static String TAG = "ConditionMonitoring";
    /**
     * SharedPreferences key holding the raw threshold JSON; getThreSholdData writes it and
     * getThresholdDataBean reads it, so both must use this same key.
     */
    private static final String SP_CONDITION_MONITORING_ENTITY = "CONDITIONMONITORINGENTITY";
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static ConditionMonitoring instance;
    /**
     * Stays null until init is called; every method that reaches the package manager, system
     * services or preferences through this field needs init to have run first.
     */
    Context context;
    /**
     * Baseline tick counts from the previous getCPU call; null until the first read, and each call
     * replaces them so the next result covers only the time since this one.
     */
    private Long lastCpuTime;
    /**
     * App CPU ticks (user plus system) from the previous getCPU call; paired with lastCpuTime.
     */
    private Long lastAppCpuTime;
    /**
     * Opened once and kept open; later getCPU calls seek back to the start instead of reopening,
     * so each readLine gets the current first line.
     */
    private RandomAccessFile procStatFile;
    private RandomAccessFile appStatFile;
    /**
     * Calling getCPU here records the first baseline, so the first scheduled CPU sample already
     * measures a real interval instead of returning the 0.0 priming value.
     */
    private ConditionMonitoring() {
        getCPU();
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing threads from each building one.
     * The field initializers create Handlers with no Looper argument, so the first caller must be
     * on a thread that has a Looper.
     */
    public static ConditionMonitoring getInstance() {
        if (instance == null) {
            synchronized (ConditionMonitoring.class) {
                if (instance == null) {
                    instance = new ConditionMonitoring();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the shared instance so calls can chain, e.g. getInstance().init(ctx).start(). A
     * later call replaces the stored Context.
     */
    public ConditionMonitoring init(Context context) {
        this.context = context;
        return instance;
    }

    /**
     * Sends one status report. Callers leave cpu and mem empty for a traffic report and lL empty
     * for a CPU report. The callback only logs the outcome and does not retry.
     */
    public void upRunState(final Context context, String cpu, String mem, String lL) {
        WebControllerImpl webController = new WebControllerImpl();
        webController.upRunState(context, "", cpu, mem, lL,new IHZAidlCallback.Stub(){
            @Override
            public void callback(String resultJson) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(resultJson, ResponseBean.class);
                int retCode = responseBean.getRetCode();
                // A retCode of 1 counts as success; the body is logged only when it is non-empty,
                // while any other code always logs the body.
                if (retCode == 1) {
                    //成功
                    String result = responseBean.getMsgJson();
                    if (!TextUtils.isEmpty(result)) {
                        LogUtil.e("ConditionMonitoring", "上传监控状态response:" + responseBean.getMsgJson());
                    }
                } else {
                    LogUtil.e("ConditionMonitoring", "上传监控状态response:" + responseBean.getMsgJson());
                }
            }
        });
    }

    /**
     * Can be called again to apply new thresholds: each branch first removes any pending runnable,
     * so repeated calls never start a second repeating chain. If no thresholds are stored,
     * getThresholdDataBean returns a default DataBean, and its getters decide the branch.
     */
    public void start() {
        LogUtil.e(TAG, "开始执行状态信息");
        ThreSholdDataEntity.DataBean dataBean = getThresholdDataBean();
        // Scheduling needs uploading switched on and an interval above zero; the interval is in
        // seconds, e.g. 60 becomes 60000 ms before the first run.
        if (dataBean != null && dataBean.getIS_UPLOADBoolean() && dataBean.getUP_CPU_IDFInt() > 0) {
            cPUSchedulerMillis = dataBean.getUP_CPU_IDFInt() * 1000;
            LogUtil.e(TAG, "初始频率 " + cPUSchedulerMillis);
            handlerPUScheduler.removeCallbacks(cPUScheduler);
            handlerPUScheduler.postDelayed(cPUScheduler, cPUSchedulerMillis);
        } else {
            LogUtil.e(TAG, "cpu停止执行状态信息");
            handlerPUScheduler.removeCallbacks(cPUScheduler);
        }

        // The traffic timer is gated on the same flag and the same UP_CPU_IDF interval as the CPU
        // timer, so both start and stop together.
        if (dataBean != null && dataBean.getIS_UPLOADBoolean() && dataBean.getUP_CPU_IDFInt() > 0) {
            tFCSchedulerMillis = dataBean.getUP_CPU_IDFInt() * 1000;
            LogUtil.e(TAG, "初始频率 " + tFCSchedulerMillis);
            handlertFCScheduler.removeCallbacks(tFCScheduler);
            handlertFCScheduler.postDelayed(tFCScheduler, tFCSchedulerMillis);
        } else {
            LogUtil.e(TAG, "存储流量线程停止执行状态信息");
            handlertFCScheduler.removeCallbacks(tFCScheduler);
        }
    }

    /**
     * Runs cPUScheduler on the Looper of the thread that built the singleton.
     */
    Handler handlerPUScheduler = new Handler();
    /**
     * Takes a CPU-and-memory sample, then posts itself again after cPUSchedulerMillis. The chain
     * only ends through removeCallbacks in start, because cPUSchedulerMillis is never set back to
     * zero.
     */
    Runnable cPUScheduler = new Runnable() {

        @Override
        public void run() {
            upConditionMonitoring(true);
            LogUtil.e(TAG, "重启频率 " + cPUSchedulerMillis);
            if (cPUSchedulerMillis > 0) {
                handlerPUScheduler.postDelayed(this, cPUSchedulerMillis);
            }
        }
    };

    Handler handlertFCScheduler = new Handler();
    /**
     * Same repeating pattern as cPUScheduler, but each run uploads the monthly traffic figure
     * instead.
     */
    Runnable tFCScheduler = new Runnable() {

        @Override
        public void run() {
            upConditionMonitoring(false);
            LogUtil.e(TAG, "重启频率 " + tFCSchedulerMillis);
            if (tFCSchedulerMillis > 0) {
                handlertFCScheduler.postDelayed(this, tFCSchedulerMillis);
            }
        }
    };

    /**
     * Intervals in milliseconds; start sets them, and the runnables read them again on each run,
     * so a new start changes the spacing of the next post.
     */
    long cPUSchedulerMillis = 0L;
    long tFCSchedulerMillis = 0L;

    private BroadcastReceiver mBatInfoReveiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // 电量百分比
                int batteryLevel = intent.getIntExtra("level", 0) * 100 / intent.getIntExtra("scale", 100);
            }
        }
    };

    PhoneStateListener mylistener = new PhoneStateListener() {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String[] params = signalStrength.toString().split(" ");
            if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
                String dbm = "" + Integer.parseInt(params[9]);
            } else if (telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_HSDPA
                    && telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_HSPA
                    && telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_HSUPA
                    && telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_UMTS) {
                String dbm = "" + (signalStrength.getGsmSignalStrength() * 2 - 113);
            } else {
                // 按运营商代码区分信号强度来源
                String operator = telephonyManager.getSimOperator();
                if (!operator.equals("46000") && !operator.equals("46002") && !operator.equals("46007")) {
                    if (operator.equals("46001")) {
                        String dbm = "" + signalStrength.getCdmaDbm();
                    } else if (operator.equals("46003")) {
                        String dbm = "" + signalStrength.getEvdoDbm();
                    }
                }
            }
        }
    };

    /**
     * Builds and sends one report. When offline it returns before sending, and the calling
     * runnable still reposts itself, so sampling carries on once the network is back.
     */
    @SuppressLint("DefaultLocale")
    private void upConditionMonitoring(final boolean isUpCPU) {
        LogUtil.e(TAG, "开始上传状态信息");
        boolean isConnected = NetWorkUtil.getInstance().isConnected(context);
        if (!isConnected) {
            //无网络时不执行
            return;
        }
        LogUtil.e(TAG, "有网络！");
        String cpu = "";
        String mem = "";
        String lL = "";
        // true comes from the CPU timer and fills cpu and mem, formatted with two decimals, e.g.
        // 3.456 becomes "3.46"; false comes from the traffic timer and fills only lL.
        if (isUpCPU) {
            cpu = String.format("%.2f", getCPU());
            String usedMem = getUsedMemPercent();
            mem = "" + usedMem;
            if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.JELLY_BEAN_MR2 ){
                String sdCardAvailable = "" + getAvailableSize();
            }
            if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.JELLY_BEAN_MR2 ){
                String sdCardTotal = "" + getTotalSize();
            }
        } else {
            // Reports traffic only for this fixed package name, in megabytes from the monthly
            // stored records plus the live counter.
            double traffic = getAppMonthTrafficMonitor("com.evtevia.pda.mdrh");
            lL = String.format("%.2f", traffic);
        }
        upRunState(context, cpu, mem, lL);
    }

    /**
     * Returns the percentage of total CPU ticks used by this process since the previous call. The
     * first line of /proc/stat starts with "cpu" and two spaces, so splitting on one space leaves
     * an empty entry at index 1, and indexes 2 to 8 are user, nice, system, idle, iowait, irq and
     * softirq. In /proc/<pid>/stat, indexes 13 and 14 are the process's user and system ticks.
     */
    public double getCPU() {
        double result = 0.0;
        try {
            // Both files must be open to be reused; otherwise both are opened again, which also
            // covers the very first call.
            if (procStatFile != null && appStatFile != null) {
                procStatFile.seek(0L);

                appStatFile.seek(0L);
            } else {
                procStatFile = new RandomAccessFile("/proc/stat", "r");
                appStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            }
            String procStatString = procStatFile.readLine();
            String appStatString = appStatFile.readLine();
            String[] procStats = procStatString.split(" ");
            String[] appStats = appStatString.split(" ");

            long cpuTime = Long.parseLong(procStats[2]) + Long.parseLong(procStats[3]) + Long.parseLong(procStats[4])
                    + Long.parseLong(procStats[5]) + Long.parseLong(procStats[6]) + Long.parseLong(procStats[7])
                    + Long.parseLong(procStats[8]);
            long appTime = Long.parseLong(appStats[13]) + Long.parseLong(appStats[14]);

            // First sample: only stores the baseline and returns 0.0, because a rate needs two
            // readings.
            if (lastCpuTime == null && lastAppCpuTime == null) {
                lastCpuTime = cpuTime;
                lastAppCpuTime = appTime;
                return 0.0;
            }

            // Worked example: app ticks go from 500 to 505 while total ticks go from 10000 to
            // 10200, giving 5 / 200 * 100 = 2.5. A zero total delta yields NaN or Infinity, not an
            // exception.
            result = ((double) (appTime - lastAppCpuTime) / (double) (cpuTime - lastCpuTime)) * 100L;
            lastCpuTime = cpuTime;
            lastAppCpuTime = appTime;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clamps negative values, such as those after a counter wrap, to 0.
        return result < 0 ? 0 : result;
    }

    /**
     * 获取已用内存占总内存的百分比。
     *
     * @return 已用内存百分比，保留两位小数。
     */
    @SuppressLint("DefaultLocale")
    public String getUsedMemPercent() {
        // Uses system-wide MemoryInfo, so the figure is whole-device memory in use, not this
        // app's. Example: 1 GB free of 4 GB gives 25.00 available and "75.00" used.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        Double availablePercent = ((double) outInfo.availMem / (double) outInfo.totalMem) * 100;
        LogUtil.e("meminfo total:" + (double) outInfo.totalMem / 1024 / 1024 + "MB used:"
                + (double) outInfo.availMem / 1024 / 1024 + "MB");
        return String.format("%.2f", 100 - availablePercent);
    }

    @SuppressLint("DefaultLocale")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public  String getAvailableSize() {
        if (!isSDCardEnable()) {
            return "0.00";
        }
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return String.format("%.2f", sf.getAvailableBytes() / 1024.00 / 1024 / 1024);
    }

    @SuppressLint("DefaultLocale")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public  String getTotalSize() {
        if (!isSDCardEnable()) {
            return "0.00";
        }
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return String.format("%.2f", sf.getTotalBytes() / 1024.00 / 1024 / 1024);
    }

    /**
     * Only the plain MEDIA_MOUNTED state counts; read-only, removed or shared storage all return
     * false.
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState());
    }

    /**
     * Holds block counts and GiB sizes for external storage; toString rounds free and available
     * sizes to two decimals but prints totalBytes unrounded.
     */
    public static class SDCardInfo {
        boolean isExist;
        long totalBlocks;
        long freeBlocks;
        long availableBlocks;
        long blockByteSize;

        double totalBytes;
        double freeBytes;
        double availableBytes;

        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {

            return "isExist=" + isExist + "\ntotalBlocks=" + totalBlocks
                    + "\nfreeBlocks=" + freeBlocks + "\navailableBlocks="
                    + availableBlocks + "\nblockByteSize=" + blockByteSize
                    + "\ntotalBytes=" + totalBytes + "\nfreeBytes="
                    + String.format("%.2f", freeBytes) + "\navailableBytes="
                    + String.format("%.2f", availableBytes);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private String getSDCardInfo() {
        SDCardInfo sd = new SDCardInfo();
        if (isSDCardEnable()) {
            sd.isExist = true;
            StatFs sf = new StatFs(Environment.getExternalStorageDirectory()
                    .getPath());
            sd.totalBlocks = sf.getBlockCount();
            sd.blockByteSize = sf.getBlockSize();
            sd.availableBlocks = sf.getAvailableBlocks();
            sd.availableBytes = sf.getAvailableBytes() / 1024.00 / 1024 / 1024;
            sd.freeBlocks = sf.getFreeBlocksLong();
            sd.freeBytes = sf.getFreeBytes() / 1024.00 / 1024 / 1024;
            sd.totalBytes = sf.getTotalBytes() / 1024.00 / 1024 / 1024;
        } else {
            return "sdcard unable!";
        }
        return sd.toString();
    }

    /**
     * Scales a byte count to the largest unit under which it stays at least 1, dividing by 1024
     * per step and rounding half-up to one decimal. Examples: 512 gives "512.0Byte" (unrounded,
     * since it is below 1 KB), and 1536 gives "1.5KB". Building the BigDecimal from
     * Double.toString rounds the short decimal form, not the double's full binary expansion.
     */
    public String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(1, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(1, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(1, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // From 1024 GB up, values stay in TB with no larger unit.
        BigDecimal result4 = BigDecimal.valueOf(teraBytes);
        return result4.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 存储流量监控
     */
    public void SaveTrafficMonitor(String Flg) {
        // 获取手机所有安装程序的基本信息
        List<PackageInfo> packlist = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_UNINSTALLED_PACKAGES);
        // 遍历循环list集合
        for (PackageInfo info : packlist) {
            String[] requestedPermissions = info.requestedPermissions;
            if (requestedPermissions != null && requestedPermissions.length > 0) {
                for (String permission : requestedPermissions) {
                    // The break after the first INTERNET match keeps it to one row per package,
                    // even if the permission were listed twice. Packages that share a uid each get
                    // a row with the same totals.
                    if (Manifest.permission.INTERNET.equals(permission)) {
                        int uid = info.applicationInfo.uid;
                        long rxUid = TrafficStats.getUidRxBytes(uid);
                        long txUid = TrafficStats.getUidTxBytes(uid);
                        TrafficStatsInfo trafficStatsInfo = new TrafficStatsInfo();
                        trafficStatsInfo.Flg = Flg;
                        trafficStatsInfo.PackageName = info.packageName;
                        // DCount holds transmitted bytes and RCount holds received bytes;
                        // TotalCount is their sum.
                        trafficStatsInfo.DCount = String.valueOf(txUid);
                        trafficStatsInfo.RCount = String.valueOf(rxUid);
                        trafficStatsInfo.InputTime = DateUtil.getTime();
                        trafficStatsInfo.TotalCount = String.valueOf(txUid + rxUid);
                        LogUtil.e("jdoe存储信息："+ToolGson.getJsonStr(trafficStatsInfo));
                        ExceptionUtil.saveTrafficInfo(context, trafficStatsInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 删除上个月流量数据
     */
    public void deleteLastMonthTrafficMonitor() {
        // Which rows are removed is decided inside ExceptionUtil.clearTrafficMonitorInfo.
        ExceptionUtil.clearTrafficMonitorInfo(context);
    }

    /**
     * 统计所有安装程序的月流量及剩余流量
     */
    public void getAvailMonthTraffic(final IMonthTotalTraffic iMonthTotalTraffic) {
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                double monthTotal = 0.0;
                // 获取手机所有安装程序的基本信息
                List<PackageInfo> packlist = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_UNINSTALLED_PACKAGES);
                for (PackageInfo packageInfo : packlist) {
                    int uidA = packageInfo.applicationInfo.uid;
                    int uidB = context.getApplicationInfo().uid;
                    // 所有安装程序总流量/1M
                    if (uidA != uidB || packageInfo.packageName.equals(context.getPackageName())) {
                        monthTotal += getAppMonthTrafficMonitor(packageInfo.packageName);//获取本机其它程序的月流量统计
                    }
                }
                // The remaining figure assumes a fixed budget of 100 in the same megabyte unit;
                // e.g. 120 used clamps to 0 instead of giving -20.
                double monthAvailable = 100 - monthTotal;
                if (monthAvailable < 0) {
                    monthAvailable = 0;
                }
                iMonthTotalTraffic.setTotal(monthTotal, monthAvailable);
            }
        });
    }

    /**
     * 统计所有安装程序的日流量
     */
    public void getDayTraffic(final IDayTotalTraffic iDayTotalTraffic) {
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                double dailyTotal = 0.0;
                // 获取手机所有安装程序的基本信息
                List<PackageInfo> packlist = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_UNINSTALLED_PACKAGES);
                for (PackageInfo packageInfo : packlist) {
                    int uidA = packageInfo.applicationInfo.uid;
                    int uidB = context.getApplicationInfo().uid;
                    // 所有安装程序总流量/1M
                    if (uidA != uidB || packageInfo.packageName.equals(context.getPackageName())) {
                        dailyTotal += getAppDayTrafficMonitor(packageInfo.packageName);//获取本机其它程序的日流量统计
                    }
                }
                iDayTotalTraffic.setTotal(dailyTotal);
            }
        });
    }

    /**
     * Which rows count as this month is set by ExceptionUtil's query; LLCount turns those rows and
     * the live counter into megabytes.
     */
    public double getAppMonthTrafficMonitor(String packageName) {
        //从数据库取出最近一份存储数据
        List<TrafficStatsInfo> list = ExceptionUtil.getMonthTrafficMonitorInfo(context, packageName);
        return LLCount(list, packageName);
    }

    /**
     * Daily version of getAppMonthTrafficMonitor; only the ExceptionUtil query differs.
     */
    public double getAppDayTrafficMonitor(String packageName) {
        //从数据库取出最近一份存储数据
        List<TrafficStatsInfo> list = ExceptionUtil.getDayTrafficMonitorInfo(context, packageName);
        return LLCount(list, packageName);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private double getLCount(String appPackageName, long begintime) {
        LogUtil.e("ConditionMonitoring", "getLCount" + appPackageName + " " + DateUtil.longToString(begintime));
        // 获取手机所有安装程序的基本信息
        List<PackageInfo> pakageList = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_UNINSTALLED_PACKAGES);
        int uid = 0;
        for (PackageInfo packageInfo : pakageList) {
            if (packageInfo.packageName.equals(appPackageName)) {
                int uidA = packageInfo.applicationInfo.uid;
                uid = uidA;
                break;
            }
        }

        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        try {
            NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            NetworkStats networkStats = networkStatsManager.queryDetailsForUid(
                    NetworkCapabilities.TRANSPORT_CELLULAR,//查询的网络类型为移动网络
                    "",//Subscriber id为空字符串
                    begintime,//起始时间
                    System.currentTimeMillis(),
                    uid);//按app的uid过滤
            networkStats.getNextBucket(bucket);
            networkStats.getNextBucket(bucket);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return bucket.getRxBytes() / 1024 / 1024;
    }

    /**
     * @param list         存储的流量数据
     */
    private double LLCount(List<TrafficStatsInfo> list, String packageName) {
        double szLast = 0.0;
        double szLaststart = 0.0;
        if (list != null && list.size() > 0) {
            LogUtil.e("jdoe:" + String.valueOf(list.size()));
            for (int i = 0; i < list.size(); i++) {
                String szStrNew = list.get(i).TotalCount;
                // Empty counts are read as 0; a non-numeric count still throws
                // NumberFormatException out of this method.
                if (TextUtils.isEmpty(szStrNew)) {
                    szStrNew = "0";
                }
                double szNew = Long.parseLong(szStrNew);
                // With a single stored row, szLast stays 0 and the result is just live minus
                // start.
                if(i == 0){
                    szLaststart = szNew;
                }else{
                    if (list.get(i).Flg.equals("0")) {
                        szLast = szNew;
                    }
                }
            }
        }
        double traffic = 0.0;
        //本次流量数据-起始数据=流量结果
        double szCurrent = getCurrenTrafficMonitor(packageName);
        traffic = (szLast + szCurrent) - szLaststart;
        // Negative results clamp to 0 before the bytes-to-megabytes division.
        if (traffic <= 0) {
            traffic = 0;
        }
        return traffic / (1024 * 1024);
    }

    /**
     * 获取流量的当前值
     */
    private double getCurrenTrafficMonitor(String packageName) {
        long szCurrent = 0;
        // 获取手机所有安装程序的基本信息
        List<PackageInfo> pacList = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_UNINSTALLED_PACKAGES);
        for (PackageInfo packageInfo : pacList) {
            if (packageInfo.packageName.equals(packageName)) {
                int uidA = packageInfo.applicationInfo.uid;
                int uidB = context.getApplicationInfo().uid;
                long rxUid = TrafficStats.getUidRxBytes(uidA);
                long txUid = TrafficStats.getUidTxBytes(uidA);
                szCurrent = rxUid + txUid;
                break;
            }
        }
        return szCurrent;
    }

    private double getMemory() {
        double memory = 0.0;
        // 获取当前进程占运存信息
        int currentPid = android.os.Process.myPid();
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            Debug.MemoryInfo[] myMemoryInfo = activityManager.getProcessMemoryInfo(new int[]{currentPid});
            if (myMemoryInfo.length > 0) {
                int usage = myMemoryInfo[0].getTotalPss();
                if (usage >= 0) {
                    memory = usage / 1024.00;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return memory;
    }

    /**
     * Fetches thresholds from the server. Only a retCode of 1 with a non-empty body, RT_F of "1"
     * and a non-empty data list overwrites the stored JSON, so getThresholdDataBean can safely
     * read element 0. Every other path writes an error log and keeps the previous stored value.
     */
    public void getThreSholdData(final Context context) {
        WebControllerImpl webController = new WebControllerImpl();
        webController.getThresholdData(context, "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String resultJson) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(resultJson, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    //成功
                    String result = responseBean.getMsgJson();
                    if (result != null && !TextUtils.isEmpty(result)) {
                        ThreSholdDataEntity thresholdBean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), ThreSholdDataEntity.class);
                        if (thresholdBean.getRT_F().equals("1")) {
                            List<ThreSholdDataEntity.DataBean> data = thresholdBean.getData();
                            if (data != null && data.size() > 0) {
                                LogUtil.i("阈值数据获取:" + responseBean.getMsgJson());
                                SharePrefUtil.saveString(context, SP_CONDITION_MONITORING_ENTITY, responseBean.getMsgJson());
                            } else {
                                ErrorLogUtil.getInstance().saveException("阈值数据获取有误，请检查阈值接口", "02APP日志");
                            }
                        } else {
                            ErrorLogUtil.getInstance().saveException("阈值数据获取有误，请检查阈值接口", "02APP日志");
                        }
                    } else {
                        ErrorLogUtil.getInstance().saveException("获取阈值接口数据返回为空，请服务端检查接口", "02APP日志");
                    }
                } else {
                    LogUtil.e("阈值数据获取失败:" + responseBean.getMsgJson());
                    ErrorLogUtil.getInstance().saveException("获取阈值接口数据出现问题，请服务端检查接口，相应错误为:" + responseBean.getMsgJson(), "02APP日志");
                }
            }
        });
    }

    /**
     * With nothing stored, returns a default DataBean; otherwise it parses the stored JSON and
     * uses only the first data entry, which getThreSholdData made sure exists before saving.
     */
    public ThreSholdDataEntity.DataBean getThresholdDataBean() {
        String result = SharePrefUtil.getString(context, SP_CONDITION_MONITORING_ENTITY, "");
        if (TextUtils.isEmpty(result)) {
            return new ThreSholdDataEntity.DataBean();
        } else {
            ThreSholdDataEntity thresholdBean = JsonUtil.parseJsonToBean(result, ThreSholdDataEntity.class);
            return thresholdBean.getData().get(0);
        }
    }

    /**
     * 上传设备重要日志
     *
     * @param logDescription 日志内容
     */
    public void upImportantLog(String logDescription) {
        WebControllerImpl webController = new WebControllerImpl();
        webController.upPhoneImportantLog(ZoomApplication.getInstance(), "", logDescription,new IHZAidlCallback.Stub(){
            @Override
            public void callback(String resultJson) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(resultJson, ResponseBean.class);
                // retCode 1 with a body counts as success only when the body's RT_F is "1"; any
                // other code's body is read as a CommonErrorBean, whose message is logged and
                // saved.
                if (responseBean.getRetCode() == 1) {
                    //成功
                    if (responseBean.getMsgJson() != null) {
                        BaseEntity value = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), BaseEntity.class);
                        if (value.RT_F.equals("1")) {
                            LogUtil.e("掌机日志上传成功:" + responseBean.getMsgJson());
                        } else {
                            LogUtil.e("掌机日志上传失败:" + responseBean.getMsgJson());
                            ErrorLogUtil.getInstance().saveException(responseBean.getMsgJson(), "02APP日志");
                        }
                    }
                } else {
                    CommonErrorBean value = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    LogUtil.e("掌机重要日志上传失败:" + value.getMsg());
                    ErrorLogUtil.getInstance().saveException(value.getMsg(), "02APP日志");
                }
            }
        });
    }

    /**
     * Receives megabytes used and the remainder of the fixed 100 budget, called on the worker
     * thread started by getAvailMonthTraffic.
     */
    public interface IMonthTotalTraffic {
        void setTotal(double monthTotal, double monthAvailable);
    }

    /**
     * Receives the daily megabyte total from getDayTraffic's worker thread.
     */
    public interface IDayTotalTraffic {
        void setTotal(double dailyTotal);
    }

}
