/*
 * Holds a market listing as a two-level tree: a list of groups, each with an id, a name, an image
 * value and its own list of AppBaseInfo entries. toString renders the whole tree, nested groups
 * and app entries included, as one JSON string through Gson.
 */
package com.evtevia.pda.apimodel.response;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.sdk.entity.BaseEntity;

import java.util.List;

public class AppMarketInfo extends BaseEntity {

    /**
     * No initializer, so this is null, not an empty list, until setAPP_LIST runs; callers that
     * iterate it must check for null first.
     */
    private List<AppListInfo> APP_LIST;

    public List<AppListInfo> getAPP_LIST() {
        return APP_LIST;
    }

    public void setAPP_LIST(List<AppListInfo> APP_LIST) {
        this.APP_LIST = APP_LIST;
    }

    @NonNull
    @Override
    public String toString() {
        // A default Gson uses field names as keys, so this field appears as APP_LIST, and null
        // fields are left out of the output.
        return new Gson().toJson(this);
    }

    public static class AppListInfo {

        private String verSortId;
        private String verSortName;
        private List<AppBaseInfo> appList;
        private String verSortImg;

        public String getVerSortId() {
            return verSortId;
        }

        public void setVerSortId(String verSortId) {
            this.verSortId = verSortId;
        }

        public String getVerSortName() {
            return verSortName;
        }

        public void setVerSortName(String verSortName) {
            this.verSortName = verSortName;
        }

        public List<AppBaseInfo> getAppList() {
            return appList;
        }

        public void setAppList(List<AppBaseInfo> appList) {
            this.appList = appList;
        }

        public String getVerSortImg() {
            return verSortImg;
        }

        public void setVerSortImg(String verSortImg) {
            this.verSortImg = verSortImg;
        }
    }
}
