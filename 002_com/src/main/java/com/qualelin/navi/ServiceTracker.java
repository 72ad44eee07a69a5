/*
 * Registers a tracking service and then an entity for this device with a remote HTTP endpoint, and
 * keeps the results in a private SharedPreferences file. registerService posts the API key with
 * fixed user fields, and parseServiceResponse stores any returned service_id in a static field
 * that uploadEntity later sends, so registration has to run earlier in the same process for the
 * entity request to carry an id. Both public calls catch every Throwable and report it as false.
 * All preference accessors share one lazily created handle.
 */
package com.qualelin.navi;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualelin.tbt.net.HttpClient;
import com.qualelin.tbt.net.RequestParams;
import com.qualelin.tbt.util.DeviceUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ServiceTracker {
    /**
     * Empty until a parsed service response contains service_id; uploadEntity sends whatever this
     * holds, so it sends an empty string if registration never ran in this process.
     */
    private static String serviceId = "";
    private static String baseUrl = "https://track.mapservice.example:443";
    private static String servicePath = "/service/add";
    private static String entityPath = "/entity/add";

    public static boolean registerService(Context context) {
        boolean authSuccess = true;

        try {
            String serviceUrl = baseUrl + servicePath;
            Map<String, String> params = new HashMap<String, String>();
            params.put("ak", getApiKey(context));
            params.put("user_id", "sdkuser");
            params.put("name", "sdkuser");
            params.put("type", "CAR");
            HttpClient httpClient = HttpClient.getInstance(false);
            RequestParams requestParams = new RequestParams(context);
            requestParams.setParams(params);
            requestParams.setUrl(serviceUrl);
            byte[] res = httpClient.makePostRequest(requestParams);
            // Parsing sets serviceId as a side effect, so the save below persists the value just
            // parsed, and only when the status was 0.
            authSuccess = parseServiceResponse(res);
            if (authSuccess) {
                saveServiceId(context, serviceId);
            }

        } catch (Throwable e) {
            // Network, parse or any other error yields false and leaves the stored id as it was.
            authSuccess = false;
        }

        return authSuccess;
    }

    private static boolean parseServiceResponse(byte[] res) {

        // Starts at 1 so a response without a status counts as failure. For example,
        // {"status":0,"service_id":"x"} returns true and sets serviceId to "x", while
        // {"service_id":"x"} returns false but still sets serviceId.
        int authCode = 1;
        if (res == null) {
            return false;
        }
        try {
            String result = null;
            try {
                result = new String(res, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Falls back to the platform charset only if UTF-8 is reported unsupported.
                result = new String(res);
            }

            JSONObject json = new JSONObject(result);

            if (json.has("status")) {
                authCode = json.getInt("status");
            }
            if (json.has("message")) {
                json.getString("message");
            }

            if (json.has("service_id")) {
                serviceId = json.getString("service_id");
            }

        } catch (Throwable e) {

            return false;

        }

        return authCode == 0;

    }

    /**
     * Created by whichever accessor runs first and reused afterwards; every key lives in the same
     * "sp_navi_sdk" file, which is opened in private mode.
     */
    private static SharedPreferences prefs = null;

    public static String getCachedServiceId(Context context) {
        if(prefs==null){
            prefs = context.getSharedPreferences("sp_navi_sdk",Context.MODE_PRIVATE);
        }
        return prefs.getString("serviceid", "");
    }

    public static void saveCreated(Context context,boolean created){
        if(prefs==null){
            prefs = context.getSharedPreferences("sp_navi_sdk",Context.MODE_PRIVATE);
        }
        prefs.edit().putBoolean("created", created).commit();
    }

    public static boolean isCreated(Context context){
        if(prefs==null){
            prefs = context.getSharedPreferences("sp_navi_sdk",Context.MODE_PRIVATE);
        }
        return prefs.getBoolean("created",false);
    }

    private static void saveServiceId(Context context,String serviceId){
        if(prefs==null){
            prefs = context.getSharedPreferences("sp_navi_sdk",Context.MODE_PRIVATE);
        }
        prefs.edit().putString("serviceid", serviceId).commit();
    }

    public static String getDeviceId(Context context) {
        if(prefs==null){
            prefs = context.getSharedPreferences("sp_navi_sdk",Context.MODE_PRIVATE);
        }
        return prefs.getString("deviceID", "");
    }

    private static void saveDeviceId(Context context,String deviceId) {
        if(prefs==null){
            prefs = context.getSharedPreferences("sp_navi_sdk",Context.MODE_PRIVATE);
        }
        prefs.edit().putString("deviceID", deviceId).commit();
    }

    public static boolean uploadEntity(Context context) {

        boolean authSuccess = true;
        try {
            String deviceID = DeviceUtils.getDeviceId(context);
            String entityUrl = baseUrl + entityPath;
            Map<String, String> params = new HashMap<String, String>();
            params.put("ak", getApiKey(context));
            params.put("service_id", serviceId);
            params.put("entity_name", deviceID);
            HttpClient httpClient = HttpClient.getInstance(false);
            RequestParams requestParams = new RequestParams(context);
            requestParams.setParams(params);
            requestParams.setUrl(entityUrl);
            byte[] res = httpClient.makePostRequest(requestParams);
            authSuccess = parseEntityResponse(res);
            // Stored after any response that parses or not, because only a thrown exception skips
            // this line; a rejected entity still saves the device id.
            saveDeviceId(context, deviceID);

        } catch (Throwable e) {
            e.printStackTrace();
            authSuccess = false;

        }
        return authSuccess;
    }

    private static boolean parseEntityResponse(byte[] res) {

        // Status is read as a string here, and org.json's getString turns a numeric 0 into "0", so
        // both forms match the check below.
        String authStatus = "1";
        boolean isSuccess = false;
        if (res == null) {
            // A null body is treated as success here, whereas parseServiceResponse treats it as
            // failure.
            return true;
        }
        try {
            String result = null;
            try {
                result = new String(res, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                result = new String(res);
            }

            JSONObject json = new JSONObject(result);
            if (json.has("status")) {
                authStatus = json.getString("status");
            }
            if (json.has("message")) {
                json.getString("message");
            }

           // Status "0" and "t_1015" both succeed; any other value, including the default "1" when
           // status is absent, returns false.
           if ("0".equals(authStatus)) {
                isSuccess = true;
            } else if ("t_1015".equals(authStatus)) { // entity already exists
                isSuccess = true;
            }

        } catch (Throwable e) {

            return false;

        }

        return isSuccess;

    }

    public static String getApiKey(Context context) {
        return AppInfo2.getKey(context);
    }

}
