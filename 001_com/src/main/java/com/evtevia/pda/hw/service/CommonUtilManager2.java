/*
 * Drives security operations between a handheld and electricity meters by chaining a safety unit
 * (ISafetyUnit2) with meter links over the infrared or serial port. A lazily created singleton
 * uses static links built by init(): two CommonMeter objects sharing one P645Protocol, and one
 * CommonSafetyUnit2, so every caller works with the same hardware objects. Each public method runs
 * a fixed sequence: get random data or a secured frame from the safety unit, exchange it with the
 * meter directly or through Protocol698Manager, then verify or decrypt the reply in the safety
 * unit. The sequence stops at the first non-zero code. Results come back as a ReturnResult whose
 * code is 0 on success and whose list holds either payload strings or one error message.
 */
package com.evtevia.pda.hw.service;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.hardware.A1BInfra;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule2;
import com.evtevia.pda.hardware.hardware.A1BSerial;
import com.evtevia.pda.hardware.model.founation.meter.CommonMeter;
import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.model.founation.safetyunit2.ISafetyUnit2;
import com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;
import com.evtevia.pda.hardware.protocol.p698.Parser698;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.model.hardware.request.unit2Complex.MeterAuthorityInfo;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.utils.ActionMeterUtil;
import com.evtevia.pda.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用工具类
 */
public class CommonUtilManager2 {
    private static final String DATA_FORMAT_ERROR = "传入的数据格式不正确";
    private static final String STRING_NO_IDENTITY_AUTHENTICATION = "无身份认证权限数据或不全";
    private static final String YYYY_MM_DD_HH_MM_SS = "yyyyMMddHHmmss";
    private static final String GENERATE_698_ERROR = "从安全单元生成698电能表安全数据失败";
    private static final String SECURITY_UNIT_DECRYPT_ERROR = "安全单元解密数据失败";

    /**
     * Static safety unit used by every authentication and 698 method; it is replaced each time
     * init() runs.
     */
    private static ISafetyUnit2 safetyUnit;

    /**
     * Meter reached over the infrared port; methods choose it when
     * ActionMeterUtil.onActionFormatMeter returns 0.
     */
    private static CommonMeter infraMeter;

    /**
     * Meter reached over the serial port, chosen for any other selector result; init() sets no
     * timeouts on its port.
     */
    private static CommonMeter serialMeter;

    private static CommonUtilManager2 mInstance;

    /**
     * Send and receive timeouts for the infrared port, 8 * 1000 = 8000 each by default; being
     * static, a change affects every later init().
     */
    private static int sendTimeOut = 8 * 1000;
    private static int receiveTimeOut = 8 * 1000;

    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    /**
     * 获取实例
     */
    public static CommonUtilManager2 getInstance() {
        // The instance is created before init() runs, so the static links exist on first use;
        // later calls skip init() and reuse them.
        if (mInstance == null) {
            mInstance = new CommonUtilManager2();
            init();
        }
        return mInstance;
    }

    /**
     * Writes the shared static timeouts and then calls init(), so new infrared, serial and
     * safety-unit objects are built with them and the previous ones are dropped.
     */
    public void setInfraTimeOut(int sendTimeOut, int reveiveTimeOut) {
        this.sendTimeOut = sendTimeOut;
        this.receiveTimeOut = reveiveTimeOut;
        init();
    }

    /**
     * Builds three static links in one pass: the infrared port with the current timeouts inside
     * the 645 method layer, the serial port with the same protocol object, and the safety unit
     * module with its own protocol; each call replaces all three.
     */
    public static void init() {
        A1BInfra infra = new A1BInfra();
        infra.setTimeOut(sendTimeOut, receiveTimeOut);
        LogUtil.e("CommonUtilManager2：发送，接收" + sendTimeOut + "  " + receiveTimeOut);
        P645Protocol p645 = new P645Protocol();
        // One P645Protocol instance backs both the infrared and the serial method objects.
        CommonP645EssentialMethod infraMethod = new CommonP645EssentialMethod(p645, infra);
        infraMeter = new CommonMeter(infraMethod);

        A1BSerial serial = new A1BSerial();
        CommonP645EssentialMethod serialMethod = new CommonP645EssentialMethod(p645, serial);
        serialMeter = new CommonMeter(serialMethod);

        A1BSafetyUnitModule2 module = new A1BSafetyUnitModule2();
        SafetyUnitProtocol sp = new SafetyUnitProtocol();
        CommonSafetyUnitEssentialMethod essen = new CommonSafetyUnitEssentialMethod(sp, module);
        safetyUnit = new CommonSafetyUnit2(essen);
    }



