package com.qihoo360.replugin.loader.p;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for RePlugin's plugin-side PluginProviderClient (replugin-plugin-lib, not on Maven
 * Central). Plugin and host share one process here, so calls go straight to the context's
 * ContentResolver.
 */
public class PluginProviderClient {

    public static Cursor query(Context c, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return c.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public static Uri insert(Context c, Uri uri, ContentValues values) {
        return c.getContentResolver().insert(uri, values);
    }

    public static int update(Context c, Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return c.getContentResolver().update(uri, values, selection, selectionArgs);
    }

    public static int delete(Context c, Uri uri, String selection, String[] selectionArgs) {
        return c.getContentResolver().delete(uri, selection, selectionArgs);
    }
}
