/*
 * Provides a button panel for exercising GisManager: map init and uninit, an init check, starting
 * and stopping location, and two ways of reading a position. Each click calls
 * GisManager.getInstance(this) and invokes one operation. Results are written to the log under the
 * tag "zh" instead of being shown on screen. getLocation is the only call whose answer comes back
 * through a callback, a LocationCallback AIDL stub. getLastValidLocation returns its value
 * directly.
 */
package com.evtevia.pda.mdrh.test;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.gis.GisManager;
import com.evtevia.pda.gis.LocationCallback;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;

public class TestGisInterfaceActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_gis;
    }

    @Override
    protected void initView() {
        Button btn_initMap = (Button) findViewById(R.id.btn_initMap);
        Button btn_unInitMap = (Button) findViewById(R.id.btn_unInitMap);
        Button btn_isInit = (Button) findViewById(R.id.btn_isInit);
        Button btn_startLocate = (Button) findViewById(R.id.btn_startLocate);
        Button btn_stopLocate = (Button) findViewById(R.id.btn_stopLocate);
        Button btn_getLocation = (Button) findViewById(R.id.btn_getLocation);
        Button btn_getValidLocation = (Button) findViewById(R.id.btn_getLastValidLocation);
        btn_initMap.setOnClickListener(this);
        btn_unInitMap.setOnClickListener(this);
        btn_isInit.setOnClickListener(this);
        btn_startLocate.setOnClickListener(this);
        btn_stopLocate.setOnClickListener(this);
        btn_getLocation.setOnClickListener(this);
        btn_getValidLocation.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected void initEvent() {

    }

    /**
     * RequiresApi marks onClick as needing API level 18, so lint flags calls to it from code that
     * may run on older levels.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_initMap:
                // The map is initialised with the key string given here.
                GisManager.getInstance(this).initMap("YOUR_GIS_MAP_KEY");
                break;
            case R.id.btn_unInitMap:
                GisManager.getInstance(this).unInitMap();
                break;
            case R.id.btn_isInit:
                // The empty-string concatenation turns the boolean into text for LogUtil.
                LogUtil.e("zh",""+GisManager.getInstance(this).isInit());
                break;
            case R.id.btn_startLocate:
                GisManager.getInstance(this).startLocate();
                break;
            case R.id.btn_stopLocate:
                GisManager.getInstance(this).stopLocate();
                break;
            case R.id.btn_getLocation:
                // The position comes back asynchronously through the stub's onResult as two
                // doubles, which are logged together.
                GisManager.getInstance(this).getLocation(new LocationCallback.Stub() {
                    @Override
                    public void onResult(double lat, double lot) {
                        LogUtil.e("zh","lat:"+lat+";lot:"+lot);
                    }
                });
                break;
            case R.id.btn_getLastValidLocation:
                // The last valid location is logged exactly as GisManager returns it.
                LogUtil.e("zh",GisManager.getInstance(this).getLastValidLocation());
                break;
        }
    }
}