    /**
     * 执行红外身份认证
     */
    public ReturnResult infraIdentity(Context context, String meterAddress, String random1Type, String random1Len, String terminalInfoDes, String meterKeyType, MeterAuthorityInfo infraAuthentication, MeterAuthorityInfo identityAuthenticationInfo, int meterType) {
        // Infrared identity authentication runs in four steps. The safety unit gives random 1, and
        // the meter answers with its number, ESAM number, random-1 cipher and random 2. The safety
        // unit then checks these and computes the data for the meter, and the meter executes with
        // it. Success returns code 0 with an empty list.
        ArrayList<String> datas = new ArrayList<>();
        String infraAuthenticationData;
        if (infraAuthentication == null) {
            datas.add("传入的红外权限为空");
            return getReturnResult(-1, datas);
        } else {
            infraAuthenticationData = infraAuthentication.AUTH_DATA;
        }
        // Null, blank, or shorter than 96 characters are all rejected with -1 before any hardware
        // is touched; for example, a 95-character AUTH_DATA fails here.
        if (StringUtil.isBlank(infraAuthenticationData) || infraAuthenticationData.length() < 96) {
            datas.add("无红外权限数据或不全");
            return getReturnResult(-1, datas);
        }
        //身份认证权限信息
        String identityAuthenticationDataKey;
        if (identityAuthenticationInfo == null) {
            datas.add("传入的身份认证权限对象为空");
            return getReturnResult(-1, datas);
        } else {
            identityAuthenticationDataKey = identityAuthenticationInfo.AUTH_DATA;
        }

        if (StringUtil.isBlank(identityAuthenticationDataKey) || identityAuthenticationDataKey.length() < 96) {
            datas.add(STRING_NO_IDENTITY_AUTHENTICATION);
            return getReturnResult(-1, datas);
        }


        StringBuffer random1Result = new StringBuffer();
        StringBuffer decryptRandom1CipherData = new StringBuffer();
        // random1Type and random1Len come from the caller; random1Result receives the value sent
        // to the meter, while the other buffer is filled but not read again in this method.
        int result = safetyUnit.getRandomNum(random1Type, random1Len, decryptRandom1CipherData, random1Result);
        if (result != 0) {
            datas.add("获取随机数1失败");
            return getReturnResult(result, datas);
        }

        StringBuffer meterNo = new StringBuffer();
        StringBuffer esamNoData = new StringBuffer();
        StringBuffer random1Esam = new StringBuffer();
        StringBuffer random2Esam = new StringBuffer();
        // The four buffers are output parameters filled by the meter exchange; all of them feed
        // the safety-unit check below.
        result = infraMeter.infraIdentityReq(meterAddress, random1Result.toString(), meterKeyType, meterNo, esamNoData, random1Esam, random2Esam);
        if (result != 0) {
            datas.add("发起红外认证请求失败");
            return getReturnResult(result, datas);
        }

        //当前时间
        String tAddr = DataConvert.getCurrentTimeString(YYYY_MM_DD_HH_MM_SS);
        // Only the lengths of the two authority strings are logged, not their contents.
        LogUtil.e("TL", "当前时间terminalTime------" + tAddr);
        LogUtil.e("TL", "表号meterNo------" + meterNo);
        LogUtil.e("TL", "红外权限infra_auth------" + infraAuthenticationData.length());
        LogUtil.e("TL", "esamNo序列号------" + esamNoData);
        LogUtil.e("TL", "身份认证权限id_auth------" + identityAuthenticationDataKey.length());
        LogUtil.e("TL", "电表返回的随机数1密文------" + random1Esam);
        LogUtil.e("TL", "电表返回的随机数2------" + random2Esam);
        StringBuffer calcResult=new StringBuffer();
        // The meter number is set to 16 characters with DataConvert.changeStringLength before the
        // check; calcResult receives the data the meter needs for the final step.
        result = safetyUnit.meterInfraredAuthentication1(DataConvert.changeStringLength(meterNo.toString(),16), esamNoData.toString(), random1Esam.toString(),
                infraAuthenticationData, identityAuthenticationDataKey, random2Esam.toString(), tAddr, terminalInfoDes, calcResult);
        if (result != 0) {
            datas.add("比对随机数1密文及加密随机数2失败");
            return getReturnResult(result, datas);
        }
        //向表发出执行命令
        result=infraMeter.infraIdentity(meterAddress, calcResult.toString(), meterKeyType);
        if(result!=0){
            datas.add("执行红外认证失败");
            return getReturnResult(result, datas);
        }
        // Reached only with result 0, so the list is empty here.
        return getReturnResult(result, datas);
    }

