/*
 * Reads link data from a security unit (ESAM) through an AIDL hardware service and runs the
 * session key negotiation. Every request takes the same path. A parameter object is serialized
 * with Gson into a RequestBean and posted through AIDLServiceImpl. The JSON reply is then
 * unwrapped twice, first into a ResponseBean and then its msg JSON into a ReturnResult, whose code
 * and datas list decide the outcome. Link info and certificate reads are sliced at fixed hex
 * offsets by deviceinfo or deviceinfo2, and getPspSessionNegotiationLud hands the peer's M2 and s2
 * back to the unit, derives keys from the returned M0 with SM3 and stores them through SPUtils.
 */
package com.evtevia.pda.ssallib.negotiation;

import android.util.Log;

import com.google.gson.Gson;
import com.alnoto.codec.entity.bo.lud.ObtainPspBasicInfo;
import com.alnoto.codec.entity.bo.lud.PspSessionNegotiation;
import com.alnoto.codec.util.ByteTools;
import com.alnoto.codec.util.SM3;
import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.ssallib.entity.ReturnResult;
import com.evtevia.pda.ssallib.entity.Unit2LinkNegotiationParam;
import com.evtevia.pda.ssallib.entity.Unit2TransmitEsamOrderParam;
import com.evtevia.pda.ssallib.utils.DataConvert;
import com.evtevia.pda.ssallib.utils.SPUtils;

/**
 * Stateless singleton reached through getKeyNegotiation; no constructor is declared, so the
 * implicit public one can still create extra instances.
 */
public class KeyNegotiation {
    private static final String TAG = "";

    /**
     * The holder class is loaded only on the first call, so the instance is created lazily, and
     * JVM class initialization guarantees a single instance even when several threads make that
     * first call at once.
     */
    public static KeyNegotiation getKeyNegotiation() {
        return KeyNegotiation.KeyNegotiationHolder.INTANCE;
    }

    /**
     * 触发密钥协商
     */
    public void triggerNegotiation() {
        // Reads the link clock through the singleton and only logs it; nothing is returned or
        // stored.
        long linkTime = KeyNegotiation.getKeyNegotiation().getLinkTime();
        Log.e(TAG,linkTime+"");
    }

    /**
     * 读取链路时钟
     */
    public long getLinkTime() {
        byte[] buf = new byte[] {};
        //透明传输ESAM密钥协商指令获取链路时钟指令头
        String linkTimeOrder = ByteTools.byteArr2HexStr(buf);
        // Stays 0 when the service is unbound, the code is nonzero or fewer than two data entries
        // come back, so a zero result also covers those cases.
        long linkTime = 0;
        Log.e(TAG,linkTimeOrder+"");
        if (AIDLServiceImpl.getInstance().isBind()) {
            Unit2TransmitEsamOrderParam unit2TransmitEsamOrderParam = new Unit2TransmitEsamOrderParam();
            // Every ESAM request in this class uses unit type "02".
            unit2TransmitEsamOrderParam.setEsamType("02");
            unit2TransmitEsamOrderParam.setData(linkTimeOrder);
            //实例化消息包对象
            RequestBean requestBean = new RequestBean();
            requestBean.setMainCode("hardware");
            requestBean.setMethodName("unit2_transmitEsamOrder");
            requestBean.setPackageName(HZBaseApplication.getInstance().getPackageName());
            //将实例化对象转为JSON字符串类型
            requestBean.setParamJson(new Gson().toJson(unit2TransmitEsamOrderParam));
            //设置TAG
            requestBean.setTag("unit2_transmitEsamOrder");
            //使用实例化消息对象调用POST方法
            String resultJson = AIDLServiceImpl.getInstance().post(requestBean, null);
            //将获取到返回对象的JSON字符串格式化为Bean对象
            ResponseBean responseBean = new Gson().fromJson(resultJson, ResponseBean.class);
            //将MsgJson属性类型的JSON字符串格式化为对象
            ReturnResult result = new Gson().fromJson(responseBean.getMsgJson(), ReturnResult.class);
            // Calls getDatas().size() before the code check, so the reply must always carry a
            // non-null datas list.
            Log.e(TAG,"透明转发ESAM指令== code==" +result.getCode() +"  list=="+result.getDatas().size());
            if (result.getCode() == 0){
                // Only index 1 is read as the payload; index 0 is ignored here.
                if (result.getDatas().size() > 1){
                    String selframe_addr = result.getDatas().get(1);
                    // The first 8 hex characters are dropped only when the string is at least that
                    // long and starts with "9000"; any other string is parsed whole.
                    if (selframe_addr.length()>=8){
                        if (selframe_addr.startsWith("9000")){
                            selframe_addr = selframe_addr.substring(8);
                        }
                    }
                    // Worked example: "90000000001E" becomes "001E", which parses as 30, and 30 *
                    // 60 gives 1800. Non-hex text, or a value above Long.MAX_VALUE, throws
                    // NumberFormatException, and nothing here catches it.
                    linkTime = Long.parseLong(selframe_addr,16)*60;
                }
            }
        }else {
            Log.e(TAG,"");
        }
        return linkTime;
    }


