/*
 * Builds and exchanges frames for a 698-style meter protocol over an ICommunicate link. commitDown
 * writes a command with the WAKE_UP prefix and reads one reply using the configured timeout. It
 * then passes that reply to checkSeparateFrame, which keeps asking for further fragments while the
 * reply is split and merges them into one frame hex string. commitDownNoAnswer only writes. The
 * static builders fill a bean698 Frame698 with the meter address, address type, logical address,
 * an object class byte and at most one data item, then return Make698Frame's output without
 * sending it; that text is what a caller hands to commitDown.
 */
package com.evtevia.pda.business.securityPlugin.hardware.protocol.p698;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.hardware.hardware.ICommunicate;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.Frame698;
import com.evtevia.pda.business.securityPlugin.hardware.util.ErrorManager;
import com.evtevia.pda.hardware.protocol.p698.Make698Frame;
import com.evtevia.pda.hardware.protocol.p698.bean698.AppConnReq;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.constant.Constant698;
import com.evtevia.pda.hardware.protocol.protocol698.Frame698Separator;

import java.util.ArrayList;
import java.util.List;

/**
 * Sending needs a communicate link: both send methods return COMMON_PROTOCOL_ERROR while it is
 * null, which can also happen after setCommunicate(null).
 */
public class CommonP698EssentialMethod extends IP698EssentialMethod {
    private static final String WAKE_UP = "";

    public CommonP698EssentialMethod(ICommunicate communicate) {
        this.communicate = communicate;
        // commitDown passes this value to read for the first reply; setReadTimeout can change it
        // later.
        this.readTimeout = 5000;
    }

    @Override
    public int commitDown(String trans, StringBuffer result) {
        int ret;
        // The command is checked before the buffer, so when both are bad the caller gets
        // COMMON_PARAME_RROR.
        if (trans == null || trans.length() <= 0) {
            return ErrorManager.ErrorType.COMMON_PARAME_RROR.getValue();
        }
        if (result == null) {
            return ErrorManager.ErrorType.COMMON_BUFFER_ERROR.getValue();
        }
        // The buffer is cleared before the link check, so even the missing-link error leaves the
        // caller's buffer empty.
        result.delete(0, result.length());
        if (this.communicate == null) {
            return ErrorManager.ErrorType.COMMON_PROTOCOL_ERROR.getValue();
        }
        // checkSeparateFrame parses this exact prefixed string to rebuild follow-up requests, so
        // the prefix and trimming must stay in step with what Frame698 can parse.
        String trimCmd = new StringBuilder(WAKE_UP).append(trans.trim()).toString();
        ret = this.communicate.write(trimCmd);
        if (ret != 0) {
            return ret;
        }
        // Read errors are logged and returned unchanged; write errors above are returned without
        // logging.
        ret = this.communicate.read(result, this.getReadTimeout());
        if (ret != 0) {
            LogUtil.d("communicate.read readRet = " + ret);
            return ret;
        }
        // The result first holds the single reply; it is then replaced either by the merged frame
        // or by that same reply.
        String linkStr = checkSeparateFrame(trimCmd, result.toString());
        result.delete(0, result.length());
        result.append(linkStr);
        ret = 0;
        return ret;
    }

    // 应答为分帧时继续请求后续分帧并合并，任一次收发失败则返回原应答
    private String checkSeparateFrame(String trimCmd, String readstr) {
        String linkStr;
        // The sent request is parsed and rebuilt so that each follow-up request reuses its fields,
        // changing only the fragment status and number.
        Frame698.Parser frame698 = new Frame698().parse(trimCmd);
        Frame698 reBuild = frame698.reBuild();
        Frame698 reFrame698;
        Frame698.Parser parser = new Frame698().parse(readstr.toString());
        // Only a separate code of 1 takes the fragment path; any other value returns the first
        // reply untouched.
        if (parser.getFrameSeparateCode() == 1) {
            List<String> strings = new ArrayList<String>();
            strings.add(readstr);
            StringBuffer sb = new StringBuffer();
            // The number from the latest reply is echoed in the next request. For example, a first
            // reply with number 3 leads to a request with number 3. If the reply to that carries
            // number 4 and a status other than 1, another request with number 4 follows. A reply
            // with status 1 ends the loop, leaving three replies in the list.
            int number = parser.getFrameSeparateNumber();
            int status;
            boolean flag = true;
            do {
                reFrame698 = reBuild.newBuilder().setFrameSeparateStatus(2).setFrameSeparateNumber(number).build();
                int writeRet = communicate.write(reFrame698.toHexString());
                sb.delete(0, sb.length());
                // Fragment reads use a fixed 5000 ms, not readTimeout, so setReadTimeout does not
                // affect them.
                int readRet = communicate.read(sb, 5000);
                strings.add(sb.toString());
                // Once a write or read fails, flag stays false and the loop stops after that
                // round, even though the failed reply was already added to the list.
                flag = (flag && readRet == 0 && writeRet == 0);
                Frame698.Parser reparser = new Frame698().parse(sb.toString());
                number = reparser.getFrameSeparateNumber();
                status = reparser.getFrameSeparateStatus();
                LogUtil.e("hardware: ", "separateNum: " + number);
                LogUtil.e("hardware: ", "separateStatus: " + status);
            } while (flag && status != 1);

            // On any failure, every fragment gathered so far is dropped and only the first reply
            // is returned.
            if (!flag) {
                return readstr;
            }

            String[] result = new String[strings.size()];
            strings.toArray(result);
            // The replies go to Frame698Separator in the order received, with the first reply at
            // index 0.
            Frame698Separator frame698Separator = new Frame698Separator().parse(result);
            linkStr = frame698Separator.getLinkDataStr();
            // The returned frame is built from the last follow-up request frame, with separation
            // turned off and the merged link data in place of its own.
            reFrame698 = reFrame698.newBuilder().setFrameSeparate(false).setLinkDataStr(linkStr).build();
            return reFrame698.toHexString();
        }
        return readstr;
    }