    /**
     * 执行远程身份认证
     */
    public ReturnResult remoteIdentity(Context context, String meterNo, String random2Type, String random2Len, MeterAuthorityInfo authority, int meterType) {
        // Remote identity authentication: read the meter number and ESAM serial, have the safety
        // unit build random 2 and its value from the interactive key, then send both to the meter.
        // On success the list holds two entries: the meter's random-2 output at index 0 and its
        // ESAM output at index 1.
        ArrayList<String> datas = new ArrayList<>();
        int result ;
        String interactiveKey;
        interactiveKey = authority.AUTH_DATA;
        if (StringUtil.isBlank(interactiveKey) || interactiveKey.length() < 96) {
            datas.add(STRING_NO_IDENTITY_AUTHENTICATION);
            return getReturnResult(-1, datas);
        }
        StringBuffer esamNoData = new StringBuffer();
        //电能表序列号
        if(ActionMeterUtil.onActionFormatMeter(context, meterType)==0){
            // The infrared meter is used when onActionFormatMeter returns 0 and the serial meter
            // otherwise; the same choice is made again before the authentication step. esamNoData
            // is filled by this read.
            result = infraMeter.getMeterNo(meterNo, esamNoData);
        }else{
            result = serialMeter.getMeterNo(meterNo, esamNoData);
        }
        if (result != 0) {
            datas.add("读取表号失败");
            return getReturnResult(result, datas);
        }
        StringBuffer random2Result = new StringBuffer();
        StringBuffer random2Valu = new StringBuffer();
        // The ESAM serial goes through DataConvert.strReverse over its whole length and then
        // changeStringLength to 16; this one esamNo is sent to both the safety unit and the meter.
        String esamNo = DataConvert.changeStringLength(DataConvert.strReverse(esamNoData.toString(),0,esamNoData.length()),16);
        String terminalTime = DataConvert.getCurrentTimeString(YYYY_MM_DD_HH_MM_SS);
        // random2Result and random2Valu come back filled and are passed unchanged to the meter;
        // random2Len is used only by the meter call.
        result = safetyUnit.remoteAuthentication(esamNo, interactiveKey, terminalTime, random2Type,random2Result,random2Valu);
        if (result != 0) {
            datas.add("获取远程身份数据失败");
            return getReturnResult(result, datas);
        }


        StringBuffer random2Meter = new StringBuffer();
        StringBuffer esamMeter = new StringBuffer();
        if(ActionMeterUtil.onActionFormatMeter(context, meterType)==0){
            result = infraMeter.identityAuthentication(meterNo, random2Result.toString(),random2Valu.toString(),esamNo,random2Len,random2Meter,esamMeter);
        } else {
            result = serialMeter.identityAuthentication(meterNo, random2Result.toString(),random2Valu.toString(),esamNo,random2Len,random2Meter,esamMeter);
        }
        if (result != 0) {
            datas.add("执行电表身份认证失败");
            return getReturnResult(result, datas);
        }
        datas.add(random2Meter.toString());
        datas.add(esamMeter.toString());
        return getReturnResult(result, datas);
    }

