/*
 * Mutable row model for the chunked upload test list: a file name and the text on that row's
 * button, both set through setters.
 */
package com.evtevia.pda.mdrh.test.entitiy;

/**
 * 分块上传测试: 一个文件及其按钮文字
 */
public class UploadItemBean {

    private String name;
    private String btnText;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }
}
