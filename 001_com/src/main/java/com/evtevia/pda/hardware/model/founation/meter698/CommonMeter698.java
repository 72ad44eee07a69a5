/*
 * Drives a meter over the 698 protocol through an injected IP698EssentialMethod hook. Each request
 * method fills a new Frame698 with the meter address, address type "00" (or "01" for the address
 * read) and logical address "00", plus data items, a connection request or an encrypted APDU.
 * Make698Frame turns the frame into a hex string, which goes to the hook's commitDown
 * (commitDownFz in safeTransSc). On a zero return, parser698Frame or get698LinkData strips a
 * leading "fefefefe" and parses the reply with Parser698; when check is true they judge the link
 * data and put decoded error text into errMSg. Callers get an int status where 0 means success,
 * and output lands in the StringBuffers they pass; the key agreement method also writes static
 * fields of Constant698.
 */
package com.evtevia.pda.hardware.model.founation.meter698;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.protocol.p698.IP698EssentialMethod;
import com.evtevia.pda.hardware.protocol.p698.Make698Frame;
import com.evtevia.pda.hardware.protocol.p698.Parser698;
import com.evtevia.pda.hardware.protocol.p698.bean698.AppConnReq;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.p698.constant.Constant698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the hook passed to the constructor; every request method builds its own Make698Frame
 * and Frame698, so calls share no frame state, though all of them go through the same hook.
 */
public class CommonMeter698 implements IMeter698 {
    /**
     * Appended to errMSg, with the status forced to -1, when parsing succeeded but the link data
     * is empty or too short for what a method cuts from it; it is added after parsing, so the
     * clearing of errMSg inside the parse step does not erase it.
     */
    private static final String BACK_FRAME_FORMAT_ERROR = "返回帧格式不正确";

    /**
     * 定义钩子接口对象
     */
    private IP698EssentialMethod method = null;

    /**
     * The hook is stored as given and used by every request; a null hook fails with a
     * NullPointerException on the first send, not here.
     */
    public CommonMeter698(IP698EssentialMethod method) {
        this.method = method;
    }


    /**
     * 建立应用连接请求参数
     *
     * @return
     */
    public static AppConnReq getAc() {

        // Builds a new request on each call from fixed hex strings at two characters per byte,
        // matching the byte counts in the trailing comments: "0400" is 2 bytes and "00000064" is
        // 4. myxs attaches this request to its connection frame.
        AppConnReq appConnReq = new AppConnReq();
        appConnReq.setVersion("0010");//协议版本号 2
        appConnReq.setProtocal("FFFFFFFFFFFFFFFF");//一致性块 8
        appConnReq.setFunction("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");//功能块 16
        appConnReq.setSendMaxSize("0400");//发送帧最大尺寸  2
        appConnReq.setReviceMaxSize("0400");//接收帧最大尺寸  2
        appConnReq.setReviceMaxWinSize("01");//最大接收窗口尺寸 1
        appConnReq.setMaxApduSize("0400"); //最大可传送APDU尺寸 2
        appConnReq.setLinkOverTime("00000064");//应用连接超时时间 4
        appConnReq.setConnMechInfo("02");//连接机制信息 1

        return appConnReq;
    }

    /**********************************************************************
     * @MethodName safeTrans
     * @Description 698 安全传输
     * @param meterId 电表ID
     * @param apdu 加密的APDU （esam的返回串）
     * @param result 存放698返回的数据（OI+F2返回的数据）
     * @param errMSg 错误信息
     * @param check 是否校验 true 校验
     * @return
     * @Throws
     */
    @Override
    public int safeTrans(String meterId, String apdu, StringBuffer result, StringBuffer errMSg, boolean check){

        // 结果串
        result.delete(0, result.length());

        // The encrypted APDU is framed as is by maker698safe rather than as data items, so no
        // object class is set, and the reply comes back as whole hex link data with no length
        // check.
        Make698Frame make698Frame = new Make698Frame();

        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterId);    //通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");