    /**
     * 执行会话协商
     *
     */
    public ReturnResult makeConnection698(Context context, String terminalInfoDes, MeterAuthorityInfo authority, int meterType,boolean isformat) {
        // 698 session negotiation runs in four steps. It reads the meter number and the ESAM
        // counter frame through Protocol698Manager, then gets M1 and S1 from the safety unit. It
        // exchanges them with the meter through myxs for M2 and S2, and finally has the safety
        // unit verify M2+S2. AUTH_DATA is only length-checked; KEY is passed to the safety unit
        // and KEY_TYPE is used in the last check.
        ArrayList<String> datas = new ArrayList<>();
        int result;
        String infraAuthenticationData;
        String interactiveKeyKey;
        String keyType;
        interactiveKeyKey = authority.AUTH_DATA;
        keyType = authority.KEY_TYPE;
        infraAuthenticationData = authority.KEY;

        if (StringUtil.isBlank(interactiveKeyKey) || interactiveKeyKey.length() < 96) {
            datas.add(STRING_NO_IDENTITY_AUTHENTICATION);
            return getReturnResult(-1, datas);
        }

        // A failure from Protocol698Manager is returned as is, with its own code and message list.
        ReturnResult result1 = Protocol698Manager.getInstance().getMeterNum(context, terminalInfoDes, meterType,isformat);
        if(result1.getCode()!=0){
            return result1;
        }
        String getMeterNum = result1.getDatas().get(0);

        result1 = Protocol698Manager.getInstance().getEsamInfoFrame(context, terminalInfoDes,meterType,isformat);
        if(result1.getCode()!=0){
            return result1;
        }
        String esamFrame = result1.getDatas().get(0);
        // The counter is read as hex, incremented, and printed as 8 lowercase hex digits. For
        // example, 0000000A is 10, plus 1 gives 11, which prints as 0000000b. Integer.parseInt
        // rejects values above 7fffffff.
        String frameCount = String.format("%08x",(Integer.parseInt(esamFrame,16) + 1)); //帧序号，递增标识
        StringBuffer m1s1 = new StringBuffer();

        // The 16-character meter number is used both for the M1/S1 request and for the final
        // check.
        String meterNoRverse = DataConvert.changeStringLength(getMeterNum,16);
        result = safetyUnit.meterSessionTalk698(infraAuthenticationData, meterNoRverse, frameCount, m1s1);
        if (result != 0) {
            datas.add("从安全单元获取M1 S1 失败");
            return getReturnResult(result, datas);
        }

        LogUtil.e("YZ","从安全单元获取M1 S1成功");
        // m1s1 must hold at least 72 characters: the first 64 are M1 and the next 8 are S1,
        // otherwise substring throws.
        String m1 = m1s1.substring(0,64);
        String s1 = m1s1.substring(64,72);
        LogUtil.e("YZ","m1:"+m1+"s1:"+s1);
        ReturnResult resultMyxs = Protocol698Manager.getInstance().myxs(context, terminalInfoDes, m1.toString(), s1.toString(), meterType,isformat);//与698电能表进行会话协商
        if(resultMyxs.getCode()!=0){
            datas.add("安全单元与698电能表会话协商验证失败");
            return getReturnResult(resultMyxs.getCode(), datas);
        }else{
            LogUtil.e("YZ","安全单元与698电能表会话协商验证成功");
        }

        // myxs must return M2 at index 0 and S2 at index 1; they are joined as M2 followed by S2
        // for the check.
        String m2 = resultMyxs.getDatas().get(0);
        String s2 = resultMyxs.getDatas().get(1);
        LogUtil.e("YZ","M2"+m2+"S2"+s2);
        result = safetyUnit.meterSessionTalk698Check(infraAuthenticationData, meterNoRverse, keyType, m2+s2);
        if (result != 0) {
            datas.add("密钥协商失败");
            LogUtil.e("YZ","密钥协商失败");
            return getReturnResult(result, datas);
        }
        return getReturnResult(result, datas);
    }

    /**
     * 发送重要698数据
     */
    public ReturnResult sendData698(Context context, String meterAddress, String data698, String securityFlag, int meterType,boolean isformat) {
        // Sends a 698 request in secured form: the safety unit wraps data698, safeTrans carries it
        // to the meter, and unless securityFlag is 00 the safety unit decrypts the reply.
        // securityFlag must be exactly two characters. Success returns code 0 with one entry: the
        // decrypted text, or the raw reply when the flag is 00.
        ArrayList<String> datas = new ArrayList<>();
        if (StringUtil.isBlank(data698) || StringUtil.isBlank(securityFlag) || securityFlag.length() != 2) {
            datas.add(DATA_FORMAT_ERROR);
            return getReturnResult(-1, datas);
        }

        StringBuffer decryptCipherData = new StringBuffer();
        int result = safetyUnit.meterSafeData698(data698, decryptCipherData);
        if (result != 0) {
            datas.add(GENERATE_698_ERROR);
            return getReturnResult(result, datas);
        }
        // safeTrans is called with false as its last argument; its reply text is read from index 0
        // below.
        ReturnResult response =  Protocol698Manager.getInstance().safeTrans(context, meterAddress, decryptCipherData.toString(), meterType,false);
        if (response.getCode() != 0) {
            return response;
        }

        // Clearing leaves only the reply entries added below.
        datas.clear();
        String encryptCipherData = response.getDatas().get(0);
        StringBuffer decryptPlainData = new StringBuffer();
        // Only the exact string 00 skips decryption; any other two-character flag, such as 01,
        // sends the reply through the safety unit.
        if (!"00".equals(securityFlag)) {
            result = safetyUnit.meterSafeTransJieMi698(encryptCipherData, decryptPlainData);
            if (result != 0) {
                datas.add("安全单元解密失败");
                return getReturnResult(result, datas);
            }
            if(isformat){
                Parser698 parser = new Parser698();
                int flag = parser.parserLinkData(decryptPlainData.toString()); //解析698 终端的命令是否成功
                if (flag != 0) {
                    if(!StringUtil.isBlank(decryptPlainData.toString()) && decryptPlainData.length() >= 16) {
                        // Characters 14 and 15 of the hex text, which form the eighth byte, are
                        // given to paser698Dar for a description of the result code.
                        datas.add(parser.paser698Dar(decryptPlainData.substring(14, 16)));
                    }
                    return getReturnResult(flag, datas);
                }
                datas.add(decryptPlainData.toString());
            } else {
                datas.add(decryptPlainData.toString());
            }
        } else {
            datas.add(encryptCipherData);
        }
        return getReturnResult(0, datas);
    }
    /**
     * 发送重要698数据
     */
    public ReturnResult sendRecordData698(Context context, String meterAddress, String data698, String securityFlag, int meterType,boolean isformat) {
        // Uses the same secured send as sendData698, but after decryption parseDongJie parses the
        // reply. The first two data items are returned, index 0 as amountBuy and index 1 as
        // countBuy. The frame must yield at least two items or get(1) throws; isformat is not
        // read.
        ArrayList<String> datas = new ArrayList<>();
        if (StringUtil.isBlank(data698) || StringUtil.isBlank(securityFlag) || securityFlag.length() != 2) {
            datas.add(DATA_FORMAT_ERROR);
            return getReturnResult(-1, datas);
        }

        StringBuffer decryptCipherData = new StringBuffer();
        int result = safetyUnit.meterSafeData698(data698, decryptCipherData);
        if (result != 0) {
            datas.add(GENERATE_698_ERROR);
            return getReturnResult(result, datas);
        }
        ReturnResult response =  Protocol698Manager.getInstance().safeTrans(context, meterAddress, decryptCipherData.toString(), meterType,false);
        if (response.getCode() != 0) {
            return response;
        }

        datas.clear();
        String encryptCipherData = response.getDatas().get(0);
        StringBuffer decryptPlainData = new StringBuffer();
        if (!"00".equals(securityFlag)) {
            result = safetyUnit.meterSafeTransJieMi698(encryptCipherData, decryptPlainData);
            if (result != 0) {
                datas.add(SECURITY_UNIT_DECRYPT_ERROR);
                return getReturnResult(result, datas);
            }
            Parser698 parser = new Parser698();
            Frame698 frame = new Frame698();
            // Only the link user data is set on the frame before parsing, as bytes converted from
            // the decrypted hex text.
            frame.setLinkUserData(DataConvert.toBytes(decryptPlainData.toString()));
            parser.parseDongJie(frame);

            String amountBuy = frame.getDataItem698().get(0).getUpValue();
            String countBuy = frame.getDataItem698().get(1).getUpValue();
            datas.add(amountBuy);
            datas.add(countBuy);

            return getReturnResult(result, datas);
        } else {
            datas.add(decryptCipherData.toString());
            return getReturnResult(0, datas);
        }
    }

