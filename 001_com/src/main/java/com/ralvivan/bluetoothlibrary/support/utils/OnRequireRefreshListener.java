/*
 * Callback contract that receives raw byte arrays of three kinds: requested replies, automatic
 * returns and encrypted data.
 */
package com.ralvivan.bluetoothlibrary.support.utils;

public interface OnRequireRefreshListener {
    void OnRequire(byte[] requiredata);
    void OnAutoRecevied(byte[] recivedata);//激光红外都有除驱动之外的自动返回数据
    void OnSecurityData(byte[] securityData);//加密数据
}
