/*
 * Wraps a 6-character time and returns it through DataConvert.strReverse, or an empty string when
 * the time is blank or another length.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.sdk.utils.StringUtil;

public class TDDFormat {
    /**时间**/
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String fromString() {
        if(StringUtil.isBlank(time) || time.length()!=6){
            return "";
        }
        return DataConvert.strReverse(time,0,time.length());
    }

    public TDDFormat() {
    }

    public TDDFormat(String time) {
        this.time = time;
    }
}
