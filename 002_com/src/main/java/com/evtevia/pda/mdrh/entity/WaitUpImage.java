/*
 * Describes one image record as eight strings, covering file name, application type and number,
 * step number, image name, path, size and time, plus an int id. Every member is a plain getter or
 * setter, so values are stored exactly as given and nothing is parsed or checked.
 */
package com.evtevia.pda.mdrh.entity;

public class WaitUpImage {

    private String FILE_NAME;
    private String APP_TYPE;
    private String STEP_NO;
    private String IMG_TIME;
    private String APP_NO;
    /**
     * The only primitive field, so it reads 0 until setId is called, and an unset id cannot be
     * told apart from 0.
     */
    private int id;
    private String IMG_NAME;
    private String IMG_PATH;
    /**
     * Size and time are kept as text, so callers must parse them before comparing or summing.
     */
    private String IMG_SIZE;

    public String getAPP_NO() {
        return APP_NO;
    }

    public void setAPP_NO(String APP_NO) {
        this.APP_NO = APP_NO;
    }

    public String getAPP_TYPE() {
        return APP_TYPE;
    }

    public void setAPP_TYPE(String APP_TYPE) {
        this.APP_TYPE = APP_TYPE;
    }

    public String getFILE_NAME() {
        return FILE_NAME;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }

    public String getIMG_NAME() {
        return IMG_NAME;
    }

    public void setIMG_NAME(String IMG_NAME) {
        this.IMG_NAME = IMG_NAME;
    }

    public String getIMG_PATH() {
        return IMG_PATH;
    }

    public void setIMG_PATH(String IMG_PATH) {
        this.IMG_PATH = IMG_PATH;
    }

    public String getIMG_SIZE() {
        return IMG_SIZE;
    }

    public void setIMG_SIZE(String IMG_SIZE) {
        this.IMG_SIZE = IMG_SIZE;
    }

    public String getIMG_TIME() {
        return IMG_TIME;
    }

    public void setIMG_TIME(String IMG_TIME) {
        this.IMG_TIME = IMG_TIME;
    }

    public String getSTEP_NO() {
        return STEP_NO;
    }

    public void setSTEP_NO(String STEP_NO) {
        this.STEP_NO = STEP_NO;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
