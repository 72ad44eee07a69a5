/*
 * Plain holder for an image record: five strings with getters and setters and no checks. The
 * fields are upper case, while most accessors use mixed case, e.g. getImg_name reads IMG_NAME.
 * Only IMG_PATH keeps the same spelling in its accessors.
 */
package com.evtevia.pda.web.entity;

public class UpFileImgImages {
    private String FILE_NAME;
    private String IMG_NAME;
    private String IMG_SIZE;
    private String IMG_TIME;
    private String IMG_PATH;

    public String getImg_name() {
        return IMG_NAME;
    }

    public void setImg_name(String img_name) {
        this.IMG_NAME = img_name;
    }

    public String getImg_time() {
        return IMG_TIME;
    }

    public void setImg_time(String img_time) {
        this.IMG_TIME = img_time;
    }

    public String getImg_size() {
        return IMG_SIZE;
    }

    public void setImg_size(String img_size) {
        this.IMG_SIZE = img_size;
    }

    public String getFile_name() {
        return FILE_NAME;
    }

    public void setFile_name(String file_name) {
        this.FILE_NAME = file_name;
    }

    public String getIMG_PATH() {
        return IMG_PATH;
    }

    public void setIMG_PATH(String IMG_PATH) {
        this.IMG_PATH = IMG_PATH;
    }
}