    /**
     * 读取安全单元信息
     */
    public void sendAqdyMsg() {
        // Fetches and logs the framed device info; an empty string means one of the steps failed.
        String safeUnitMessage = KeyNegotiation.getKeyNegotiation().getSafeUnitMessage2();
        Log.e(TAG,safeUnitMessage+"");
    }

    //读取安全单元信息
    public String getSafeUnitMessage2() {

        //透明传输ESAM密钥协商指令获取链路信息指令头
        String linkInfoOrder = ByteTools.byteArr2HexStr(new byte[] {});
        // Sends two transparent ESAM commands in order, first for link info and then for the link
        // certificate, and frames them with deviceinfo. A failed info read returns "" at once, but
        // a failed certificate read keeps linkCert at its initial value and still builds the
        // frame.
        String linkCert = "";
        String linkInfo = "";
        if (AIDLServiceImpl.getInstance().isBind()) {
            Unit2TransmitEsamOrderParam unit2TransmitEsamOrderParam = new Unit2TransmitEsamOrderParam();
            unit2TransmitEsamOrderParam.setEsamType("02");
            unit2TransmitEsamOrderParam.setData(linkInfoOrder);
            //实例化消息包对象
            RequestBean requestBean = new RequestBean();
            requestBean.setMainCode("hardware");
            requestBean.setMethodName("unit2_transmitEsamOrder");
            requestBean.setPackageName(HZBaseApplication.getInstance().getPackageName());
            //将实例化对象转为JSON字符串类型
            requestBean.setParamJson(new Gson().toJson(unit2TransmitEsamOrderParam));
            //设置TAG
            requestBean.setTag("unit2_transmitEsamOrder");
            //使用实例化消息对象调用POST方法
            String resultJson = AIDLServiceImpl.getInstance().post(requestBean, null);
            //将获取到返回对象的JSON字符串格式化为Bean对象
            ResponseBean responseBean = new Gson().fromJson(resultJson, ResponseBean.class);
            //将MsgJson属性类型的JSON字符串格式化为对象
            ReturnResult result = new Gson().fromJson(responseBean.getMsgJson(), ReturnResult.class);
            Log.e(TAG,"透明转发ESAM指令== code==" +result.getCode() +"  list=="+result.getDatas().size());
            // get(1) runs only when code is 0, but then needs at least two entries. The payload
            // must also be at least 8 characters, because those leading characters are skipped and
            // substring would throw otherwise.
            String selframe_addr = result.getCode() == 0 ? result.getDatas().get(1) : "";
            if (result.getCode() == 0 && selframe_addr.length() != 0) {
                linkInfo = selframe_addr.substring(8, selframe_addr.length());
                Log.e(TAG, selframe_addr.length()+"");
                Log.e(TAG, "从Yesam获取链路信息成功-----" + linkInfo);
            } else {
                Log.e(TAG, result.getCode() + "");
                return "";
            }
            //透明传输ESAM密钥协商指令获取链路证书头
            String linkCertOrder = ByteTools.byteArr2HexStr(new byte[] {});

            // isBind is checked again before the certificate request; if it fails here, control
            // falls through to the final return "".
            if (AIDLServiceImpl.getInstance().isBind()) {
                Unit2TransmitEsamOrderParam certOrderParam = new Unit2TransmitEsamOrderParam();
                certOrderParam.setEsamType("02");
                certOrderParam.setData(linkCertOrder);
                //实例化消息包对象
                RequestBean certRequestBean = new RequestBean();
                certRequestBean.setMainCode("hardware");
                certRequestBean.setMethodName("unit2_transmitEsamOrder");
                certRequestBean.setPackageName(HZBaseApplication.getInstance().getPackageName());
                //将实例化对象转为JSON字符串类型
                certRequestBean.setParamJson(new Gson().toJson(certOrderParam));
                //设置TAG
                certRequestBean.setTag("unit2_transmitEsamOrder");
                //使用实例化消息对象调用POST方法
                String certResultJson = AIDLServiceImpl.getInstance().post(certRequestBean, null);
                //将获取到返回对象的JSON字符串格式化为Bean对象
                ResponseBean certResponseBean = new Gson().fromJson(certResultJson, ResponseBean.class);
                //将MsgJson属性类型的JSON字符串格式化为对象
                ReturnResult certResult = new Gson().fromJson(certResponseBean.getMsgJson(), ReturnResult.class);
                Log.e(TAG,"透明转发ESAM指令== code==" +result.getCode() +"  list=="+result.getDatas().size());
                // The certificate payload also loses its first 8 hex characters; a code other than
                // 0 is only logged.
                if (certResult.getCode() == 0 && certResult.getDatas().get(1).length() != 0) {
                    linkCert = certResult.getDatas().get(1).substring(8);
                    Log.e(TAG, "链路证书长度-----" + linkCert.length());
                    Log.e(TAG, "从Yesam获取链路证书成功-----" + linkCert);
                } else {
                    Log.e(TAG, certResult.getCode() + "");
                }
                // deviceinfo throws unless linkInfo holds at least 156 hex characters.
                return deviceinfo(linkInfo, linkCert);
            } else {
                Log.e(TAG, "");
            }
        } else {
            Log.e(TAG, "");
        }
        return "";
    }


