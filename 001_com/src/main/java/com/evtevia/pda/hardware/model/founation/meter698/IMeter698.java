package com.evtevia.pda.hardware.model.founation.meter698;

/**
 * Every method returns an int result code and hands its data back through the StringBuffer
 * arguments. Callers pass in buffers they own and read them after the call returns. bieee is an
 * extra output buffer that appears in every method.
 */
public interface IMeter698 {
    /**
     * myxzsSafeTrans
     * @param pbPasswd 密码
     * @param pbFrame 待传输数据
     * @param szMsg 【输出】传输后的信息
     * @param bieee 【输出】
     * @param bIsLowBaudrate 是否低波特率
     * @return 结果码
     */
    public abstract int myxzsSafeTrans(String pbPasswd
            , String pbFrame, StringBuffer szMsg
            , StringBuffer bieee, boolean bIsLowBaudrate);

    /**
     * safeTrans
     * @param pbPasswd 密码
     * @param pbFrame 待传输数据
     * @param szMsg 【输出】传输后的信息
     * @param bieee 【输出】
     * @param bIsLowBaudrate 是否低波特率
     * @return 结果码
     */
    public abstract int safeTrans(String pbPasswd
            , String pbFrame, StringBuffer szMsg
            , StringBuffer bieee, boolean bIsLowBaudrate);



    /**
     * safeTransOAD
     * @param pbPasswd 密码
     * @param pbFrame 待传输数据
     * @param szMsg 【输出】传输后的信息
     * @param bieee 【输出】
     * @param bIsLowBaudrate 是否低波特率
     * @return 结果码
     */
    public abstract int  safeTransOAD(String pbPasswd
            ,String pbFrame
            ,StringBuffer szMsg
            ,StringBuffer bieee, boolean bIsLowBaudrate);

    /**
     * 活体获取随机数1
     * @param oad oad
     * @param pbFrame 待传输数据
     * @return 结果码
     */
    public abstract int  infraGetRandom1Ciper(String oad
            ,String pbFrame
            ,StringBuffer pbRandom1
            ,StringBuffer pbRandom2Ciper
            ,StringBuffer pbRandom2
            ,StringBuffer recievedmsg
            ,StringBuffer bieee
            ,boolean bIsLowBaudrate);

    /**
     * 活体验证
     * @return 结果码
     */
    public abstract int  infraCheckRandom2Ciper(String lasPwd
            ,String pbRandom2Ciper
            ,StringBuffer bieee
            ,boolean bIsLowBaudrate);
    /**
     * 对称协商
     * @param bAlg_info
     * @param bRandPr        随机数
     * @param passwd         密码
     * @param retbAlg_info   【输出】约定信息
     * @param pbRand         【输出】 随机数
     * @param pbData         【输出】 密文
     * @param bIsLowBaudrate 是否低波特率
     * @return 结果码
     */
    public abstract int myxs(String bAlg_info
            ,String bRandPr
            ,String passwd
            ,StringBuffer retbAlg_info
            ,StringBuffer pbRand
            ,StringBuffer pbData
            ,boolean bIsLowBaudrate);

    /**
     * getCurrentI through getEsamNum share one shape: an input frame, then bI and bieee as output
     * buffers the implementation fills.
     */
    public abstract int getCurrentI(String bFrame, StringBuffer bI, StringBuffer bieee, boolean bIsLowBaudrate);

    public abstract int getCurrentReverse(String bFrame, StringBuffer bI, StringBuffer bieee, boolean bIsLowBaudrate);

    public abstract int getEsamInfoFrame(String bFrame, StringBuffer bI, StringBuffer bieee, boolean bIsLowBaudrate);
    public abstract int getMeterNum(String bFrame, StringBuffer bI, StringBuffer bieee, boolean bIsLowBaudrate);
    public abstract int getEsamNum(String bFrame, StringBuffer bI, StringBuffer bieee, boolean bIsLowBaudrate);
    /**
     * checkTime takes no input frame; it only fills szTime and bieee.
     */
    public abstract int checkTime(StringBuffer szTime, StringBuffer bieee,boolean bIsLowBaudrate);
    /**
     * No frame is passed here either; the address comes back in szMeterAddr.
     */
    public  abstract int getMeterAddress(StringBuffer szMeterAddr, StringBuffer bieee,boolean bIsLowBaudrate);
    public  abstract int getMeterTime(String bFrame, StringBuffer szBcdData, StringBuffer bieee,boolean bIsLowBaudrate);
    /**
     * Unlike its neighbours, this takes bCmd alongside the frame; the data comes back in
     * szBcdData.
     */
    public  abstract int getMeterStatu(String bFrame, String bCmd, StringBuffer szBcdData, StringBuffer bieee,boolean bIsLowBaudrate);
    public  abstract int getCurrentU(String bFrame, StringBuffer szBcdData, StringBuffer bieee,boolean bIsLowBaudrate);
    public  abstract int getCurrentEnergy(String bFrame, StringBuffer szBcdData, StringBuffer bieee,boolean bIsLowBaudrate);

    /**
     *  安全传输
     * @param oad oad
     * @param bFrame 待传输数据
     * @param szMsg 【输出】
     * @param bieee 【输出】
     * @param bIsLowBaudrate 是否低波特率
     * @return  结果码
     */
    public  abstract int safeTransSc(String oad
            , String bFrame
            , StringBuffer szMsg
            , StringBuffer bieee, boolean bIsLowBaudrate);


}
