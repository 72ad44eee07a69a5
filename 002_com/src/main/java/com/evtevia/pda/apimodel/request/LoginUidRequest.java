/*
 * Holds the login validation form as twenty-one string fields, from OPTCARDNO to SECURITY_LEVEL,
 * including USER_CODE, PASS_WORD, RAND_NO and MAC. Callers fill it through the positional
 * constructor or the setters. LoginUidModel's request path then turns it into parameters through
 * toMap, which copies every field under its own name. Nothing here validates or transforms a
 * value, so every value reaches the map exactly as stored.
 */
package com.evtevia.pda.apimodel.request;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录安全验证请求
 */
public class LoginUidRequest implements ApiGateBaseRequest {

    /**
     * All fields are Strings, so any numeric value must be turned into text by the caller; nothing
     * in this class converts it or checks its format.
     */
    private String OPTCARDNO;
    private String BUSICARDNO;
    private String DEV_SN;
    private String SIMCARD_SN;
    private String USER_CODE;
    /**
     * PASS_WORD is stored and mapped exactly as given; this class does no hashing or encoding.
     */
    private String PASS_WORD;
    private String YESAM_VER;
    private String CESAM_VER;
    private String YASCTR;
    private String MASCERT_VER;
    private String MASCERT_SN;
    private String TMNL_VER;
    private String TMNL_SN;
    private String MASTER_CERT;
    private String TMNL_CERT;
    private String RAND_NO;
    /**
     * Sent by toMap as an ordinary body field under the key "MAC", with whatever value the caller
     * set.
     */
    private String MAC;
    private String LOGIN_MODE;
    private String HANDSET_FINGER;
    private String SECURITY_LEVEL;
    /**
     * Separate from LOGIN_MODE above, with its own getter and setter; setting one leaves the other
     * unchanged.
     */
    private String loginMode;

    /**
     * The no-arg constructor leaves every field null, and each unset field still appears in
     * toMap's output with a null value.
     */
    public LoginUidRequest() {
    }

    /**
     * Assigns the twenty-one arguments positionally, in field declaration order. Because all of
     * them are String, swapping two arguments still compiles and sends the values under the wrong
     * keys.
     */
    public LoginUidRequest(String OPTCARDNO, String BUSICARDNO, String DEV_SN, String SIMCARD_SN, String USER_CODE, String PASS_WORD, String YESAM_VER, String CESAM_VER, String YASCTR, String MASCERT_VER, String MASCERT_SN, String TMNL_VER, String TMNL_SN, String MASTER_CERT, String TMNL_CERT, String RAND_NO, String MAC, String LOGIN_MODE, String HANDSET_FINGER, String SECURITY_LEVEL, String loginMode) {
        this.OPTCARDNO = OPTCARDNO;
        this.BUSICARDNO = BUSICARDNO;
        this.DEV_SN = DEV_SN;
        this.SIMCARD_SN = SIMCARD_SN;
        this.USER_CODE = USER_CODE;
        this.PASS_WORD = PASS_WORD;
        this.YESAM_VER = YESAM_VER;
        this.CESAM_VER = CESAM_VER;
        this.YASCTR = YASCTR;
        this.MASCERT_VER = MASCERT_VER;
        this.MASCERT_SN = MASCERT_SN;
        this.TMNL_VER = TMNL_VER;
        this.TMNL_SN = TMNL_SN;
        this.MASTER_CERT = MASTER_CERT;
        this.TMNL_CERT = TMNL_CERT;
        this.RAND_NO = RAND_NO;
        this.MAC = MAC;
        this.LOGIN_MODE = LOGIN_MODE;
        this.HANDSET_FINGER = HANDSET_FINGER;
        this.SECURITY_LEVEL = SECURITY_LEVEL;
        this.loginMode = loginMode;
    }

    public String getOPTCARDNO() {
        return OPTCARDNO;
    }

    public void setOPTCARDNO(String OPTCARDNO) {
        this.OPTCARDNO = OPTCARDNO;
    }

    public String getBUSICARDNO() {
        return BUSICARDNO;
    }

    public void setBUSICARDNO(String BUSICARDNO) {
        this.BUSICARDNO = BUSICARDNO;
    }

    public String getDEV_SN() {
        return DEV_SN;
    }

    public void setDEV_SN(String DEV_SN) {
        this.DEV_SN = DEV_SN;
    }

    public String getSIMCARD_SN() {
        return SIMCARD_SN;
    }

    public void setSIMCARD_SN(String SIMCARD_SN) {
        this.SIMCARD_SN = SIMCARD_SN;
    }

