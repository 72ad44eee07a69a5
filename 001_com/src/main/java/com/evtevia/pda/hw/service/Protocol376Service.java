/*
 * Exposes 376-protocol concentrator operations to other processes through an AIDL binder. The
 * service creates one Protocol376Binder in onCreate and hands that same instance to every client
 * in onBind. Each binder method is a pass-through that calls the Protocol376Manager singleton with
 * the caller's arguments and returns its ReturnResult unchanged. The binder adds no checks,
 * conversion or threading of its own.
 */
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
     * Created once per service instance. Android calls onCreate before onBind, so onBind never
     * sees this unset.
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
        // Every binding client receives this same binder, so clients share it and incoming calls
        // may run in parallel on binder threads.
        return mBinder;
    }

    /**
     * An inner, non-static class, so its methods can reach the enclosing service's
     * getApplicationContext and getApplication.
     */
    public class Protocol376Binder extends IProtocol376Manager.Stub {

        @Override
        public ReturnResult readJzqFreezeData(String jzqAddress, String meterAddress, String day) throws RemoteException {
            // Arguments arrive as strings exactly as the client supplied them. Any parsing of the
            // addresses or of day is left to Protocol376Manager.
            return Protocol376Manager.getInstance().readJzqFreezeData(getApplicationContext(), jzqAddress, meterAddress, day);
        }

        @Override
        public ReturnResult jzqZhaoCeMeterDate(String jzqAddress, String meterAddress, boolean isOpenInfra) throws RemoteException {
            return Protocol376Manager.getInstance().jzqZhaoCeMeterDate(getApplicationContext(), jzqAddress, meterAddress, isOpenInfra);
        }

        @Override
        public ReturnResult zdRechargeElectricity(String jzqAddress, String afnCommand, String orderNumber, String buyValue, String tiaoZhaValue, String warningValue, boolean needFresh) throws RemoteException {
            // All seven caller values are forwarded in declared order. Swapping tiaoZhaValue and
            // warningValue here would not be caught by the compiler, since both are strings.
            return Protocol376Manager.getInstance().zdRechargeElectricity(getApplicationContext(), jzqAddress, afnCommand, orderNumber, buyValue,tiaoZhaValue, warningValue, needFresh);
        }

        @Override
        public ReturnResult readJzqIpAndApn(String jzqAddress) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqIpAndApn(getApplicationContext(), jzqAddress);
        }

        @Override
        public ReturnResult setJzqIpAndApn(String jzqAddress, String jzqIp, String jzqApn, String jzqApnUserName) throws RemoteException {
            return Protocol376Manager.getInstance().setJzqIpAndApn(getApplicationContext(), jzqAddress, jzqIp, jzqApn, jzqApnUserName);
        }

        @Override
        public ReturnResult readJzqHeartCycle(String jzqAddress) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqHeartCycle(getApplicationContext(), jzqAddress);
        }

        @Override
        public ReturnResult setJzqHeartCycle(String jzqAddress, String jzqHeartOld, String jzqHeartNew) throws RemoteException {
            return Protocol376Manager.getInstance().setJzqHeartCycle(getApplicationContext(), jzqAddress, jzqHeartOld, jzqHeartNew);
        }

        @Override
        public ReturnResult readJzqUpConnectWay(String jzqAddress) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqUpConnectWay(getApplicationContext(), jzqAddress);
        }

        @Override
        public ReturnResult setJzqUpConnectWay(String jzqAddress, String connectIp, String connectWay, String mainUserType,
                                               String backUpType) throws RemoteException {
            // The five string arguments are forwarded in their declared order and are not
            // validated here.
            return Protocol376Manager.getInstance().setJzqUpConnectWay(getApplicationContext(), jzqAddress, connectIp, connectWay,
                    mainUserType, backUpType);
        }

        /**
         * Only the concentrator address is forwarded for this operation.
         */
        @Override
        public ReturnResult setJzqTime(String jzqAddress) throws RemoteException {
            return Protocol376Manager.getInstance().setJzqTime(getApplicationContext(), jzqAddress);
        }

        @Override
        public ReturnResult readJzqTime(String jzqAddress) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqTime(getApplicationContext(), jzqAddress);
        }

        /**
         * currentSelectType is the only int argument among these calls and is passed through
         * without range checks.
         */
        @Override
        public ReturnResult sendData0D(String tag, String meterAddr, String jzqAddr, int currentSelectType, String currentSelectAddress) throws RemoteException {
            return Protocol376Manager.getInstance().sendData0D(getApplicationContext(), tag, meterAddr, jzqAddr, currentSelectType, currentSelectAddress);
        }

        @Override
        public ReturnResult sendData05(String tag, String meterAddr, String jzqAddress, String status) throws RemoteException {
            return Protocol376Manager.getInstance().sendData05(getApplicationContext(), tag, meterAddr, jzqAddress, status);
        }

        @Override
        public ReturnResult sendData0C(String tag, String meterAddr, String jzqAddr) throws RemoteException {
            return Protocol376Manager.getInstance().sendData0C(getApplicationContext(), tag, meterAddr, jzqAddr);
        }

        @Override
        public ReturnResult sendData04(String tag, String meterAddr, String jzqAddress, List<String> params) throws RemoteException {
            // The params list is passed on as received, with no checks on its size or contents.
            return Protocol376Manager.getInstance().sendData04(getApplicationContext(), tag, meterAddr, jzqAddress, params);
        }

        @Override
        public ReturnResult onInfraPostExecute(String type, String datas, byte[] bytes) throws RemoteException {
            // Unlike the other calls, this takes no concentrator address; type, datas and the raw
            // byte array are forwarded as received.
            return Protocol376Manager.getInstance().onInfraPostExecute(getApplicationContext(), type, datas, bytes);
        }

        @Override
        public ReturnResult readJzqApnNameAndPwd(String jzqAddress) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqApnNameAndPwd(getApplicationContext(), jzqAddress);
        }

        @Override
        public ReturnResult setJzqApnNameAndPwd(String jzqAddress, String jzqApn, String jzqApnPwd) throws RemoteException {
            return Protocol376Manager.getInstance().setJzqApnNameAndPwd(getApplicationContext(), jzqAddress, jzqApn, jzqApnPwd);
        }

        @Override
        public ReturnResult readTerminalIpAndPort(String jzqAddress) throws RemoteException {
            return Protocol376Manager.getInstance().readTerminalIpAndPort(getApplicationContext(),jzqAddress);
        }

        @Override
        public ReturnResult setTerminalIpAndPort(String jzqAddress, String jzqIp, String jzqPort, String jzqSetType) throws RemoteException {
            // Passes getApplication(), the Application object, where the other methods pass
            // getApplicationContext().
            return Protocol376Manager.getInstance().setTerminalIpAndPort(getApplication(), jzqAddress, jzqIp, jzqPort, jzqSetType);
        }

        @Override
        public ReturnResult readJzqUplinkParams(String jzqAddress) throws RemoteException {
            return Protocol376Manager.getInstance().readJzqUplinkParams(getApplicationContext(),jzqAddress);
        }

        @Override
        public ReturnResult readJzqDownMeterAddress(String jzqAddress) throws RemoteException {
            // This is the only method here that forwards no context, just the concentrator
            // address.
            return  Protocol376Manager.getInstance().readJzqDownMeterAddress(jzqAddress);
        }

    }
}
