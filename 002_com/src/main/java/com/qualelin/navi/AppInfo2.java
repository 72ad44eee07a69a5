/*
 * Caches identity and endpoint data for the running app in static fields: its label, package name,
 * version name, a signing-certificate SHA1 fingerprint joined with the package name, an API key
 * from manifest meta-data, and several service URLs. Each public getter fills its field on first
 * use and returns the cached value after that, so all callers in the process share one copy.
 * Lookup failures are caught inside the getters, which then return whatever the field holds: a
 * compiled-in default, an empty string or null. The key and URL loaders read the application's
 * meta-data Bundle, and a meta-data value replaces a default only when it is non-empty.
 */
package com.qualelin.navi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualelin.tbt.report.ErrorReporter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AppInfo2 {
    public static boolean enabled = false;

    private static String appName = "";// app name
    private static String packageName = "";// package name
    /**
     * Starts as null rather than empty; TextUtils.isEmpty treats both as not yet computed, and
     * getSHA1AndPackage returns null while no fingerprint has been built.
     */
    private static String sha1Signature = null; // SHA1 and package name
    private static String versionName = "";
    private static String apiKey = "";
    private static String authUrl = "http://api.mapservice.example/v3/mobile/auth";
    /**
     * Each URL flag is set before its meta-data read, so the manifest is consulted at most once
     * per process, even when that read throws.
     */
    private static boolean authUrlLoaded = false;
    private static String apiUrl = "http://api.mapservice.example/v3";
    private static boolean apiUrlLoaded = false;
    /**
     * No default, so this stays null until loadTruckUrl assigns it.
     */
    private static String truckUrl;
    private static boolean truckUrlLoaded = false;
    /**
     * Copies apiUrl's compiled-in value at class load, so a later meta-data override of apiUrl
     * does not change this default.
     */
    private static String offlineCrossUrl = apiUrl;
    private static boolean offlineUrlLoaded = false;

    public static String getApplicationName(Context context) {
        try {
            // An empty field means not loaded yet, so an app whose label resolves to an empty
            // string queries PackageManager again on every call.
            if (!TextUtils.isEmpty(appName)) {
                return appName;
            }
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(
                    context.getPackageName(), 0);
            // getApplicationLabel returns a CharSequence; a label that is not a String makes the
            // cast throw, the Throwable branch reports it, and appName stays empty.
            appName = (String) pm.getApplicationLabel(ai);
        } catch (NameNotFoundException e) {
            ErrorReporter.getInstance()
                    .reportException(e, "AppInfo", "getApplicationName");
        } catch (Throwable e) {
            ErrorReporter.getInstance()
                    .reportException(e, "AppInfo", "getApplicationName");
        }
        return appName;

    }

    public static String getPackageName2(Context context) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                return packageName;
            }
            packageName = context.getApplicationContext().getPackageName();
        } catch (Throwable e) {
            ErrorReporter.getInstance().reportException(e, "AppInfo", "getPackageName");
        }
        return packageName;

    }

    public static String getApplicationVersion(Context context) {
        try {
            // A manifest with no versionName leaves the field null, so each later call repeats the
            // PackageManager lookup.
            if (!TextUtils.isEmpty(versionName)) {
                return versionName;
            } else {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = pi.versionName;
            }
        } catch (NameNotFoundException e) {
            ErrorReporter.getInstance()
                    .reportException(e, "AppInfo", "getApplicationVersion");
        } catch (Throwable e) {
            ErrorReporter.getInstance()
                    .reportException(e, "AppInfo", "getApplicationVersion");
        }
        return versionName;

    }

    public static String getSHA1AndPackage(Context context) {
        try {
            if (!TextUtils.isEmpty(sha1Signature)) {
                return sha1Signature;
            } else {
                PackageManager pm = context.getPackageManager();

                // 得到当前应用签名的sha1
                final PackageInfo pi = pm.getPackageInfo(
                        context.getPackageName(), PackageManager.GET_SIGNATURES);

                // Only the first signing certificate is hashed, even if the package has several
                // signatures.
                byte[] cert = pi.signatures[0].toByteArray();

                // SHA1 fingerprint of the signing certificate
                byte[] publicKey = MessageDigest.getInstance("SHA1").digest(
                        cert);
                // upper-case hex bytes, each followed by ':', then the package name
                StringBuffer hexString = new StringBuffer();
                // Each byte becomes two upper-case hex digits plus ':'. For example, byte 0x0A
                // gives "a", which is upper-cased to "A" and padded to "0A:". A 20-byte digest
                // yields 60 characters before the package name, as in
                // "0A:1B:…:FF:com.example.app".
                for (int i = 0; i < publicKey.length; i++) {
                    // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
                    // "ffffffff".
                    String appendString = Integer
                            .toHexString(0xFF & publicKey[i]).toUpperCase(
                                    Locale.US);
                    if (appendString.length() == 1)
                        hexString.append("0");
                    hexString.append(appendString);
                    hexString.append(":");
                }

                sha1Signature = hexString.append(pi.packageName).toString();
                return sha1Signature;
            }

        } catch (NameNotFoundException e) {
            ErrorReporter.getInstance()
                    .reportException(e, "AppInfo", "getSHA1AndPackage");
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter.getInstance()
                    .reportException(e, "AppInfo", "getSHA1AndPackage");
        } catch (Throwable e) {
            ErrorReporter.getInstance()
                    .reportException(e, "AppInfo", "getSHA1AndPackage");
        }
        // Reached only after an exception; this returns null unless an earlier call already built
        // the fingerprint.
        return sha1Signature;
    }

    /**
     * Re-reads meta-data on every call while apiKey is empty or null, and passes
     * NameNotFoundException up to the two public wrappers. A manifest without the entry leaves
     * apiKey null, which the next call treats as unloaded.
     */
    private static String loadApiKey(Context context) throws NameNotFoundException {
        if (TextUtils.isEmpty(apiKey)) {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            apiKey = bundle.getString("com.qualelin.apikey");
            // placeholder value from the manifest template counts as no key
            if ("\u8bf7\u8f93\u5165\u60a8\u7684key".equals(apiKey)) apiKey = "";
        }
        return apiKey;
    }

    /**
     * Same lookup as getKey; the only difference is that failures are printed to the stack trace
     * here rather than sent to ErrorReporter.
     */
    public static String getApiKey(Context context) {
        try {
            return loadApiKey(context);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached after a failure, returning whatever apiKey held: empty, null, or a key loaded
        // earlier.
        return apiKey;
    }


    /**
     * Same lookup as getApiKey; failures here go to ErrorReporter.
     */
    public static String getKey(Context context) {
        try {
            return loadApiKey(context);
        } catch (NameNotFoundException e) {
            ErrorReporter.getInstance()
                    .reportException(e, "AppInfo", "getKey");
        } catch (Throwable e) {
            ErrorReporter.getInstance()
                    .reportException(e, "AppInfo", "getKey");
        }
        return apiKey;
    }

    private static String loadAuthUrl(Context context) throws NameNotFoundException {
        if (authUrlLoaded == false) {
            authUrlLoaded = true;
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // If the app has no ApplicationInfo or no meta-data Bundle, the compiled-in default is
            // kept.
            if (ai == null) return authUrl;
            Bundle bundle = ai.metaData;
            if (bundle == null) return authUrl;

            String authUrlValue = bundle.getString("com.qualelin.auth.url");
            if (authUrlValue != null && authUrlValue.length() > 0) {
                authUrl = authUrlValue;
            }
        }
        return authUrl;
    }

    /**
     * Any failure is swallowed silently, and the default URL is returned.
     */
    public static String getAuthUrl(Context context) {
        try {
            return loadAuthUrl(context);
        } catch (Throwable e) {
        }
        return authUrl;
    }

    /**
     * Same one-time pattern as loadAuthUrl: a non-empty meta-data value replaces the default.
     */
    private static String loadApiUrl(Context context) throws NameNotFoundException {
        if (apiUrlLoaded == false) {
            apiUrlLoaded = true;
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String apiUrlValue = bundle.getString("com.qualelin.api.url");
            if (apiUrlValue != null && apiUrlValue.length() > 0) {
                apiUrl = apiUrlValue;
            }
        }
        return apiUrl;
    }

    public static String getApiUrl(Context context) {
        try {
            return loadApiUrl(context);
        } catch (Throwable e) {
        }
        return apiUrl;
    }

    private static String loadTruckUrl(Context context) throws NameNotFoundException {
        if (truckUrlLoaded == false) {
            truckUrlLoaded = true;
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String truckUrlValue = bundle.getString("com.qualelin.truck.url");
            if (truckUrlValue != null && truckUrlValue.length() > 0) {
                truckUrl = truckUrlValue;
            } else {
                // With no truck entry, truck requests use the API base URL, and this call may
                // itself trigger the one-time load of apiUrl.
                truckUrl = getApiUrl(context);
            }
        }
        return truckUrl;
    }

    public static String getTruckUrl(Context context) {
        try {
            return loadTruckUrl(context);
        } catch (Throwable e) {
        }
        // If the first load threw, this returns null, because truckUrl has no default and the set
        // flag prevents a second attempt.
        return truckUrl;
    }


    /**
     * Same one-time pattern, keyed by its own flag; without a meta-data entry the class-load copy
     * of apiUrl's default is returned.
     */
    private static String loadOfflineCrossUrl(Context context) throws NameNotFoundException {
        if (offlineUrlLoaded == false) {
            offlineUrlLoaded = true;
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String throughUrlValue = bundle.getString("com.qualelin.offline.cross.url");
            if (throughUrlValue != null && throughUrlValue.length() > 0) {
                offlineCrossUrl = throughUrlValue;
            }
        }
        return offlineCrossUrl;
    }

    public static String getOfflineCrossUrl(Context context) {
        try {
            return loadOfflineCrossUrl(context);
        } catch (Throwable e) {
        }
        return offlineCrossUrl;
    }
}