    public String getUSER_CODE() {
        return USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }

    public String getPASS_WORD() {
        return PASS_WORD;
    }

    public void setPASS_WORD(String PASS_WORD) {
        this.PASS_WORD = PASS_WORD;
    }

    public String getYESAM_VER() {
        return YESAM_VER;
    }

    public void setYESAM_VER(String YESAM_VER) {
        this.YESAM_VER = YESAM_VER;
    }

    public String getCESAM_VER() {
        return CESAM_VER;
    }

    public void setCESAM_VER(String CESAM_VER) {
        this.CESAM_VER = CESAM_VER;
    }

    public String getYASCTR() {
        return YASCTR;
    }

    public void setYASCTR(String YASCTR) {
        this.YASCTR = YASCTR;
    }

    public String getMASCERT_VER() {
        return MASCERT_VER;
    }

    public void setMASCERT_VER(String MASCERT_VER) {
        this.MASCERT_VER = MASCERT_VER;
    }

    public String getMASCERT_SN() {
        return MASCERT_SN;
    }

    public void setMASCERT_SN(String MASCERT_SN) {
        this.MASCERT_SN = MASCERT_SN;
    }

    public String getTMNL_VER() {
        return TMNL_VER;
    }

    public void setTMNL_VER(String TMNL_VER) {
        this.TMNL_VER = TMNL_VER;
    }

    public String getTMNL_SN() {
        return TMNL_SN;
    }

    public void setTMNL_SN(String TMNL_SN) {
        this.TMNL_SN = TMNL_SN;
    }

    public String getMASTER_CERT() {
        return MASTER_CERT;
    }

    public void setMASTER_CERT(String MASTER_CERT) {
        this.MASTER_CERT = MASTER_CERT;
    }

    public String getTMNL_CERT() {
        return TMNL_CERT;
    }

    public void setTMNL_CERT(String TMNL_CERT) {
        this.TMNL_CERT = TMNL_CERT;
    }

    public String getRAND_NO() {
        return RAND_NO;
    }

    public void setRAND_NO(String RAND_NO) {
        this.RAND_NO = RAND_NO;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getLOGIN_MODE() {
        return LOGIN_MODE;
    }

    public void setLOGIN_MODE(String LOGIN_MODE) {
        this.LOGIN_MODE = LOGIN_MODE;
    }

    public String getHANDSET_FINGER() {
        return HANDSET_FINGER;
    }

    public void setHANDSET_FINGER(String HANDSET_FINGER) {
        this.HANDSET_FINGER = HANDSET_FINGER;
    }

    public String getSECURITY_LEVEL() {
        return SECURITY_LEVEL;
    }

    public void setSECURITY_LEVEL(String SECURITY_LEVEL) {
        this.SECURITY_LEVEL = SECURITY_LEVEL;
    }

    public String getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
    }

    /**
     * Builds a new HashMap on every call. Edits to the returned map do not touch this object, and
     * later setter calls do not show up in maps already returned.
     */
    @Override
    public Map<String, String> toMap() {
        // HashMap keeps null values and has no fixed key order, so any caller that iterates it
        // sees the keys in hash order rather than the order written here.
        Map<String, String> params = new HashMap<>();
        params.put("OPTCARDNO", OPTCARDNO);
        params.put("BUSICARDNO", BUSICARDNO);
        params.put("DEV_SN", DEV_SN);
        params.put("SIMCARD_SN", SIMCARD_SN);
        params.put("USER_CODE", USER_CODE);
        params.put("PASS_WORD", PASS_WORD);
        params.put("YESAM_VER", YESAM_VER);
        params.put("CESAM_VER", CESAM_VER);
        params.put("YASCTR", YASCTR);
        params.put("MASCERT_VER", MASCERT_VER);
        params.put("MASCERT_SN", MASCERT_SN);
        params.put("TMNL_VER", TMNL_VER);
        params.put("TMNL_SN", TMNL_SN);
        params.put("MASTER_CERT", MASTER_CERT);
        params.put("TMNL_CERT", TMNL_CERT);
        params.put("RAND_NO", RAND_NO);
        params.put("MAC", MAC);
        params.put("LOGIN_MODE", LOGIN_MODE);
        params.put("HANDSET_FINGER", HANDSET_FINGER);
        params.put("SECURITY_LEVEL", SECURITY_LEVEL);
        // Keys are case-sensitive, so "LOGIN_MODE" and "loginMode" are two separate entries and
        // both are sent.
        params.put("loginMode", loginMode);
        return params;
    }
}
