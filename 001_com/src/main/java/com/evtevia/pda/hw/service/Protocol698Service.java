/*
 * Exposes meter-protocol operations to other components through an Android bound service. onCreate
 * builds one Protocol698Binder, and onBind hands that same object to every client whatever its
 * Intent holds. Each binder method is a one-line relay: it fetches the manager through
 * Protocol698Manager.getInstance() on every call, adds the application context where the manager
 * method takes one, and passes the caller's arguments through in their original order. The
 * manager's ReturnResult, or nothing for the void call, goes straight back to the client. The
 * binder keeps no state and adds no checks or ordering of its own.
 */
package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.IProtocol698Manager;
import com.evtevia.pda.hw.ReturnResult;

public class Protocol698Service extends Service {

    /**
     * Created in onCreate, which the framework runs before any onBind, so onBind never returns
     * null here; one instance serves all bound clients.
     */
    private Protocol698Binder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new Protocol698Binder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The Intent is ignored, so every client gets the same binder and the same set of
        // operations, whatever action or extras it bound with.
        return mBinder;
    }

    /**
     * Declared as an inner, non-static class so its methods can call the enclosing service's
     * getApplicationContext(); each instance therefore holds a reference to the service that
     * created it. Calls from other processes arrive on binder threads, not the main thread, so
     * several of these methods can run at the same time.
     */
    public class Protocol698Binder extends IProtocol698Manager.Stub {
        /**
         * The body itself raises no RemoteException; the throws clause is there only because the
         * generated Stub interface declares it.
         */
        @Override
        public ReturnResult safeTrans(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
            // Passes the application context rather than the service, because it stays valid after
            // this service is destroyed. The rateType and isConnect values are forwarded unchanged.
            return Protocol698Manager.getInstance().safeTrans(getApplicationContext(), meterAddress, dataId, rateType, isConnect);
        }

        @Override
        public ReturnResult myxzsSafeTrans(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
            // Takes the same five arguments as safeTrans and differs only in which manager method
            // receives them.
            return Protocol698Manager.getInstance().myxzsSafeTrans(getApplicationContext(), meterAddress, dataId, rateType, isConnect);
        }

        @Override
        public ReturnResult myxs(String meterAddress, String dataId, String meterPubKey, int rateType, boolean isConnect) throws RemoteException {
            // Adds meterPubKey between dataId and rateType. meterAddress, dataId and meterPubKey
            // are all Strings passed by position, so swapping any two would still compile and
            // reach the manager in the wrong slots.
            return Protocol698Manager.getInstance().myxs(getApplicationContext(), meterAddress, dataId, meterPubKey, rateType, isConnect);
        }

        @Override
       public ReturnResult getEsamInfoFrame(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
            return Protocol698Manager.getInstance().getEsamInfoFrame(getApplicationContext(), meterAddress, rateType, isConnect);
        }

        @Override
        public ReturnResult getEsamNum(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
            return Protocol698Manager.getInstance().getEsamNum(getApplicationContext(), meterAddress, rateType, isConnect);
        }

        @Override
        public ReturnResult getMeterNum(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
            return Protocol698Manager.getInstance().getMeterNum(getApplicationContext(), meterAddress, rateType, isConnect);
        }

        @Override
        public ReturnResult getMeterStatu(String meterAddress, String statusFlag, int rateType, boolean isConnect) throws RemoteException {
            return Protocol698Manager.getInstance().getMeterStatu(getApplicationContext(), meterAddress, statusFlag, rateType, isConnect);
        }

        @Override
        public ReturnResult getMeterAddress(int rateType, boolean isConnect) throws RemoteException {
            // Unlike its neighbours, takes no meterAddress, so only the context, rateType and
            // isConnect are forwarded.
            return Protocol698Manager.getInstance().getMeterAddress(getApplicationContext(), rateType, isConnect);
        }

        @Override
        public ReturnResult getMeterTime(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
            return Protocol698Manager.getInstance().getMeterTime(getApplicationContext(), meterAddress, rateType, isConnect);
        }

        @Override
        public ReturnResult getCurrentEnergy(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
            return Protocol698Manager.getInstance().getCurrentEnergy(getApplicationContext(), meterAddress, rateType, isConnect);
        }

        @Override
        public ReturnResult getCurrentReverse(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
            return Protocol698Manager.getInstance().getCurrentReverse(getApplicationContext(), meterAddress, rateType, isConnect);
        }

        @Override
        public ReturnResult getCurrentU(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
            return Protocol698Manager.getInstance().getCurrentU(getApplicationContext(), meterAddress, rateType, isConnect);
        }

        @Override
        public ReturnResult getCurrentI(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
           return Protocol698Manager.getInstance().getCurrentI(getApplicationContext(), meterAddress, rateType, isConnect);
        }

        @Override
        public ReturnResult checkTime(int rateType, boolean isConnect) throws RemoteException {
            // Like getMeterAddress, passes no meter address to the manager.
            return Protocol698Manager.getInstance().checkTime(getApplicationContext(), rateType, isConnect);
        }

        @Override
        public ReturnResult infraGetRandom1Ciper(String meterAddress, String ciper, int rateType, boolean isConnect) throws RemoteException {
            // The ciper string is forwarded unchanged, with no format or length check in this
            // binder.
            return Protocol698Manager.getInstance().infraGetRandom1Ciper(getApplicationContext(), meterAddress, ciper, rateType, isConnect);
        }

        @Override
        public ReturnResult infraCheckRandom2Ciper(String meterAddress, String ciper, int rateType, boolean isConnect) throws RemoteException {
            return Protocol698Manager.getInstance().infraCheckRandom2Ciper(getApplicationContext(), meterAddress, ciper, rateType, isConnect);
        }

        /**
         * Takes no rateType or isConnect argument. Only the context, meterAddress and dataId reach the
         * manager.
         */
        @Override
        public ReturnResult getDayFreezEnergy(String meterAddress, String dataId) throws RemoteException {
            return Protocol698Manager.getInstance().getDayFreezEnergy(getApplicationContext(), meterAddress, dataId);
        }

        @Override
        public ReturnResult parserJzqBcFrame(String bcFrame) throws RemoteException {
            // Only the context and the raw frame string are forwarded; there is no rateType or
            // isConnect for this call.
            return Protocol698Manager.getInstance().parserJzqBcFrame(getApplicationContext(), bcFrame);
        }

        @Override
        public void setInfraTimeOut(int sendTimeOut, int receiveTimeOut) throws RemoteException {
            // The only void method here: no context is passed, and the two timeout values reach
            // the manager unchecked, so zero or negative numbers pass through as given.
            Protocol698Manager.getInstance().setInfraTimeOut(sendTimeOut, receiveTimeOut);
        }

        @Override
        public ReturnResult safeTransSc(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
            // Keeps safeTrans's argument list and differs only in the manager method called;
            // safeTransOAD below follows the same pattern.
            return Protocol698Manager.getInstance().safeTransSc(getApplicationContext(), meterAddress, dataId, rateType, isConnect);
        }

        @Override
        public ReturnResult safeTransOAD(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
            return Protocol698Manager.getInstance().safeTransOAD(getApplicationContext(), meterAddress, dataId, rateType, isConnect);
        }

        @Override
        public ReturnResult build698Frame(String oad, String meterAddress) throws RemoteException {
            // The only call here that receives no context, just the oad and meterAddress strings.
            return Protocol698Manager.getInstance().build698Frame(oad, meterAddress);
        }
    }
}