    /**
     * 发送698读取数据，并解析返回的数据项
     */
    public ReturnResult sendReadData698(Context context, String meterAddress, String data698, String securityFlag, int meterType,boolean isformat) {
        // Secured read with the same send and decrypt steps as sendData698. The reply is then
        // parsed with parseReadCurrent, and each data item becomes one entry of the form
        // OAD=value. An empty parse gives a single no-data entry with code 0 in all three
        // branches.
        ArrayList<String> datas = new ArrayList<>();
        if (StringUtil.isBlank(data698) || StringUtil.isBlank(securityFlag) || securityFlag.length() != 2) {
            datas.add(DATA_FORMAT_ERROR);
            return getReturnResult(-1, datas);
        }

        StringBuffer decryptCipherData = new StringBuffer();
        int result = safetyUnit.meterSafeData698(data698, decryptCipherData);
        if (result != 0) {
            datas.add(GENERATE_698_ERROR);
            return getReturnResult(result, datas);
        }
        ReturnResult response =  Protocol698Manager.getInstance().safeTrans(context, meterAddress, decryptCipherData.toString(), meterType,false);
        if (response.getCode() != 0) {
            return response;
        }

        datas.clear();
        String encryptCipherData = response.getDatas().get(0);
        StringBuffer decryptPlainData = new StringBuffer();
        Parser698 parser = new Parser698();
        if (!"00".equals(securityFlag)) {
            result = safetyUnit.meterSafeTransJieMi698(encryptCipherData, decryptPlainData);
            if (result != 0) {
                datas.add("安全单元解密失败");
                return getReturnResult(result, datas);
            }
            if(isformat){
                int flag = parser.parserLinkData(decryptPlainData.toString()); //解析698 终端的命令是否成功
                if (flag != 0) {
                    if(!StringUtil.isBlank(decryptPlainData.toString()) && decryptPlainData.length() >= 16) {
                        datas.add(parser.paser698Dar(decryptPlainData.substring(14, 16)));
                    }
                    return getReturnResult(flag, datas);
                }

                Frame698 frame = new Frame698();
                frame.setLinkUserData(DataConvert.toBytes(decryptPlainData.toString()));
                // Characters 2 and 3 of the hex text are parsed in base 16 as the option count
                // before parseReadCurrent; for example, 05 gives 5. Byte.parseByte accepts only 00
                // to 7f here.
                frame.setOptCount(Byte.parseByte(decryptPlainData.substring(2,4), 16));
                parser.parseReadCurrent(frame);

                if (frame.getDataItem698() == null || frame.getDataItem698().size() <= 0) {
                    datas.add("无数据");
                    return getReturnResult(flag, datas);
                }
                for (DataItem698 dataItem698 : frame.getDataItem698()) {
                    datas.add(dataItem698.getOad() + "=" + dataItem698.getUpValue());
                }
            } else {
                Frame698 frame = new Frame698();
                frame.setLinkUserData(DataConvert.toBytes(decryptPlainData.toString()));
                frame.setOptCount(Byte.parseByte(decryptPlainData.substring(2,4), 16));
                parser.parseReadCurrent(frame);

                if (frame.getDataItem698() == null || frame.getDataItem698().size() <= 0) {
                    datas.add("无数据");
                    return getReturnResult(result, datas);
                }
                for (DataItem698 dataItem698 : frame.getDataItem698()) {
                    datas.add(dataItem698.getOad() + "=" + dataItem698.getUpValue());
                }
            }
        } else {
            //明文返回，直接解析电表的响应数据
            Frame698 frame = new Frame698();
            // With flag 00 the reply is parsed without decryption, and each entry also carries the
            // data type between the OAD and the equals sign.
            frame.setLinkUserData(DataConvert.toBytes(encryptCipherData));
            frame.setOptCount(Byte.parseByte(encryptCipherData.substring(2,4), 16));
            parser.parseReadCurrent(frame);

            if (frame.getDataItem698() == null || frame.getDataItem698().size() <= 0) {
                datas.add("无数据");
                return getReturnResult(result, datas);
            }
            for (DataItem698 dataItem698 : frame.getDataItem698()) {
                datas.add(dataItem698.getOad() + dataItem698.getDataType() + "=" + dataItem698.getUpValue());
            }
        }
        return getReturnResult(0, datas);
    }

