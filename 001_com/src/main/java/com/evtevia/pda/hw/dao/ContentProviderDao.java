/*
 * Contract for saving exception records and app desktop entries; both methods share one name and
 * differ only by argument type.
 */
package com.evtevia.pda.hw.dao;

import android.content.Context;

import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.hw.entity.AppDesktopInfo;

public interface ContentProviderDao {

    //保存异常日志
    void saveExceptionInfo(Context context, ExceptionInfo exceptionInfo);

    //保存应用桌面信息
    void saveExceptionInfo(Context context, AppDesktopInfo appDesktopInfo);
}
