/*
 * Holds one flat set of strings on top of BaseEntity, plus a list of RegisterInfo entries. Each
 * accessor only reads or writes its own field, with no validation, conversion or defaults, so
 * every field starts null and keeps exactly what was set. Nothing ties fields together: a caller
 * that fills or reads a group, such as the department and organization values, must handle each
 * field on its own.
 */
package com.evtevia.pda.sdk.entity.base.idauth;

import com.evtevia.pda.sdk.entity.BaseEntity;
import com.evtevia.pda.sdk.entity.table.RegisterInfo;

import java.util.List;

public class LoginIdauth extends BaseEntity {

    /**
     * The accessors keep the upper-case field names verbatim, as in getOPT_NO; renaming a field
     * without its getter and setter breaks that one-to-one pairing.
     */
    private String OPT_NO;

    private String USER_NAME;

    private String SYS_ROLE_ID;

    private String SYS_ROLE_TYPE;

    private String IS_CON_R;

    private String M2S;

    private String M;

    /**
     * IS_PU, IS_K and IS_M each sit beside a matching _DESC field. All of them are strings, so any
     * test of their values is a string comparison made by the caller, and nothing keeps a field
     * and its _DESC partner in step.
     */
    private String IS_PU;

    private String P_DESC;

    private String IS_K;

    private String K_DESC;

    private String IS_M;

    private String M_DESC;

    /**
     * Department and organization names and codes are stored separately; setting a code never
     * updates its name, or the other way round.
     */
    private String DEPT_NAME;

    private String USE_CODE;

    private String DEPT_CODE;

    private String ORG_NAME;

    private String ORG_CODE;

    /**
     * The OTH_ACCT_ group and P_ORG_NO are plain strings too; nothing here checks them against
     * ORG_CODE.
     */
    private String OTH_ACCT_ORG;

    private String OTH_ACCT_NO;

    private String OTH_ACCT_DEPT;

    private String ROLE_ID;

    private String P_ORG_NO;

    private String ORG_TYPE;

    /**
     * Also a string; no boolean conversion happens here.
     */
    private String SO_IS_UPDATE;

    private String OPER_DUTY;

    /**
     * Holds RegisterInfo from the table package, not this package's Register class; null until
     * set.
     */
    private List<RegisterInfo> REG_DEFS;

    public String getOPT_NO() {
        return OPT_NO;
    }

    public void setOPT_NO(String OPT_NO) {
        this.OPT_NO = OPT_NO;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getSYS_ROLE_ID() {
        return SYS_ROLE_ID;
    }

    public void setSYS_ROLE_ID(String SYS_ROLE_ID) {
        this.SYS_ROLE_ID = SYS_ROLE_ID;
    }

    public String getSYS_ROLE_TYPE() {
        return SYS_ROLE_TYPE;
    }

    public void setSYS_ROLE_TYPE(String SYS_ROLE_TYPE) {
        this.SYS_ROLE_TYPE = SYS_ROLE_TYPE;
    }

    public String getIS_CON_R() {
        return IS_CON_R;
    }

    public void setIS_CON_R(String IS_CON_R) {
        this.IS_CON_R = IS_CON_R;
    }

    public String getM2S() {
        return M2S;
    }

    public void setM2S(String M2S) {
        this.M2S = M2S;
    }

    public String getM() {
        return M;
    }

    public void setM(String M) {
        this.M = M;
    }

    public String getIS_PU() {
        return IS_PU;
    }

    public void setIS_PU(String IS_PU) {
        this.IS_PU = IS_PU;
    }

    public String getP_DESC() {
        return P_DESC;
    }

    public void setP_DESC(String P_DESC) {
        this.P_DESC = P_DESC;
    }

    public String getIS_K() {
        return IS_K;
    }

    public void setIS_K(String IS_K) {
        this.IS_K = IS_K;
    }

    public String getK_DESC() {
        return K_DESC;
    }

    public void setK_DESC(String K_DESC) {
        this.K_DESC = K_DESC;
    }

    public String getIS_M() {
        return IS_M;
    }

    public void setIS_M(String IS_M) {
        this.IS_M = IS_M;
    }

    public String getM_DESC() {
        return M_DESC;
    }

    public void setM_DESC(String M_DESC) {
        this.M_DESC = M_DESC;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object's
     * contents.
     */
    public List<RegisterInfo> getREG_DEFS() {
        return REG_DEFS;
    }

    /**
     * Keeps the caller's list without copying; null and empty lists are both stored as given, so
     * readers must check for both.
     */
    public void setREG_DEFS(List<RegisterInfo> REG_DEFS) {
        this.REG_DEFS = REG_DEFS;
    }

    public String getDEPT_NAME() {
        return DEPT_NAME;
    }

    public void setDEPT_NAME(String DEPT_NAME) {
        this.DEPT_NAME = DEPT_NAME;
    }

    public String getUSE_CODE() {
        return USE_CODE;
    }

    public void setUSE_CODE(String USE_CODE) {
        this.USE_CODE = USE_CODE;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }

    public String getORG_CODE() {
        return ORG_CODE;
    }

    public void setORG_CODE(String ORG_CODE) {
        this.ORG_CODE = ORG_CODE;
    }

    public String getOTH_ACCT_ORG() {
        return OTH_ACCT_ORG;
    }

    public void setOTH_ACCT_ORG(String OTH_ACCT_ORG) {
        this.OTH_ACCT_ORG = OTH_ACCT_ORG;
    }

    public String getOTH_ACCT_NO() {
        return OTH_ACCT_NO;
    }

    public void setOTH_ACCT_NO(String OTH_ACCT_NO) {
        this.OTH_ACCT_NO = OTH_ACCT_NO;
    }

    public String getOTH_ACCT_DEPT() {
        return OTH_ACCT_DEPT;
    }

    public void setOTH_ACCT_DEPT(String OTH_ACCT_DEPT) {
        this.OTH_ACCT_DEPT = OTH_ACCT_DEPT;
    }

    public String getROLE_ID() {
        return ROLE_ID;
    }

    public void setROLE_ID(String ROLE_ID) {
        this.ROLE_ID = ROLE_ID;
    }

    public String getP_ORG_NO() {
        return P_ORG_NO;
    }

    public void setP_ORG_NO(String P_ORG_NO) {
        this.P_ORG_NO = P_ORG_NO;
    }

    public String getORG_TYPE() {
        return ORG_TYPE;
    }

    public void setORG_TYPE(String ORG_TYPE) {
        this.ORG_TYPE = ORG_TYPE;
    }

    public String getSO_IS_UPDATE() {
        return SO_IS_UPDATE;
    }

    public void setSO_IS_UPDATE(String SO_IS_UPDATE) {
        this.SO_IS_UPDATE = SO_IS_UPDATE;
    }

    public String getOPER_DUTY() {
        return OPER_DUTY;
    }

    public void setOPER_DUTY(String OPER_DUTY) {
        this.OPER_DUTY = OPER_DUTY;
    }
}
