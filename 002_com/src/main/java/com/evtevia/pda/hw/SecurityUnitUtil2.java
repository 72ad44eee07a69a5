/*
 * Drives the second-generation security unit by packing each operation into a RequestBean, sending
 * it as JSON and unpacking the reply. Every operation follows the same path: createRequestBean
 * fills the fixed routing fields, an operation-specific param object is serialised into paramJson,
 * the whole bean is serialised and posted, the reply is parsed as a ResponseBean, and its msgJson
 * is parsed again into a ReturnResult. bind and unBind delegate to the SecurityUnitManager2
 * singleton, and getSecurityUnitManager2 caches the manager it hands out in a static field.
 * Nothing here catches parse or transport failures, so they reach the caller.
 */
package com.evtevia.pda.hw;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.pda.hw.impl.SecurityUnitManager2;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.model.hardware.request.SingleStringDataParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2CheckUserPasswordParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2GetRandomNumParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2LinkNegotiationParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2LoginIdauthParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SafyUnitTwoSendParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2TransmitEsamOrderParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2UnlockSafeUnitParam;
import com.evtevia.pda.zoom.HardwareBinderUtil;

/**
 * 2代安全单元工具类
 */
public class SecurityUnitUtil2 {
    private static final String TAG = "SecurityUnitUtil2";
    /**
     * Cache filled by getSecurityUnitManager2; nothing in this class clears it, so after unBind
     * the previously fetched manager is still returned.
     */
    private static ISecurityUnitManager2 mSecurityUnitManager2;

    /**
     * Binding is delegated wholesale to the SecurityUnitManager2 singleton; the boolean is
     * whatever it reports.
     */
    public static boolean bind(Context context) {
        return SecurityUnitManager2.getInstance().bind(context);
    }

    public static void unBind(Context context) {
        SecurityUnitManager2.getInstance().unBind(context);
    }

    /**
     * Asks the singleton only while the cache is null: if the singleton yields null, the next call
     * asks again, and once a non-null manager is stored it is returned on every later call.
     */
    public static ISecurityUnitManager2 getSecurityUnitManager2() {
        if (mSecurityUnitManager2 == null) {
            if (mSecurityUnitManager2 == null) {
                mSecurityUnitManager2 = SecurityUnitManager2.getInstance().getSecurityUnitManager2();
            }
        }
        return mSecurityUnitManager2;
    }

    /**
     * Builds the common envelope: packageName and mainCode are fixed routing values, methodName
     * selects the operation, and tag is the same constant for every request, so only methodName
     * tells the operations apart. paramJson is left unset here; operations with arguments fill it
     * afterwards, and getSafeUnitMessage sends none.
     */
    private static RequestBean createRequestBean(String methodName) {
        RequestBean bean = new RequestBean();
        bean.setPackageName("com.evtevia.pda.mdrh");
        bean.setMethodName(methodName);
        bean.setMainCode("hardware");
        bean.setTag("unit2_getSafeUnitMessage");
        return bean;
    }

    /**
     * 读取保护单元信息
     */
    public static ReturnResult getSafeUnitMessage() {
        RequestBean bean = createRequestBean("unit2_getSafeUnitMessage");
        String response = HardwareBinderUtil.getInstance().post(new Gson().toJson(bean),null);
        // The reply is decoded twice, first as the outer ResponseBean and then its msgJson as the
        // ReturnResult; if post returns null, Gson's fromJson returns null and getMsgJson throws
        // NullPointerException to the caller.
        String msgJson = new Gson().fromJson(response, ResponseBean.class).getMsgJson();
        // A null or empty msgJson makes Gson return null, so callers can receive a null
        // ReturnResult rather than an exception.
        return new Gson().fromJson(msgJson,ReturnResult.class);
    }

