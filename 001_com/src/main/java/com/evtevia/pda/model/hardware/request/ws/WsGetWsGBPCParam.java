package com.evtevia.pda.model.hardware.request.ws;

//  高压电表脉冲常数测试
public class WsGetWsGBPCParam {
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
}
