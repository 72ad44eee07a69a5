/*
 * Holds the transformer settings that are written to a device as strings of fixed width.
 * fromString checks each field's length and concatenates the fields in one fixed order to form the
 * payload. fromBytes converts that payload to bytes. Most widths are written as a byte count times
 * two, which gives two characters per byte.
 */
package com.evtevia.pda.business.transformerCalibrator.bean.entity;

import com.evtevia.pda.hardware.util.DataConvert;

public class CtPtSettingData {
    private String address;//地址; 12位BCD码
    private String count;//分解设备数量; 包括一块主设备， BIN
    private String no;//第几个设备
    private String name;//设备名称; 详见 7 设备名称编码规范，行规DL/T645. 2字节
    private String spxh;//设备识别信息; 开关编号共无用， 22字节+16字节出厂/资产编号+16字节开关编号
    private String factoryNo;//出厂/资产编号;
    private String onOffNo;// 开关编号
    private String ycdl;//额定一次电流;精度0.001。行规DL/T645. 6字节
    private String ecdl;//额定二次电流; 精度0，无小数点位，单位为1A。 总有效位数恒定为2字节
    private String ycdy;//额定一次电压;精度0.01。行规DL/T645，4字节
    private String ecdy;//额定二次电压; 精度0.01。行规DL/T645，4字节 电压互感器二次电压精度0.1
    private String edfh;//额定负荷
    private String xxfh;//限制负荷
    private String jd;//准确度等级
    private String glys;//功率因数;精度0.001。行规DL/T645，2字节
    private String eddy;//额定电压;0.01。行规DL/T645，4字节
    private String edpl;//额定频率; 2001：50Hz 2002：60Hz  ，4字节
    private String dydw;//电压单位; 2801：线电压 2802：相电压， 2字节

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCount() {
        return count;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getYcdl() {
        return ycdl;
    }

    public void setYcdl(String ycdl) {
        this.ycdl = ycdl;
    }

    public String getEcdl() {
        return ecdl;
    }

    public void setEcdl(String ecdl) {
        this.ecdl = ecdl;
    }

    public String getYcdy() {
        return ycdy;
    }

    public void setYcdy(String ycdy) {
        this.ycdy = ycdy;
    }

    public String getEcdy() {
        return ecdy;
    }

    public void setEcdy(String ecdy) {
        this.ecdy = ecdy;
    }

    public String getEdfh() {
        return edfh;
    }

    public void setEdfh(String edfh) {
        this.edfh = edfh;
    }

    public String getXxfh() {
        return xxfh;
    }

    public void setXxfh(String xxfh) {
        this.xxfh = xxfh;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getGlys() {
        return glys;
    }

    public void setGlys(String glys) {
        this.glys = glys;
    }

    public String getSpxh() {
        return spxh;
    }

    public void setSpxh(String spxh) {
        this.spxh = spxh;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFactoryNo() {
        return factoryNo;
    }

    public void setFactoryNo(String factoryNo) {
        this.factoryNo = factoryNo;
    }

    public String getOnOffNo() {
        return onOffNo;
    }

    public void setOnOffNo(String onOffNo) {
        this.onOffNo = onOffNo;
    }

    public String getEddy() {
        return eddy;
    }

    public void setEddy(String eddy) {
        this.eddy = eddy;
    }

    public String getEdpl() {
        return edpl;
    }

    public void setEdpl(String edpl) {
        this.edpl = edpl;
    }

    public String getDydw() {
        return dydw;
    }

    public void setDydw(String dydw) {
        this.dydw = dydw;
    }

    /**
     * Passes the result of fromString unchanged to DataConvert.toBytes, so when any field fails
     * its check, toBytes receives null.
     */
    public byte[] fromBytes() {
        return DataConvert.toBytes(fromString());
    }

    /**
     * The order of the appends defines the payload layout, and it differs from the field and
     * getter order. For example, no is placed after spxh and before factoryNo. Reordering these
     * blocks changes the frame the device receives.
     */
    public String fromString() {
        StringBuffer sb = new StringBuffer();
        // The first null field or field of wrong length returns null at once, and everything
        // already appended is dropped. Callers get either a complete payload or nothing.
        if (getAddress() == null || getAddress().length() != 12) {
            return null;
        }
        //设置地址
        sb.append(getAddress());

        if (getCount() == null || getCount().length() != 2) {
            return null;
        }
        //分解设备数量
        sb.append(getCount());
        if (getName() == null || getName().length() != 2) {
            return null;
        }
        //设备名称
        sb.append(getName());
        // spxh must be 44 characters, which is 22 bytes at two characters each.
        if (getSpxh() == null || getSpxh().length() != 22 * 2) {
            return null;
        }
        //设备识别信息
        sb.append(getSpxh());
        // no is checked against 22 characters flat, not 22 * 2, and it fills the slot straight
        // after the identification info.
        if (getNo() == null || getNo().length() != 22) {
            return null;
        }
        //测量点标识
        sb.append(getNo());
        // factoryNo and onOffNo below are each 16 characters, or 8 bytes.
        if (getFactoryNo() == null || getFactoryNo().length() != 8 * 2) {
            return null;
        }
        //出厂/资产编号
        sb.append(getFactoryNo());
        if (getOnOffNo() == null || getOnOffNo().length() != 8 * 2) {
            return null;
        }
        //开关编号
        sb.append(getOnOffNo());
        // ycdl (6 characters) and ecdl (2 characters) are appended back to back to form the
        // current ratio field.
        if (getYcdl() == null || getYcdl().length() != 3 * 2) {
            return null;
        }
        //电流变比
        sb.append(getYcdl());
        if (getEcdl() == null || getEcdl().length() != 1 * 2) {
            return null;
        }
        sb.append(getEcdl());
        // ycdy and ecdy are 4 characters each and are appended together as the voltage ratio.
        if (getYcdy() == null || getYcdy().length() != 2 * 2) {
            return null;
        }
        //电压变比
        sb.append(getYcdy());
        if (getEcdy() == null || getEcdy().length() != 2 * 2) {
            return null;
        }
        sb.append(getEcdy());
        // edfh and xxfh are each compared against a literal 6 characters.
        if (getEdfh() == null || getEdfh().length() != 6) {
            return null;
        }
        //二次负荷
        sb.append(getEdfh());
        if (getXxfh() == null || getXxfh().length() != 6) {
            return null;
        }
        //限制负荷
        sb.append(getXxfh());
        if (getJd() == null || getJd().length() != 2) {
            return null;
        }
        //准确度等级
        sb.append(getJd());
        if (getGlys() == null || getGlys().length() != 1 * 2) {
            return null;
        }
        //功率因数
        sb.append(getGlys());
        // eddy and edpl are each 4 characters; dydw below is 2 characters.
        if (getEddy() == null || getEddy().length() != 2 * 2) {
            return null;
        }
        //额定电压
        sb.append(getEddy());
        if (getEdpl() == null || getEdpl().length() != 2 * 2) {
            return null;
        }
        //额定频率
        sb.append(getEdpl());
        if (getDydw() == null || getDydw().length() != 2) {
            return null;
        }
        //电压单位
        sb.append(getDydw());
        // A valid payload is always 156 characters: 12+2+2+44+22+16+16+6+2+4+4+6+6+2+2+4+4+2.
        return sb.toString();
    }
}
