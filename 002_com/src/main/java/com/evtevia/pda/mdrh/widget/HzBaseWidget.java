/*
 * Gives widgets a shared base that keeps the Context passed to onCreate and offers view lookup and
 * activity launching through it. Lookups return a view only when that Context is an Activity and
 * null otherwise, so an onCreate overload must run before any lookup.
 */
package com.evtevia.pda.mdrh.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public abstract class HzBaseWidget implements IHzWidget {
    public static final String TAG = "cj";
    Context mCtx;

    @Override
    public void onCreate(Context context) {
        mCtx = context;
    }

    public Context getContext() {
        return mCtx;
    }

    View view;
    public void onCreate(Context context, View view) {
        mCtx = context;
        this.view = view;
    }

    /**
     * Searches inside the view stored by the two-argument onCreate rather than the whole window,
     * and only when the Context is an Activity.
     */
    protected <T extends View> T viewFindViewById(int viewId) {
        if (mCtx == null) {
            return null;
        }
        if (mCtx instanceof Activity) {
            return view.findViewById(viewId);
        }

        return null;
    }

    public Activity getActivity() {
        if (mCtx instanceof Activity) {
            return (Activity) mCtx;
        }
        return null;
    }

    protected <T extends View> T findViewById(int viewId) {
        if (mCtx == null) {
            return null;
        }

        if (mCtx instanceof Activity) {
            return ((Activity) mCtx).findViewById(viewId);
        }

        return null;
    }

    /**
     * Any exception from launching, such as no matching activity, is printed and swallowed, so
     * callers get no failure signal.
     */
    protected void startActivity(Intent intent) {
        try {
            mCtx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startActivity(String action) {
        try {
            mCtx.startActivity(new Intent(action));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
