package com.evtevia.pda.hw.app;

/**
 * 安全单元以及安全认证相关的全局常量
 */
public class WSConstant {
    /**
     * 判断是否已经登录成功
     */
    public static final boolean HAVE_RESUM = false;

    /**
     * 掌机安全单元版本 --- 默认版本为1
     */
    public static final int SECURITY_VERSION = 1;
}
