/*
 * Exposes terminal read, set and control operations over binder through a TmnlBinder that is
 * created once in onCreate and returned by every onBind. Each binder method belongs to an IR and
 * LASERIR pair that forwards its arguments unchanged to one ITmnlImpl singleton method, together
 * with the application context. The two methods of a pair differ only in the trailing channel
 * number. No result handling happens here: the string from ITmnlImpl goes back to the client as
 * is.
 */
package com.alnoto.pda.hardware.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.alnoto.pda.hardware.aidl.ITmnl;
import com.alnoto.pda.hardware.impl.ITmnlImpl;

public class TmnlService extends Service {

    /**
     * Set in onCreate and shared by every bound client.
     */
    private TmnlBinder mBinder;


    public TmnlService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new TmnlBinder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The system calls onCreate before onBind, so this is already set, and the same binder is
        // returned each time.
        return mBinder;
    }

    // The last argument selects the channel: 0 for infrared, 1 for laser infrared
    public class TmnlBinder extends ITmnl.Stub {

        /**
         * Binder calls run on the service's binder threads, so several calls from different
         * clients may reach ITmnlImpl at the same time.
         */
        @Override
        public String getTmnl376_IRAfn0AData(String params, String address, String pn, String data) throws RemoteException {
            return ITmnlImpl.getInstance().getTmnl376_Afn0AData(getApplicationContext(), params, address, pn, data, 0);
        }

        /**
         * Takes the same arguments as the IR variant and only the trailing channel differs, so a
         * change to one method of a pair should be made to both.
         */
        @Override
        public String getTmnl376_LASERIRAfn0AData(String params, String address, String pn, String data) throws RemoteException {
            return ITmnlImpl.getInstance().getTmnl376_Afn0AData(getApplicationContext(), params, address, pn, data, 1);
        }

        /**
         * The 0B pair has the same four-string shape as 0A, and its arguments are forwarded in the
         * order received.
         */
        @Override
        public String getTmnl376_IRAfn0BData(String params, String address, String pn, String data) throws RemoteException {
            return ITmnlImpl.getInstance().getTmnl376_Afn0BData(getApplicationContext(), params, address, pn, data, 0);
        }

        @Override
        public String getTmnl376_LASERIRAfn0BData(String params, String address, String pn, String data) throws RemoteException {
            return ITmnlImpl.getInstance().getTmnl376_Afn0BData(getApplicationContext(), params, address, pn, data, 1);
        }

        @Override
        public String getTmnl376_IRAfn0CData(String params, String address, String pn) throws RemoteException {
            // The 0C pair takes no data argument, so the forwarded call has one parameter fewer
            // than 0A and 0B.
            return ITmnlImpl.getInstance().getTmnl376_Afn0CData(getApplicationContext(), params, address, pn, 0);
        }

        @Override
        public String getTmnl376_LASERIRAfn0CData(String params, String address, String pn) throws RemoteException {
            return ITmnlImpl.getInstance().getTmnl376_Afn0CData(getApplicationContext(), params, address, pn, 1);
        }

        /**
         * The 0D pair is the only read that takes commId and an int level before fileAddress;
         * level is passed through here without any range check.
         */
        @Override
        public String getTmnl376_IRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException {
            return ITmnlImpl.getInstance().getTmnl376_Afn0DData(getApplicationContext(), params, commId, address, level, fileAddress, 0);
        }

        @Override
        public String getTmnl376_LASERIRAfn0DData(String params, String commId, String address, int level, String fileAddress) throws RemoteException {
            return ITmnlImpl.getInstance().getTmnl376_Afn0DData(getApplicationContext(), params, commId, address, level, fileAddress, 1);
        }

        /**
         * The 0E reads take serialNumber in the slot where 0A and 0B take pn.
         */
        @Override
        public String getTmnl376_IRAfn0EData(String params, String address, String serialNumber, String data) throws RemoteException {
            return ITmnlImpl.getInstance().getTmnl376_Afn0EData(getApplicationContext(), params, address, serialNumber, data, 0);
        }

        @Override
        public String getTmnl376_LASERIRAfn0EData(String params, String address, String serialNumber, String data) throws RemoteException {
            return ITmnlImpl.getInstance().getTmnl376_Afn0EData(getApplicationContext(), params, address, serialNumber, data, 1);
        }

        /**
         * checkFlag is forwarded untouched, and as in every pair, the IR or LASERIR part of the
         * name is dropped in the ITmnlImpl method name.
         */
        @Override
        public String getTmnl376_IRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException {
            return ITmnlImpl.getInstance().getTmnl376_ZhaoCeMeterDate(getApplicationContext(), params, commId, checkFlag, 0);
        }

        @Override
        public String getTmnl376_LASERIRZhaoCeMeterDate(String params, String commId, boolean checkFlag) throws RemoteException {
            return ITmnlImpl.getInstance().getTmnl376_ZhaoCeMeterDate(getApplicationContext(), params, commId, checkFlag, 1);
        }

        /**
         * The write operations take a title as their first argument in place of params, and afnFn
         * is forwarded as the second argument of setTmnl376_Afn04Data.
         */
        @Override
        public String setTmnl376_IRAfn04Data(String title, String afnFn, String pn, String data) throws RemoteException {
            return ITmnlImpl.getInstance().setTmnl376_Afn04Data(getApplicationContext(), title, afnFn, pn, data, 0);
        }

        @Override
        public String setTmnl376_LASERIRAfn04Data(String title, String afnFn, String pn, String data) throws RemoteException {
            return ITmnlImpl.getInstance().setTmnl376_Afn04Data(getApplicationContext(), title, afnFn, pn, data, 1);
        }

        /**
         * The control pair passes afnType in the same slot that the 04 set pair uses for afnFn.
         */
        @Override
        public String controlTmnl376_IRAfn05Data(String title, String afnType, String pn, String data) throws RemoteException {
            return ITmnlImpl.getInstance().controlTmnl376_Afn05Data(getApplicationContext(), title, afnType, pn, data, 0);
        }

        @Override
        public String controlTmnl376_LASERIRAfn05Data(String title, String afnType, String pn, String data) throws RemoteException {
            return ITmnlImpl.getInstance().controlTmnl376_Afn05Data(getApplicationContext(), title, afnType, pn, data, 1);
        }

        /**
         * Five strings are forwarded in order; since all are strings, nothing here would catch a
         * caller that swapped two of them.
         */
        @Override
        public String setTmnl376_IRParam(String title, String heartCycle, String ipAndApn, String upstreamCommunication, String apnNameAndPwd) throws RemoteException {
            return ITmnlImpl.getInstance().setTmnl376_Param(getApplicationContext(), title, heartCycle, ipAndApn, upstreamCommunication, apnNameAndPwd, 0);
        }

        @Override
        public String setTmnl376_LASERIRParam(String title, String heartCycle, String ipAndApn, String upstreamCommunication, String apnNameAndPwd) throws RemoteException {
            return ITmnlImpl.getInstance().setTmnl376_Param(getApplicationContext(), title, heartCycle, ipAndApn, upstreamCommunication, apnNameAndPwd, 1);
        }

        @Override
        public String setTmnl376_IRPower(String title, String commId, String pn, String orderNum, String buyValue, String tiaoZhaValue, String warningValue, boolean freshFlag) throws RemoteException {
            // The argument order must stay in step with setTmnl376_Power: title, commId, pn,
            // orderNum, buyValue, tiaoZhaValue, warningValue, freshFlag, then the channel.
            return ITmnlImpl.getInstance().setTmnl376_Power(getApplicationContext(), title, commId, pn, orderNum, buyValue, tiaoZhaValue, warningValue, freshFlag, 0);
        }

        /**
         * Matches setTmnl376_IRPower argument for argument, except for the final channel value.
         */
        @Override
        public String setTmnl376_LASERIRPower(String title, String commId, String pn, String orderNum, String buyValue, String tiaoZhaValue, String warningValue, boolean freshFlag) throws RemoteException {
            return ITmnlImpl.getInstance().setTmnl376_Power(getApplicationContext(), title, commId, pn, orderNum, buyValue, tiaoZhaValue, warningValue, freshFlag, 1);
        }

        /**
         * Takes a single params string, and whatever ITmnlImpl returns, null included, goes back
         * to the client unchanged.
         */
        @Override
        public String setTmnl376_IRTime(String params) throws RemoteException {
            return ITmnlImpl.getInstance().setTmnl376_Time(getApplicationContext(), params, 0);

        }

        @Override
        public String setTmnl376_LASERIRTime(String params) throws RemoteException {
            return ITmnlImpl.getInstance().setTmnl376_Time(getApplicationContext(), params, 1);
        }
    }
}
