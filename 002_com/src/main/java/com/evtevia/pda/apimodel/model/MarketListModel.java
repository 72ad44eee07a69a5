/*
 * Gateway model that calls getAppList on appserver through commFront.do and yields AppMarketInfo.
 */
package com.evtevia.pda.apimodel.model;

import android.content.Context;

import com.evtevia.pda.apimodel.request.MarketListRequest;
import com.evtevia.pda.apimodel.response.AppMarketInfo;

/**
 * 应用市场
 */
public class MarketListModel extends ApiGateBaseModel<MarketListRequest, AppMarketInfo> {

    public MarketListModel(Context context) {
        super(context);
    }

    @Override
    protected String getServerName() {
        return "appserver";
    }

    @Override
    protected String getGateMethod() {
        return "commFront.do";
    }

    @Override
    protected String getMethodName() {
        return "getAppList";
    }

    /**
     * Sends an empty VER_SORT_ID with versionCode 300, which MarketListRequest.toMap turns into
     * the text "300".
     */
    public void requestAllList() {
        super.request(new MarketListRequest("", 300));
    }
}
