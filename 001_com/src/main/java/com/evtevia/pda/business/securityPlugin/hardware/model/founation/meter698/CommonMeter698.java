/*
 * Talks to a meter over the 698 frame protocol on behalf of callers that pass and receive hex
 * strings. Each meter operation follows the same path: it builds a request frame with Make698Frame
 * or the securityPlugin Frame698 builder, sends it through the injected
 * IP698EssentialMethod.commitDown, and decodes the reply with Frame698.Parser and Parser698
 * through parser698Frame or get698LinkData. Results come back in caller-supplied StringBuffers,
 * and an int is returned where 0 means success. A non-zero value comes from the transport, the
 * frame parser or the link-data check. myxs also writes the static fields Constant698.M1 and SIGE1
 * before it builds its frame, so those values are shared across the process.
 */
package com.evtevia.pda.business.securityPlugin.hardware.model.founation.meter698;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.utils.NumberConvert;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.p698.IP698EssentialMethod;
import com.evtevia.pda.business.securityPlugin.hardware.util.StringUtil;
import com.evtevia.pda.hardware.protocol.p698.Make698Frame;
import com.evtevia.pda.hardware.protocol.p698.Parser698;
import com.evtevia.pda.hardware.protocol.p698.bean698.AppConnReq;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.p698.constant.Constant698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;
import com.evtevia.pda.hardware.util.DataConvert;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：
 * 通用698电表操作
 */
public class CommonMeter698  implements IMeter698{

    /**
     * Appended to errorReason when a reply parses but its hex user data is shorter than the slice
     * a getter cuts from it.
     */
    private static final String RETURN_FRAME_ERROR = "返回帧格式不正确";

    /**
     * Transport for every request. A non-zero result from commitDown makes the calling operation
     * return that code without parsing anything; a null value would fail at the first call.
     */
    private IP698EssentialMethod method = null;

    public CommonMeter698( IP698EssentialMethod method) {
        this.method = method;
    }

    /**
     * Wraps the caller's linkData with maker698safe for meter metreId, using address type "00" and
     * logical address "00", and sends it. get698LinkData then copies the reply's raw link data
     * into workingPhase, checking its result code only when isNeedDeal is true. On any failure
     * workingPhase stays empty, because get698LinkData appends only on success.
     */
    @Override
    public int safeTrans(String metreId, String linkData, StringBuffer workingPhase, StringBuffer errorReason, boolean isNeedDeal){
        // Clears the buffer first so that, after the call, it holds only this reply's link data.
        workingPhase.delete(0,workingPhase.length());
        int code;
        Make698Frame maker = new Make698Frame();
        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        String p698Code = maker.maker698safe(frame,linkData);
        LogUtil.d("698FrameTest","执行698电表分帧 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        // commitDown fills resultFrame with the reply frame as hex; the reply is parsed only when
        // the transport reports 0.
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            code = get698LinkData(resultFrame.toString(), errorReason,workingPhase,isNeedDeal);
            if ( code != 0) {
                errorReason.append(errorReason);
            }
        }
        return code;
    }

    /**
     * Sends linkData in a frame from the securityPlugin Frame698 builder, with the server address
     * set to metreId and the second setServerAddress argument 0. The returned code reflects the
     * transport alone: an unparsable reply still yields 0 with workingPhase left empty, and no
     * result code inside the link data is checked.
     */
    @Override
    public int send(String metreId, String linkData, StringBuffer workingPhase) {
        workingPhase.delete(0,workingPhase.length());
        int code;
        String p698Code = new com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.Frame698().newBuilder()
                .setServerAddress(metreId, 0)
                .setLinkDataStr(linkData)
                .build()
                .toHexString();
        LogUtil.e("执行698电表明文帧 " + p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            getLinkData(workingPhase,resultFrame);
        }
        return code;
    }

