/*
 * Deprecated client-side singleton that binds to an AIDL service in another package and forwards
 * meter-auth and business-info save and query calls to it. bind must be called first. Every
 * forwarding method checks mService, which the connection callback fills in only once the remote
 * service is connected. Until then, and after a disconnect, unbind or RemoteException, each call
 * returns a failure value instead of reaching the service. mService and isBind are shared between
 * bind/unbind and the ServiceConnection callbacks.
 */
package com.evtevia.pda.business.securityPlugin.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.evtevia.pda.data.IBusinessAuth;

/**
 * Description: 口令数据管理
 */
@Deprecated
public class BusinessAuthDataManager {

    /**
     * The JVM creates the single instance when getInstance first touches this holder class.
     */
    private static class Instance {
        private static final BusinessAuthDataManager mInstance = new BusinessAuthDataManager();
    }

    public static final String IS_SUCCESS = "isSuccess";

    private Context mContext;

    private IBusinessAuth mService = null;

    /**
     * Becomes true as soon as bindService accepts the request, before the connection exists, and
     * stops bind from issuing a second request.
     */
    private boolean isBind = false;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the binder in a proxy for cross-process calls, or returns the
            // local implementation when the service runs in the same process.
            mService = IBusinessAuth.Stub.asInterface(service);
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect, isBind is false again, so the next bind call requests a new
            // binding.
            isBind = false;
            mService = null;
        }
    };

    private BusinessAuthDataManager() {
    }

    public static BusinessAuthDataManager getInstance() {
        return Instance.mInstance;
    }

    public boolean bind(Context context) {
        // The context is stored even when the method then returns early because a binding already
        // exists.
        mContext = context;
        if (isBind) return isBind;
        Intent intent = new Intent("com.evtevia.pda.data.AIDL_BUSINESS_AUTH_SERVICE");
        // Setting the package makes the intent explicit, which bindService requires on current
        // Android versions.
        intent.setPackage("com.evtevia.pda.mdrh");
        try {
            // A true result only means the request was accepted. The remote calls below report
            // failure until onServiceConnected has run.
            isBind = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
            isBind = false;
        }
        return isBind;
    }

    public void unbind(Context context) {
        try {
            // unbindService throws when the connection was never bound. That exception is caught,
            // and the state is reset below in either case.
            context.unbindService(mConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isBind = false;
        mService = null;
    }

    public boolean saveMeterAuthInfo(String orderFlag, String codeIndex, String authNum,
                                            String meterId, String authJson, String authKey,
                                            String useFrequency, String createDatetime) {
        // No connection or a RemoteException is reported as false here. The other calls report
        // failure as null or, for getBusiInfoByOrderFlag, as "".
        if (mService == null) return false;
        try {
            // The arguments are forwarded by position, so their order must stay in step with the
            // remote interface's method.
            return mService.saveMeterAuthInfo(
                    orderFlag
                    , codeIndex
                    , authNum
                    , meterId
                    , authJson
                    , authKey
                    , useFrequency
                    , createDatetime);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getMeterAuthInfoJsonByMeterAuthFlag(String business) {
        // Null covers both "not connected" and a RemoteException, and the service's own result may
        // also be null.
        if (mService == null) return null;
        try {
            return mService.getMeterAuthInfoJsonByMeterAuthFlag(business);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean insertBusiInfoObject(String orderFlag, String taskType, String taskData, String meterId,
                                        String userCode,String meterDataInfo,String meterProtocol, String pWriteCardSerial, String payMoney,
                                        String dataDatetime, String readDate,String newMeterAuth) {
        if (mService == null) return false;
        try {
            // All twelve arguments are forwarded by position. Reordering the local parameters
            // without changing the remote interface would store values in the wrong columns.
            return mService.insertBusiInfoObject(
                    orderFlag
                    ,taskType
                    ,taskData
                    ,meterId
                    ,userCode
                    ,meterDataInfo
                    ,meterProtocol
                    ,pWriteCardSerial
                    ,payMoney
                    ,dataDatetime
                    ,readDate
                    ,newMeterAuth);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getBusiInfoByOrderFlag(String orderFlag) {
        // Unlike the other queries, failure here is an empty string. A null returned by the
        // service itself is passed through unchanged.
        if (mService == null) return "";
        try {
            return mService.getBusiInfoByOrderFlag(orderFlag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }
}
