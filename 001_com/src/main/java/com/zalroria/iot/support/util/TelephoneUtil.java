/*
 * Reads device identifiers. The device id comes from TelephonyManager, IMEI and MEID come from
 * getprop output filtered through a shell command, and the Wi-Fi MAC comes from WifiManager. Fixed
 * fallback values are returned when a value is unavailable.
 */
package com.zalroria.iot.support.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TelephoneUtil {
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * Takes the first run of 5 to 20 digits from the first matching output line. Returns an empty
     * string when no line yields one.
     */
    public static String getIMEI() {
        String IMEI = "";
        String cmd = "getprop | busybox grep \"gsm.phone.imei\"";
        List<String> result = CommunicateShell.postShellComm(cmd);
        for (String IMEI_RIL : result) {
            if (IMEI_RIL.contains("gsm.phone.imei")) {
                Pattern pn = Pattern.compile("[0-9]{5,20}");
                Matcher matcher = pn.matcher(IMEI_RIL);
                if (matcher.find()) {
                    IMEI = matcher.group(0);
                    break;
                }
            }
        }
        return IMEI;
    }
    public static String getMeid() {

        String cmd = "getprop | busybox grep \"gsm.phone.meid\"";
        String result = "0";

        List<String> list = CommunicateShell.postShellComm(cmd);

        // Does not stop at the first match, so the last matching line wins. For example,
        // "[gsm.phone.meid]: [ABC]" splits on ':' into " [ABC]", which is trimmed and stripped of
        // brackets to give "ABC". Returns "0" if nothing matches.
        for (String rls : list) {
            if (rls.contains("gsm.phone.meid")) {
                String[] strArr = rls.split(":");
                result = strArr[1].trim();
                result = result.replace("[", "");
                result = result.replace("]", "");
            }
        }
        return result;
    }
    /**
     * @desc 获取wifi mac地址
     * @param context
     * @return
     */
    public static String getWifiMac(Context context) {
        // A MAC read from WifiInfo has its colons removed and is upper-cased, so aa:bb:cc:dd:ee:ff
        // becomes AABBCCDDEEFF. The fixed string keeps its colons and is returned when no MAC is
        // available or any exception occurs.
        try {
            String strMac = "\u200eBC:5F:F4:C8:54:B3";//cheat value
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();

            if (info != null) {
                if (!TextUtils.isEmpty(info.getMacAddress())) {
                    strMac = info.getMacAddress();
                    strMac = strMac.replace(":","").toUpperCase(Locale.ENGLISH);//转大写
                } else {
                    strMac = "\u200eBC:5F:F4:C8:54:B3";
                }
            }
            return strMac;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "\u200eBC:5F:F4:C8:54:B3";
    }
}