    //读取安全单元信息
    public ObtainPspBasicInfo getSafeUnitMessage3() {

        //透明传输ESAM密钥协商指令获取链路信息指令头
        String linkInfoOrder = ByteTools.byteArr2HexStr(new byte[] {});
        // Makes the same two reads as getSafeUnitMessage2 but returns the parsed fields from
        // deviceinfo2, with null in place of "" on every failure path.
        String linkCert = "";
        String linkInfo = "";
        if (AIDLServiceImpl.getInstance().isBind()) {
            Unit2TransmitEsamOrderParam unit2TransmitEsamOrderParam = new Unit2TransmitEsamOrderParam();
            unit2TransmitEsamOrderParam.setEsamType("02");
            unit2TransmitEsamOrderParam.setData(linkInfoOrder);
            //实例化消息包对象
            RequestBean requestBean = new RequestBean();
            requestBean.setMainCode("hardware");
            requestBean.setMethodName("unit2_transmitEsamOrder");
            requestBean.setPackageName(HZBaseApplication.getInstance().getPackageName());
            //将实例化对象转为JSON字符串类型
            requestBean.setParamJson(new Gson().toJson(unit2TransmitEsamOrderParam));
            //设置TAG
            requestBean.setTag("unit2_transmitEsamOrder");
            //使用实例化消息对象调用POST方法
            String resultJson = AIDLServiceImpl.getInstance().post(requestBean, null);
            //将获取到返回对象的JSON字符串格式化为Bean对象
            ResponseBean responseBean = new Gson().fromJson(resultJson, ResponseBean.class);
            //将MsgJson属性类型的JSON字符串格式化为对象
            ReturnResult result = new Gson().fromJson(responseBean.getMsgJson(), ReturnResult.class);
            Log.e(TAG,"透明转发ESAM指令== code==" +result.getCode() +"  list=="+result.getDatas().size());
            String selframe_addr = result.getCode() == 0 ? result.getDatas().get(1) : "";
            if (result.getCode() == 0 && selframe_addr.length() != 0) {
                linkInfo = selframe_addr.substring(8, selframe_addr.length());
                Log.e(TAG, selframe_addr.length()+"");
                Log.e(TAG, "从Yesam获取链路信息成功-----" + linkInfo);
            } else {
                Log.e(TAG, result.getCode() + "");
                return null;
            }
            //透明传输ESAM密钥协商指令获取链路证书头
            String linkCertOrder = ByteTools.byteArr2HexStr(new byte[] {});

            if (AIDLServiceImpl.getInstance().isBind()) {
                Unit2TransmitEsamOrderParam certOrderParam = new Unit2TransmitEsamOrderParam();
                certOrderParam.setEsamType("02");
                certOrderParam.setData(linkCertOrder);
                //实例化消息包对象
                RequestBean certRequestBean = new RequestBean();
                certRequestBean.setMainCode("hardware");
                certRequestBean.setMethodName("unit2_transmitEsamOrder");
                certRequestBean.setPackageName(HZBaseApplication.getInstance().getPackageName());
                //将实例化对象转为JSON字符串类型
                certRequestBean.setParamJson(new Gson().toJson(certOrderParam));
                //设置TAG
                certRequestBean.setTag("unit2_transmitEsamOrder");
                //使用实例化消息对象调用POST方法
                String certResultJson = AIDLServiceImpl.getInstance().post(certRequestBean, null);
                //将获取到返回对象的JSON字符串格式化为Bean对象
                ResponseBean certResponseBean = new Gson().fromJson(certResultJson, ResponseBean.class);
                //将MsgJson属性类型的JSON字符串格式化为对象
                ReturnResult certResult = new Gson().fromJson(certResponseBean.getMsgJson(), ReturnResult.class);
                Log.e(TAG,"透明转发ESAM指令== code==" +result.getCode() +"  list=="+result.getDatas().size());
                if (certResult.getCode() == 0 && certResult.getDatas().get(1).length() != 0) {
                    linkCert = certResult.getDatas().get(1).substring(8);
                    Log.e(TAG, "链路证书长度-----" + linkCert.length());
                    Log.e(TAG, "从Yesam获取链路证书成功-----" + linkCert);
                } else {
                    Log.e(TAG, certResult.getCode() + "");
                }
                return deviceinfo2(linkInfo, linkCert);
            } else {
                Log.e(TAG, "");
            }
        } else {
            Log.e(TAG, "");
        }
        return null;
    }