    /**
     * 安全单元0x84获取随机数
     * @param esamType 软授权类型 00芯片式，01软授权（文本文件存储）,02软授权（安全单元存储）
     * @param randomLength 获取随机数长度（1字节）
     */
    public static ReturnResult getRandomNum(String esamType,String randomLength) {
        RequestBean bean = createRequestBean("unit2_getRandomNum");
        Unit2GetRandomNumParam param = new Unit2GetRandomNumParam();
        param.setEsamType(esamType);
        param.setRandomLength(randomLength);
        // Parameters travel as a JSON string nested inside the outer JSON, so the request is
        // encoded twice: first the param object into paramJson, then the whole bean.
        bean.setParamJson(new Gson().toJson(param));
        // This operation posts through AIDLServiceImpl, while every other operation in this class
        // posts through HardwareBinderUtil; the envelope and reply handling are otherwise
        // identical.
        String response = AIDLServiceImpl.getInstance().post(new Gson().toJson(bean),null);
        ResponseBean responseBean = new Gson().fromJson(response, ResponseBean.class);
        return new Gson().fromJson(responseBean.getMsgJson(),ReturnResult.class);
    }

    /**
     * * 用户口令认证
     * P1 = 80
     * P2 = 00
     * Lc = len(username) + len(password)
     * Le = 00
     * @param password 32字节十六进制，以ASCII文本串形式传输。
     */
    public static ReturnResult checkUserPassword(String password) {
        RequestBean bean = createRequestBean("unit2_checkUserPassword");
        Unit2CheckUserPasswordParam param = new Unit2CheckUserPasswordParam();
        // The password is forwarded exactly as given; no length or hex-format check is made here
        // against the 32-byte form described above.
        param.setPassword(password);
        bean.setParamJson(new Gson().toJson(param));
        String response = HardwareBinderUtil.getInstance().post(new Gson().toJson(bean),null);
        ResponseBean responseBean = new Gson().fromJson(response, ResponseBean.class);
        return new Gson().fromJson(responseBean.getMsgJson(),ReturnResult.class);
    }

    /**
     * 操作安全单元
     * @param esamType 00:芯片式(予约为02)  01:飞行区文本存储式(测试接口)  
     * @param data 操作指令（例如：0084000008）
     * @return 【01方式需要校验】
     */
    public static ReturnResult transmitEsamOrder(String esamType,String data) {
        RequestBean bean = createRequestBean("unit2_transmitEsamOrder");
        Unit2TransmitEsamOrderParam param = new Unit2TransmitEsamOrderParam();
        param.setEsamType(esamType);
        // The command string is forwarded unchanged, so any APDU such as the 0084000008 example
        // reaches the receiver byte for byte as text.
        param.setData(data);
        bean.setParamJson(new Gson().toJson(param));
        String response = HardwareBinderUtil.getInstance().post(new Gson().toJson(bean),null);
        ResponseBean responseBean = new Gson().fromJson(response, ResponseBean.class);
        return new Gson().fromJson(responseBean.getMsgJson(),ReturnResult.class);
    }

    /**
     * 登录认证  外征随机数M1，对称力量秘钥文件算法标识S1
     * @param m1
     * @param s1
     *  （1） 当M1 = 08时，采用SM7加解密，解密源数据为用户口令
     （2） 当M1 = 00或者01时，采用3-DES加解密，解密源数据为用户口令
     */
    public static ReturnResult loginIdauth(String m1,String s1) {
        RequestBean bean = createRequestBean("unit2_loginIdauth");
        Unit2LoginIdauthParam param = new Unit2LoginIdauthParam();
        // m1 and s1 are copied into the param untouched; this method does no branching on M1, so
        // the algorithm choice listed above happens outside it.
        param.setM1(m1);
        param.setS1(s1);
        bean.setParamJson(new Gson().toJson(param));
        String response = HardwareBinderUtil.getInstance().post(new Gson().toJson(bean),null);
        ResponseBean responseBean = new Gson().fromJson(response, ResponseBean.class);
        return new Gson().fromJson(responseBean.getMsgJson(),ReturnResult.class);
    }

