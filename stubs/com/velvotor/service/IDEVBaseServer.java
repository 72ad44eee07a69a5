// Stand-in for the device vendor's system service (component com.velvotor.service/.IDEVBaseServer, part of the
// device ROM). Plain device: each IDEVBaseInterface call is recorded in CALLS ("name arg..."), and it answers
// with what a test or run has put in ANSWERS under the method name (false / null / 0 when nothing was set up).
package com.velvotor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class IDEVBaseServer extends Service {
    public static final Map<String, Object> ANSWERS = new ConcurrentHashMap<>();
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

    private static Object answer(Object def, String method, Object... args) {
        StringBuilder call = new StringBuilder(method);
        for (Object a : args) {
            call.append(' ').append(a);
        }
        CALLS.add(call.toString());
        Object v = ANSWERS.get(method);
        return v == null ? def : v;
    }

    private final IDEVBaseInterface.Stub binder = new IDEVBaseInterface.Stub() {
        public boolean setDateTime(String dateTime) {
            return (Boolean) answer(false, "setDateTime", dateTime);
        }

        public boolean addApn(String apnName, String apn, String userName, String password) {
            return (Boolean) answer(false, "addApn", apnName, apn, userName, password);
        }

        public boolean deleteApn(String apn) {
            return (Boolean) answer(false, "deleteApn", apn);
        }

        public String getDeviceModel() {
            return (String) answer(null, "getDeviceModel");
        }

        public String getDeviceSn() {
            return (String) answer(null, "getDeviceSn");
        }

        public String getOSVersion() {
            return (String) answer(null, "getOSVersion");
        }

        public String getDeviceHardVersion() {
            return (String) answer(null, "getDeviceHardVersion");
        }

        public String getProductionDate() {
            return (String) answer(null, "getProductionDate");
        }

        public boolean setUSBMode(int mode) {
            return (Boolean) answer(false, "setUSBMode", mode);
        }

        public boolean OSUpdate(String filePath) {
            return (Boolean) answer(false, "OSUpdate", filePath);
        }

        public int getOSVerifyPercent() {
            return (Integer) answer(0, "getOSVerifyPercent");
        }

        public String getServiceVersion() {
            return (String) answer(null, "getServiceVersion");
        }

        public boolean setHomeKeyStatus(boolean status) {
            return (Boolean) answer(false, "setHomeKeyStatus", status);
        }

        public boolean setStatusBarPullable(boolean status) {
            return (Boolean) answer(false, "setStatusBarPullable", status);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
