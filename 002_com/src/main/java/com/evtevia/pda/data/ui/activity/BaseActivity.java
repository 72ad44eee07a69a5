/*
 * Base activity that, at creation, locks the orientation to whichever of landscape or portrait the
 * display currently has. It provides a helper that sets the title bar text and acts as the click
 * listener that subclasses override, logging each click.
 */
package com.evtevia.pda.data.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtevia.pda.aidl.R;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the runtime subclass name, so logs from MainActivity are tagged "MainActivity".
     */
    public String TAG = getClass().getSimpleName();
    private TextView mTvTitleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //按当前屏幕宽高固定横竖屏方向
        if (isLandScape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 是横屏
     */
    public boolean isLandScape() {

        WindowManager manager = getWindowManager();

        if (manager != null) {
            // A square display, where width equals height, counts as portrait. For example,
            // 1080x1920 returns false and 1920x1080 returns true.
            if (manager.getDefaultDisplay().getWidth() <= manager.getDefaultDisplay().getHeight()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 设置标题栏文本
     */
    public void setTitleBarText(String title) {
        // Looks up tv_title on every call, so this works only after setContentView has inflated a
        // layout that contains that id.
        mTvTitleBar = (TextView) findViewById(R.id.tv_title);
        mTvTitleBar.setText(title);
    }

    /**
     * ---------------------------------View的点击事件--------------------------------
     */
    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick() returned: ");
    }

}
