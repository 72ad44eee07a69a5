/*
 * Static wrappers around the system service from VelvotorServiceManager. Each method fetches the
 * service afresh, makes one call and turns any exception into a logged false or null, so callers
 * only need to check the return value.
 */
package com.velvotor.service;

import android.util.Log;

/**
 * 系统定制服务的静态调用: 服务未连接或调用失败时返回 false / null
 */
public class AIDLUtils {

    private static final String TAG = "AIDLUtils";

    public static boolean setDateTime(String dateTime) {
        IDEVBaseInterface service = VelvotorServiceManager.getInstance().getVelvotorService();
        try {
            // The && short-circuits, so a null service gives false without a call.
            return service != null && service.setDateTime(dateTime);
        } catch (Exception e) {
            Log.e(TAG, "setDateTime: " + e.getMessage());
            return false;
        }
    }

    public static boolean addApn(String apnName, String apn, String userName, String password) {
        IDEVBaseInterface service = VelvotorServiceManager.getInstance().getVelvotorService();
        try {
            return service != null && service.addApn(apnName, apn, userName, password);
        } catch (Exception e) {
            Log.e(TAG, "addApn: " + e.getMessage());
            return false;
        }
    }

    public static String getDeviceModel() {
        try {
            // There is no null check here: a missing service throws NullPointerException, which
            // the catch turns into null, the same result as a failed call.
            return VelvotorServiceManager.getInstance().getVelvotorService().getDeviceModel();
        } catch (Exception e) {
            Log.e(TAG, "getDeviceModel: " + e.getMessage());
            return null;
        }
    }

    public static String getDeviceSn() {
        try {
            // Same pattern as getDeviceModel, and likewise for the getters below.
            return VelvotorServiceManager.getInstance().getVelvotorService().getDeviceSn();
        } catch (Exception e) {
            Log.e(TAG, "getDeviceSn: " + e.getMessage());
            return null;
        }
    }

    public static String getOSVersion() {
        try {
            return VelvotorServiceManager.getInstance().getVelvotorService().getOSVersion();
        } catch (Exception e) {
            Log.e(TAG, "getOSVersion: " + e.getMessage());
            return null;
        }
    }

    public static String getDeviceHardVersion() {
        try {
            return VelvotorServiceManager.getInstance().getVelvotorService().getDeviceHardVersion();
        } catch (Exception e) {
            Log.e(TAG, "getDeviceHardVersion: " + e.getMessage());
            return null;
        }
    }

    public static String getProductionDate() {
        try {
            return VelvotorServiceManager.getInstance().getVelvotorService().getProductionDate();
        } catch (Exception e) {
            Log.e(TAG, "getProductionDate: " + e.getMessage());
            return null;
        }
    }
}
