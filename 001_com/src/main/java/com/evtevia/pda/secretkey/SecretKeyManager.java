/*
 * Lazily creates its single instance through the nested holder class, which the JVM initializes on
 * the first getInstance call. The key request and confirm methods return fixed values whatever
 * arguments they receive.
 */
package com.evtevia.pda.secretkey;

public class SecretKeyManager {

    /**
     * 秘钥应用id
     */
    private static String kid = "08090304";

    private SecretKeyManager(){
    }

    public static SecretKeyManager getInstance(){
        return SecretKeyManagerHolder.instance;
    }

    private static class SecretKeyManagerHolder{
        private static SecretKeyManager instance = new SecretKeyManager();
    }

    /**
     * 请求秘钥（当前实现固定返回空字符串）
     */
    public String secretkey(){
        return "";
    }

    /**
     * 获取秘钥（当前实现固定返回false）
     */
    public boolean secretkeyConfirm(String pub_key, String callback){
        return false;
    }
}
