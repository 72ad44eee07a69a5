/*
 * Binds clients to HardwareManager through the IHardwareManager AIDL interface. One
 * HardwareBinder, made in onCreate, serves every bind. Most calls forward to
 * HardwareManager.getInstance() with the application context, while haveSecurityUnit answers from
 * a local native probe. getSafetyUnit returns at once, and its results arrive later as broadcasts
 * to the action name the caller supplies.
 */
package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.util.Log;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.shell.Shell;
import com.evtevia.pda.hardware.util.SoLoader;
import com.evtevia.pda.hw.IHardwareManager;

public class HardwareService extends Service {
    private HardwareBinder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new HardwareBinder();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class HardwareBinder extends IHardwareManager.Stub {

        @Override
        public void getSafetyUnit(String boradcastName) throws RemoteException {
            // Returns before the sequence finishes; the caller must register a receiver for
            // boradcastName, holding the broadcast permission, to see progress and results.
            HardwareManager.getInstance().getSafetyUnitInfo(getApplication(), boradcastName);
        }

        @Override
        public String checkUserPassword(String user_password) throws RemoteException {
            return HardwareManager.getInstance().checkUserPassword(getApplicationContext(), user_password);
        }

        @Override
        public boolean setDateTime(String dateTime) throws RemoteException {
            return HardwareManager.getInstance().setDateTime(dateTime);
        }

        @Override
        public boolean addApn(String apnName, String apnKey, String apnUser, String apnPassword) throws RemoteException {
            return HardwareManager.getInstance().addApn(apnName, apnKey, apnUser, apnPassword);
        }

        @Override
        public boolean copySo() throws RemoteException {
            return HardwareManager.getInstance().copy(getApplicationContext());
        }

        @Override
        public int getCompany() throws RemoteException {
            return HardwareManager.getInstance().getCompany();
        }

        @Override
        public boolean haveSecurityUnit() throws RemoteException {
            return haveSecurityUnitJudge();
        }

        /**
         * Any exception from the default dispatch is printed and swallowed, and the method returns
         * true whatever the transaction code was.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            try {
                super.onTransact(code, data, reply, flags);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

    }

    /**
     * Tries the native security unit init up to three times, stopping at 0; an exception sets -1
     * and ends the loop. It returns false only when the native library loaded and init still
     * failed. If the library did not load it returns true even when init threw: isLoadSuccess
     * false with result -1 gives true.
     */
    private boolean haveSecurityUnitJudge() {
        int result = 0;
        for (int i = 0; i < 3; i++) {
            try {
                result = Shell.SecurityUnit_init();
                Log.e("cj", i + "haveSecurityUnitJudge: " + result);
                if (result == 0) {
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = -1;
                break;
            }
        }
        if (SoLoader.isLoadSuccess && result != 0) {
            LogUtil.e("cj", "so初始化成功 && 安全单元上电失败,山西掌机");
            return false;
        }
        LogUtil.e("cj", "非山西掌机,有安全单元");
        return true;
    }
}
