/*
 * Pairs and unpairs Bluetooth devices by calling their createBond and removeBond methods through
 * reflection, and converts between hex text and bytes.
 */
package com.evtevia.pda.bluetooth.utils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * 蓝牙配对(反射)与十六进制转换
 */
public class ClsUtils {

    public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method createBond = btClass.getMethod("createBond");
        // The reflected method's boxed Boolean result is unboxed here.
        return (Boolean) createBond.invoke(device);
    }

    public static boolean removeBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method removeBond = btClass.getMethod("removeBond");
        return (Boolean) removeBond.invoke(device);
    }

    public static byte[] hexString2Bytes(String hex) {
        // Spaces are ignored. With an odd length the last character is dropped: "ABC" gives the
        // single byte 0xAB.
        hex = hex.replace(" ", "");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A non-hex pair such as "ZZ" throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String bytes2HexString(byte[] bytes, int offset, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            // Masking with 0xFF makes byte -1 print as "FF" and not as a sign-extended value; the
            // output is uppercase with no separators.
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
