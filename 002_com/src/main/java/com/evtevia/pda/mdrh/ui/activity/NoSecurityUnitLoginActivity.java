package com.evtevia.pda.mdrh.ui.activity;

/**
 * 无安全单元(系统 so 加载失败)的手机登录: 与 LoginActivity 同一界面和登录流程,
 * WelcomeActivity 已记下 ZoomSPUtils.setIsPhone(true)
 */
public class NoSecurityUnitLoginActivity extends LoginActivity {
}
