/*
 * Declares a batch save of AppInstallInfo records, with one int installType given for the whole
 * call.
 */
package com.evtevia.pda.data.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.AppInstallInfo;

import java.util.List;

public interface AppInstallDao {
    public void saveAppInstallInfoList(Context context, List<AppInstallInfo> list, int installType);
}