    /**
     * 发送重要698数据
     */
    public ReturnResult sendRecordData698ForFrameData(Context context, String meterAddress, String data698, String securityFlag, int meterType,boolean isformat) {
        // Secured send that returns the decrypted reply unparsed. A decryption code of 0 with
        // empty text still returns code 0, but with the decrypt-failure message as its only entry.
        // The code alone therefore does not tell the two cases apart.
        ArrayList<String> datas = new ArrayList<>();
        if (StringUtil.isBlank(data698) || StringUtil.isBlank(securityFlag) || securityFlag.length() != 2) {
            datas.add(DATA_FORMAT_ERROR);
            return getReturnResult(-1, datas);
        }

        StringBuffer decryptCipherData = new StringBuffer();
        int result = safetyUnit.meterSafeData698(data698, decryptCipherData);
        if (result != 0) {
            datas.add(GENERATE_698_ERROR);
            return getReturnResult(result, datas);
        }
        ReturnResult response =  Protocol698Manager.getInstance().safeTrans(context, meterAddress, decryptCipherData.toString(), meterType,false);
        if (response.getCode() != 0) {
            return response;
        }

        datas.clear();
        String encryptCipherData = response.getDatas().get(0);
        StringBuffer decryptPlainData = new StringBuffer();
        if (!"00".equals(securityFlag)) {
            result = safetyUnit.meterSafeTransJieMi698(encryptCipherData, decryptPlainData);
            if (result == 0) {
                String decryptStr = decryptPlainData.toString();
                if (!TextUtils.isEmpty(decryptStr)) {
                    datas.add(decryptStr);
                } else {
                    datas.add(SECURITY_UNIT_DECRYPT_ERROR);
                }
                return getReturnResult(result, datas);
            } else {
                datas.add(SECURITY_UNIT_DECRYPT_ERROR);
                return getReturnResult(result, datas);
            }
        } else {
            datas.add(decryptCipherData.toString());
            return getReturnResult(0, datas);
        }
    }

    /**
     * Wraps a code and a list into a ReturnResult. Every public method returns through here or
     * passes on a result from Protocol698Manager.
     */
    private ReturnResult getReturnResult(int code, List<String> datas) {
        ReturnResult result = new ReturnResult();
        result.setCode(code);
        result.setDatas(datas);
        return result;
    }

