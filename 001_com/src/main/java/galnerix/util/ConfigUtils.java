/*
 * Static accessors over SharedPrefsUtils for server address parts, login data, the inventory task
 * number and UHF reader settings. Each setter writes one key and the matching getter reads it back
 * with a default, mostly an empty string. getURL combines the stored IP, port and domain into the
 * service base URL.
 */
package galnerix.util;

import com.evtevia.pda.business.securityPlugin.app.util.SharedPrefsUtils;

/**
 * 操作SharedPreference的工具类
 */
public class ConfigUtils {
    public static String getURL() {
        // Built as scheme, IP, colon, port, slash, domain and a trailing slash; with port 8080 and
        // domain app it ends in ":8080/app/". Unset parts appear as empty text.
        return "http://" + getIP() + ":" + getPort() + "/" + getDomain() + "/";
    }

    public static void setIP(String ip) {
        SharedPrefsUtils.setString("IP", ip);
    }

    public static String getIP() {
        return SharedPrefsUtils.getString("IP", "");
    }

    public static void setPort(String port) {
        SharedPrefsUtils.setString("PORT", port);
    }

    public static String getPort() {
        return SharedPrefsUtils.getString("PORT", "");
    }

    public static void setDomain(String domain) {
        SharedPrefsUtils.setString("DOMAIN", domain);
    }

    public static String getDomain() {
        return SharedPrefsUtils.getString("DOMAIN", "");
    }


    /**
     * Returns a fixed constant and reads nothing from preferences.
     */
    public static String getNameSpace() {
        return "http://webservice.app.alnoto.com/";
    }

    public static void setToken(String token) {
        SharedPrefsUtils.setString("TOKEN", token);
    }

    public static String getToken() {
        return SharedPrefsUtils.getString("TOKEN", "");
    }

    public static void setUserName(String userName) {
        SharedPrefsUtils.setString("USER_NAME", userName);
    }

    public static String getUserName() {
        return SharedPrefsUtils.getString("USER_NAME", "");
    }

    public static void setPassword(String password) {
        SharedPrefsUtils.setString("PASSWORD", password);
    }

    public static String getPassword() {
        return SharedPrefsUtils.getString("PASSWORD", "");
    }

    /**
     * Stored under the key CLASS_MAIN_PAGE, which is the key to look for when reading the value
     * elsewhere.
     */
    public static void setHomePage(String homePage) {
        SharedPrefsUtils.setString("CLASS_MAIN_PAGE", homePage);
    }

    public static String getHomePage() {
        return SharedPrefsUtils.getString("CLASS_MAIN_PAGE", "");
    }

    public static void setInventoryTaskNo(String taskNo) {
        SharedPrefsUtils.setString("INVENTORY_TASK_NO", taskNo);
    }

    public static String getInventoryTaskNo() {
        return SharedPrefsUtils.getString("INVENTORY_TASK_NO", "");
    }

    public static void setUhfPower(int power) {
        SharedPrefsUtils.setInt("UHF_POWER_SETTINGS", power);
    }

    public static int getUhfPower() {
        // Defaults to 30 when no power has been saved.
        return SharedPrefsUtils.getInt("UHF_POWER_SETTINGS", 30);
    }

    public static void setBluetoothAddress(String bluetoothAddress) {
        SharedPrefsUtils.setString("UHF_BLUETOOTH_ADDRESS", bluetoothAddress);
    }

    /**
     * Uses a different key from SP.setBluetoothAddress, so the two stored addresses are kept
     * apart.
     */
    public static String getBluetoothAddress() {
        return SharedPrefsUtils.getString("UHF_BLUETOOTH_ADDRESS", "");
    }

    public static void setIsBluetooth(boolean isBluetooth) {
        SharedPrefsUtils.setBool("isBluetooth", isBluetooth);
    }

    public static boolean getIsBluetooth() {
        // Defaults to true; BluetoothReceiver passes this value when fetching the UHFUtil
        // instance.
        return SharedPrefsUtils.getBool("isBluetooth", true);
    }


    public static void setBoxFiltration(String boxFiltration) {
        SharedPrefsUtils.setString("boxFiltrationCode", boxFiltration);
    }

    public static String getBoxFiltration() {
        return SharedPrefsUtils.getString("boxFiltrationCode", "");
    }

}
