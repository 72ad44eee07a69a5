/*
 * Contract for Context-based storage calls: saving exception info, listing apps to install, and
 * setting and reading preference values by name and type. It also covers reading rule-base reason
 * names, reading registration info, and saving, querying, deleting and updating behavior
 * trajectory records. Each call takes the caller's Context.
 */
package com.evtevia.pda.sdk.dao;

import android.content.Context;

import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.sdk.entity.AppInfo;
import com.evtevia.pda.sdk.entity.BehaviorTrajectoryInfo;
import com.evtevia.pda.sdk.entity.RegisterInfo;
import com.evtevia.pda.sdk.entity.SharepreferenceInfo;

import java.util.ArrayList;
import java.util.List;

public interface ContentProviderDao {

    void saveExceptionInfo(Context sContex, ExceptionInfo exceptionInfo);


    List<AppInfo> getAppInfoListNeededInstall(Context context);

    void setSharepreference(Context context,SharepreferenceInfo sharepreferenceInfo);
    boolean getSharepreferenceBooleanValue(Context context, String name, String type);
    String getSharepreferenceValue(Context context, String name, String type);
    /**
     * 获取规则库
     * @param context
     * @return
     */
    List<String> getKnowsInfoResonNames(Context context);
    void saveBehaviorTrajectoryInfoContext(Context context,BehaviorTrajectoryInfo info);
    /**
     * Query and delete both select trajectory records by the same menu and action pair, while
     * update takes a business identification and returns a boolean.
     */
    ArrayList<BehaviorTrajectoryInfo> getBehaviorTrajectoryInfo(Context context, String menu, String action);
    void deleteBehaviorTrajectoryInfo(Context context, String menu, String action);
    boolean updateBehaviorTrajectoryInfo(Context context, String businessIdentification);

    /**       登录注册保存     */
     RegisterInfo getRegisterInfo(Context context);
     List<RegisterInfo> getRegisterInfoList(Context context, String name);


}
