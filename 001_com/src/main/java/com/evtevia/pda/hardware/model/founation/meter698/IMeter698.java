package com.evtevia.pda.hardware.model.founation.meter698;

/**
 * Every method returns an int result code and hands its data back through the StringBuffer
 * arguments. Callers pass in buffers they own and read them after the call returns. errMSg is an
 * extra output buffer, for the error text, that appears in every method.
 */
public interface IMeter698 {
    /**
     * myxzsSafeTrans
     * @param meterId 电表ID
     * @param pbFrame 待传输数据
     * @param szMsg 【输出】传输后的信息
     * @param errMSg 【输出】错误信息
     * @param check 是否校验 true 校验
     * @return 结果码
     */
    public abstract int myxzsSafeTrans(String meterId
            , String pbFrame, StringBuffer szMsg
            , StringBuffer errMSg, boolean check);

    /**
     * safeTrans
     * @param meterId 电表ID
     * @param pbFrame 待传输数据
     * @param szMsg 【输出】传输后的信息
     * @param errMSg 【输出】错误信息
     * @param check 是否校验 true 校验
     * @return 结果码
     */
    public abstract int safeTrans(String meterId
            , String pbFrame, StringBuffer szMsg
            , StringBuffer errMSg, boolean check);



    /**
     * safeTransOAD
     * @param meterId 电表ID
     * @param pbFrame 待传输数据
     * @param szMsg 【输出】传输后的信息
     * @param errMSg 【输出】错误信息
     * @param check 是否校验 true 校验
     * @return 结果码
     */
    public abstract int  safeTransOAD(String meterId
            ,String pbFrame
            ,StringBuffer szMsg
            ,StringBuffer errMSg, boolean check);

    /**
     * 活体获取随机数1
     * @param meterId 电表ID
     * @param pbFrame 待传输数据
     * @return 结果码
     */
    public abstract int  infraGetRandom1Ciper(String meterId
            ,String pbFrame
            ,StringBuffer pbRandom1
            ,StringBuffer pbRandom2Ciper
            ,StringBuffer pbRandom2
            ,StringBuffer recievedmsg
            ,StringBuffer errMSg
            ,boolean check);

    /**
     * 活体验证
     * @return 结果码
     */
    public abstract int  infraCheckRandom2Ciper(String meterId
            ,String pbRandom2Ciper
            ,StringBuffer errMSg
            ,boolean check);
    /**
     * 对称协商
     * @param meteraddr     电表地址
     * @param m1            会话密钥m1
     * @param sige1         会话密钥签名
     * @param rn            【输出】 随机数
     * @param signinfo      【输出】 签名信息
     * @param errMSg        【输出】 错误信息
     * @param check         是否校验 true 校验
     * @return 结果码
     */
    public abstract int myxs(String meteraddr
            ,String m1
            ,String sige1
            ,StringBuffer rn
            ,StringBuffer signinfo
            ,StringBuffer errMSg
            ,boolean check);

    /**
     * getCurrentI through getEsamNum share one shape: a meter id, then result and errMSg as output
     * buffers the implementation fills.
     */
    public abstract int getCurrentI(String meterId, StringBuffer result, StringBuffer errMSg, boolean check);

    public abstract int getCurrentReverse(String meterId, StringBuffer result, StringBuffer errMSg, boolean check);

    public abstract int getEsamInfoFrame(String meterId, StringBuffer result, StringBuffer errMSg, boolean check);
    public abstract int getMeterNum(String meterId, StringBuffer result, StringBuffer errMSg, boolean check);
    public abstract int getEsamNum(String meterId, StringBuffer result, StringBuffer errMSg, boolean check);
    /**
     * checkTime takes no input frame; it only fills szTime and errMSg.
     */
    public abstract int checkTime(StringBuffer szTime, StringBuffer errMSg,boolean check);
    /**
     * No frame is passed here either; the address comes back in szMeterAddr.
     */
    public  abstract int getMeterAddress(StringBuffer szMeterAddr, StringBuffer errMSg,boolean check);
    public  abstract int getMeterTime(String meterId, StringBuffer szBcdData, StringBuffer errMSg,boolean check);
    /**
     * Unlike its neighbours, this takes bCmd alongside the meter id; the data comes back in
     * szBcdData.
     */
    public  abstract int getMeterStatu(String meterId, String bCmd, StringBuffer szBcdData, StringBuffer errMSg,boolean check);
    public  abstract int getCurrentU(String meterId, StringBuffer szBcdData, StringBuffer errMSg,boolean check);
    public  abstract int getCurrentEnergy(String meterId, StringBuffer szBcdData, StringBuffer errMSg,boolean check);

    /**
     *  安全传输
     * @param meterId 电表ID
     * @param bFrame 待传输数据
     * @param szMsg 【输出】
     * @param errMSg 【输出】错误信息
     * @param check 是否校验 true 校验
     * @return  结果码
     */
    public  abstract int safeTransSc(String meterId
            , String bFrame
            , StringBuffer szMsg
            , StringBuffer errMSg, boolean check);


}
