/*
 * Plain holder for a file's FIDNO and FILENAME strings, with a getter and a setter for each and no
 * checks.
 */
package com.evtevia.pda.web.download2.entity;

public class FileInfo{
    private String FIDNO;
    private String FILENAME;


    public String getFIDNO() {
        return FIDNO;
    }

    public void setFIDNO(String FIDNO) {
        this.FIDNO = FIDNO;
    }

    public String getFILENAME() {
        return FILENAME;
    }

    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }
}
