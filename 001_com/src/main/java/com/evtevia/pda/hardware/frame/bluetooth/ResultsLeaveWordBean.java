/*
 * Carries one leave-word measurement result for a meter as text: task and address, wiring mode,
 * class, access method, current type, the leave-word angle, the start and end angles of the
 * measurement, and the resulting error. Fields are public and also have getters and setters, so
 * values can be read or written either way with no checks, and unset values are null.
 */
package com.evtevia.pda.hardware.frame.bluetooth;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the runtime derives one from the class shape; adding
 * or renaming fields makes earlier serialized objects fail to load.
 */
public class ResultsLeaveWordBean implements Serializable {
    public String TASK_LOGO;//任务标识
    public String TABLE_ADDRESS;//表地址
    public String CONNECTION_MODE;//接线方式
    public String ACC_LEV;//类别
    public String ACCESS_WAY;//接入方式
    public String I_LEV;//电流类型
    public String LEAVE_WORD_DEGREE;//留字角度
    public String START_DEGREE;//测量起始角度
    public String END_DEGREE;//测量终止角度
    public String LEAVE_WORD_ERROR;//留字量误差

    public String getTASK_LOGO() {
        return TASK_LOGO;
    }

    public void setTASK_LOGO(String TASK_LOGO) {
        this.TASK_LOGO = TASK_LOGO;
    }

    public String getTABLE_ADDRESS() {
        return TABLE_ADDRESS;
    }

    public void setTABLE_ADDRESS(String TABLE_ADDRESS) {
        this.TABLE_ADDRESS = TABLE_ADDRESS;
    }

    public String getACC_LEV() {
        return ACC_LEV;
    }

    public void setACC_LEV(String ACC_LEV) {
        this.ACC_LEV = ACC_LEV;
    }

    public String getCONNECTION_MODE() {
        return CONNECTION_MODE;
    }

    public void setCONNECTION_MODE(String CONNECTION_MODE) {
        this.CONNECTION_MODE = CONNECTION_MODE;
    }

    public String getACCESS_WAY() {
        return ACCESS_WAY;
    }

    public void setACCESS_WAY(String ACCESS_WAY) {
        this.ACCESS_WAY = ACCESS_WAY;
    }

    public String getI_LEV() {
        return I_LEV;
    }

    /**
     * The parameter i_LEV differs from the field only in case, so the plain assignment reaches the
     * field without this.
     */
    public void setI_LEV(String i_LEV) {
        I_LEV = i_LEV;
    }

    public String getLEAVE_WORD_DEGREE() {
        return LEAVE_WORD_DEGREE;
    }

    public void setLEAVE_WORD_DEGREE(String LEAVE_WORD_DEGREE) {
        this.LEAVE_WORD_DEGREE = LEAVE_WORD_DEGREE;
    }

    /**
     * Start and end angles are kept as given text; nothing here checks that they are numbers or
     * that the start comes before the end.
     */
    public String getSTART_DEGREE() {
        return START_DEGREE;
    }

    public void setSTART_DEGREE(String START_DEGREE) {
        this.START_DEGREE = START_DEGREE;
    }

    public String getEND_DEGREE() {
        return END_DEGREE;
    }

    public void setEND_DEGREE(String END_DEGREE) {
        this.END_DEGREE = END_DEGREE;
    }

    public String getLEAVE_WORD_ERROR() {
        return LEAVE_WORD_ERROR;
    }

    public void setLEAVE_WORD_ERROR(String LEAVE_WORD_ERROR) {
        this.LEAVE_WORD_ERROR = LEAVE_WORD_ERROR;
    }
}
