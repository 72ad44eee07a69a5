/*
 * Holds the result of checking a user's account binding: a status string RT_F and a token list,
 * each entry pairing a system id with its aptkn value. It has only getters.
 */
package com.evtevia.pda.mdrh.entity;

import java.util.List;

/**
 * 校验用户账号绑定的结果: 各业务系统的令牌
 */
public class CheckUserInfo {

    private String RT_F;
    private List<TokenListBean> tokenList;

    public String getRT_F() {
        return RT_F;
    }

    public List<TokenListBean> getTokenList() {
        return tokenList;
    }

    public static class TokenListBean {
        private String systemId;
        private String aptkn;

        public String getSystemId() {
            return systemId;
        }

        public String getAptkn() {
            return aptkn;
        }
    }
}
