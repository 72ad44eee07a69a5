package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.IProtocol376Manager;
import com.evtevia.pda.hw.ReturnResult;

import java.util.List;

/**
 * <pre>
 *     desc   : Protocol376 服务类
 * </pre>
 */
public class Protocol376Service extends Service {
    /**
     * Created once in onCreate and handed to every client that binds, so all clients share one
     * binder.
     */
    private Protocol376Binder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new Protocol376Binder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder instance created in onCreate.
        return mBinder;
    }

    /**
     * Each AIDL method forwards to the Protocol376Manager singleton and returns its ReturnResult
     * unchanged. Calls arrive on binder threads, and the remote caller blocks until the manager
     * returns.
     */
    public class Protocol376Binder extends IProtocol376Manager.Stub {

        @Override
        public ReturnResult readJzqFreezeData(String jzqAddress, String readData, String freezeTime) throws RemoteException {
            // The application context is passed rather than the service itself, so the manager
            // does not hold on to this Service.
            return Protocol376Manager.getInstance().readJzqFreezeData(getApplicationContext(), jzqAddress, readData, freezeTime);
        }

        @Override
        public ReturnResult jzqZhaoCeMeterDate(String strAreaCode, String strJzqAddr, boolean clearNum) throws RemoteException {
            return Protocol376Manager.getInstance().jzqZhaoCeMeterDate(getApplicationContext(), strAreaCode, strJzqAddr, clearNum);
        }

        @Override
        public ReturnResult zdRechargeElectricity(String strAreaCode, String strJzqAddr, String oop, String strMeterAddr, String strRechargeNum, String strEleUp, boolean needJiaoYan) throws RemoteException {
            return Protocol376Manager.getInstance().zdRechargeElectricity(getApplicationContext(), strAreaCode, strJzqAddr, oop, strMeterAddr,strRechargeNum, strEleUp, needJiaoYan);
        }

        @Override
        public ReturnResult readJzqIpAndApn(String strJzqAddr) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqIpAndApn(getApplicationContext(), strJzqAddr);
        }

        @Override
        public ReturnResult setJzqIpAndApn(String strJzqAddr, String strIP, String strPort, String strAPNnmae) throws RemoteException {
            return Protocol376Manager.getInstance().setJzqIpAndApn(getApplicationContext(), strJzqAddr, strIP, strPort, strAPNnmae);
        }

        @Override
        public ReturnResult readJzqHeartCycle(String strJzqAddr) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqHeartCycle(getApplicationContext(), strJzqAddr);
        }

        @Override
        public ReturnResult setJzqHeartCycle(String strJzqAddr, String onlyID, String setHeartSec) throws RemoteException {
            return Protocol376Manager.getInstance().setJzqHeartCycle(getApplicationContext(), strJzqAddr, onlyID, setHeartSec);
        }

        @Override
        public ReturnResult readJzqUpConnectWay(String strJzqAddr) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqUpConnectWay(getApplicationContext(), strJzqAddr);
        }

        @Override
        public ReturnResult setJzqUpConnectWay(String strAreaCode, String strJzqAddr, String password, String lianxuConnectTime,
                                               String heartCloseConnectTime) throws RemoteException {
            return Protocol376Manager.getInstance().setJzqUpConnectWay(getApplicationContext(), strAreaCode, strJzqAddr, password,
                    lianxuConnectTime, heartCloseConnectTime);
        }

        /**
         * Only the password is forwarded; no concentrator address is passed for this operation.
         */
        @Override
        public ReturnResult setJzqTime(String password) throws RemoteException {
            return Protocol376Manager.getInstance().setJzqTime(getApplicationContext(), password);
        }

        @Override
        public ReturnResult readJzqTime(String strJzqAddr) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqTime(getApplicationContext(), strJzqAddr);
        }

        /**
         * clearColNum is the only int argument among these calls and is passed through without
         * range checks.
         */
        @Override
        public ReturnResult sendData0D(String strJzqAddr, String password, String waitComTime, int clearColNum, String downMsg) throws RemoteException {
            return Protocol376Manager.getInstance().sendData0D(getApplicationContext(), strJzqAddr, password, waitComTime, clearColNum, downMsg);
        }

        @Override
        public ReturnResult sendData05(String strAreaCode, String strJzqAddr, String password, String downMsg) throws RemoteException {
            return Protocol376Manager.getInstance().sendData05(getApplicationContext(), strAreaCode, strJzqAddr, password, downMsg);
        }

        @Override
        public ReturnResult sendData0C(String strJzqAddr, String password, String waitComTime) throws RemoteException {
            return Protocol376Manager.getInstance().sendData0C(getApplicationContext(), strJzqAddr, password, waitComTime);
        }

        @Override
        public ReturnResult sendData04(String strJzqAddr, String password, String waitComTime, List<String> msgList) throws RemoteException {
            return Protocol376Manager.getInstance().sendData04(getApplicationContext(), strJzqAddr, password, waitComTime, msgList);
        }

        /**
         * The raw byte array is forwarded as received from the client.
         */
        @Override
        public ReturnResult onInfraPostExecute(String password, String address, byte[] data) throws RemoteException {
            return Protocol376Manager.getInstance().onInfraPostExecute(getApplicationContext(), password, address, data);
        }

        @Override
        public ReturnResult readJzqApnNameAndPwd(String jzqAddress) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqApnNameAndPwd(getApplicationContext(), jzqAddress);
        }

        @Override
        public ReturnResult setJzqApnNameAndPwd(String strJzqAddr, String strAPNnmae, String strAPNpassword) throws RemoteException {
            return Protocol376Manager.getInstance().setJzqApnNameAndPwd(getApplicationContext(), strJzqAddr, strAPNnmae, strAPNpassword);
        }

        @Override
        public ReturnResult readTerminalIpAndPort(String jzqAddress) throws RemoteException {
            return Protocol376Manager.getInstance().readTerminalIpAndPort(getApplicationContext(),jzqAddress);
        }

        @Override
        public ReturnResult setTerminalIpAndPort(String strJzqAddr, String strMainIP, String strMainPort, String strSubIP) throws RemoteException {
            // Passes the Application object instead of getApplicationContext().
            return Protocol376Manager.getInstance().setTerminalIpAndPort(getApplication(), strJzqAddr, strMainIP, strMainPort, strSubIP);
        }

        @Override
        public ReturnResult readJzqUplinkParams(String strJzqAddr) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqUplinkParams(getApplicationContext(),strJzqAddr);
        }

        @Override
        public ReturnResult readJzqDownMeterAddress(String strJzqAddr) throws RemoteException {
            // The only call that forwards without any context argument.
            return  Protocol376Manager.getInstance().readJzqDownMeterAddress(strJzqAddr);
        }

    }
}
