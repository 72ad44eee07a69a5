/*
 * Success result for meter switching and time operations, serialised to JSON with Gson. Its
 * setters return this so calls can be chained, e.g. new Result().setCheckTime(a, b).
 */
package com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower;

import com.google.gson.Gson;
import com.evtevia.pda.business.securityPlugin.app.entity.SuccessResult;
import com.evtevia.pda.business.securityPlugin.app.interfaces.JsonAble;

public class Result extends SuccessResult implements JsonAble {
    private String preStatus;
    private String afterStatus;
    private String beforeTime;
    private String afteTime;
    private String currentTime;

    public Result setSwitchOnOff(String preStatus, String afterStatus){
        this.preStatus=preStatus;
        this.afterStatus=afterStatus;
        return this;
    }

    public Result setCheckTime(String beforeTime,String afteTime){
        this.beforeTime=beforeTime;
        this.afteTime=afteTime;
        return this;
    }

    public Result setReadTime(String currentTime){
        this.currentTime=currentTime;
        return this;
    }


    /**
     * Gson serialises by reflection, including inherited SuccessResult fields; by default it
     * leaves out null fields, so only the values that were set appear, under the field names such
     * as afteTime.
     */
    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
