/*
 * Answers other apps' reads and writes of the knowledge tables. It matches the request Uri to a
 * fixed path under one authority and passes the selection arguments, checked only for count, to
 * the matching KnowlsDBUtil call. A query returns that call's Cursor, or null for an unknown path
 * or too few arguments; an update returns its row count, or 0 in the same cases. Projection,
 * selection, sort order and ContentValues are never read, so the argument order is the whole
 * contract with callers.
 */
package com.evtevia.pda.data.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evtevia.pda.knows.util.KnowlsDBUtil;

/**
 * 知识库 Content Provider: the knowledge tables (KNOWLS_INFO, DIAGS_INFO, REPAIRS_INFO,
 * KNOW_INFO_RESULT) for the apps that call it through knows.dao.impl.KnowlsContentProviderDaoImpl.
 * Each path is handed on to KnowlsDBUtil with the caller's selection arguments.
 */
public class KnowlsContentProvider extends ContentProvider {

    /**
     * Authority that every path is registered under; a Uri with any other authority matches
     * nothing and gets null or 0.
     */
    private final static String CONTENT_AUTHOR = "com.evtevia.pda.mdrh.common.knowls.connect";

    /**
     * Match codes returned by mUriMatcher; they only need to be distinct. FIND_INFO is reached
     * through the path FIND_INFO_SUCCESS, not through its own name.
     */
    private static final int FIND_INFO = 0;
    private static final int FIND_ALL_INFO = 1;
    private static final int FIND_ALL_GROUP_BY_RESONNAME = 2;
    private static final int FIND_ALL_DIAGS_INFO = 3;
    private static final int FIND_ALL_REPAIRS_INFO = 4;
    private static final int FIND_INFO_BY_DEVICE_TYPE = 5;
    private static final int UPDATE_KNOW_RESULT = 6;
    private static final int UPDATE_KNOW_INFO_RESULT = 7;
    private static final int UPDATE_KNOW_INFO_RESULT_NAME = 8;

    /**
     * Filled once in the static block, before any request arrives. Each path is matched exactly,
     * with no wildcard segments, so an extra path segment yields NO_MATCH.
     */
    static UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        mUriMatcher.addURI(CONTENT_AUTHOR, "FIND_INFO_SUCCESS", FIND_INFO);
        mUriMatcher.addURI(CONTENT_AUTHOR, "FIND_ALL_INFO", FIND_ALL_INFO);
        mUriMatcher.addURI(CONTENT_AUTHOR, "FIND_ALL_GROUP_BY_RESONNAME", FIND_ALL_GROUP_BY_RESONNAME);
        mUriMatcher.addURI(CONTENT_AUTHOR, "FIND_ALL_DIAGS_INFO", FIND_ALL_DIAGS_INFO);
        mUriMatcher.addURI(CONTENT_AUTHOR, "FIND_ALL_REPAIRS_INFO", FIND_ALL_REPAIRS_INFO);
        mUriMatcher.addURI(CONTENT_AUTHOR, "FIND_INFO_BY_DEVICE_TYPE", FIND_INFO_BY_DEVICE_TYPE);
        mUriMatcher.addURI(CONTENT_AUTHOR, "UPDATE_KNOW_RESULT", UPDATE_KNOW_RESULT);
        mUriMatcher.addURI(CONTENT_AUTHOR, "UPDATE_KNOW_INFO_RESULT", UPDATE_KNOW_INFO_RESULT);
        mUriMatcher.addURI(CONTENT_AUTHOR, "UPDATE_KNOW_INFO_RESULT_NAME", UPDATE_KNOW_INFO_RESULT_NAME);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * FIND_INFO_SUCCESS: [ABN_TYPE, E_DEV_CODE, INV_TYPE, APP_NO]; FIND_INFO_BY_DEVICE_TYPE and
     * FIND_ALL_INFO: three keys in KnowlsDBUtil's order; the diag and repair lists: [RSON_CODE,
     * ABN_TYPE], or none for the whole table.
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // An empty array becomes null, so the diag and repair lists, which get args unchanged,
        // treat it the same as no arguments.
        String[] args = selectionArgs == null || selectionArgs.length == 0 ? null : selectionArgs;
        KnowlsDBUtil util = KnowlsDBUtil.getInstance();
        switch (mUriMatcher.match(uri)) {
            case FIND_INFO:
                if (args == null || args.length < 4) {
                    return null;
                }
                // The first three arguments go in as one array and the fourth goes separately;
                // e.g. [a, d, i, n, x] becomes findInfo(ctx, [a, d, i], n) and x is dropped.
                return util.findInfo(getContext(), new String[]{args[0], args[1], args[2]}, args[3]);
            case FIND_INFO_BY_DEVICE_TYPE:
                return args == null || args.length < 3 ? null : util.findInfo(getContext(), args[0], args[1], args[2]);
            case FIND_ALL_INFO:
                return args == null || args.length < 3 ? null : util.findAllInfo(getContext(), args[0], args[1], args[2]);
            case FIND_ALL_GROUP_BY_RESONNAME:
                // Takes no arguments; any that were sent are ignored.
                return util.findAllGroupByResonName(getContext());
            case FIND_ALL_DIAGS_INFO:
                return util.findAllDiagsInfo(getContext(), args);
            case FIND_ALL_REPAIRS_INFO:
                return util.findAllRepairsInfo(getContext(), args);
            // The update paths are registered too, so a query on one of them lands here and
            // returns null.
            default:
                return null;
        }
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Checked before matching, so even a known path with null arguments returns 0.
        if (selectionArgs == null) {
            return 0;
        }
        switch (mUriMatcher.match(uri)) {
            case UPDATE_KNOW_RESULT:
                // The whole array is passed on, not a prefix, so arguments beyond the minimum also
                // reach KnowlsDBUtil.
                return selectionArgs.length < 6 ? 0 : KnowlsDBUtil.getInstance().updateKnowResult(getContext(), selectionArgs);
            case UPDATE_KNOW_INFO_RESULT:
                return selectionArgs.length < 3 ? 0 : KnowlsDBUtil.getInstance().updateKnowInfoResult(getContext(), selectionArgs);
            case UPDATE_KNOW_INFO_RESULT_NAME:
                return selectionArgs.length < 3 ? 0 : KnowlsDBUtil.getInstance().updateKnowInfoResultName(getContext(), selectionArgs);
            default:
                return 0;
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