    //载入终端信息
    public String deviceinfo(String info, String cert) {

        // Offsets count hex characters, two per byte. The slices are version 8 bytes, key type 4,
        // key version 16, second version 2, reserved and shared lengths 4 each, key LID 8, digest
        // 16 and ID1 16, for 78 bytes or 156 characters in all; shorter input throws
        // StringIndexOutOfBoundsException.
        String versioninfo = info.substring(0, 16); // 版本号
        String keytype = info.substring(16, 24); // 链路对称密钥类型
        String keyversion = info.substring(24, 56); // 链路对称密钥版本
        Log.e(TAG,"链路对称密钥版本----"+ keyversion);
        String versioninfo_2 = info.substring(56, 60); // 版本号
        String reservedLen = info.substring(60, 68);// 保留域长度
        String shareAreaLen= info.substring(68, 76);// 共享域长度
        String klid = info.substring(76, 92);//密钥 LID
        String zhaiyao = info.substring(92, 124);// 摘要
        String id1 = info.substring(124, 156); // ID1

        Log.e(TAG,"链路证书长度----"+ cert.length());
        // The certificate length is computed by DataConvert.getHexLength with width 2 and then
        // passed through strReverse before it is placed ahead of the certificate.
        String certLenHex=DataConvert.getHexLength(cert,2);
        // Each fixed field follows its own 4-character literal, and those literals are written
        // whatever the field holds, so the slices above must keep their widths or the frame
        // shifts.
        String dataField = "0800" + versioninfo + "0400" + keytype + "1000" + keyversion + "0200"
                + versioninfo_2 + "0400" + reservedLen + "0400" + shareAreaLen + "0800" + klid + "1000" + zhaiyao
                +DataConvert.strReverse(certLenHex,0,certLenHex.length() )
                + cert + "1000" + id1+"00000000";
        // The finished data field is prefixed with its own length, computed and reversed the same
        // way, so the result is the length followed by the field.
        String dataFieldLengthHex=DataConvert.getHexLength(dataField,2);
        dataFieldLengthHex=DataConvert.strReverse(dataFieldLengthHex,0,dataFieldLengthHex.length() );
        Log.e(TAG,"会话响应报文数据域长度----"+ dataFieldLengthHex);
        return dataFieldLengthHex + dataField;
    }