    /**
     * 698电能表红外认证：安全单元生成随机数1，电表返回随机数1密文等，安全单元校验并加密随机数2，再由电表执行认证
     * @param cmd 红外认证命令（传给安全单元）
     * @param meterAddr 698电能表表号
     * @param infraMeterAuthorityInfo 电能表密钥权限
     * @param checkMeterAuthorityInfo 用户密钥权限
     * @param CommType 通信方式
     * @param isEncry true 时校验电表返回的链路数据
     */
    public ReturnResult infraIdentity698(Context context, String cmd, String meterAddr, MeterAuthorityInfo infraMeterAuthorityInfo, MeterAuthorityInfo checkMeterAuthorityInfo, int CommType, boolean isEncry){
        // 698 infrared authentication through Protocol698Manager. The safety unit's random 1 is
        // requested with the literal arguments 02 and 08, and only the buffer filled in the fourth
        // position is sent to the meter. Both authority records need AUTH_DATA of at least 96
        // characters.
        List<String> datas = new ArrayList<>();
        // 获取电能表密钥信息
        String meter_auth = infraMeterAuthorityInfo.AUTH_DATA;

        // 获取用户密钥信息
        String check_meter_auth = checkMeterAuthorityInfo.AUTH_DATA;

        if (StringUtil.isBlank(meter_auth) || meter_auth.length() < 96){
            datas.add("无红外认证权限数据或不全");
            return getReturnResult(-1, datas);
        }
        if (StringUtil.isBlank(check_meter_auth) || check_meter_auth.length() < 96){
            datas.add("无红外认证权限数据或不全");
            return getReturnResult(-1, datas);
        }

        StringBuffer stringBufferS = new StringBuffer();
        StringBuffer stringBufferM = new StringBuffer();
        // 从安全单元获取随机数1
        int getRandomNum1flag = safetyUnit.getRandomNum("02","08", stringBufferM, stringBufferS);
        if (getRandomNum1flag!=0){
            datas.add("从安全单元生成随机数失败");
            return getReturnResult(getRandomNum1flag,datas);
        }

        // 用协制模块发送随机数请求
        ReturnResult o568Result = Protocol698Manager.getInstance().infraGetRandom1Ciper(context, meterAddr, stringBufferS.toString(), CommType,isEncry);
        if (o568Result.getCode() != 0) {
            return o568Result;
        }

        StringBuffer stringBufferC = new StringBuffer();
        // Positions 0 to 3 of the result are taken as random1, random2 ciphertext, ESAM and tag.
        String random1 = DataConvert.getString(o568Result.getDatas().get(0),16);
        String random2Ciper = o568Result.getDatas().get(1);
        String ESAM = o568Result.getDatas().get(2);
        String tag0 = o568Result.getDatas().get(3);

        // 当前系统时间
        String terminalTime = DataConvert.getCurrentTimeString(YYYY_MM_DD_HH_MM_SS);

        // Positional arguments are random1, random2 cipher, ESAM, the two authority strings, tag0,
        // terminal time and cmd; stringBufferC receives the data sent to the meter next.
        int checkRandom1Ciper = safetyUnit.meterInfraredAuthentication1(random1,random2Ciper,ESAM,meter_auth,check_meter_auth,tag0,terminalTime,cmd,stringBufferC);
        if (checkRandom1Ciper != 0){
            datas.add("安全单元校验随机数1密文并加密随机数2失败");
            return getReturnResult(checkRandom1Ciper,datas);
        }

        // 执行身份认证
        ReturnResult o568ResultCheck = Protocol698Manager.getInstance().infraCheckRandom2Ciper(context, meterAddr,stringBufferC.toString(), CommType,isEncry);
        if (o568ResultCheck.getCode() != 0) {
            return o568ResultCheck;
        }

        // random2Ciper and tag0 are appended after whatever the meter step returned, so they are
        // always the last two entries.
        o568ResultCheck.getDatas().add(random2Ciper);
        o568ResultCheck.getDatas().add(tag0);

        return o568ResultCheck;
    }

    /**
     * 红外初始化
     */
    public ReturnResult onInfraInit(Context context, int meterModel) {
        // Opens the infrared port when onActionFormatMeter returns 0, otherwise the serial port,
        // using a new port object on each call; the open code is returned with an empty list.
        ArrayList<String> datas = new ArrayList<>();
        int result;
        if (ActionMeterUtil.onActionFormatMeter(context, meterModel) == 0) {
            A1BInfra infra = new A1BInfra();
            result = infra.open();
        } else {
            A1BSerial serial = new A1BSerial();
            result = serial.open();
        }
        return getReturnResult(result, datas);
    }

    /**
     * 红外反初始化
     */
    public ReturnResult onInfraDeInit(Context context, int meterModel) {
        // Closes the infrared or serial port, chosen by the same selector as onInfraInit, through
        // a new port object; the close code is returned with an empty list.
        ArrayList<String> datas = new ArrayList<>();
        int result;
        if (ActionMeterUtil.onActionFormatMeter(context, meterModel) == 0) {
            A1BInfra infra = new A1BInfra();
            result = infra.close();
        } else {
            A1BSerial serial = new A1BSerial();
            result = serial.close();
        }
        return getReturnResult(result, datas);
    }

