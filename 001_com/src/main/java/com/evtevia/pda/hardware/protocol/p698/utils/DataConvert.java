package com.evtevia.pda.hardware.protocol.p698.utils;

/**
 * 698 协议使用的转换工具，即 com.evtevia.pda.hardware.util.DataConvert
 */
public class DataConvert extends com.evtevia.pda.hardware.util.DataConvert {
}