    //载入终端信息
    public ObtainPspBasicInfo deviceinfo2(String info, String cert) {

        // Uses the same offsets and 156-character minimum as deviceinfo, but returns the raw
        // slices plus the unframed certificate in an ObtainPspBasicInfo, with its last two
        // arguments null.
        String versioninfo = info.substring(0, 16); // 版本号
        String keytype = info.substring(16, 24); // 链路对称密钥类型
        String keyversion = info.substring(24, 56); // 链路对称密钥版本
        Log.e(TAG,"链路对称密钥版本----"+ keyversion);
        String versioninfo_2 = info.substring(56, 60); // 版本号
        String reservedLen = info.substring(60, 68);// 保留域长度
        String shareAreaLen= info.substring(68, 76);// 共享域长度
        String klid = info.substring(76, 92);//密钥 LID
        String zhaiyao = info.substring(92, 124);// 摘要
        String id1 = info.substring(124, 156); // ID1

        Log.e(TAG,"链路证书长度----"+ cert.length());

        return new ObtainPspBasicInfo(versioninfo,keytype,keyversion,versioninfo_2,reservedLen,shareAreaLen,klid,zhaiyao,cert,id1,null,null);
    }


    /**
     * 会话协商第二阶段：发送M2和s2
     *
     * @param responseData 抄表系统返回的s1
     */
    public void sendM2WithS2(String responseData) {
        // responseData holds two length-prefixed fields. Each prefix is 4 hex characters whose two
        // bytes are swapped before parsing, and it counts bytes, so the field spans twice that
        // many characters. Example: "0300AABBCC0200DDEE" reads "0003" = 3, so m2 = "AABBCC", then
        // "0002" = 2, so s2 = "DDEE".
        String responseLengthHex = responseData.substring(0, 4);
        String msgLengthLittle = responseLengthHex.substring(2, 4) + responseLengthHex.substring(0, 2);
        // Input shorter than a prefix claims throws StringIndexOutOfBoundsException; nothing
        // checks the lengths first.
        int msgLength = Integer.parseInt(msgLengthLittle, 16) * 2;
        String afterResponseLengthHex = responseData.substring(4);
        String m2 = afterResponseLengthHex.substring(0, msgLength);
        Log.e(TAG,m2+"");
        String afterMsg = afterResponseLengthHex.substring(msgLength);
        String responseLengthHex1 = afterMsg.substring(0, 4);
        String msgLengthLittle1 = responseLengthHex1.substring(2, 4) + responseLengthHex1.substring(0, 2);
        int msgLength1 = Integer.parseInt(msgLengthLittle1, 16) * 2;
        String afterResponseLengthHex1 = afterMsg.substring(4);
        String s2Value = afterResponseLengthHex1.substring(0, msgLength1);
        Log.e(TAG,m2+"");
        if (AIDLServiceImpl.getInstance().isBind()) {
            Unit2LinkNegotiationParam unit2LinkNegotiationParam = new Unit2LinkNegotiationParam();
            // M2 and s2 are sent in the fields named M1 and S1 of the negotiation parameter.
            unit2LinkNegotiationParam.setM1(m2);
            unit2LinkNegotiationParam.setS1(s2Value);
            //实例化消息包对象
            RequestBean requestBean = new RequestBean();
            requestBean.setMainCode("hardware");
            requestBean.setMethodName("unit2_linkNegotiation");
            requestBean.setParamJson(new Gson().toJson(unit2LinkNegotiationParam));
            requestBean.setPackageName(HZBaseApplication.getInstance().getPackageName());
            requestBean.setTag("unit2_linkNegotiation");
            String resultJson = AIDLServiceImpl.getInstance().post(requestBean, null);
            //将获取到返回对象的JSON字符串格式化为Bean对象
            ResponseBean responseBean = new Gson().fromJson(resultJson, ResponseBean.class);
            //将MsgJson属性类型的JSON字符串格式化为对象
            ReturnResult result = new Gson().fromJson(responseBean.getMsgJson(), ReturnResult.class);
            Log.e(TAG,result.getCode()+""+result.getDatas().size());

            // Fewer than two entries ends the method quietly, before M0 and s3 are read.
            int size = result.getDatas().size();
            if(size<2){
                return;
            }
            String m0 = result.getDatas().get(0); // M0
            String s3 = result.getDatas().get(1); // s3
            // Code 48 returns before responseMessage is reached. A third entry, if present, is
            // read as the organization processing status.
            if (result.getCode() == 48) {
                if(size>=3){
                    String organizeProcessState = result.getDatas().get(2); // 组织处理状态区
                    if ("6901".equals(organizeProcessState)) {
                        //6901 状态暂不处理
                    }
                }
                return;
            } else if (result.getCode() == 0) {
                Log.e(TAG, "M0长度----" + String.valueOf(m0).length());
                Log.e(TAG, s3 + "");

            } else {
                Log.e(TAG, result.getCode() + "");
                return;
            }
            responseMessage(m0, s3);

        } else {
            Log.e(TAG,"");
        }
    }

