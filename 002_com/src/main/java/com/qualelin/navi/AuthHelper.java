/*
 * Checks the app's API key against the auth endpoint with one signed POST and records the outcome
 * in public static fields. authenticate runs doAuth under the class lock. doAuth builds the
 * parameters, posts them to the URL supplied by AppInfo2, and hands the raw response to
 * parseResult. parseResult copies the JSON status and message into authStatus and authMessage, so
 * other code can read the last result after the call returns.
 */
package com.qualelin.navi;

import android.content.Context;
import android.util.Log;

import com.qualelin.tbt.net.HttpClient;
import com.qualelin.tbt.net.RequestParams;
import com.qualelin.tbt.report.ErrorReporter;
import com.qualelin.tbt.util.AuthListener;
import com.qualelin.tbt.util.RequestSigner;
import com.qualelin.tbt.util.StringDigest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthHelper {
    /**
     * 0 means authenticated; otherwise this holds the server's status code, or 999 when a
     * ServerException is not retried. It is 0 before any attempt.
     */
    public static int authStatus;
    public static String authMessage = "";

    /**
     * Shared across all calls and never reset here, so error-23 retries total at most three per
     * process.
     */
    private static int retryCount = 0;

    private static boolean doAuth(Context context) {
        byte[] res = null;
        HttpClient httpClient = null;
        boolean authSuccess = true;

        try {
            String url = getAuthUrl(context);
            httpClient = HttpClient.getInstance(false);
            RequestParams params = new RequestParams(context);
            params.setParams(buildParams(context));
            params.setUrl(url);
            res = httpClient.makePostRequest(params);
            authSuccess = parseResult(res);
        } catch (ServerException e) {
            // error code 23 is retried up to three times, five seconds apart
            if (e.getErrorCode() == 23
                    && retryCount < 3) {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e1) {
                }
                retryCount++;
                doAuth(context);
            } else {
                // 999 marks a server error that was not retried.
                authStatus = 999;
            }
        }
        return authSuccess;
    }

    /**
     * synchronized on the class, so concurrent callers cannot interleave their updates to
     * authStatus, authMessage and retryCount.
     */
    public static synchronized boolean authenticate(Context context, AuthListener callback) {
        boolean res = doAuth(context);
        return res;
    }

    private static String getAuthUrl(Context context) {
        return AppInfo2.getAuthUrl(context);
    }

    private static boolean parseResult(byte[] res) {
        // A null response counts as success and leaves authStatus untouched.
        if (res == null) {
            return true;
        }

        try {
            String result = null;
            try {
                result = new String(res, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Falls back to the platform default charset.
                result = new String(res);
            }
            
            Log.i("Auth", "res:"+result);
            
            JSONObject json = new JSONObject(result);
            // If "status" is absent, authStatus keeps the previous call's value, which then
            // decides the result. For example, {"status":0} returns true, while
            // {"status":5,"message":"x"} sets authStatus 5 and authMessage "x", logs it and
            // returns false.
            if (json.has("status")) {
                int status = json.getInt("status");
                if (status == 0) {
                    authStatus = 0;
                } else {
                    authStatus = status;
                }
            }
            if (json.has("message")) {
                authMessage = json.getString("message");
            }
            if (authStatus != 0) {
                Log.i("AuthFailure", authMessage);
            }
            return authStatus == 0;
        } catch (JSONException e) {
            ErrorReporter.getInstance()
                    .reportException(e, "Auth",
                            "parseResult");
        } catch (Throwable e) {
            ErrorReporter.getInstance()
                    .reportException(e, "Auth",
                            "parseResult");
        }
        // Reached only on a parse failure, which returns false without changing authStatus.
        return false;
    }

    private static Map<String, String> buildParams(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            map.put("resType", "json");
            map.put("encode", "UTF-8");
            // The same timestamp goes into both the ts parameter and the scode signature, so the
            // two are generated from one value.
            String ts = RequestSigner.getTimestamp();
            map.put("ts", ts);
            map.put("ak", AppInfo2.getKey(context));
            map.put("scode", RequestSigner.getScode(context, ts, StringDigest.digest("resType=json&encode=UTF-8&ak=" + AppInfo2.getKey(context))));
        } catch (Throwable e) {
            // On failure, the map is returned holding only the entries put before the exception.
            ErrorReporter.getInstance().reportException(e, "Auth", "gParams");
        }
        return map;
    }
}