        // 生成698帧
        String makeCode = make698Frame.maker698safe(frame698, apdu);
        LogUtil.d("698FrameTest", "执行698电表分帧 p698Code = " + makeCode);
        StringBuffer retdata = new StringBuffer();
        // The hook fills retdata; any non-zero code from it is returned unchanged and no parsing
        // takes place.
        int ret = this.method.commitDown(makeCode, retdata);
        // The reply is parsed only when the send succeeded. result receives the hex link user data
        // only when parsing, and checking if check is set, returns 0.
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe, check);
            if(ret == 0){

                result.append(DataConvert.toHexString(backframe.getLinkUserData()));
            }

        }

        return ret;

    }

    /**
     * Sends a long APDU as a run of frames, one per element of DataConvert.getStringList(apdu,
     * 350), and then judges only the reply to the final send.
     */
    @Override
    public int myxzsSafeTrans(String meterId, String apdu, StringBuffer result, StringBuffer errMSg, boolean check) {
        //结果串
        result.delete(0, result.length());

        //分成若干心跳帧包
        List<String> list= DataConvert.getStringList(apdu.toString(), 350);

        List<String> sendList = new ArrayList<>();
        for (int i = 0; i <list.size() ; i++) {
            String makeCode = "";
            Make698Frame make698Frame = new Make698Frame();
            Frame698 frame698 = new Frame698();
            frame698.setMeterComId(meterId);    //通信地址
            frame698.setMeterComIdType("00");
            frame698.setLogiAdd("00");

            // Each piece gets a 4-character prefix before framing: the first "0000", the last "0"
            // + (count - 1) + "40", and any middle one "0" + index + "C0". With three pieces the
            // prefixes are "0000", "01C0" and "0240". With a single piece the first branch wins,
            // so that piece carries "0000" only.
            if (i==0){
                makeCode =make698Frame.maker698safeFz(frame698, "0000"+list.get(i));
            }else if (i==list.size()-1){
                makeCode =make698Frame.maker698safeFz(frame698, "0"+(list.size()-1)+"40"+list.get(i));
            }else {
                makeCode =make698Frame.maker698safeFz(frame698, "0"+i+"C0"+list.get(i));
            }

            LogUtil.d("698FrameTest", "执行698电表密钥协商分帧 p698Code = " + makeCode);
            sendList.add(makeCode);
        }

        StringBuffer retdata = new StringBuffer();
        int ret = -1;
        // Frames go out in list order with a 1000 ms pause after each, the last one included. ret
        // is overwritten on every pass, so a failed send in the middle does not stop the loop, and
        // only the last send's code decides whether parsing runs. With an empty list nothing is
        // sent and ret stays -1.
        for (int i = 0; i< sendList.size();i++){
            //执行每一帧
            ret = this.method.commitDown(sendList.get(i), retdata);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        //解析最后一次应答
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe, check);
            if(ret == 0){

                result.append(DataConvert.toHexString(backframe.getLinkUserData()));
            }

        }

        return ret;
    }

    /**
     * Key agreement: sends a connection request built by getAc and returns the rn and signature
     * info that the meter's connection response carries.
     */
    @Override
    /** 密钥协商 */
    public int myxs(String meteraddr, String m1, String sige1, StringBuffer rn, StringBuffer signinfo,
                    StringBuffer errMSg,boolean check) {

        rn.delete(0, rn.length());
        signinfo.delete(0, signinfo.length());

        // 添加会话密钥m1 和会话密钥签名
        Constant698.M1 = m1;
        Constant698.SIGE1 = sige1;

        AppConnReq lianjie = getAc();
        //建立连接请求
        Frame698 frame698 = new Frame698();
        frame698.setAppConnReq(lianjie);
        frame698.setMeterComId(meteraddr);	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        // Object class 2 is used only here, the one frame in this class that carries an
        // AppConnReq.
        frame698.setObjclassifi((byte) 2);

        //生成698帧
        Make698Frame make698Frame = new Make698Frame();
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行698电表密钥协商 p698Code = " + makeCode);
        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe,check);
            if(ret == 0){

                // These reads expect the parsed reply to hold an AppConnReq with connection
                // response info; they run only after parsing returned 0, and rn and signinfo were
                // already cleared above, so a failure leaves them empty.
                rn.append(backframe.getAppConnReq().getConnRespInfo().getRn());
                signinfo.append(backframe.getAppConnReq().getConnRespInfo().getSignInfo());

            }

        }

        return ret;
    }

    /**
     * Reads F100 member 7 and returns a short slice of the reply's link data.
     */
    @Override
    /** 获取ESAM信息 */
    public int getEsamInfoFrame(String meteraddr, StringBuffer result, StringBuffer errMSg,boolean check) {

        String oi = "F100";
        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meteraddr);	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 5);



        // The two-argument DataItem698 pairs an object identifier with a member; object class 5 is
        // what every plain read in this class uses.
        DataItem698 dataItem = new DataItem698(oi,"7");
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);

        frame698.setDataItem698(items);
        Make698Frame make698Frame = new Make698Frame();
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行获取电表esam信息 p698Code = " + makeCode);

        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe,check);
            if(ret == 0){

                String tempData = DataConvert.toHexString(backframe.getLinkUserData());
                // The link data needs at least 30 hex characters so that characters 22–30, the
                // twelfth to fifteenth bytes, can be cut. result is not cleared in this method, so
                // the slice is appended after anything the caller left in it.
                if (StringUtil.isStrEmpty(tempData) || tempData.length() < 30) {

                    errMSg.append(BACK_FRAME_FORMAT_ERROR);
                    ret = -1;
                } else {

                    result.append(tempData.substring(22, 30));

                }



            }

        }

        return ret;
    }

    /**
     * Same request shape as getEsamInfoFrame but with member 2, and the whole link data is
     * returned as hex with no length check.
     */
    @Override
    /** 获取ESAM号 */
    public int getEsamNum(String meteraddr, StringBuffer result, StringBuffer errMSg,boolean check) {

        result.delete(0, result.length());

        String oi = "F100";
        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meteraddr);	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 5);



        DataItem698 dataItem = new DataItem698(oi,"2");
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);

        frame698.setDataItem698(items);
        Make698Frame make698Frame = new Make698Frame();
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行获取电表esam号 p698Code = " + makeCode);

        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe,check);
            if(ret == 0){

                result.append(DataConvert.toHexString(backframe.getLinkUserData()));

            }

        }

        return ret;
    }

    /**
     * Reads 4002 member 2 and returns a 6-byte slice of the link data.
     */
    @Override
    /** 获取电表表号（获取电表资产号）*/
    public int getMeterNum(String meteraddr, StringBuffer result, StringBuffer errMSg,boolean check) {

        result.delete(0, result.length());

        String oi = "4002";
        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meteraddr);	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 5);



        DataItem698 dataItem = new DataItem698(oi,"2");
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);

        frame698.setDataItem698(items);
        Make698Frame make698Frame = new Make698Frame();
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行电表表号 p698Code = " + makeCode);

        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe,check);
            if(ret == 0){

                String tempData = DataConvert.toHexString(backframe.getLinkUserData());
                // At least 32 hex characters are needed; characters 20–32 are the 6 bytes that
                // follow the first ten bytes of the link data.
                if (StringUtil.isStrEmpty(tempData) || tempData.length() < 32) {

                    errMSg.append(BACK_FRAME_FORMAT_ERROR);
                    ret = -1;
                } else {

                    result.append(tempData.substring(20, 32));

                }



            }

        }

        return ret;
    }

    /**********************************************************************
     * @MethodName getMeterStatu
     * @Description 698 安全传输 读表计的状态字
     * @param meterId 电表ID
     * @param apdu 加密的APDU （esam的返回串）
     * @param result 存放698返回的数据（OI+F2返回的数据）
     * @param errMSg 错误信息
     * @param check 是否校验 true 校验
     * @return
     * @Throws
     */
    @Override
    public int getMeterStatu(String meterId, String apdu, StringBuffer result, StringBuffer errMSg,boolean check) {
        // 结果串
        result.delete(0, result.length());

        // Same steps as safeTrans: the caller's encrypted APDU is framed with maker698safe and the
        // whole link data comes back; only the log text differs.
        Make698Frame make698Frame = new Make698Frame();

        Frame698 frame698 = new Frame698();

        frame698.setMeterComId(meterId);    //通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");

        // 生成698帧
        String makeCode = make698Frame.maker698safe(frame698, apdu);
        LogUtil.d("698FrameTest", "执行电表状态 p698Code = " + makeCode);
        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe, check);
            if(ret == 0){

                result.append(DataConvert.toHexString(backframe.getLinkUserData()));
            }
        }

        return ret;
    }

    /**
     * Needs no meter id: the frame goes to address "AAAAAAAAAAAA" with address type "01" instead
     * of "00" and reads 4001 member 2.
     */
    @Override
    /** 电表通信地址 */
    public int getMeterAddress(StringBuffer result, StringBuffer errMSg,boolean check) {

        result.delete(0, result.length());

        Make698Frame make698Frame = new Make698Frame();

        Frame698 frame698 = new Frame698();
        frame698.setMeterComId("AAAAAAAAAAAA");	//通信地址

        frame698.setMeterComIdType("01");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 5);

        DataItem698 dataItem = new DataItem698("4001","2");
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);
        frame698.setDataItem698(items);

        // 生成698帧
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行通信地址 p698Code = " + makeCode);
        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();

            ret = this.parser698Frame(retdata.toString(), errMSg, backframe, check);
            if(ret == 0){

                String tempData = DataConvert.toHexString(backframe.getLinkUserData());
                // Here the length check only gates the result: once there are at least 32 hex
                // characters, the whole link data is returned, not a slice.
                if (StringUtil.isStrEmpty(tempData) || tempData.length() < 32) {

                    errMSg.append(BACK_FRAME_FORMAT_ERROR);
                    ret = -1;
                } else {

                    result.append(tempData);

                }

            }

        }

        return ret;
    }

    /**
     * 获取表计时间
     *
     * */
    @Override
    public int getMeterTime(String meterId, StringBuffer result, StringBuffer errMSg,boolean check) {

        // Reads 4000 member 2 and, like getMeterAddress, returns the whole link data once it has
        // at least 32 hex characters.
        result.delete(0, result.length());

        Make698Frame make698Frame = new Make698Frame();

        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterId);	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 5);

        DataItem698 dataItem = new DataItem698("4000","2");
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);

        frame698.setDataItem698(items);

        // 生成698帧
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行获取电表时间 p698Code = " + makeCode);

        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe,check);
            if(ret == 0){

                String tempData = DataConvert.toHexString(backframe.getLinkUserData());
                if (StringUtil.isStrEmpty(tempData) || tempData.length() < 32) {

                    errMSg.append(BACK_FRAME_FORMAT_ERROR);
                    ret = -1;
                } else {

                    result.append(tempData);

                }


            }

        }

        return ret;
    }

    /**
     *
     * 获取当前正向有功电能
     *
     * */
    @Override
    public int getCurrentEnergy(String meterId, StringBuffer result, StringBuffer errMSg,boolean check) {

        // Reads 0010 member 2 and returns a 25-byte slice of the link data.
        result.delete(0, result.length());

        Make698Frame make698Frame = new Make698Frame();

        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterId);	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 5);

        DataItem698 dataItem = new DataItem698("0010","2");
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);

        frame698.setDataItem698(items);

        // 生成698帧
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行读取698表当前正向有功电能数据 p698Code = " + makeCode);

        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe,check);
            if(ret == 0){

                String tempData = DataConvert.toHexString(backframe.getLinkUserData());
                // At least 70 hex characters are needed; characters 20–70 are 25 bytes, skipping
                // the first 10 bytes of the link data.
                if (StringUtil.isStrEmpty(tempData) || tempData.length() < 70) {

                    errMSg.append(BACK_FRAME_FORMAT_ERROR);
                    ret = -1;
                } else {

                    result.append(tempData.substring(20, 70));

                }


            }

        }

        return ret;
    }

    /**
    *
    * 获取当前反向有功电能
    *
    * */
    @Override
    public int getCurrentReverse(String meterId, StringBuffer result, StringBuffer errMSg,boolean check) {

        // Same flow, length check and slice as getCurrentEnergy, with object 0020 in place of
        // 0010.
        result.delete(0, result.length());

        Make698Frame make698Frame = new Make698Frame();

        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterId);	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 5);

        DataItem698 dataItem = new DataItem698("0020","2");
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);

        frame698.setDataItem698(items);

        // 生成698帧
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行读取698表当前反向向有功电能数据 p698Code = " + makeCode);

        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe,check);
            if(ret == 0){

                String tempData = DataConvert.toHexString(backframe.getLinkUserData());
                if (StringUtil.isStrEmpty(tempData) || tempData.length() < 70) {

                    errMSg.append(BACK_FRAME_FORMAT_ERROR);
                    ret = -1;
                } else {

                    result.append(tempData.substring(20, 70));

                }

            }

        }

        return ret;
    }

    /**
     * Reads 2000 member 2; the minimum length of 38 equals the end of the slice cut below, so the
     * substring cannot overrun.
     */
    @Override
    /** 获取电压数据块 */
    public int getCurrentU(String meterId, StringBuffer result, StringBuffer errMSg,boolean check) {

        result.delete(0, result.length());

        Make698Frame make698Frame = new Make698Frame();

        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterId);	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 5);

        DataItem698 dataItem = new DataItem698("2000","2");
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);

        frame698.setDataItem698(items);

        // 生成698帧
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行读取698表当前电压 p698Code = " + makeCode);

        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe,check);
            if(ret == 0){

                String tempData = DataConvert.toHexString(backframe.getLinkUserData());
                if (StringUtil.isStrEmpty(tempData) || tempData.length() < 38) {

                    errMSg.append(BACK_FRAME_FORMAT_ERROR);
                    ret = -1;
                } else {

                    // Characters 20–38 are the three phase voltages, three long-unsigned of 3 bytes each.
                    result.append(tempData.substring(20, 38));

                }


            }

        }

        return ret;
    }

    /**
     * Reads 2001 member 2; the minimum length of 50 equals the end of the slice cut below.
     */
    @Override
    /** 获取电流数据块 */
    public int getCurrentI(String meterId, StringBuffer result, StringBuffer errMSg,boolean check) {

        result.delete(0, result.length());

        Make698Frame make698Frame = new Make698Frame();

        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterId);	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 5);

        DataItem698 dataItem = new DataItem698("2001","2");
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);

        frame698.setDataItem698(items);

        // 生成698帧
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行读取698表当前电流 p698Code = " + makeCode);
        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();

            ret = this.parser698Frame(retdata.toString(), errMSg, backframe,check);
            if(ret == 0){

                String tempData = DataConvert.toHexString(backframe.getLinkUserData());
                if (StringUtil.isStrEmpty(tempData) || tempData.length() < 50) {

                    errMSg.append(BACK_FRAME_FORMAT_ERROR);
                    ret = -1;
                } else {

                    // Characters 20–50 are the three phase currents, three double-long of 5 bytes each.
                    result.append(tempData.substring(20, 50));

                }


            }

        }

        return ret;
    }

    /**
     * Writes the clock: object class 6 with a 4000 member 2 item of type date_time_s whose input
     * is the device's current time. The frame always goes to the fixed address "000000000001",
     * since this method takes no meter id.
     */
    @Override
    /** 电表对时 */
    public int checkTime(StringBuffer result, StringBuffer errMSg,boolean check) {

        result.delete(0, result.length());


        Make698Frame make698Frame = new Make698Frame();

        List<DataItem698> dataItem = new ArrayList<DataItem698>();

        DataItem698 datatime = new DataItem698();
        datatime.setObjIdent("4000");
        datatime.setMemberCode("2");
        datatime.setDataType("date_time_s");
        // The time is read as the item is built, before framing and the hook's transfer, so any
        // delay in sending is not reflected in the value. The yyMMddHHmmss pattern yields 12
        // characters before hex conversion.
        datatime.setInputParam(DataConvert.toHexString(DataConvert.getCurrentTimeString("yyMMddHHmmss")));

        dataItem.add(datatime);

        Frame698 frame698 = new Frame698();
        frame698.setObjclassifi((byte) 6);
        frame698.setMeterComId("000000000001");	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setDataItem698(dataItem);

        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行698电表校时 p698Code = " + makeCode);

        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);

        if (ret == 0) {

            Frame698 backframe = new Frame698();

            ret = this.parser698Frame(retdata.toString(), errMSg, backframe,check);
            if(ret == 0){

                result.append(DataConvert.toHexString(backframe.getLinkUserData()));

            }

        }

        return ret;
    }

    /***
     * 获取融合认证芯片的随机数1密文
     *
     * @param meterId 电表ID
     * @param rn
     */
    @Override
    public int infraGetRandom1Ciper(String meterId, String rn, StringBuffer result1, StringBuffer result2, StringBuffer result3, StringBuffer result4, StringBuffer errMSg,boolean check) {

        // Sends F100 member 11 with object class 7, data type "RN" and input "08" followed by rn.
        // It then cuts four fields out of the reply's link data into result1 to result4, which are
        // not cleared first.
        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterId);    //通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 7);

        DataItem698 dataItem = new DataItem698("F100","11");
        dataItem.setDataType("RN");
        dataItem.setInputParam("08"+rn);
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);

        frame698.setDataItem698(items);
        Make698Frame make698Frame = new Make698Frame();
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行698红外认证请求 p698Code = " + makeCode);

        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (0 == ret) {
            StringBuffer data = new StringBuffer();
            // get698LinkData hands back the link data as hex instead of a parsed frame; with check
            // false it reports 0 for any reply that parses, so the slicing below then runs
            // unchecked.
            ret = this.get698LinkData(retdata.toString(), errMSg, data,check);

            if (0 == ret) {
                // The two characters at 24–26 choose the layout. If they are "08", four
                // 16-character fields are taken at 26, 46, 66 and 86, each starting 4 characters
                // after the previous one ends. Otherwise the first field is 12 characters (26–38)
                // and the rest are 16 (42, 62, 82). Data shorter than 102 or 98 characters
                // respectively throws StringIndexOutOfBoundsException.
                if ("08".equals(data.substring(24,26))) {
                    result1.append(data.substring(26,42));
                    result2.append(data.substring(46,62));
                    result3.append(data.substring(66,82));
                    result4.append(data.substring(86,102));
                } else {
                    result1.append(data.substring(26,38));
                    result2.append(data.substring(42,58));
                    result3.append(data.substring(62,78));
                    result4.append(data.substring(82,98));
                }
            } else {

                errMSg.append(errMSg);
            }
        }

        return ret;
    }

    /**
     * 认证帧验证结果
     *
     * @param meterId
     * @param request2
     * @param errMSg
     * @return
     */
    @Override
    public int infraCheckRandom2Ciper(String meterId, String request2, StringBuffer errMSg,boolean check) {

        // Sends F100 member 12 as an octet-string with "08" prepended to request2; only the status
        // is used, and the link data gathered into data is dropped.
        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterId);	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 7);


        DataItem698 dataItem = new DataItem698("F100","12");
        dataItem.setDataType("octet-string");
        dataItem.setInputParam("08"+request2);
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);

        frame698.setDataItem698(items);
        Make698Frame make698Frame = new Make698Frame();
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行698红外认证请求 p698Code = " + makeCode);

        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);
        if (0 == ret) {
            StringBuffer data = new StringBuffer();

            ret = this.get698LinkData(retdata.toString(), errMSg, data,check);

            if (0 != ret) {

                errMSg.append(errMSg);
            }
        }

        return ret;
    }


    /**
     * @Title: parser698Frame
     * @Description: 解析698规约的链路数据
     * @return 解析结果，0 成功
     * @param errMSg 异常 上送的错误解析后，存放该变量，下层可以取此变量值
     * @param frame698 解析得到698规范的外层数据
     * @param backstr 电表返回的原始值(带上下行的数据)
     */
    public int parser698Frame(String backstr, StringBuffer errMSg, Frame698 frame698, boolean check){

        // backstr must have at least 8 characters, since its first 8 are compared unconditionally;
        // a leading "fefefefe" is dropped before hex2Binary, and any other start is parsed as is.
        String temp = "";
        if(backstr.substring(0, 8).equalsIgnoreCase("fefefefe")){    //去掉上行前导
            temp = backstr.substring(8, backstr.length());
        }else{
            temp = backstr;
        }
        // errMSg is cleared on every parse, whether or not an error follows, so text the caller
        // had put in it is lost.
        errMSg.delete(0, errMSg.length());	//上送错误先清空下
        // 解析698规范的下层数据
        Parser698 parser = new Parser698();

        // 获取解析后的对象，并复制到传入的对象上
        Frame698 parsedFrame = parser.parser698(CommUtils.hex2Binary(temp));
        copyFrame698(frame698, parsedFrame);
        // The link data is set again directly, so it reaches the caller even if the reflective
        // copy stopped early on a field without a matching getter or setter.
        frame698.setLinkUserData(parsedFrame.getLinkUserData());

        // 最终的APDU数据
        String backapdu = DataConvert.toHexString(frame698.getLinkUserData());
        LogUtil.e("TL", "返回报文------链路数据" + backapdu);

        // Without check, any reply that parses counts as success, whatever the link data holds.
        if(!check){
            return 0;
        }

        // A non-zero code from parserLinkData is returned as is. Error text from paser698Dar is
        // added only when the link data has at least 16 hex characters, using the byte at
        // characters 14–16; shorter or blank data fails with errMSg left empty.
        int iRet = parser.parserLinkData(backapdu);
        if(iRet != 0 && !com.evtevia.pda.sdk.utils.StringUtil.isBlank(backapdu) && backapdu.length() >= 16){
            errMSg.append(parser.paser698Dar(backapdu.substring(14, 16)));
        }
        return iRet;
    }

    /************************************************************************
     *
     * @Title: get698LinkData
     * @Description: 取得698报文的链路数据
     * @return 解析结果，0 成功
     * @param errMSg 上送的错误数据
     * @param linkData 需要取得的LINK数据
     * @param backstr 传入的报文数据（带下层标识）
     ************************************************************************/
    public int get698LinkData(String backstr, StringBuffer errMSg, StringBuffer linkData, boolean check) {

        // Same prefix handling and errMSg clearing as parser698Frame, but the parsed frame stays
        // local and only its link data leaves, as hex, through linkData.
        String temp = "";
        if(backstr.substring(0, 8).equalsIgnoreCase("fefefefe")){	//去掉下层 前导
            temp = backstr.substring(8, backstr.length());
        }else{
            temp = backstr;
        }

        errMSg.delete(0, errMSg.length());
        // 解析698规范的下层数据
        Parser698 parser = new Parser698();
        // 获取解析后的对象
        Frame698 frame698 = parser.parser698(CommUtils.hex2Binary(temp));

        // 最终的APDU数据
        temp = DataConvert.toHexString(frame698.getLinkUserData());
        // In unchecked mode the link data is appended and success reported. In checked mode linkData
        // gets data only when the check passes. linkData is never cleared here.
        if(!check){
            linkData.append(temp);
            return 0;
        }


        int iRet = parser.parserLinkData(temp);
        if(0 == iRet){

            linkData.append(temp);

        }else if(!com.evtevia.pda.sdk.utils.StringUtil.isBlank(temp) && temp.length() >= 16){
            // On a failed check nothing is appended to linkData. The byte at characters 14–16 is
            // decoded into errMSg when at least 16 characters are present; otherwise errMSg stays
            // empty.
            temp = temp.substring(14, 16);
            errMSg.append(parser.paser698Dar(temp));
        }
        return iRet;
    }


    /***********************************************************************
     *
     * @Title: copyFrame698
     * @Description: 将对象A所有的数据复制到对象B上
     * @return void 返回类型
     * @param objB 被复制的对象（也就是B）
     * @param objA 原数据对象（也就是A）
     ***********************************************************************/
    public void copyFrame698(Object objB, Object objA) {

        // Copies by getter and setter names: for each field declared directly on objB's class,
        // get<Name> is invoked on objA and the value is passed to set<Name> on objB. Superclass
        // fields are not visited. The getter is looked up on objB's class, so objA must be that
        // class or a subclass, otherwise invoke throws an IllegalArgumentException that is not
        // caught here. The catches sit outside the loop, so the first field without a public
        // get/set pair ends the copy and the error is only printed.
        @SuppressWarnings("rawtypes")
        Class classA = objB.getClass();
        Field[] arrayField = classA.getDeclaredFields();

        try{

            for (Field field : arrayField) {

                String fieldName = field.getName();
                // Only the first letter is upper-cased, so a field named abc maps to getAbc and
                // setAbc; a field whose getter begins with "is" has no matching get method and
                // stops the copy.
                String firstLetter = fieldName.substring(0,1).toUpperCase();
                String getter = "get" + firstLetter + fieldName.substring(1);
                String setter = "set" + firstLetter + fieldName.substring(1);
                Method getMethod = classA.getMethod(getter);
                Method setMethod = classA.getMethod(setter, field.getType());
                setMethod.invoke(objB,getMethod.invoke(objA));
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
     * 698 安全传输 特殊分帧
     * @param meterId 电表ID
     * @param apdu 加密的APDU （esam的返回串）
     * @param result 存放698返回的数据（OI+F2返回的数据）
     * @param errMSg 错误信息
     * @param check 是否校验 true 校验
     * @return
     */
    @Override
    public int safeTransSc(String meterId, String apdu, StringBuffer result, StringBuffer errMSg, boolean check){
        // 结果串
        result.delete(0, result.length());

        // Same as safeTrans except the frame is sent with the hook's commitDownFz rather than
        // commitDown; framing, parsing and output are unchanged.
        Make698Frame make698Frame = new Make698Frame();

        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterId);    //通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");

        // 生成698帧
        String makeCode = make698Frame.maker698safe(frame698, apdu);
        LogUtil.d("698FrameTest", "执行698电表分帧 p698Code = " + makeCode);
        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDownFz(makeCode, retdata);
        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe, check);
            if(ret == 0){
                result.append(DataConvert.toHexString(backframe.getLinkUserData()));
            }
        }

        return ret;
    }

    /**
     * 698  描述符
     * @param meterId 电表ID
     * @param apdu 加密的APDU （esam的返回串）
     * @param result 存放698返回的数据（OI+F2返回的数据）
     * @param errMSg 错误信息
     * @param check 是否校验 true 校验
     * @return
     */
    @Override
    public int safeTransOAD(String meterId, String apdu, StringBuffer result, StringBuffer errMSg, boolean check){

        //结果串
        result.delete(0, result.length());

        // The apdu argument becomes the object identifier of a single member-2 read item in a
        // plain object class 5 frame, not encrypted data. The whole link data is returned once it
        // has at least 32 hex characters.
        Make698Frame make698Frame = new Make698Frame();

        Frame698 frame698 = new Frame698();
        frame698.setMeterComId(meterId);	//通信地址
        frame698.setMeterComIdType("00");
        frame698.setLogiAdd("00");
        frame698.setObjclassifi((byte) 5);

        DataItem698 dataItem = new DataItem698(apdu,"2");
        List<DataItem698> items = new ArrayList<DataItem698>();
        items.add(dataItem);

        frame698.setDataItem698(items);

        // 生成698帧
        String makeCode = make698Frame.maker698(frame698);
        LogUtil.d("698FrameTest", "执行获取电表时间 p698Code = " + makeCode);

        StringBuffer retdata = new StringBuffer();
        int ret = this.method.commitDown(makeCode, retdata);

        if (ret == 0) {

            Frame698 backframe = new Frame698();
            ret = this.parser698Frame(retdata.toString(), errMSg, backframe, check);
            if(ret == 0){

                String tempData = DataConvert.toHexString(backframe.getLinkUserData());


                if (StringUtil.isStrEmpty(tempData) || tempData.length() < 32) {

                    errMSg.append(BACK_FRAME_FORMAT_ERROR);
                    ret = -1;
                } else {

                    result.append(tempData);

                }


            }

        }

        return ret;
    }
}