    /**
     * 会话协商第二阶段：发送M2和s2
     *
     * @param responseData 抄表系统返回的s1
     * @return 链路密钥更新请求LUD
     */
    public String getPspSessionNegotiationLud(String m2, String responseData) {
        // Unlike sendM2WithS2, takes M2 and s2 already split by the caller. Returns the LUD hex
        // for code 0, "0410" for code 48, null for fewer than two entries or any other code, and
        // "" when the service is unbound.
        Log.e(TAG, m2 + "");
        Log.e(TAG, responseData + "");
        if (AIDLServiceImpl.getInstance().isBind()) {
            Unit2LinkNegotiationParam unit2LinkNegotiationParam = new Unit2LinkNegotiationParam();
            unit2LinkNegotiationParam.setM1(m2);
            unit2LinkNegotiationParam.setS1(responseData);
            //实例化消息包对象
            RequestBean requestBean = new RequestBean();
            requestBean.setMainCode("hardware");
            requestBean.setMethodName("unit2_linkNegotiation");
            requestBean.setParamJson(new Gson().toJson(unit2LinkNegotiationParam));
            requestBean.setPackageName(HZBaseApplication.getInstance().getPackageName());
            requestBean.setTag("unit2_linkNegotiation");
            String resultJson = AIDLServiceImpl.getInstance().post(requestBean, null);
            //将获取到返回对象的JSON字符串格式化为Bean对象
            ResponseBean responseBean = new Gson().fromJson(resultJson, ResponseBean.class);
            //将MsgJson属性类型的JSON字符串格式化为对象
            ReturnResult result = new Gson().fromJson(responseBean.getMsgJson(), ReturnResult.class);

            Log.e(TAG, "sendM2WithS2: result.getCode() = " + result.getCode() + "; result.getDatas().size() = " + result.getDatas().size());
            Log.e(TAG, "result.getDatas().size() = " + result.getDatas().size());

            int size = result.getDatas().size();
            if(size<2){
                return null;
            }
            String m0 = result.getDatas().get(0); // M0
            String s3 = result.getDatas().get(1); // s3
            Log.e(TAG, "M0长度----" + String.valueOf(m0).length());
            Log.e(TAG, s3 + "");
            if (result.getCode() == 48) {
                if(size>=3){
                    String organizeProcessState = result.getDatas().get(2); // 组织处理状态区
                    if ("6901".equals(organizeProcessState)) {
                        //6901 状态暂不处理
                    }
                }
                return "0410";
            } else if (result.getCode() == 0) {
                Log.e(TAG, "M0长度----" + String.valueOf(m0).length());
                Log.e(TAG, s3 + "");
                // substring(32) takes the second half of the 64-hex-character SM3 digest as key1,
                // and substring(0, 32) takes the first half for both key2 and the MAC key, so
                // those two hold the same value.
                String keyMD5 = SM3.sm3(m0 + "");
                String keyKey1 = keyMD5.substring(32);//后16字节
                String keyKey2 = keyMD5.substring(0, 32);//前16字节
                String keyMac = keyMD5.substring(0, 32);//前16字节
                // The keys are stored before the LUD is built, so they stay saved even if building
                // the LUD later fails.
                SPUtils.saveData("key1", keyKey1);
                SPUtils.saveData("key2", keyKey2);
                SPUtils.saveData("", keyMac);
            } else {
                Log.e(TAG, result.getCode() + "");
                return null;
            }
            // The returned LUD hex comes from a PspSessionNegotiation built from M0 and s3, only
            // on the code 0 path.
            PspSessionNegotiation pspSessionNegotiation = new PspSessionNegotiation(m0, s3);
            return pspSessionNegotiation.getLudHex();
        }
        Log.e(TAG,"");
        return "";
    }

