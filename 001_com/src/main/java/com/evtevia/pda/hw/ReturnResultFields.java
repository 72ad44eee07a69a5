/*
 * Holds a ReturnResult's integer code and its list of strings as plain fields with getters and
 * setters, with no checks. datas stays null until it is set, and same-package code can reach both
 * fields directly.
 */
package com.evtevia.pda.hw;

import java.util.List;

/**
 * The code and the string list of ReturnResult. They stand here, in a class that is not generic, so
 * that raw uses of ReturnResult (most callers) still see getDatas() as List&lt;String&gt;.
 */
class ReturnResultFields {

    int code;
    List<String> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }
}
