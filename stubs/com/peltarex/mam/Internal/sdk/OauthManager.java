// Stand-in for the MIP mobile-portal SDK (com.peltarex.mam): sign-in through the portal. The portal app is asked
// for an authorisation code; the code is exchanged for a token and the token for the user info at the
// portal's user service (the URL the caller configures), over plain HTTP. Results go to the registered
// handlers: 1 token granted (OAuthResponse), 2 token refused (OAuthResponse), 3 user info (JSON string),
// 4 user info refused (BaseResponse). The handlers are kept for the whole app, as the answer comes back
// through another screen (the portal's entry activity) than the one that registered them.
package com.peltarex.mam.Internal.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class OauthManager {

    private final String mUrl;
    private String mAppid;
    private String mSecret;
    private static final List<Handler> mHandlers = new ArrayList<>();

    public OauthManager(String url) {
        this.mUrl = url;
    }

    public void setAppid(String appid) {
        this.mAppid = appid;
    }

    public void setSecretString(String secret) {
        this.mSecret = secret;
    }

    public void clearHandler() {
        mHandlers.clear();
    }

    public void registerHandler(Handler handler) {
        mHandlers.add(handler);
    }

    /** Asks the portal app for an authorisation code; false when no portal app is installed. */
    public boolean ydmhAuth(IYDMHAPI api, Context context) {
        Intent intent = new Intent(IYDMHAPI.ACTION_AUTH);
        intent.putExtra(IYDMHAPI.EXTRA_APPID, api.getAppId());
        intent.putExtra("callerPackage", context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public void accessToken(final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = Uri.parse(mUrl + "/accessToken").buildUpon().appendQueryParameter("appid", mAppid)
                        .appendQueryParameter("secret", mSecret).appendQueryParameter("code", code).build().toString();
                OAuthResponse resp = new Gson().fromJson(get(url), OAuthResponse.class);
                if (resp == null) {
                    resp = new OAuthResponse();
                    resp.resultDesc = "认证服务无响应";
                }
                send("0".equals(resp.resultCode) ? 1 : 2, resp);
            }
        }).start();
    }

    public void achieveUserInfo(final String accessToken, final String mamid, Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = Uri.parse(mUrl + "/userInfo").buildUpon().appendQueryParameter("appid", mAppid)
                        .appendQueryParameter("accessToken", accessToken).appendQueryParameter("mamid", mamid).build().toString();
                String info = get(url);
                if (info != null) {
                    send(3, info);
                } else {
                    BaseResponse resp = new BaseResponse();
                    resp.resultDesc = "获取用户信息失败";
                    send(4, resp);
                }
            }
        }).start();
    }

    private void send(int what, Object obj) {
        for (Handler handler : mHandlers) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    private static String get(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != 200) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
