/*
 * Carries an s1 key and a MAC1 value as strings and joins them, s1 first, into one string through
 * toString.
 */
package com.evtevia.pda.frme.protocol.ws.sendbean;

import android.text.TextUtils;

//设置密钥
public class SecretKeyParams {
    private String s1;//s1密钥
    private String mac1;//MAC1

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public String getMac1() {
        return mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    @Override
    public String toString() {
        // Returns "" if either part is null or empty; otherwise mac1 follows s1 directly, e.g.
        // "AB" and "CD" give "ABCD".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(s1)) {
            stringBuilder.append(s1);
        }else{
            return "";
        }
        if (!TextUtils.isEmpty(mac1)) {
            stringBuilder.append(mac1);
        }else{
            return "";
        }

        return stringBuilder.toString();

    }
}