    /**
     * Called by sendM2WithS2 only after code 0; it logs M0's length together with s3.
     */
    public void responseMessage(String m0, String s3) {
        String response = "" + m0 + "4000" + s3;
        Log.e(TAG, "M0长度----" + String.valueOf(m0).length() + "---" + s3);

    }

    /**
     * Reads only the link info, with one ESAM request, and maps the fixed-offset slices straight
     * into ObtainPspBasicInfo. Key type, shared-area length and certificate are passed as null,
     * and it returns null when unbound or when the code or payload check fails.
     */
    public ObtainPspBasicInfo getSafeUnitMessage4() {

        //透明传输ESAM密钥协商指令获取链路信息指令头
        String linkInfoOrder = ByteTools.byteArr2HexStr(new byte[] {});
        String linkInfo = "";
        if (AIDLServiceImpl.getInstance().isBind()) {
            Unit2TransmitEsamOrderParam unit2TransmitEsamOrderParam = new Unit2TransmitEsamOrderParam();
            unit2TransmitEsamOrderParam.setEsamType("02");
            unit2TransmitEsamOrderParam.setData(linkInfoOrder);
            //实例化消息包对象
            RequestBean requestBean = new RequestBean();
            requestBean.setMainCode("hardware");
            requestBean.setMethodName("unit2_transmitEsamOrder");
            requestBean.setPackageName(HZBaseApplication.getInstance().getPackageName());
            //将实例化对象转为JSON字符串类型
            requestBean.setParamJson(new Gson().toJson(unit2TransmitEsamOrderParam));
            //设置TAG
            requestBean.setTag("unit2_transmitEsamOrder");
            //使用实例化消息对象调用POST方法
            String resultJson = AIDLServiceImpl.getInstance().post(requestBean, null);
            //将获取到返回对象的JSON字符串格式化为Bean对象
            ResponseBean responseBean = new Gson().fromJson(resultJson, ResponseBean.class);
            //将MsgJson属性类型的JSON字符串格式化为对象
            ReturnResult result = new Gson().fromJson(responseBean.getMsgJson(), ReturnResult.class);
            Log.e(TAG,"透明转发ESAM指令== code==" +result.getCode() +"  list=="+result.getDatas().size());
            Log.e(TAG, "getSafeUnitMessage2: 获取到的安全单元信息: "+result);
            // As in getSafeUnitMessage2, a code of 0 needs at least two entries, and the payload
            // must reach 8 + 156 characters for all the slices below.
            String selframe_addr = result.getCode() == 0 ? result.getDatas().get(1) : "";//透明传输ESAM密钥协商指令返回的链路信息
            if (result.getCode() == 0 && selframe_addr.length() != 0) {
                linkInfo = selframe_addr.substring(8, selframe_addr.length());
                String versioninfo = linkInfo.substring(0, 16);
                String keyversion = linkInfo.substring(24, 56);
                String versioninfo_2 = linkInfo.substring(56, 60);
                String reservedLen = linkInfo.substring(60, 68);
                String klid = linkInfo.substring(76, 92);
                String zhaiyao = linkInfo.substring(92, 124);
                String id1 = linkInfo.substring(124, 156);
                return new ObtainPspBasicInfo(versioninfo,null,keyversion,versioninfo_2,reservedLen,null,klid,zhaiyao,null,id1,null,null);
            } else {
                return  null;
            }
        } else {
            Log.e(TAG, "");
            return  null;
        }
    }
    /**
     * Holds the instance, so it is created only when getKeyNegotiation first loads this class.
     */
    private static class KeyNegotiationHolder {
        private static final KeyNegotiation INTANCE = new KeyNegotiation();
    }
}
