/*
 * A static facade over the WebManager singleton. Binding and unbinding are delegated to
 * WebManager. Each remote operation looks up the current IWebManager proxy through getWebManager
 * and forwards its arguments unchanged. Apart from postData, the forwarding methods call the proxy
 * directly. They therefore need a connected service: bind must already have been followed by
 * onServiceConnected. SecurityPluginAuthManager uses bind, getWebManager and the proxy's
 * postDataCallback to send authorization requests, and its replies arrive through the
 * IHttpCallbackInterface passed in.
 */
package com.evtevia.pda.business.securityPlugin.web;

import android.content.Context;
import android.os.RemoteException;

import com.evtevia.pda.web.IHttpCallbackInterface;
import com.evtevia.pda.web.IWebManager;

/**
 * web调取
 */
public class WebUtil {

    /**
     * Refreshed from WebManager on every lookup, so after a disconnect and rebind it holds
     * WebManager's current proxy instead of the earlier one.
     */
    private static IWebManager mWebManager;

    /**
     * Returns true at once when already bound; otherwise it issues the bind request.
     */
    public static boolean bind(Context mContext) {
        return WebManager.getInstance().bind(mContext);
    }

    public static void unBind(Context mContext) {
        WebManager.getInstance().unBind(mContext);
    }

    /**
     * May return null before the connection completes or after a disconnect or unbind.
     */
    public static IWebManager getWebManager() {
        mWebManager = WebManager.getInstance().getWebManager();
        return mWebManager;
    }

    /**
     * A null manager or any other failure reaches the caller as RemoteException.
     */
    public static void postData ( String url, String json, String tag ) throws RemoteException {
        try {
            getWebManager().postData ( url, json, tag );
        }catch ( Exception e ){
            e.printStackTrace ();
            // A RemoteException is rethrown as the same object. Any other exception is wrapped,
            // with its text as the message.
            throw e instanceof RemoteException ? (RemoteException) e : new RemoteException ( String.valueOf ( e ) );
        }
    }

    public static void requestCustomerUrl ( String url, String tag ) throws RemoteException {
        getWebManager().requestCustomerUrl ( url, tag );
    }

    public static void downloadComm ( int downloadTyp, String url, String tag, String savaPath, String fileName, String dialog_msg ) throws RemoteException {
        getWebManager().downloadComm ( downloadTyp, url, tag, savaPath, fileName, dialog_msg );
    }

    public static void downloadFile ( String url, String tag, String savaPaht ) throws RemoteException {
        getWebManager().downloadFile ( url, tag, savaPaht );
    }

    public static void downloadFile2 ( String url, int downloadType, String tag, String savapath, String dialogtag ) throws RemoteException {
        getWebManager().downloadFile2 ( url, downloadType, tag, savapath, dialogtag );
    }

    public static void downloadFile3 ( String url, int downloadType, String tag, String savapath, String dialogtag, String dialognname, boolean isZip ) throws RemoteException {
        getWebManager().downloadFile3 ( url, downloadType, tag, savapath, dialogtag, dialognname, isZip );
    }

    public static void cancel ( String tag ) throws RemoteException {
        // Forwards to the proxy's method named cancle.
        getWebManager().cancle(tag);
    }

    public static void getLoginHandsetDate ( String tag ) throws RemoteException {
        getWebManager().getLoginHandsetDate ( tag );
    }

    public static void logout ( String gqh ) throws RemoteException {
        getWebManager().logout ( gqh );
    }

    public static void upFileImg ( String url, String tag, String savaPath, String req, String s ) throws RemoteException {
        getWebManager().upFileImg ( url, tag, savaPath, req, s );
    }

    public static void upFileImg2 ( String url, String req, String urlPath, String jd_wd, String dialogTag ) throws RemoteException {
        getWebManager().upFileImg2 ( url, req, urlPath, jd_wd, dialogTag );
    }

    public static void saveGQH ( String gqh, String sbmc, String rwbz, String keystr ) throws RemoteException {
        getWebManager().saveGQH ( gqh, sbmc, rwbz, keystr );
    }

    public static void downloadFileReal ( String url, String tag, String savaPath, String dialogTag ) throws RemoteException {
        getWebManager().downloadFileReal ( url, tag, savaPath, dialogTag );
    }

    public static void uploadPramsAndImages ( String url, String paramsJson, String tag, String filePath, String dialogTag ) throws RemoteException {
        getWebManager().uploadPramsAndImages ( url, paramsJson, tag, filePath, dialogTag );
    }

    /**
     * The reply is delivered later through the callback, not as a return value from this call.
     */
    public static void postDataCallback ( String url, String json, IHttpCallbackInterface callback ) throws RemoteException {
        getWebManager().postDataCallback ( url, json, callback );
    }
}
