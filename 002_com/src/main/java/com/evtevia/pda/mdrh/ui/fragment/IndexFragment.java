/*
 * Test screen: its buttons show the stored SIM serial in a text view, open MainActivity, start a
 * map service in another package, or open that package's splash activity with four generated
 * locations. initView routes all six buttons to onClick and runs an RSA encrypt and decrypt round
 * trip whose result only goes to the log.
 */
package com.evtevia.pda.mdrh.ui.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.activity.MainActivity;
import com.evtevia.pda.mdrh.utils.rsa.RSAUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexFragment extends BaseFragment {

    private Button mBtnFind;
    private Button mBtnWrite;
    private Button mBtnOpen;
    private Button mBtnMap;
    private Button mBtnMapOpen;
    private Button mBtnSafetyUnit;
    private TextView mTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void initView(View parentView) {
        mBtnFind = parentView.findViewById(R.id.btn_find);
        mBtnWrite = parentView.findViewById(R.id.btn_write);
        mBtnOpen = parentView.findViewById(R.id.btn_open);
        mBtnMap = parentView.findViewById(R.id.btn_map);
        mBtnMapOpen = parentView.findViewById(R.id.btn_map_open);
        mBtnSafetyUnit=parentView.findViewById(R.id.btn_safetyUnit);
        mTv = parentView.findViewById(R.id.tv);

        mBtnWrite.setOnClickListener(this);
        mBtnFind.setOnClickListener(this);
        mBtnOpen.setOnClickListener(this);
        mBtnMap.setOnClickListener(this);
        mBtnMapOpen.setOnClickListener(this);
        mBtnSafetyUnit.setOnClickListener(this);

        // Runs each time the view is initialised, not only once per process.
        testRSA();
    }

    /**
     * Encrypts with the public key and decrypts with the private key, then logs both results; a
     * matching round trip shows the decrypted text equal to the input, and any exception is logged
     * and not rethrown.
     */
    private void testRSA(){
        try{
            String data = "{\"id\":\"0dd2242adf9d47eeb8194a887812c48e\"}";

            //测试用BASE64存储的RSA密钥加解密
            String encryptStr = RSAUtils.encryptPublicWithBase64(data);
            String decryptStr = RSAUtils.decryptPrivateWithBase64(encryptStr);
            LogUtil.e("rsa加解密:",encryptStr+":-----:"+decryptStr);

        }catch (Exception e){
            e.printStackTrace();
            LogUtil.e("rsa加解密:err",e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_find:
                // Null or empty values show a fixed message instead of the serial.
                String mSimSn = SharepreferenceUtil.getSimCardSn(getContext());
                if (TextUtils.isEmpty(mSimSn)) {
                    mTv.setText("未获取到数据");
                } else {
                    mTv.setText(mSimSn);
                }
                break;
            case R.id.btn_open:
                Intent openIntent = new Intent(getActivity(), MainActivity.class);
                startActivity(openIntent);
                break;
            //启动地图初始化服务
            case R.id.btn_map:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Targets the service by explicit package and class name and passes this process's
                // pid as an extra.
                intent.setClassName("com.evtevia.pda.map", "com.evtevia.pda.map.service.InitService");
                intent.putExtra("mapId", "YOUR_MAP_ID");
                intent.putExtra("pid", android.os.Process.myPid());
                getActivity().startService(intent);

                break;
            case R.id.btn_map_open:
                JSONArray mMapsJSONArray = new JSONArray();
                // Builds four points that differ only in coordinates, each offset by i: for i = 2
                // the latlng is [36.0909876, 115.9938736].
                for (int i = 0; i < 4; i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("address", "测试地址1");
                        jsonObject.put("name", "测试名称1");
                        jsonObject.put("city", "测试城市1");
                        JSONArray mlatlngJSONArray = new JSONArray();
                        mlatlngJSONArray.put(34.0909876 + i);
                        mlatlngJSONArray.put(113.9938736 + i);
                        jsonObject.put("latlng", mlatlngJSONArray);
                        mMapsJSONArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Intent mapIntent = new Intent();
                mapIntent.putExtra("INTENT_MAIN_TITLE", "地图定位");
                // The locations are sent as JSON text, not as a parcelable.
                mapIntent.putExtra("INTENT_MAP_LOC_LIST", mMapsJSONArray.toString());
                mapIntent.putExtra("INTENT_TYPE", 1);
                mapIntent.putExtra("mapId", "YOUR_MAP_ID");
                // 注意名字需要使用实际名称，包名和类名，不要照抄
                mapIntent.setComponent(new ComponentName("com.evtevia.pda.map",
                        "com.evtevia.pda.map.ui.SplashActivity"));
                // Uses an explicit ComponentName in another package.
                startActivity(mapIntent);

                break;
            default:
                break;
        }
    }
}
