package com.evtevia.pda.frme.protocol.ws;

/**
 * WS 帧参数使用的转换工具，即 com.evtevia.pda.hardware.util.DataConvert
 */
public class DataConvert extends com.evtevia.pda.hardware.util.DataConvert {
}
