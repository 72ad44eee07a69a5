package com.evtevia.pda.data.ui.activity;

/**
 * 参数配置(设置页"参数配置"): 数据模块的服务器地址与设备参数设置界面
 */
public class ParamsSettingActivity extends IpSettingActivity {
}
