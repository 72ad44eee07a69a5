/*
 * Plain mutable holder for the five string fields of a request, with no checks or defaults. Every
 * getter returns null until its setter has run.
 */
package com.evtevia.pda.hzaidl.entity;

/**
 * IHZAidl.post 的 JSON 请求体
 * mainCode：主路由（hardware、web ...）；methodName：接口名（"路由_方法"）；paramJson：参数 JSON；
 * packageName：调用方包名；tag：调用方标记，原样带回 ResponseBean
 */
public class RequestBean {

    private String mainCode;
    private String methodName;
    /**
     * Holds the parameters already serialized as JSON text, so a second JSON document travels
     * inside this string field.
     */
    private String paramJson;
    private String packageName;
    private String tag;

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
