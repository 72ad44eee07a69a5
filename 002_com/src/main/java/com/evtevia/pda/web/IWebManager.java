/*
 * Binder interface for the host's web service, covering posts, uploads, downloads and module
 * records; some calls carry a broadcast name and others a callback binder. Proxy writes the
 * interface token and each call's arguments into a Parcel and sends them under a fixed transaction
 * code. On the service side, Stub checks the token, reads the arguments back in the same order and
 * dispatches to the matching method. Every call is synchronous: the caller blocks until the
 * service has written its reply. Adding or reordering a method means changing the code table, the
 * switch and the matching Proxy method together.
 */
package com.evtevia.pda.web;

import android.os.Parcel;

/**
 * Binder contract of the host's web service (action com.evtevia.pda.web.AIDL_WEB_SERVICE). The
 * transaction codes, the DESCRIPTOR and the order of the arguments must match on both sides.
 */
public interface IWebManager extends android.os.IInterface {
    /**
     * Each method maps to one transaction code in Stub. The parameter order here is the order
     * Proxy writes and Stub reads, so it is part of the wire format.
     */
    void postData(String broadcastName, String methodName, String requestParams) throws android.os.RemoteException;

    void requestCustomerUrl(String broadcastName, String url) throws android.os.RemoteException;

    /**
     * Unlike most methods, the int comes before the broadcast name, and both sides follow that
     * order.
     */
    void downloadComm(int type, String broadcastName, String serverName, String functionName, String fileId, String fileName) throws android.os.RemoteException;

    void downloadFile(String broadcastName, String fileUrl, String filePath) throws android.os.RemoteException;

    void downloadFile2(String broadcastName, int type, String serverName, String fileId, String fileName) throws android.os.RemoteException;

    /**
     * isCancel travels as an int, 1 or 0, not as a boolean value.
     */
    void downloadFile3(String broadcastName, int type, String serverName, String fileId, String fileName, String progress, boolean isCancel) throws android.os.RemoteException;

    void cancle(String broadcastName) throws android.os.RemoteException;

    void getLoginHandsetDate(String broadcastName) throws android.os.RemoteException;

    void logout(String broadcastName) throws android.os.RemoteException;

    void upFileImg(String broadcastName, String appNo, String appType, String imgs, String filePaths) throws android.os.RemoteException;

    void upFileImg2(String broadcastName, String appNo, String appType, String imgs, String filePaths) throws android.os.RemoteException;

    void saveGQH(String broadcastName, String meetingId, String orderIds, String filePaths) throws android.os.RemoteException;

    void setModuleInfo(String broadcastName, String assetNo, String deviceType, String oldModuleNum, String oldModuleTypeNo, String oldModuleFactoryName, String newModuleTypeNo, String newModuleFactoryNo, String newModuleFactoryName, String newModuleNum, String reason, String images, String testResult, String operUSERNO, String operDT) throws android.os.RemoteException;

    void setModuleInfoNew(String broadcastName, String assetNo, String deviceType, String oldModuleNum, String oldModuleTypeNo, String oldModuleFactoryName, String newModuleTypeNo, String newModuleFactoryNo, String newModuleFactoryName, String newModuleNum, String reason, String images, String testResult, String operUSERNO, String operDT) throws android.os.RemoteException;

    void saveSBZC(String broadcastName, String input, String filePaths) throws android.os.RemoteException;

    void uploadPramsAndImages(String broadcastName, String methodName, String serverName, String requestParams, String images) throws android.os.RemoteException;

    void downloadFileReal(String broadcastName, String requestParams, String serverName, String webMethod) throws android.os.RemoteException;

    /**
     * The callback variants pass an IHttpCallbackInterface binder, which lets the service call the
     * client back; a null callback is sent as a null binder.
     */
    void postDataCallback(String url, String json, IHttpCallbackInterface callback) throws android.os.RemoteException;

    void uploadPramsAndImagesNoBroadcast(String methodName, String serverName, String requestParams, String images, IHttpCallbackInterface callback) throws android.os.RemoteException;

    void upFileImgNoBroadcast(String appNo, String appType, String imgs, String filePaths, IHttpCallbackInterface callback) throws android.os.RemoteException;

    void otherPostDataCallback(String methodName, String requestParams, IHttpCallbackInterface callback) throws android.os.RemoteException;

    void downloadUpfileFile(String broadcastName, int type, String serverName, String fileId, String fileName) throws android.os.RemoteException;

    void postHeaderDataCallback(String url, String header, String json, IHttpCallbackInterface callback) throws android.os.RemoteException;

