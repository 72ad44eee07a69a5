/*
 * Chooses the icon for an app entry. An installed app whose install method is "01" shows the icon
 * from the device. Every other app shows the server icon, loaded through ImageUtil from the FIDNO
 * and FILENAME in its icon JSON. An unset install method counts as "01". The shared instance is
 * created lazily with double-checked locking.
 */
package com.evtevia.pda.mdrh.busi;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.ImageUtil;
import com.evtevia.pda.sdk.entity.table.FileInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketIconBusi {

    private static MarketIconBusi mInstance;

    private static final String FIDNO = "FIDNO";
    private static final String FILENAME = "FILENAME";

    public static MarketIconBusi getInstance() {
        if (mInstance == null) {
            synchronized (MarketIconBusi.class) {
                if (mInstance == null) {
                    mInstance = new MarketIconBusi();
                }
            }
        }
        return mInstance;
    }

    public void initAppIcon(Context context, ImageView ivAppIcon, AppBaseInfo baseInfo) {

        String appPackage = baseInfo.getAppPackage();
        String appMethod = getAppInstallMethod(baseInfo);
        //判断当前应用是集成的还是独立的并且是已安装的，则显示手机上安装应用的图标
        if (AppManagerUtil.getInstance().isAppInstalled(context, appPackage, appMethod) && TextUtils.equals("01", appMethod)) {
            //判断当前应用是集成的则显示手机上安装应用的图标
            ivAppIcon.setImageDrawable(AppManagerUtil.getInstance().getAppIcon(context, appPackage));
        } else {
            //否则就是未安装的或者是独立的，则显示获取到的服务端的图标
            initIcon(context, ivAppIcon, baseInfo.getAppIcon());
        }

    }

    public void initIcon(Context context, ImageView ivAppIcon, String appIcon) {
        try {
            if (!TextUtils.isEmpty(appIcon)) {
                // Removing all brackets lets a one-element array such as
                // [{"FIDNO":"a","FILENAME":"b.png"}] parse as a single object. Bad JSON or a
                // missing key throws JSONException, which is caught and leaves the ImageView
                // unchanged.
                appIcon = appIcon.replace("[","").replace("]","");
                JSONObject jsonObject = new JSONObject(appIcon);
                FileInfo fileInfo = new FileInfo();
                fileInfo.setFIDNO(jsonObject.getString(FIDNO));
                fileInfo.setFILENAME(jsonObject.getString(FILENAME));
                ImageUtil.getInstance().loadImageview(context,ivAppIcon,fileInfo.getFIDNO(),fileInfo.getFILENAME());
            }
        }catch (JSONException e) {
            e.printStackTrace();

        }
    }
    /**
     * 获取安装方式
     * 如果未配置，则默认为集成应用
     */
    private String getAppInstallMethod(AppBaseInfo baseInfo) {
        // A null or empty method is treated as "01". This makes an unconfigured app eligible for
        // the device-icon path.
        if (TextUtils.isEmpty(baseInfo.getAppInstallMethod())) {
            return "01";
        }
        return baseInfo.getAppInstallMethod();
    }
}
