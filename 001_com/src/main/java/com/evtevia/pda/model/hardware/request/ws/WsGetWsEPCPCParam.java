/*
 * Five strings gathered from input fields: meter number, standard choice, pulse mode, and pulse
 * period and width, the last two described as milliseconds but kept as text.
 */
package com.evtevia.pda.model.hardware.request.ws;

//  电表脉冲常数测试
public class WsGetWsEPCPCParam {
    /**
     * 表号输入框
     */
    String bqqy_sp;
    /**
     * 选择标准
     */
    String xzbz_sp;
    /**
     * 脉冲模式
     */
    String pcms_sp;
    /**
     * 脉冲周期(ms)
     */
    String pczq_et;
    /**
     * 脉冲宽度(ms)
     */
    String tidlenth_et;

    public String getBqqy_sp() {
        return bqqy_sp;
    }

    public void setBqqy_sp(String bqqy_sp) {
        this.bqqy_sp = bqqy_sp;
    }

    public String getXzbz_sp() {
        return xzbz_sp;
    }

    public void setXzbz_sp(String xzbz_sp) {
        this.xzbz_sp = xzbz_sp;
    }

    public String getPcms_sp() {
        return pcms_sp;
    }

    public void setPcms_sp(String pcms_sp) {
        this.pcms_sp = pcms_sp;
    }

    public String getPczq_et() {
        return pczq_et;
    }

    /**
     * No numeric parsing, so an empty or non-numeric period is accepted and passed on unchanged.
     */
    public void setPczq_et(String pczq_et) {
        this.pczq_et = pczq_et;
    }

    public String getTidlenth_et() {
        return tidlenth_et;
    }

    /**
     * The width is not compared with the period here; any relation between them is unchecked.
     */
    public void setTidlenth_et(String tidlenth_et) {
        this.tidlenth_et = tidlenth_et;
    }
}