    @Override
    public int commitDownNoAnswer(String TransCode) {

        // These are the same checks as in commitDown, minus the buffer check, because no reply is
        // read.
        if (TransCode == null || TransCode.length() <= 0) {
            return ErrorManager.ErrorType.COMMON_PARAME_RROR.getValue();
        }
        if (this.communicate == null) {
            return ErrorManager.ErrorType.COMMON_PROTOCOL_ERROR.getValue();
        }
        String trimCmd = new StringBuilder(WAKE_UP).append(TransCode.trim()).toString();
        int ret = this.communicate.write(trimCmd);
        if (ret != 0) {
            return ret;
        }
        // Zero here means only that the write returned 0.
        return 0;
    }

    /**
     * Wraps data through maker698safe using the caller's address with address type "00" and
     * logical address "00"; myxzsSafeTrans below differs only in calling maker698safeFz.
     */
    public static String safeTrans(String meterNum, String data){
        Make698Frame make698Frame = new Make698Frame();
        com.evtevia.pda.hardware.protocol.p698.bean698.Frame698 frame698 = new com.evtevia.pda.hardware.protocol.p698.bean698.Frame698();
        frame698.setMeterComId(meterNum);//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");  //逻辑地址
        String p698Code = make698Frame.maker698safe(frame698,data);
        LogUtil.d("698FrameTest","执行远程控制 p645Code = " + p698Code);
        return p698Code;
    }
    public static String myxzsSafeTrans(String meterNum, String data){
        Make698Frame make698Frame = new Make698Frame();
        com.evtevia.pda.hardware.protocol.p698.bean698.Frame698 frame698 = new com.evtevia.pda.hardware.protocol.p698.bean698.Frame698();
        frame698.setMeterComId(meterNum);//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");  //逻辑地址
        String p698Code = make698Frame.maker698safeFz(frame698,data);
        LogUtil.d("698FrameTest","执行远程控制 p645Code = " + p698Code);
        return p698Code;
    }

    public static String myxs(String meterNum,String m1, String sige1) {
        // M1 and SIGE1 are static fields on Constant698, so these values stay set after the call
        // and are shared by every caller.
        Constant698.M1 = m1;
        Constant698.SIGE1 = sige1;
        AppConnReq appConnReq = getAc();
        com.evtevia.pda.hardware.protocol.p698.bean698.Frame698 frame698 = new com.evtevia.pda.hardware.protocol.p698.bean698.Frame698();
        frame698.setAppConnReq(appConnReq);
        frame698.setMeterComId(meterNum);//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");  //逻辑地址
        // The frame carries the fixed connection request from getAc with object class 0x02 and no
        // data item list.
        frame698.setObjclassifi((byte) 0x02);
        Make698Frame make698Frame = new Make698Frame();
        return make698Frame.maker698(frame698);
    }

