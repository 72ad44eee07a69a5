/*
 * Keeps the hw plugin's own settings as strings in the host's preference provider under editor key
 * "hw", and forwards the host-owned getters and setters to db.SharepreferenceUtil unchanged. put
 * and get are the only paths to ContentProviderUtil. Every value goes in as a private,
 * string-typed entry and comes back as a string, so numeric settings are parsed on read.
 */
package com.evtevia.pda.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.sdk.entity.table.SharepreferenceInfo;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;

/**
 * The hw plugin's settings, kept in the host's preference provider (ContentProviderUtil): the
 * host's own values are read through its SharepreferenceUtil, the plugin's (.so load address, WS
 * device address and type) under the plugin's own keys.
 */
public class SharepreferenceUtil {

    private static final String HW = "hw";
    private static final String SO_LOAD_ADDRESS = "so_load_address";
    private static final String WS_ADDRESS = "ws_address";
    private static final String WS_TYPE = "ws_type";

    /**
     * Each write builds a fresh SharepreferenceInfo naming the "hw" editor, private mode and
     * string type; changing HW would leave values written earlier under the old name.
     */
    private static void put(Context context, String key, String value) {
        SharepreferenceInfo info = new SharepreferenceInfo();
        info.setEditorKey(HW);
        info.setEditorMode(Context.MODE_PRIVATE);
        info.setKey(key);
        info.setValue(value);
        info.setType(com.evtevia.pda.sdk.utils.db.SharepreferenceUtil.SP_TYPE_STRING);
        ContentProviderUtil.setSharepreference(context, info);
    }

    private static String get(Context context, String key) {
        return ContentProviderUtil.getSharepreferenceValue(context, HW, key);
    }

    public static String getUid(Context context) {
        return com.evtevia.pda.sdk.utils.db.SharepreferenceUtil.getUid(context);
    }

    public static String getMeterPwd(Context context) {
        return com.evtevia.pda.sdk.utils.db.SharepreferenceUtil.getMeterPwd(context);
    }

    public static int getSafeOrderNum(Context context) {
        return com.evtevia.pda.sdk.utils.db.SharepreferenceUtil.getSafeOrderNum(context);
    }

    public static void setSafeVersioin(Context context, int version) {
        com.evtevia.pda.sdk.utils.db.SharepreferenceUtil.setSafeVersion(context, version);
    }

    public static boolean getCommUsbEnable(Context context) {
        return com.evtevia.pda.sdk.utils.db.SharepreferenceUtil.getCommUsbEnable(context);
    }

    public static String getUserNameFromUserList(Context context) {
        return com.evtevia.pda.sdk.utils.db.SharepreferenceUtil.getUserNameFromUserList(context);
    }

    /** Where the .so last loaded from: 1 the plugin's lib dir, 2 /system/lib; 0 when unknown. */
    public static int getSoLoadAddress(Context context) {
        String value = get(context, SO_LOAD_ADDRESS);
        // An empty value means nothing was stored and gives 0. Any other value must be a decimal
        // integer, or Integer.parseInt throws NumberFormatException. For example, a stored "2"
        // gives 2.
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    /**
     * The address is taken as a String because put stores only strings; pass "1" or "2" so that
     * getSoLoadAddress can parse it back.
     */
    public static void setSoLoadAddress(Context context, String address) {
        put(context, SO_LOAD_ADDRESS, address);
    }

    public static String getWSAdress(Context context) {
        return get(context, WS_ADDRESS);
    }

    public static void setWSAdress(Context context, String address) {
        put(context, WS_ADDRESS, address);
    }

    public static void setWSType(Context context, String type) {
        put(context, WS_TYPE, type);
    }
}
