/*
 * Points both database managers at one marketData.db file in a subfolder of the app's files
 * directory named by the given version. It then copies terminal settings read through ZoomSPUtils
 * into SharepreferenceUtil. The copied settings cover operator and version data, certificate data,
 * security module numbers and communication settings. The system version is the one value taken
 * from Build.VERSION.SDK_INT instead of ZoomSPUtils.
 */
package com.evtevia.pda.mdrh.utils;

import android.content.Context;
import android.os.Build;

import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.io.File;

public class DatabaseInitUtils {

    public static void init(String versionName) {

        Context context = ZoomApplication.getInstance().getApplicationContext();
        // Example: with versionName "1.2" the path is <filesDir>/1.2/marketData.db. DBManager and
        // GreendaoManager receive the identical string, so both open the same file, and a new
        // version name gives a fresh database folder.
        DBManager.getInstance().init(context.getFilesDir() + File.separator + versionName + File.separator + "marketData.db");
        GreendaoManager.getInstance().init(context.getFilesDir() + File.separator + versionName + File.separator + "marketData.db");

        // Each setter receives the application context, so the copies are not tied to any
        // activity's lifetime.
        SharepreferenceUtil.setOperator(context, ZoomSPUtils.getOperator());
        SharepreferenceUtil.setSoftVersion(context, ZoomSPUtils.getSoftVersion());
        SharepreferenceUtil.setHardVersion(context, ZoomSPUtils.getHardVersion());
        // The integer API level is turned into text before storing, e.g. 29 is stored as "29".
        SharepreferenceUtil.setSystemVersion(context, Build.VERSION.SDK_INT + "");
        SharepreferenceUtil.setYEsamVersion(context, ZoomSPUtils.getYesamVersion());

        SharepreferenceUtil.setCounter(context, ZoomSPUtils.getCounter());
        SharepreferenceUtil.setMainStationCertificate(context, ZoomSPUtils.getMainStationCertificate());
        SharepreferenceUtil.setTerminalCertificate(context, ZoomSPUtils.getTerminalCertificate());
        SharepreferenceUtil.setMainStationCertificateVersion(context, ZoomSPUtils.getMainStationCertificateVersion());
        SharepreferenceUtil.setMainStationCertificateNum(context, ZoomSPUtils.getMainStationCertificateNo());
        SharepreferenceUtil.setTerminalCertificateVersion(context, ZoomSPUtils.getTerminalCertificateVersion());
        SharepreferenceUtil.setTerminalCertificateNum(context, ZoomSPUtils.getTerminalCertificateNo());

        SharepreferenceUtil.setOperatorName(context, ZoomSPUtils.getOpratorName());
        SharepreferenceUtil.setCEsamNum(context, ZoomSPUtils.getCesamNum());
        SharepreferenceUtil.setYEsamNum(context, ZoomSPUtils.getYesamNum());
        SharepreferenceUtil.setSafeVersion(context, ZoomSPUtils.getSafetyUnitVersion());

        // The USB enable flag is copied together with separate IP and port values for USB and
        // non-USB links, so both sets of settings stay available whichever the flag selects.
        SharepreferenceUtil.setCommUsbEnable(context, ZoomSPUtils.getCommUsbEnable());
        SharepreferenceUtil.setCommIp(context, ZoomSPUtils.getCommIp());
        SharepreferenceUtil.setCommIpUSB(context, ZoomSPUtils.getCommIpUSB());
        SharepreferenceUtil.setCommPort(context, ZoomSPUtils.getCommPort());
        SharepreferenceUtil.setCommPortUSB(context, ZoomSPUtils.getCommPortUSB());
        SharepreferenceUtil.setIsPhone(context, ZoomSPUtils.getIsPhone());
        SharepreferenceUtil.setEncryptMode(context, ZoomSPUtils.getEncription());
    }

}