    /**
     * 获取链路数据
     * @param linkData 链路数据 明文帧
     * @param p698Code 698帧
     */
    private void getLinkData(StringBuffer linkData,StringBuffer p698Code){
        // Parses the whole reply and appends its link data string only when parseCode is 0;
        // otherwise linkData is left unchanged and nothing reports the failure.
        com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.Frame698.Parser parser =
                new com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.Frame698.Parser(p698Code.toString());
        if (parser.parseCode == 0) {
            linkData.append(parser.getLinkDataStr());
        }
    }

    /**
     * Splits linkData with DataConvert.getStringList, using a size argument of 350, and adds a
     * segment header to each piece: "0000" for the first, "0" + index + "C0" for a middle piece
     * and "0" + (count - 1) + "40" for the last. For three pieces p0, p1 and p2 the payloads are
     * "0000"+p0, "01C0"+p1 and "0240"+p2. A single piece takes the first branch, so it gets
     * "0000". Every frame is built before any is sent.
     */
    @Override
    public int myxzsSafeTrans(String metreId, String linkData, StringBuffer workingPhase, StringBuffer errorReason, boolean isNeedDeal){
        workingPhase.delete(0,workingPhase.length());
        int code = -1;
        List<String> linkDataList = DataConvert.getStringList(linkData.toString(), 350);
        List<String> frame698List = new ArrayList<>();
        // A fresh maker and frame are made per piece, so no settings carry from one segment to the
        // next.
        for (int index = 0 ; index < linkDataList.size() ; index ++){
            Make698Frame maker = new Make698Frame();
            Frame698 frame = new Frame698();
            frame.setMeterComId(metreId);
            frame.setMeterComIdType("00");
            frame.setLogiAdd("00");
            String p698Code;
            if (index == 0) {
                //首帧
               p698Code = maker.maker698safeFz(frame,"0000" + linkDataList.get(0));
            }else if(index == linkDataList.size() - 1){
                // 末帧
                p698Code = maker.maker698safeFz(frame,"0" + (linkDataList.size()-1)+ "40" + linkDataList.get(index));
            }else{
                // 中间帧
                p698Code = maker.maker698safeFz(frame,"0" + index+ "C0" + linkDataList.get(index));
            }
            LogUtil.d("698FrameTest","执行698电表密钥协商分帧 p698Code = "+p698Code);
            frame698List.add(p698Code);
        }
        // The frames go out in list order with a one-second pause after each. code ends up holding
        // the result of the last commitDown, and that result decides whether the reply in
        // resultFrame is parsed.
        StringBuffer resultFrame = new StringBuffer();
        for (int i = 0 ; i < frame698List.size() ; i ++){
            code = method.commitDown(frame698List.get(i),resultFrame);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // If the split gave no pieces, nothing is sent and code keeps its initial -1.
        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                // On success workingPhase receives the reply's link user data as hex, as set by
                // parser698Frame.
                workingPhase.append(DataConvert.toHexString(frameRet.getLinkUserData()));
            }
        }
        return code;
    }

    /**
     * Builds an application connection request from getAc with object class 2 and sends it to
     * metreId. The reply's connection response supplies two values: Rn is appended to workingPhase
     * and the signature info to signpro. Both buffers are cleared first, so they stay empty on
     * failure.
     */
    @Override
    public int myxs(String metreId, String rEsam, String pEsam, StringBuffer workingPhase, StringBuffer signpro, StringBuffer errorReason, boolean isNeedDeal) {
        workingPhase.delete(0,workingPhase.length());
        signpro.delete(0,signpro.length());
        int code;
        // The static fields are written before maker698 runs, and because they are static,
        // concurrent calls on any instance overwrite each other's values.
        Constant698.M1 = rEsam;
        Constant698.SIGE1 = pEsam;
        AppConnReq ac = getAc();
        Frame698 frame = new Frame698();
        frame.setAppConnReq(ac);
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 2);
        Make698Frame maker = new Make698Frame();
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行698电表密钥协商 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                workingPhase.append(frameRet.getAppConnReq().getConnRespInfo().getRn());
                signpro.append(frameRet.getAppConnReq().getConnRespInfo().getSignInfo());
            }
        }
        return code;
    }

    /**
     * Reads object "F100", attribute "7", as a class 5 request and returns 8 hex characters (4
     * bytes) taken from offset 22 of the reply's user data. bckData is not cleared first, so the
     * result is appended to whatever it already holds.
     */
    @Override
    public int getEsamInfoFrame(String metreId, StringBuffer bckData, StringBuffer errorReason, boolean isNeedDeal){
        int code;
        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 5);
        DataItem698 dataItem698 = new DataItem698("F100","7");
        List<DataItem698> dataItemList = new ArrayList<>();
        dataItemList.add(dataItem698);
        frame.setDataItem698(dataItemList);
        Make698Frame maker = new Make698Frame();
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行获取电表esam信息 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                String data = DataConvert.toHexString(frameRet.getLinkUserData());
                // The guard covers the slice end: for example a 28-character reply fails with
                // RETURN_FRAME_ERROR, while a 30-character reply yields characters 22 to 30.
                if (StringUtil.isStrEmpty(data) || data.length() < 30) {
                    code = -1;
                    errorReason.append(RETURN_FRAME_ERROR);
                    return code;
                }
                bckData.append(data.substring(22,30));
            }
        }
        return code;
    }

    /**
     * Reads "F100", attribute "2", and appends the entire user data as hex with no length check or
     * slicing.
     */
    @Override
    public int getEsamNum(String metreId, StringBuffer bckData, StringBuffer errorReason, boolean isNeedDeal) {
        bckData.delete(0, bckData.length());
        int code;

        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 5);
        DataItem698 dataItem698 = new DataItem698("F100", "2");
        List<DataItem698> dataItemList = new ArrayList<>();
        dataItemList.add(dataItem698);
        frame.setDataItem698(dataItemList);
        Make698Frame maker = new Make698Frame();
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行获取电表esam号 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                bckData.append(DataConvert.toHexString(frameRet.getLinkUserData()));
            }
        }
        return code;
    }

    @Override
    public int getMeterNum(String metreId, StringBuffer bckData, StringBuffer errorReason, boolean isNeedDeal) {
        bckData.delete(0, bckData.length());
        int code;
        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 5);
        DataItem698 dataItem698 = new DataItem698("4002","2");
        List<DataItem698> dataItemList = new ArrayList<>();
        dataItemList.add(dataItem698);
        frame.setDataItem698(dataItemList);
        Make698Frame maker = new Make698Frame();
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行电表表号 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);

        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                String data = DataConvert.toHexString(frameRet.getLinkUserData());
                if (StringUtil.isStrEmpty(data) || data.length() < 32) {
                    code = -1;
                    errorReason.append(RETURN_FRAME_ERROR);
                    return code;
                }
                bckData.append(data.substring(20,32));
            }
        }
        return code;
    }

    /**
     * Builds the frame the same way safeTrans does with maker698safe, but decodes the reply
     * through parser698Frame. It returns the whole link user data as hex rather than the raw link
     * data string.
     */
    @Override
    public int getMeterStatu(String metreId, String linkData, StringBuffer bckData, StringBuffer errorReason, boolean isNeedDeal) {
        bckData.delete(0, bckData.length());
        int code;
        Make698Frame maker = new Make698Frame();
        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        String p698Code = maker.maker698safe(frame, linkData);
        LogUtil.d("698FrameTest","执行电表状态 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                bckData.append(DataConvert.toHexString(frameRet.getLinkUserData()));
            }
        }
        return code;
    }

    /**
     * Needs no meter id: it addresses the fixed value "AAAAAAAAAAAA" with address type "01"
     * instead of "00" and reads "4001", attribute "2". Unlike the other getters it returns the
     * full hex user data, but still requires at least 32 characters.
     */
    @Override
    public int getMeterAddress(StringBuffer bckData, StringBuffer errorReason, boolean isNeedDeal) {
        bckData.delete(0, bckData.length());
        int code;
        Make698Frame maker = new Make698Frame();
        Frame698 frame = new Frame698();
        frame.setMeterComId("AAAAAAAAAAAA");
        frame.setMeterComIdType("01");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 5);
        DataItem698 dataItem698 = new DataItem698("4001", "2");
        List<DataItem698> dataItemList = new ArrayList<>();
        dataItemList.add(dataItem698);
        frame.setDataItem698(dataItemList);
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行通信地址 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                String data = DataConvert.toHexString(frameRet.getLinkUserData());
                if (StringUtil.isStrEmpty(data) || data.length() < 32) {
                    code = -1;
                    errorReason.append(RETURN_FRAME_ERROR);
                    return code;
                }
                bckData.append(data);
            }
        }
        return code;
    }

    /**
     * Reads "4000", attribute "2", and returns characters 18 to 32 of the hex user data, which is
     * 14 hex characters or 7 bytes; replies under 32 characters fail.
     */
    @Override
    public int getMeterTime(String metreId, StringBuffer bckData, StringBuffer errorReason, boolean isNeedDeal){
        bckData.delete(0, bckData.length());
        int code;
        Make698Frame maker = new Make698Frame();
        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 5);
        DataItem698 dataItem698 = new DataItem698("4000", "2");
        List<DataItem698> dataItemList = new ArrayList<>();
        dataItemList.add(dataItem698);
        frame.setDataItem698(dataItemList);
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行获取电表时间 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                String data = DataConvert.toHexString(frameRet.getLinkUserData());
                if (StringUtil.isStrEmpty(data) || data.length() < 32) {
                    code = -1;
                    errorReason.append(RETURN_FRAME_ERROR);
                    return code;
                }
                bckData.append(data.substring(18,32));
            }
        }
        return code;
    }

    /**
     * Reads object "0010", attribute "2", with the same request layout as the other class 5
     * getters.
     */
    @Override
    public int getCurrentEnergy(String metreId, StringBuffer bckData, StringBuffer errorReason, boolean isNeedDeal) {
        bckData.delete(0, bckData.length());
        int code;
        Make698Frame maker = new Make698Frame();
        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 5);
        DataItem698 dataItem698 = new DataItem698("0010", "2");
        List<DataItem698> dataItemList = new ArrayList<>();
        dataItemList.add(dataItem698);
        frame.setDataItem698(dataItemList);
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行读取698表当前正向有功电能数据 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                String data = DataConvert.toHexString(frameRet.getLinkUserData());
                // Characters 20 to 70 give 50 hex characters, i.e. 25 bytes. The reverse read below
                // uses the same slice and guard.
                if (StringUtil.isStrEmpty(data) || data.length() < 70) {
                    code = -1;
                    errorReason.append(RETURN_FRAME_ERROR);
                    return code;
                }
                bckData.append(data.substring(20,70));
            }
        }
        return code;
    }

    /**
     * Same request and slicing as getCurrentEnergy, but for object "0020".
     */
    @Override
    public int getCurrentReverse(String metreId, StringBuffer bckData, StringBuffer errorReason, boolean isNeedDeal) {
        bckData.delete(0, bckData.length());
        int code;
        Make698Frame maker = new Make698Frame();
        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 5);
        DataItem698 dataItem698 = new DataItem698("0020", "2");
        List<DataItem698> dataItemList = new ArrayList<>();
        dataItemList.add(dataItem698);
        frame.setDataItem698(dataItemList);
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行读取698表当前反向向有功电能数据 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                String data = DataConvert.toHexString(frameRet.getLinkUserData());
                if (StringUtil.isStrEmpty(data) || data.length() < 70) {
                    code = -1;
                    errorReason.append(RETURN_FRAME_ERROR);
                    return code;
                }
                bckData.append(data.substring(20,70));
            }
        }
        return code;
    }

    /**
     * Reads object "2000", attribute "2"; the reply must hold at least 38 hex characters.
     */
    @Override
    public int getCurrentU(String metreId, StringBuffer bckData, StringBuffer errorReason, boolean isNeedDeal) {
        bckData.delete(0, bckData.length());
        int code;
        Make698Frame maker = new Make698Frame();
        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 5);
        DataItem698 dataItem698 = new DataItem698("2000", "2");
        List<DataItem698> dataItemList = new ArrayList<>();
        dataItemList.add(dataItem698);
        frame.setDataItem698(dataItemList);
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行读取698表当前电压 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                String data = DataConvert.toHexString(frameRet.getLinkUserData());
                if (StringUtil.isStrEmpty(data) || data.length() < 38) {
                    code = -1;
                    errorReason.append(RETURN_FRAME_ERROR);
                    return code;
                }
                // Characters 20 to 38 are the three phase voltages, three long-unsigned of 3 bytes each.
                bckData.append(data.substring(20,38));
            }
        }
        return code;
    }

    /**
     * Reads object "2001", attribute "2"; the reply must hold at least 50 hex characters.
     */
    @Override
    public int getCurrentI(String metreId, StringBuffer bckData, StringBuffer errorReason, boolean isNeedDeal) {
        bckData.delete(0, bckData.length());
        int code;
        Make698Frame maker = new Make698Frame();
        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 5);
        DataItem698 dataItem698 = new DataItem698("2001", "2");
        List<DataItem698> dataItemList = new ArrayList<>();
        dataItemList.add(dataItem698);
        frame.setDataItem698(dataItemList);
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行读取698表当前电流 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);
        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                String data = DataConvert.toHexString(frameRet.getLinkUserData());
                if (StringUtil.isStrEmpty(data) || data.length() < 50) {
                    code = -1;
                    errorReason.append(RETURN_FRAME_ERROR);
                    return code;
                }
                // Characters 20 to 50 are the three phase currents, three double-long of 5 bytes each.
                bckData.append(data.substring(20,50));
            }
        }
        return code;
    }

    /**
     * Sends a class 6 request that writes object "4000", attribute "2", as date_time_s to the
     * fixed address "000000000001" rather than to a caller-given meter. The reply's hex user data
     * goes to workingPhase.
     */
    @Override
    public int checkTime(StringBuffer workingPhase, StringBuffer errorReason, boolean isNeedDeal){
        workingPhase.delete(0,workingPhase.length());
        int code;
        Make698Frame maker = new Make698Frame();

        List<DataItem698> dataItem698 = new ArrayList<>();

        DataItem698 dataItem = new DataItem698();
        dataItem.setObjIdent("4000");
        dataItem.setMemberCode("2");
        dataItem.setDataType("date_time_s");
        // The clock is read while the frame is built, so any delay before commitDown runs is not
        // reflected in the value written.
        dataItem.setInputParam(DataConvert.toHexString(DataConvert.getCurrentTimeString("yyMMddHHmmss")));
        dataItem698.add(dataItem);

        Frame698 frame = new Frame698();
        frame.setObjclassifi((byte) 6);
        frame.setMeterComId("000000000001");
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setDataItem698(dataItem698);
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行698电表校时 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);

        if (code == 0) {
            Frame698 frameRet = new Frame698();
            code = parser698Frame(resultFrame.toString(), errorReason,frameRet,isNeedDeal);
            if ( code == 0) {
                workingPhase.append(DataConvert.toHexString(frameRet.getLinkUserData()));
            }
        }
        return code;
    }

    /**
     * Sends a class 7 request on "F100" with member "11", passing "08" + data as an RN input. The
     * raw link data from get698LinkData is then sliced into four hex fields that are appended,
     * without clearing, to xEsam, pEsam, xIFC and pIFC.
     */
    @Override
    public int infraGetRandom1Ciper(String metreId, String data, StringBuffer xEsam, StringBuffer pEsam,
                                    StringBuffer xIFC, StringBuffer pIFC, StringBuffer errorReason, boolean isNeedDeal){
        int code;

        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 7);
        DataItem698 dataItem698 = new DataItem698("F100", "11");
        dataItem698.setDataType("RN");
        dataItem698.setInputParam("08" + data);
        List<DataItem698> dataItemList = new ArrayList<>();
        dataItemList.add(dataItem698);
        frame.setDataItem698(dataItemList);
        Make698Frame maker = new Make698Frame();
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行698红外认证请求 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);

        if (code == 0) {
            StringBuffer linkData = new StringBuffer();
            code = get698LinkData(resultFrame.toString(), errorReason,linkData,isNeedDeal);
            if (  code == 0) {
                // The length check runs first, so substring(24, 26) is read only when at least 26
                // characters exist. The flag then sets the minimum: "08" needs 102 characters and
                // anything else needs 98, so a 100-character reply with flag "08" fails.
                if (linkData.length() < 26
                        || linkData.length() < ("08".equals(linkData.substring(24, 26)) ? 102 : 98)) {
                    code = -1;
                    errorReason.append(RETURN_FRAME_ERROR);
                    return code;
                }
                // 按首个字段的长度标识选择各字段的偏移
                if ("08".equals(linkData.substring(24, 26))) {
                    // With flag "08", xEsam is 16 hex characters (26 to 42). Each later field
                    // starts 4 characters after the previous one ends (46, 66, 86) and is also 16
                    // characters long.
                    xEsam.append(linkData.substring(26, 42));
                    pEsam.append(linkData.substring(46, 62));
                    xIFC.append(linkData.substring(66, 82));
                    pIFC.append(linkData.substring(86, 102));
                } else {
                    // Without the flag, xEsam is 12 hex characters (26 to 38) and the other three
                    // fields start at 42, 62 and 82, 16 characters each.
                    xEsam.append(linkData.substring(26, 38));
                    pEsam.append(linkData.substring(42, 58));
                    xIFC.append(linkData.substring(62, 78));
                    pIFC.append(linkData.substring(82, 98));
                }
            }else {
                errorReason.append(errorReason);
            }
        }
        return code;
    }

    /**
     * Sends class 7 on "F100" with member "12" and an octet-string input "08" + data. Only the
     * result code is returned; the link data from get698LinkData goes into a local buffer and is
     * dropped.
     */
    @Override
    public int infraCheckRandom2Ciper(String metreId, String data, StringBuffer errorReason, boolean isNeedDeal){
        int code;
        Frame698 frame = new Frame698();
        frame.setMeterComId(metreId);
        frame.setMeterComIdType("00");
        frame.setLogiAdd("00");
        frame.setObjclassifi((byte) 7);
        DataItem698 dataItem698 = new DataItem698("F100", "12");
        dataItem698.setDataType("octet-string");
        dataItem698.setInputParam("08" + data);
        List<DataItem698> dataItemList = new ArrayList<>();
        dataItemList.add(dataItem698);
        frame.setDataItem698(dataItemList);
        Make698Frame maker = new Make698Frame();
        String p698Code = maker.maker698(frame);
        LogUtil.d("698FrameTest","执行698红外认证请求 p698Code = "+p698Code);
        StringBuffer resultFrame = new StringBuffer();
        code = method.commitDown(p698Code,resultFrame);

        if (code == 0) {
            StringBuffer linkData = new StringBuffer();
            code = get698LinkData(resultFrame.toString(), errorReason,linkData,isNeedDeal);
            if (  code != 0) {
                errorReason.append(errorReason);
            }
        }
        return code;
    }

    /**
     * Returns a new AppConnReq filled with fixed hex-string parameters on every call, so callers
     * may change the object without affecting later requests.
     */
    public static AppConnReq getAc() {
        AppConnReq ac = new AppConnReq();
        ac.setVersion("0010");
        ac.setProtocal("FFFFFFFFFFFFFFFF");
        ac.setFunction("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        ac.setSendMaxSize("0400");
        ac.setReviceMaxSize("0400");
        ac.setReviceMaxWinSize("01");
        ac.setMaxApduSize("0400");
        ac.setLinkOverTime("00000064");
        ac.setConnMechInfo("02");
        return ac;
    }

    /**
     *   解析698 帧返回信息
     * @param result 698 帧信息
     * @param workingPhase  成功帧
     * @param errorReason 失败原因
     * @param isNeedDeal  是否需要处理 698
     * @return 解析结果，0 为成功
     */
    public int parser698Frame(String result, StringBuffer errorReason,Frame698 workingPhase,boolean isNeedDeal) {
        String linkData;
        byte[] frame;
        int code;

        com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.Frame698.Parser parser =
                new com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.Frame698.Parser(result);
        if (parser.parseCode == 0) {
            linkData = parser.getLinkDataStr();
            frame = CommUtils.hex2Binary(result);
            Parser698 parser698 = new Parser698();
            /*  拷贝数据 */
            copyFrame698(workingPhase, parser698.parser698(frame));
            // Must follow the copy, or the copy would overwrite it; linkUserData therefore comes
            // from Frame698.Parser's link data, not from Parser698.
            workingPhase.setLinkUserData(NumberConvert.hexStringToBytes(linkData));
            LogUtil.e("TL","链路数据" + linkData);
            if (isNeedDeal) {
                // A non-zero result from parserLinkData is returned to the caller. When the link
                // data has at least 16 characters, the text from paser698Dar for characters 14 to
                // 16 (the eighth byte) is appended to errorReason.
                code = parser698.parserLinkData(linkData);
                if ( code != 0) {
                    if (!StringUtil.isBlank(linkData) && linkData.length() >= 16) {
                        errorReason.append(parser698.paser698Dar(linkData.substring(14,16)));
                    }
                }
                return code;
            }
        } else {
            LogUtil.e("TL","链路数据" + result + "错误原因： " + parser.getErrorStr());
            return parser.parseCode;
        }
        return 0;
    }


    /**
     *  对象属性拷贝
     * @param target 目标对象
     * @param source 源对象
     */
    public void copyFrame698(Object target, Object source){
        Class<?> t = target.getClass();
        Field[] field = t.getDeclaredFields();

        // 利用反射给 target 赋值
        try {
        // The try wraps the whole loop, so the first field without a matching getter or setter
        // stops the copy and later fields are skipped. getDeclaredFields gives no guaranteed
        // order, so which fields were copied before such a stop is not fixed.
        for (Field f : field) {
                String name = f.getName();
                String keyString = name.substring(0, 1).toUpperCase();
                String key = keyString + name.substring(1);
                String getterName = "get" + key;
                String setterName = "set" + key;

                Class<?> type = f.getType();
                Method getter = t.getMethod(getterName);
                Method setter = t.getMethod(setterName, type);

                Object value = getter.invoke(source);
                setter.invoke(target, value);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     *   解析698 帧返回信息
     * @param p698Code 698 帧信息
     * @param errorReason 错误原因
     * @param linkData 链路数据
     * @param needParse 是否需要解析
     * @return 解析结果，0 为成功
     */
    public int get698LinkData(String p698Code, StringBuffer errorReason,StringBuffer linkData,boolean needParse){
        // Clears errorReason on entry, so anything the caller put there before this call is lost.
        errorReason.delete(0,errorReason.length());
        //解析通信规约
        int code;
        String linkRespData;
        com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.Frame698.Parser parser =
                new com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.Frame698.Parser(p698Code);

        if (parser.parseCode == 0) {
            linkRespData = parser.getLinkDataStr();
        } else {
            LogUtil.e("TL","链路数据" + p698Code + "错误原因： " + parser.getErrorStr());
            return parser.parseCode;
        }
        Parser698 parser698 = new Parser698();

        if (needParse) {
            code = parser698.parserLinkData(linkRespData);

            if (code == 0) {
                linkData.append(linkRespData);
                return code;
            } else {
                // Guard example: link data of 14 characters has no eighth byte, so the code is
                // returned without any reason text.
                if (!StringUtil.isBlank(linkRespData) && linkRespData.length() >= 16) {
                    errorReason.append(parser698.paser698Dar(linkRespData.substring(14,16)));
                }

                return code;
            }
        }
        linkData.append(linkRespData);
        return 0;
    }

}
