/*
 * Same as TDDFormat but for a 4-character time: fromString returns DataConvert.strReverse of it,
 * or an empty string when blank or of any other length.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.sdk.utils.StringUtil;

public class TDMFormat {

    /**时间**/
    private String time;

    public String getTime() {
        return time;
    }

    public TDMFormat() {
    }

    public TDMFormat(String time) {
        this.time = time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String fromString() {
        if(StringUtil.isBlank(time) || time.length()!=4){
            return "";
        }
        return DataConvert.strReverse(time,0,time.length());
    }

}
