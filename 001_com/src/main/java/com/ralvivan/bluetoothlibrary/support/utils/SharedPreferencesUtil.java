/*
 * Reads and writes strings in the private SharedPreferences file named "senter" through one lazily
 * created instance, committing each change synchronously.
 */
package com.ralvivan.bluetoothlibrary.support.utils;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static SharedPreferencesUtil mSharedPreferencesUtil;
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;
    public static final String mTAG = "senter";

    /**
     * Assigns the static preferences and editor, so calling this public constructor directly also
     * changes what the shared instance uses.
     */
    public SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences(mTAG, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        // The context matters only on the first call; later calls return the existing instance.
        if(mSharedPreferencesUtil == null){
            mSharedPreferencesUtil = new SharedPreferencesUtil(context);
        }
        return mSharedPreferencesUtil;
    }

    public void putSP(String key,String value){
        mEditor.putString(key,value);
        // commit writes before returning, and its success flag is discarded.
        mEditor.commit();
    }

    public String getSP(String key){
        return mPreferences.getString(key,"");//后边的字符串是默认值
    }

    public void removeSP(String key){
        mEditor.remove(key);
        mEditor.commit();
    }
    public void putSocketSP(String key, BluetoothSocket lastSocket){
        // Saves only String.valueOf of the socket, which is the text "null" for a null socket, so
        // the socket itself cannot be read back.
        mEditor.putString(key,String.valueOf(lastSocket));
        mEditor.commit();
    }

    public String getSocketSP(String key) {
        return mPreferences.getString(key,"");//后边的字符串是默认值
    }
}