    /**
     * 业务相关的处理接口
     * @param esamType 软授权类型
     * @param fxData  透传服务端指令执行的结果
     */
    public static ReturnResult safyUnitTwoSend(String esamType,String fxData) {
        RequestBean bean = createRequestBean("unit2_safyUnitTwoSend");
        Unit2SafyUnitTwoSendParam param = new Unit2SafyUnitTwoSendParam();
        param.setEsamType(esamType);
        // fxData is relayed untouched, so whatever the server produced is what the unit receives.
        param.setFxData(fxData);
        bean.setParamJson(new Gson().toJson(param));
        String response = HardwareBinderUtil.getInstance().post(new Gson().toJson(bean),null);
        ResponseBean responseBean = new Gson().fromJson(response, ResponseBean.class);
        return new Gson().fromJson(responseBean.getMsgJson(),ReturnResult.class);
    }


    /**
     * 初始化加密机
     */
    public static ReturnResult encryptInitialize(String data) {
        RequestBean bean = createRequestBean("unit2_encryptInitialize");
        // Shares the single-field SingleStringDataParam with resetOflineCounter; only methodName
        // distinguishes the two requests.
        SingleStringDataParam param = new SingleStringDataParam();
        param.setData(data);
        bean.setParamJson(new Gson().toJson(param));
        String response = HardwareBinderUtil.getInstance().post(new Gson().toJson(bean),null);
        ResponseBean responseBean = new Gson().fromJson(response, ResponseBean.class);
        return new Gson().fromJson(responseBean.getMsgJson(),ReturnResult.class);
    }

    /**
     * 重置离线计数器
     */
    public static ReturnResult resetOflineCounter(String data) {
        RequestBean bean = createRequestBean("unit2_resetOflineCounter");
        SingleStringDataParam param = new SingleStringDataParam();
        param.setData(data);
        bean.setParamJson(new Gson().toJson(param));
        String response = HardwareBinderUtil.getInstance().post(new Gson().toJson(bean),null);
        ResponseBean responseBean = new Gson().fromJson(response, ResponseBean.class);
        return new Gson().fromJson(responseBean.getMsgJson(),ReturnResult.class);
    }

    /**
     * 连接协商外征随机数M1，对称力量秘钥文件算法标识S1
     * @param m1
     * @param s1
     *  （1） 当M1 = 08时，采用SM7加解密，解密源数据为用户口令
        （2） 当M1 = 00或者01时，采用3-DES加解密，解密源数据为用户口令
     */
    public static ReturnResult linkNegotiation(String m1,String s1) {
        RequestBean bean = createRequestBean("unit2_linkNegotiation");
        Unit2LinkNegotiationParam param = new Unit2LinkNegotiationParam();
        // Same m1/s1 payload as loginIdauth, carried in its own param class under a different
        // methodName.
        param.setM1(m1);
        param.setS1(s1);
        bean.setParamJson(new Gson().toJson(param));
        String response = HardwareBinderUtil.getInstance().post(new Gson().toJson(bean),null);
        ResponseBean responseBean = new Gson().fromJson(response, ResponseBean.class);
        return new Gson().fromJson(responseBean.getMsgJson(),ReturnResult.class);
    }
    /**
     * 外网激活授权密钥解锁安全单元
     * @param clearrnm
     * @param password
     */
    public static ReturnResult unlockSafeUnit(String clearrnm,String password) {
        RequestBean bean = createRequestBean("unit2_unlockSafeUnit");
        Unit2UnlockSafeUnitParam param = new Unit2UnlockSafeUnitParam();
        // Both values are forwarded unchanged; no check is made that either is present.
        param.setClearrnm(clearrnm);
        param.setPassword(password);
        bean.setParamJson(new Gson().toJson(param));
        String response = HardwareBinderUtil.getInstance().post(new Gson().toJson(bean),null);
        ResponseBean responseBean = new Gson().fromJson(response, ResponseBean.class);
        return new Gson().fromJson(responseBean.getMsgJson(),ReturnResult.class);
    }

}
