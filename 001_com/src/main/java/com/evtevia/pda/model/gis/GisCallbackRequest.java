/*
 * authKey has a getter but no setter or constructor, so this class itself never assigns it.
 */
package com.evtevia.pda.model.gis;

/**
 * 地图初始化请求参数: 图参键值
 */
public class GisCallbackRequest {

    private String authKey;

    public String getAuthKey() {
        return authKey;
    }
}
