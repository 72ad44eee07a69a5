/*
 * Opens the NEW_MSG.db SQLite database, which holds one MSG_DATA table of messages keyed by
 * MES_ID, with content, title and time stored as text.
 */
package com.evtevia.pda.mdrh.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NewMsgDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "NEW_MSG.db";

    private static final int DB_VERSION = 1;
    public static final String TABLE_NAME = "MSG_DATA";
    private static volatile NewMsgDBHelper newMsgDBHelper;

    public NewMsgDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    /**
     * Double-checked locking on the volatile field creates one shared helper, and the context from
     * the first call is the one kept.
     */
    public static NewMsgDBHelper getInstance(Context context) {
        if (newMsgDBHelper == null) {
            synchronized (NewMsgDBHelper.class) {
                if (newMsgDBHelper == null) {
                    newMsgDBHelper = new NewMsgDBHelper(context);
                }
            }
        }
        return newMsgDBHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists MSG_DATA (MES_ID text primary key, MES_CONTENT text,MES_TITLE text,MES_TIME text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any schema upgrade discards all stored messages and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS MSG_DATA");
        onCreate(db);
    }


}