    /**
     * data698 明文
     */
    public ReturnResult sendPlainReadData698(Context context, String meterAddress, String data698, int meterModel, boolean isFormatBill) {
        // Plain read: data698 goes to the meter through safeTrans without the safety unit. The raw
        // reply is always the first list entry. It is followed by either a DAR description on link
        // failure or the OAD=value items.
        ArrayList<String> datas = new ArrayList<>();
        if (StringUtil.isBlank(data698)) {
            datas.add(DATA_FORMAT_ERROR);
            return getReturnResult(-1, datas);
        }

        ReturnResult response =  Protocol698Manager.getInstance().safeTrans(context, meterAddress, data698, meterModel,false);
        if (response.getCode() != 0) {
            return response;
        }

        datas.clear();
        String encryptCipherData = response.getDatas().get(0);
        datas.add(encryptCipherData);
        Parser698 parser = new Parser698();
        // With isFormatBill set, an empty parse returns code 0; without it, the same case returns
        // -1.
        if (isFormatBill) {
            int flag = parser.parserLinkData(encryptCipherData); //解析698 终端的命令是否成功
            if (flag != 0) {
                if(!StringUtil.isBlank(encryptCipherData) && encryptCipherData.length() >= 16) {
                    datas.add(parser.paser698Dar(encryptCipherData.substring(14, 16)));
                }
                return getReturnResult(flag, datas);
            }

            Frame698 frame = new Frame698();
            frame.setLinkUserData(DataConvert.toBytes(encryptCipherData));
            frame.setOptCount(Byte.parseByte(encryptCipherData.substring(2,4), 16));
            parser.parseReadCurrent(frame);

            if (frame.getDataItem698() == null || frame.getDataItem698().size() <= 0) {
                datas.add("无数据");
                return getReturnResult(flag, datas);
            }
            for (DataItem698 dataItem698 : frame.getDataItem698()) {
                datas.add(dataItem698.getOad() + "=" + dataItem698.getUpValue());
            }
        }else {
            Frame698 frame = new Frame698();
            frame.setLinkUserData(DataConvert.toBytes(encryptCipherData));
            frame.setOptCount(Byte.parseByte(encryptCipherData.substring(2,4), 16));
            parser.parseReadCurrent(frame);

            if (frame.getDataItem698() == null || frame.getDataItem698().size() <= 0) {
                datas.add("无数据");
                return getReturnResult(-1, datas);
            }
            for (DataItem698 dataItem698 : frame.getDataItem698()) {
                datas.add(dataItem698.getOad() + "=" + dataItem698.getUpValue());
            }
        }
        return getReturnResult(0, datas);
    }

    /**
     * 发送重要698数据
     */
    public ReturnResult sendData698Fz(Context context, String meterAddress, String data698, String securityFlag, int meterType,boolean isformat) {
        // Same flow, checks and result rules as sendData698, except the frame is carried by
        // Protocol698Manager.safeTransSc instead of safeTrans.
        ArrayList<String> datas = new ArrayList<>();
        if (StringUtil.isBlank(data698) || StringUtil.isBlank(securityFlag) || securityFlag.length() != 2) {
            datas.add(DATA_FORMAT_ERROR);
            return getReturnResult(-1, datas);
        }

        StringBuffer decryptCipherData = new StringBuffer();
        int result = safetyUnit.meterSafeData698(data698, decryptCipherData);
        if (result != 0) {
            datas.add(GENERATE_698_ERROR);
            return getReturnResult(result, datas);
        }
        ReturnResult response = Protocol698Manager.getInstance().safeTransSc(context, meterAddress, decryptCipherData.toString(), meterType, false);
        if (response.getCode() != 0) {
            return response;
        }

        datas.clear();
        String encryptCipherData = response.getDatas().get(0);
        StringBuffer decryptPlainData = new StringBuffer();
        if (!"00".equals(securityFlag)) {
            result = safetyUnit.meterSafeTransJieMi698(encryptCipherData, decryptPlainData);
            if (result != 0) {
                datas.add("安全单元解密失败");
                return getReturnResult(result, datas);
            }
            if(isformat){
                Parser698 parser = new Parser698();
                int flag = parser.parserLinkData(decryptPlainData.toString()); //解析698 终端的命令是否成功
                if (flag != 0) {
                    // At least 16 characters are required so that substring(14, 16) stays in
                    // range.
                    if(!StringUtil.isBlank(decryptPlainData.toString()) && decryptPlainData.length() >= 16) {
                        datas.add(parser.paser698Dar(decryptPlainData.substring(14, 16)));
                    }
                    return getReturnResult(flag, datas);
                }
                datas.add(decryptPlainData.toString());
            } else {
                datas.add(decryptPlainData.toString());
            }
        } else {
            datas.add(encryptCipherData);
        }
        return getReturnResult(0, datas);
    }
}
