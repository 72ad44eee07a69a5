/*
 * Lists the status codes and default messages that CommonResultsFactory stamps onto CommonResults
 * objects. Code "1" means success, and the negative codes "-1" to "-7" each name one kind of
 * failure.
 */
package com.evtevia.pda;

public enum CommonResultsConstant {
    /**
     * AIDL服务未连接
     */
    ERROR_SERVICE_EXCEPTION("-7","AIDL服务未连接"),

    ERROR_DB_INVOKE_EXCEPTION("-6","数据库执行异常"),

    /**
     * 远程调用异常
     */
    ERROR_REMOTE_EXCEPTION("-5","远程异常"),

    /**
     * 参数解析异常
     */
    ERROR_PARAMETERS_EXCEPTION("-4","参数解析异常"),

    /**
     * 方法执行异常
     */
    ERROR_METHOD_INVOKE_EXCEPTION("-3","方法执行异常"),

    /**
     * 找不到类
     */
    ERROR_CLASS_NOT_FOUND("-2","找不到类"),





    /**
     * 错误消息
     */
    ERROR_CUSTOM("-1","失败"),

    /**
     * 成功
     */
    SUCCESS("1","success");


    private String code;


    private String msg;

    CommonResultsConstant(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    /**
     * These setters change the shared enum constant itself. A new code or message therefore
     * applies to every result built from that constant afterwards, anywhere in the process.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
