/*
 * Publishes a second bound service whose binder relays meter reading and session calls to
 * ProtocolIECManager. onCreate creates a single ProtocolIECBinder, and onBind returns it for every
 * Intent. Each method fetches the manager through getInstance() on every call and forwards its
 * String arguments unchanged. It prefixes the application context for all but two calls: stopSeial
 * maps to release485, and readCurveData passes no context.
 */
package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.IProtocolIECManager;
import com.evtevia.pda.hw.ReturnResult;

public class ProtocolIECService extends Service {
    /**
     * Built in onCreate, which the framework runs before onBind, so the binder handed out is never
     * null; all clients share it.
     */
    private ProtocolIECBinder mBinder;
    @Override
    public void onCreate() {
        super.onCreate();
        mBinder=new ProtocolIECBinder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The Intent is not inspected; every binding client receives the same binder.
        return mBinder;
    }

    /**
     * Inner, non-static class so the methods can reach the enclosing service's
     * getApplicationContext(); each binder keeps a reference to that service.
     */
    public class ProtocolIECBinder extends IProtocolIECManager.Stub{
        @Override
        public ReturnResult readIECData(String meterNo, String dataIdentification) throws RemoteException {
            return ProtocolIECManager.getInstance().readIECData(getApplicationContext(),meterNo,dataIdentification);
        }

        @Override
        public ReturnResult enterProgrammingMode(String meterId) throws RemoteException {
            return ProtocolIECManager.getInstance().enterProgrammingMode(getApplicationContext(),meterId);
        }

        @Override
        public ReturnResult loginCode(String password) throws RemoteException {
            return ProtocolIECManager.getInstance().loginCode(getApplicationContext(),password);
        }

        @Override
        public ReturnResult readData(String readDataItem, String keepData) throws RemoteException {
            return ProtocolIECManager.getInstance().readData(getApplicationContext(),readDataItem,keepData);
        }

        @Override
        public ReturnResult readEarliestTime(String readDataItem) throws RemoteException {
            return ProtocolIECManager.getInstance().readEarliestTime(getApplicationContext(),readDataItem);
        }

        @Override
        public ReturnResult readScaleFactor(String scaleFactorItem, String keepData) throws RemoteException {
            return ProtocolIECManager.getInstance().readScaleFactor(getApplicationContext(),scaleFactorItem,keepData);
        }

        @Override
        public ReturnResult readInterval(String keepData) throws RemoteException {
            return ProtocolIECManager.getInstance().readInterval(getApplicationContext(),keepData);
        }

        @Override
        public ReturnResult readLoadWithFI(String loadDayData) throws RemoteException {
            return ProtocolIECManager.getInstance().readLoadWithFI(getApplicationContext(),loadDayData);
        }

        @Override
        public ReturnResult readLoadWithFR(String loadDayData, String count, String blockIndex, String startDate, String endDate) throws RemoteException {
            // Five Strings are passed by position, and count, blockIndex, startDate and endDate
            // are not parsed here, so a swapped pair would compile and reach the manager in the
            // wrong slots.
            return ProtocolIECManager.getInstance().readLoadWithFR(getApplicationContext(),loadDayData,count,blockIndex,startDate,endDate);
        }

        @Override
        public ReturnResult exitMeter(String keepData) throws RemoteException {
            return ProtocolIECManager.getInstance().exitMeter(getApplicationContext(),keepData);
        }

        @Override
        public void stopSeial() throws RemoteException {
            // Takes no arguments and forwards to release485 without a context; it returns nothing,
            // so the caller gets no result for this step.
            ProtocolIECManager.getInstance().release485();
        }

        @Override
        public ReturnResult readCurveData(String meterAddress, String startTime, String endTime) throws RemoteException {
            // Unlike the other methods in this binder, it sends the meter address and both time
            // strings with no context.
            return ProtocolIECManager.getInstance().readCurveData(meterAddress,startTime,endTime);
        }
    }
}