    void uploadFile(String url, String userNo, String filePath, IHttpCallbackInterface callback) throws android.os.RemoteException;

    /**
     * stopDownload and downloadAll carry no arguments, only the interface token.
     */
    void stopDownload() throws android.os.RemoteException;

    void downloadAll() throws android.os.RemoteException;

    /**
     * Sends three strings, then id and fileSize as 64-bit values, then an IDownloadListener
     * binder.
     */
    void add(String requestParam, String fileName, String startNum, long id, long fileSize, IDownloadListener callback) throws android.os.RemoteException;

    void download(String savePath) throws android.os.RemoteException;

    void subscribe(String topic) throws android.os.RemoteException;

    /**
     * Service-side base class: the service subclasses it and implements the methods. The
     * constructor registers this object under DESCRIPTOR, so a caller in the same process gets it
     * back from queryLocalInterface.
     */
    public static abstract class Stub extends android.os.Binder implements IWebManager {
        /**
         * Interface token written first in every request and checked by enforceInterface. Both
         * sides must use the identical string, or every call fails with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.web.IWebManager";

        /**
         * Codes run without gaps from 1 to 29 in declaration order, and onTransact's range check
         * depends on that. A new method needs the next number, and the upper bound must move with
         * it. Code 1 equals FIRST_CALL_TRANSACTION, the lowest user code Binder allows.
         */
        static final int TRANSACTION_postData = 1;
        static final int TRANSACTION_requestCustomerUrl = 2;
        static final int TRANSACTION_downloadComm = 3;
        static final int TRANSACTION_downloadFile = 4;
        static final int TRANSACTION_downloadFile2 = 5;
        static final int TRANSACTION_downloadFile3 = 6;
        static final int TRANSACTION_cancle = 7;
        static final int TRANSACTION_getLoginHandsetDate = 8;
        static final int TRANSACTION_logout = 9;
        static final int TRANSACTION_upFileImg = 10;
        static final int TRANSACTION_upFileImg2 = 11;
        static final int TRANSACTION_saveGQH = 12;
        static final int TRANSACTION_setModuleInfo = 13;
        static final int TRANSACTION_setModuleInfoNew = 14;
        static final int TRANSACTION_saveSBZC = 15;
        static final int TRANSACTION_uploadPramsAndImages = 16;
        static final int TRANSACTION_downloadFileReal = 17;
        static final int TRANSACTION_postDataCallback = 18;
        static final int TRANSACTION_uploadPramsAndImagesNoBroadcast = 19;
        static final int TRANSACTION_upFileImgNoBroadcast = 20;
        static final int TRANSACTION_otherPostDataCallback = 21;
        static final int TRANSACTION_downloadUpfileFile = 22;
        static final int TRANSACTION_postHeaderDataCallback = 23;
        static final int TRANSACTION_uploadFile = 24;
        static final int TRANSACTION_stopDownload = 25;
        static final int TRANSACTION_downloadAll = 26;
        static final int TRANSACTION_add = 27;
        static final int TRANSACTION_download = 28;
        /**
         * Highest code; onTransact treats it as the upper limit of this interface's range.
         */
        static final int TRANSACTION_subscribe = 29;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the binder lives in this process, it returns the
         * local Stub itself, so calls run directly on the caller's thread with no parceling.
         * Otherwise it returns a Proxy that marshals every call.
         */
        public static IWebManager asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (((iInterface != null) && (iInterface instanceof IWebManager))) {
                return ((IWebManager) iInterface);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is its own binder; Proxy instead returns the remote one.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            // INTERFACE_TRANSACTION asks which interface this binder implements, and replying with
            // DESCRIPTOR lets the other side check it.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 29, including system codes, are left to Binder's default
            // handling.
            if (code < TRANSACTION_postData || code > TRANSACTION_subscribe) {
                return super.onTransact(code, data, reply, flags);
            }
            // Must come before any argument is read, because the token is the first value in the
            // parcel. A mismatch throws SecurityException instead of dispatching.
            data.enforceInterface(DESCRIPTOR);
            // Java evaluates arguments left to right, so the chained read calls consume the parcel
            // in parameter order. Each case must read exactly the types Proxy wrote, in the same
            // order, or every later value is misread. No default case is needed, because the range
            // check above leaves only the codes listed here.
            switch (code) {
                case TRANSACTION_postData:
                    this.postData(data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_requestCustomerUrl:
                    this.requestCustomerUrl(data.readString(), data.readString());
                    break;
                case TRANSACTION_downloadComm:
                    // downloadComm reads its int first, before the broadcast name; downloadFile2
                    // and downloadUpfileFile read the int second.
                    this.downloadComm(data.readInt(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_downloadFile:
                    this.downloadFile(data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_downloadFile2:
                    this.downloadFile2(data.readString(), data.readInt(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_downloadFile3:
                    // The flag is rebuilt from an int, and any non-zero value counts as true.
                    this.downloadFile3(data.readString(), data.readInt(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt() != 0);
                    break;
                case TRANSACTION_cancle:
                    this.cancle(data.readString());
                    break;
                case TRANSACTION_getLoginHandsetDate:
                    this.getLoginHandsetDate(data.readString());
                    break;
                case TRANSACTION_logout:
                    this.logout(data.readString());
                    break;
                case TRANSACTION_upFileImg:
                    this.upFileImg(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_upFileImg2:
                    this.upFileImg2(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_saveGQH:
                    this.saveGQH(data.readString(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_setModuleInfo:
                    // Fifteen strings in a fixed order; setModuleInfoNew reads the identical
                    // layout under its own code.
                    this.setModuleInfo(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_setModuleInfoNew:
                    this.setModuleInfoNew(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_saveSBZC:
                    this.saveSBZC(data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_uploadPramsAndImages:
                    this.uploadPramsAndImages(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_downloadFileReal:
                    this.downloadFileReal(data.readString(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_postDataCallback:
                    // The callback arrives as a raw binder and is turned back into an
                    // IHttpCallbackInterface before the method is called.
                    this.postDataCallback(data.readString(), data.readString(), IHttpCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_uploadPramsAndImagesNoBroadcast:
                    this.uploadPramsAndImagesNoBroadcast(data.readString(), data.readString(), data.readString(), data.readString(), IHttpCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_upFileImgNoBroadcast:
                    this.upFileImgNoBroadcast(data.readString(), data.readString(), data.readString(), data.readString(), IHttpCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_otherPostDataCallback:
                    this.otherPostDataCallback(data.readString(), data.readString(), IHttpCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_downloadUpfileFile:
                    this.downloadUpfileFile(data.readString(), data.readInt(), data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_postHeaderDataCallback:
                    this.postHeaderDataCallback(data.readString(), data.readString(), data.readString(), IHttpCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_uploadFile:
                    this.uploadFile(data.readString(), data.readString(), data.readString(), IHttpCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_stopDownload:
                    this.stopDownload();
                    break;
                case TRANSACTION_downloadAll:
                    this.downloadAll();
                    break;
                case TRANSACTION_add:
                    // Reads three strings, then two longs, then the listener binder, matching the
                    // write order in Proxy.add.
                    this.add(data.readString(), data.readString(), data.readString(), data.readLong(), data.readLong(), IDownloadListener.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_download:
                    this.download(data.readString());
                    break;
                case TRANSACTION_subscribe:
                    this.subscribe(data.readString());
                    break;
            }
            // Reached only after the method returns normally. writeNoException makes the proxy's
            // readException return without throwing; an exception from the method skips this line
            // and is left to Binder's own handling.
            reply.writeNoException();
            return true;
        }

        /**
         * Client-side implementation used when the service runs in another process. It holds only
         * the remote binder and turns each method into one transact call.
         */
        private static class Proxy implements IWebManager {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of IWebManager; it reports the token this proxy writes.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Sends with flags 0, so the call is not one-way and the thread blocks until the
             * service replies. readException rethrows any exception the service recorded. Both
             * parcels are recycled in finally, even on failure, so callers must not touch data
             * after passing it here.
             */
            private void call(int code, Parcel data) throws android.os.RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void postData(String broadcastName, String methodName, String requestParams) throws android.os.RemoteException {
                // Every proxy method follows the same steps: obtain a parcel, write the token,
                // write the arguments in parameter order, and pass the parcel to call, which owns
                // and recycles it.
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                data.writeString(methodName);
                data.writeString(requestParams);
                call(Stub.TRANSACTION_postData, data);
            }

            @Override
            public void requestCustomerUrl(String broadcastName, String url) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                data.writeString(url);
                call(Stub.TRANSACTION_requestCustomerUrl, data);
            }

            @Override
            public void downloadComm(int type, String broadcastName, String serverName, String functionName, String fileId, String fileName) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // type goes first here, to match the read order in the downloadComm case.
                data.writeInt(type);
                data.writeString(broadcastName);
                data.writeString(serverName);
                data.writeString(functionName);
                data.writeString(fileId);
                data.writeString(fileName);
                call(Stub.TRANSACTION_downloadComm, data);
            }

            @Override
            public void downloadFile(String broadcastName, String fileUrl, String filePath) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                data.writeString(fileUrl);
                data.writeString(filePath);
                call(Stub.TRANSACTION_downloadFile, data);
            }

            @Override
            public void downloadFile2(String broadcastName, int type, String serverName, String fileId, String fileName) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                // In downloadFile2 the int follows the broadcast name.
                data.writeInt(type);
                data.writeString(serverName);
                data.writeString(fileId);
                data.writeString(fileName);
                call(Stub.TRANSACTION_downloadFile2, data);
            }

            @Override
            public void downloadFile3(String broadcastName, int type, String serverName, String fileId, String fileName, String progress, boolean isCancel) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                data.writeInt(type);
                data.writeString(serverName);
                data.writeString(fileId);
                data.writeString(fileName);
                data.writeString(progress);
                // Written as 1 or 0, because the stub reads the flag with readInt.
                data.writeInt(isCancel ? 1 : 0);
                call(Stub.TRANSACTION_downloadFile3, data);
            }

            @Override
            public void cancle(String broadcastName) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // Single-argument calls such as cancle, getLoginHandsetDate and logout send only
                // the broadcast name after the token.
                data.writeString(broadcastName);
                call(Stub.TRANSACTION_cancle, data);
            }

            @Override
            public void getLoginHandsetDate(String broadcastName) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                call(Stub.TRANSACTION_getLoginHandsetDate, data);
            }

            @Override
            public void logout(String broadcastName) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                call(Stub.TRANSACTION_logout, data);
            }

            @Override
            public void upFileImg(String broadcastName, String appNo, String appType, String imgs, String filePaths) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                data.writeString(appNo);
                data.writeString(appType);
                data.writeString(imgs);
                data.writeString(filePaths);
                call(Stub.TRANSACTION_upFileImg, data);
            }

            @Override
            public void upFileImg2(String broadcastName, String appNo, String appType, String imgs, String filePaths) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                data.writeString(appNo);
                data.writeString(appType);
                data.writeString(imgs);
                data.writeString(filePaths);
                call(Stub.TRANSACTION_upFileImg2, data);
            }

            @Override
            public void saveGQH(String broadcastName, String meetingId, String orderIds, String filePaths) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                data.writeString(meetingId);
                data.writeString(orderIds);
                data.writeString(filePaths);
                call(Stub.TRANSACTION_saveGQH, data);
            }

            @Override
            public void setModuleInfo(String broadcastName, String assetNo, String deviceType, String oldModuleNum, String oldModuleTypeNo, String oldModuleFactoryName, String newModuleTypeNo, String newModuleFactoryNo, String newModuleFactoryName, String newModuleNum, String reason, String images, String testResult, String operUSERNO, String operDT) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // The order of these fifteen writes must match the stub's fifteen reads. All of
                // them are strings, so swapping two would not fail; it would silently put values
                // into the wrong parameters.
                data.writeString(broadcastName);
                data.writeString(assetNo);
                data.writeString(deviceType);
                data.writeString(oldModuleNum);
                data.writeString(oldModuleTypeNo);
                data.writeString(oldModuleFactoryName);
                data.writeString(newModuleTypeNo);
                data.writeString(newModuleFactoryNo);
                data.writeString(newModuleFactoryName);
                data.writeString(newModuleNum);
                data.writeString(reason);
                data.writeString(images);
                data.writeString(testResult);
                data.writeString(operUSERNO);
                data.writeString(operDT);
                call(Stub.TRANSACTION_setModuleInfo, data);
            }

            @Override
            public void setModuleInfoNew(String broadcastName, String assetNo, String deviceType, String oldModuleNum, String oldModuleTypeNo, String oldModuleFactoryName, String newModuleTypeNo, String newModuleFactoryNo, String newModuleFactoryName, String newModuleNum, String reason, String images, String testResult, String operUSERNO, String operDT) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // Same layout as setModuleInfo; only the transaction code differs.
                data.writeString(broadcastName);
                data.writeString(assetNo);
                data.writeString(deviceType);
                data.writeString(oldModuleNum);
                data.writeString(oldModuleTypeNo);
                data.writeString(oldModuleFactoryName);
                data.writeString(newModuleTypeNo);
                data.writeString(newModuleFactoryNo);
                data.writeString(newModuleFactoryName);
                data.writeString(newModuleNum);
                data.writeString(reason);
                data.writeString(images);
                data.writeString(testResult);
                data.writeString(operUSERNO);
                data.writeString(operDT);
                call(Stub.TRANSACTION_setModuleInfoNew, data);
            }

            @Override
            public void saveSBZC(String broadcastName, String input, String filePaths) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                data.writeString(input);
                data.writeString(filePaths);
                call(Stub.TRANSACTION_saveSBZC, data);
            }

            @Override
            public void uploadPramsAndImages(String broadcastName, String methodName, String serverName, String requestParams, String images) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // broadcastName comes first here. The NoBroadcast variant drops it and adds a
                // callback binder at the end instead.
                data.writeString(broadcastName);
                data.writeString(methodName);
                data.writeString(serverName);
                data.writeString(requestParams);
                data.writeString(images);
                call(Stub.TRANSACTION_uploadPramsAndImages, data);
            }

            @Override
            public void downloadFileReal(String broadcastName, String requestParams, String serverName, String webMethod) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(broadcastName);
                data.writeString(requestParams);
                data.writeString(serverName);
                data.writeString(webMethod);
                call(Stub.TRANSACTION_downloadFileReal, data);
            }

            @Override
            public void postDataCallback(String url, String json, IHttpCallbackInterface callback) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(url);
                data.writeString(json);
                // A null callback is written as a null binder. The stub still reads a binder slot,
                // so the layout does not change.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(Stub.TRANSACTION_postDataCallback, data);
            }

            @Override
            public void uploadPramsAndImagesNoBroadcast(String methodName, String serverName, String requestParams, String images, IHttpCallbackInterface callback) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(methodName);
                data.writeString(serverName);
                data.writeString(requestParams);
                data.writeString(images);
                // The callback comes last, after the four strings, as the stub expects.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(Stub.TRANSACTION_uploadPramsAndImagesNoBroadcast, data);
            }

            @Override
            public void upFileImgNoBroadcast(String appNo, String appType, String imgs, String filePaths, IHttpCallbackInterface callback) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(appNo);
                data.writeString(appType);
                data.writeString(imgs);
                data.writeString(filePaths);
                // The same pattern as upFileImg, but without the broadcast name and with the
                // callback binder at the end.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(Stub.TRANSACTION_upFileImgNoBroadcast, data);
            }

            @Override
            public void otherPostDataCallback(String methodName, String requestParams, IHttpCallbackInterface callback) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(methodName);
                data.writeString(requestParams);
                // Only two strings go before the callback, unlike postDataCallback's url and json,
                // which use a different code.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(Stub.TRANSACTION_otherPostDataCallback, data);
            }

            @Override
            public void downloadUpfileFile(String broadcastName, int type, String serverName, String fileId, String fileName) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // Same layout as downloadFile2, under a different transaction code.
                data.writeString(broadcastName);
                data.writeInt(type);
                data.writeString(serverName);
                data.writeString(fileId);
                data.writeString(fileName);
                call(Stub.TRANSACTION_downloadUpfileFile, data);
            }

            @Override
            public void postHeaderDataCallback(String url, String header, String json, IHttpCallbackInterface callback) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(url);
                data.writeString(header);
                data.writeString(json);
                // The header string sits between url and json; moving it would swap the values the
                // service receives.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(Stub.TRANSACTION_postHeaderDataCallback, data);
            }

            @Override
            public void uploadFile(String url, String userNo, String filePath, IHttpCallbackInterface callback) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(url);
                data.writeString(userNo);
                data.writeString(filePath);
                // The callback comes last, after url, userNo and filePath.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(Stub.TRANSACTION_uploadFile, data);
            }

            @Override
            public void stopDownload() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // Only the token is sent, and the stub calls stopDownload without reading anything
                // more.
                call(Stub.TRANSACTION_stopDownload, data);
            }

            @Override
            public void downloadAll() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // Like stopDownload, this request holds only the token.
                call(Stub.TRANSACTION_downloadAll, data);
            }

            @Override
            public void add(String requestParam, String fileName, String startNum, long id, long fileSize, IDownloadListener callback) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(requestParam);
                data.writeString(fileName);
                data.writeString(startNum);
                // id and fileSize use writeLong to match the stub's readLong calls; writing ints
                // here would shift every later read.
                data.writeLong(id);
                data.writeLong(fileSize);
                // The listener binder goes last, so the service can report back through it.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(Stub.TRANSACTION_add, data);
            }

            @Override
            public void download(String savePath) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // savePath is the only argument.
                data.writeString(savePath);
                call(Stub.TRANSACTION_download, data);
            }

            @Override
            public void subscribe(String topic) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // topic is the only argument; subscribe uses the highest code, 29.
                data.writeString(topic);
                call(Stub.TRANSACTION_subscribe, data);
            }
        }
    }
}
