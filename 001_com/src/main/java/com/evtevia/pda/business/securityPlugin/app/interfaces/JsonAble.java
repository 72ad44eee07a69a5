/*
 * Declares one method that turns the implementing object into a JSON string.
 */
package com.evtevia.pda.business.securityPlugin.app.interfaces;

public interface JsonAble {
    /**
     * 转化成Json字符串,如果有需要能够转换成其他时，请实现返回他的json.
     * @return json字符串
     */
    String toJson();
}
