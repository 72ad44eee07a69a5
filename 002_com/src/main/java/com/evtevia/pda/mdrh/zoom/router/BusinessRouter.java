/*
 * Handles app-level requests from other processes: listing the stored apps with their task codes,
 * reading a stored preference string, and opening an activity inside an installed RePlugin plugin.
 * Every branch answers synchronously through the return value, and the listener is not used. In
 * the plugin branch, failures are shown to the user as toasts. Elsewhere they are printed and
 * leave the result null.
 */
package com.evtevia.pda.mdrh.zoom.router;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qihoo360.replugin.RePlugin;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;
import com.evtevia.pda.greendao.model.SharePreferenceModel;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.entity.PermissionInfo;
import com.evtevia.pda.model.business.request.GetSharedPreferenceRequest;
import com.evtevia.pda.model.business.request.JumpPluginRequest;
import com.evtevia.pda.sdk.entity.TaskConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 放置进程间操作的业务类
 */
public class BusinessRouter extends BaseOperateRouter {


    @Override
    public String handleResult(Context context, RequestBean requestBean, CompleteListener completeListener) {
        String result = null;
        try {
            switch (requestBean.getMethodName()) {
                // Builds one PermissionInfo per stored AppBaseInfo row and returns them as a JSON
                // array. With no rows the answer is "[]", not null.
                case "getIsAuthorInfo":
                    AppBaseInfoModel appBaseInfoModel = new AppBaseInfoModel();
                    List<AppBaseInfo> appBaseInfoList = appBaseInfoModel.queryAll();
                    List<PermissionInfo> list = new ArrayList<>();
                    if (appBaseInfoList != null && !appBaseInfoList.isEmpty()) {
                        for (AppBaseInfo appBaseInfo : appBaseInfoList) {
                            PermissionInfo info = new PermissionInfo();
                            info.setPackageName(appBaseInfo.getAppPackage());
                            info.setAppName(appBaseInfo.getAppName());
                            // Packages missing from TaskConstant.mapTaskCode, or mapped to an
                            // empty value, get an empty order type instead of null. Gson skips
                            // null fields by default, so this keeps the field present in every
                            // JSON entry.
                            String orderType = TaskConstant.mapTaskCode.get(appBaseInfo.getAppPackage());
                            if (TextUtils.isEmpty(orderType)) {
                                orderType = "";
                            }
                            info.setOrderType(orderType);

                            list.add(info);
                        }
                    }
                    result = new Gson().toJson(list);
                    break;
                // Does nothing and leaves result null.
                case "logOut":
                    break;
                case "getSharedPreference":
                    String paramJsonString = requestBean.getParamJson();
                    GetSharedPreferenceRequest getSharedPreferenceRequest = new Gson().fromJson(paramJsonString, GetSharedPreferenceRequest.class);
                    SharePreferenceModel sharedPreferenceModel = new SharePreferenceModel();
                    // The stored string is passed back unchanged, looked up by the editor key and
                    // key given in the parameters.
                    result = sharedPreferenceModel.queryString(getSharedPreferenceRequest.getEditorKey(), getSharedPreferenceRequest.getKey());
                    break;

                case "jumpPlugin":
                    JumpPluginRequest request = new Gson().fromJson(requestBean.getParamJson(), JumpPluginRequest.class);
                    String alias = request.getAlias();
                    String activityName = request.getStartActivity();
                    // Both alias and activity name must be non-empty; otherwise the user sees a
                    // toast and nothing is launched.
                    if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(activityName)) {
                        try {
                            boolean pluginInstalled = RePlugin.isPluginInstalled(alias);
                            if (pluginInstalled) {
                                Intent intent = RePlugin.createIntent(alias, activityName);
                                // The context passed in need not be an activity, and Android
                                // requires NEW_TASK when an activity is started from a context
                                // that is not one.
                                intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//创建的启动插件入口的Intent对象
                                RePlugin.startActivity(context, intent);
                            } else {
                                ToastUtils.show(ZoomApplication.getInstance(), "该插件未安装！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(ZoomApplication.getInstance(), "应用打开失败");
                        }
                    } else {
                        ToastUtils.show(ZoomApplication.getInstance(), "插件别名或者启动类名为空");
                    }
                    // Every path of this branch, launched or not, answers with an empty string, so
                    // the caller cannot tell success from failure by the result.
                    result = "";
                    break;
            }
        } catch (Exception e) {
            // Errors outside the plugin launch, such as unparsable parameter JSON, are printed and
            // leave result null.
            e.printStackTrace();
        }
        return result;
    }

}