    private static AppConnReq getAc() {
        // Every field is a fixed hex string, so each connection request built by myxs carries the
        // same parameters.
        AppConnReq appConnReq = new AppConnReq();
        appConnReq.setVersion("0010");
        appConnReq.setProtocal("FFFFFFFFFFFFFFFF");
        appConnReq.setFunction("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        appConnReq.setSendMaxSize("0400");
        appConnReq.setReviceMaxSize("0400");
        appConnReq.setReviceMaxWinSize("01");
        appConnReq.setMaxApduSize("0400");
        appConnReq.setLinkOverTime("00000064");
        appConnReq.setConnMechInfo("02");
        return appConnReq;
    }
    /**
     * Class 0x05 read frame for data item ("F100", "7"); getMeterNum, getMeterTime and
     * getCurrentEnergy follow the same pattern and differ only in their two DataItem698 arguments.
     */
    public static String getEsamInfoFrame(String meterNum) {
        com.evtevia.pda.hardware.protocol.p698.bean698.Frame698 frame698 = new com.evtevia.pda.hardware.protocol.p698.bean698.Frame698();
        frame698.setMeterComId(meterNum);//通信地址
        frame698.setMeterComIdType("00");  //通信地址格式
        frame698.setLogiAdd("00");  //逻辑地址
        frame698.setObjclassifi((byte) 0x05);
        DataItem698 dataItem698 = new DataItem698("F100", "7");
        List<DataItem698> list = new ArrayList<>();
        list.add(dataItem698);
        frame698.setDataItem698(list);
        Make698Frame make698Frame = new Make698Frame();
        return make698Frame.maker698(frame698);
    }

    /**
     * Class 0x07 frame whose input is "08" prepended to random1, so "1122" becomes "081122".
     * checkRandom2Ciper below has the same layout, with attribute "12" and data type
     * "octet-string" in place of "RN".
     */
    public static String getRandom1Ciper(String meterNum, String random1) {
        com.evtevia.pda.hardware.protocol.p698.bean698.Frame698 frame698 = new com.evtevia.pda.hardware.protocol.p698.bean698.Frame698();
        frame698.setMeterComId(meterNum);//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");  //逻辑地址
        frame698.setObjclassifi((byte) 0x07);
        DataItem698 dataItem698 = new DataItem698("F100", "11");
        dataItem698.setDataType("RN");
        dataItem698.setInputParam("08"+random1);
        List<DataItem698> list = new ArrayList<>();
        list.add(dataItem698);
        frame698.setDataItem698(list);
        Make698Frame make698Frame = new Make698Frame();
        return make698Frame.maker698(frame698);
    }

    public static String checkRandom2Ciper(String meterNum, String random2Ciper) {
        com.evtevia.pda.hardware.protocol.p698.bean698.Frame698 frame698 = new com.evtevia.pda.hardware.protocol.p698.bean698.Frame698();
        frame698.setMeterComId(meterNum);//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");  //逻辑地址
        frame698.setObjclassifi((byte) 0x07);
        DataItem698 dataItem698 = new DataItem698("F100", "12");
        dataItem698.setDataType("octet-string");
        dataItem698.setInputParam("08"+random2Ciper);
        List<DataItem698> list = new ArrayList<>();
        list.add(dataItem698);
        frame698.setDataItem698(list);
        Make698Frame make698Frame = new Make698Frame();
        return make698Frame.maker698(frame698);
    }
    public static String getMeterNum(String meterNum) {
        com.evtevia.pda.hardware.protocol.p698.bean698.Frame698 frame698 = new com.evtevia.pda.hardware.protocol.p698.bean698.Frame698();
        frame698.setMeterComId(meterNum);//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");  //逻辑地址
        frame698.setObjclassifi((byte) 0x05);
        DataItem698 dataItem698 = new DataItem698("4002", "2");
        List<DataItem698> list = new ArrayList<>();
        list.add(dataItem698);
        frame698.setDataItem698(list);
        Make698Frame make698Frame = new Make698Frame();
        return make698Frame.maker698(frame698);
    }
    /**
     * Unlike the other builders, this one takes no address: it uses a fixed address string with
     * address type "01" in place of "00".
     */
    public static String getMeterAddress() {
        com.evtevia.pda.hardware.protocol.p698.bean698.Frame698 frame698 = new com.evtevia.pda.hardware.protocol.p698.bean698.Frame698();
        frame698.setMeterComId("AAAAAAAAAAAA");//通信地址
        frame698.setMeterComIdType("01");
        frame698.setLogiAdd("00");  //逻辑地址
        frame698.setObjclassifi((byte) 0x05);
        DataItem698 dataItem698 = new DataItem698("4001", "2");
        List<DataItem698> list = new ArrayList<>();
        list.add(dataItem698);
        frame698.setDataItem698(list);
        Make698Frame make698Frame = new Make698Frame();
        return make698Frame.maker698(frame698);
    }
    public static String getMeterTime(String meterNum) {
        com.evtevia.pda.hardware.protocol.p698.bean698.Frame698 frame698 = new com.evtevia.pda.hardware.protocol.p698.bean698.Frame698();
        frame698.setMeterComId(meterNum);//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");  //逻辑地址
        frame698.setObjclassifi((byte) 0x05);
        DataItem698 dataItem698 = new DataItem698("4000", "2");
        List<DataItem698> list = new ArrayList<>();
        list.add(dataItem698);
        frame698.setDataItem698(list);
        Make698Frame make698Frame = new Make698Frame();
        return make698Frame.maker698(frame698);
    }

    public static String getCurrentEnergy(String meterNum) {
        com.evtevia.pda.hardware.protocol.p698.bean698.Frame698 frame698 = new com.evtevia.pda.hardware.protocol.p698.bean698.Frame698();
        frame698.setMeterComId(meterNum);//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");  //逻辑地址
        frame698.setObjclassifi((byte) 0x05);
        DataItem698 dataItem698 = new DataItem698("0010", "2");
        List<DataItem698> list = new ArrayList<>();
        list.add(dataItem698);
        frame698.setDataItem698(list);
        Make698Frame make698Frame = new Make698Frame();
        return make698Frame.maker698(frame698);
    }
}
