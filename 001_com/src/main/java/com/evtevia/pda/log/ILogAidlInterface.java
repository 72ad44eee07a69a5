/*
 * Defines a Binder interface with a single call, setLogs, which sends a list of LogBean records to
 * another process. A client wraps the service's IBinder with Stub.asInterface, which returns the
 * local Stub when the service is in the same process and a Proxy otherwise. Proxy.setLogs writes
 * the interface token and the list into a Parcel and transacts. On the service side,
 * Stub.onTransact checks the token, rebuilds the list, calls the subclass's setLogs and writes the
 * list back, which the Proxy then reads into the caller's list.
 */
package com.evtevia.pda.log;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志服务接口
 */
public interface ILogAidlInterface extends IInterface{

    public static abstract class Stub extends Binder implements ILogAidlInterface{

        /**
         * Both sides must use the same string: the proxy writes it as the interface token, and
         * enforceInterface in onTransact rejects calls whose token differs.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.log.ILogAidlInterface";

        /**
         * Proxy.setLogs and onTransact must agree on this code, or the call falls through to
         * super.onTransact.
         */
        static final int TRANSACTION_setLogs = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /** 构造函数，将接口描述符参数赋值，让this.attachInterface(this, DESCRIPTOR); 这样其他应用bindService时后使用queryLocalInterface(DESCRIPTOR);就可以得到AIDL实例一样的对象 */
        public Stub(){
            this.attachInterface(this,DESCRIPTOR);
        }

        /**
         * 转成AIDL接口代理
         */
        public static ILogAidlInterface asInterface(IBinder obj) {
            if (obj == null){
                return null;
            }

            IInterface queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);
            // 如果是当前进程直接返回实例对象，如果不是，说明是其他进程的，需要重新代理
            if (queryLocalInterface != null && queryLocalInterface instanceof ILogAidlInterface){
                return (ILogAidlInterface)queryLocalInterface;
            } else {
                return new Proxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code){
                // Answers the framework's request for the interface name with the descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_setLogs:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the list with the same typed-list format that Proxy.setLogs wrote,
                    // using LogBean.CREATOR to rebuild each entry.
                    ArrayList<LogBean> logBeanList = data.createTypedArrayList(LogBean.CREATOR);
                    this.setLogs(logBeanList);
                    reply.writeNoException();
                    // Sends the list back after the implementation has run, so any changes it made
                    // to the entries reach the caller through readTypedList in the Proxy.
                    reply.writeTypedList(logBeanList);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /** 返回this，子类只需要调用此方法即可获得IBinder */
        @Override
        public IBinder asBinder() {
            return this;
        }


        /**
         * 代理类
         */
        private static class Proxy implements ILogAidlInterface {
            private IBinder mRemote;

            Proxy(IBinder obj) {
                mRemote = obj;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setLogs(List<LogBean> logBeans) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in the finally block,
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(logBeans);
                    mRemote.transact(Stub.TRANSACTION_setLogs, _data, _reply, 0);
                    // Rethrows any exception the service reported before the returned list is
                    // read.
                    _reply.readException();
                    // Refills the caller's logBeans list with the entries the service wrote back.
                    _reply.readTypedList(logBeans, LogBean.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

    }

    /**
     * 记录日志
     */
    void setLogs(List<LogBean> logBeans) throws RemoteException;

}
