/*
 * Declares meter operations that return an int code and pass their results back through
 * StringBuffer arguments supplied by the caller. Every method except send also takes an errMSg
 * buffer and a boolean check flag. Most methods take a meter identifier first, but getMeterAddress
 * and checkTime take none.
 */
package com.evtevia.pda.business.securityPlugin.hardware.model.founation.meter698;

public interface IMeter698 {

    /**
     * No meter address is passed here; the address comes back in szMeterAddr.
     */
    int getMeterAddress(StringBuffer szMeterAddr, StringBuffer errMSg, boolean check);
    int checkTime(StringBuffer szTime, StringBuffer errMSg, boolean check);




    /**
     * Unlike every other method, send takes no errMSg buffer or check flag, and its reply comes
     * back in respData.
     */
    int send(String meterAddr, String sendData, StringBuffer respData);

    int safeTrans(String meterId, String pbFrame, StringBuffer szMsg, StringBuffer errMSg, boolean check);

    /**
     * Fills four result buffers in one call: pbRandom1, pbRandom2Ciper, pbRandom2 and recievedmsg.
     */
    int infraGetRandom1Ciper(String meterId, String pbFrame, StringBuffer pbRandom1, StringBuffer pbRandom2Ciper, StringBuffer pbRandom2, StringBuffer recievedmsg, StringBuffer errMSg, boolean check);

    /**
     * pbRandom2Ciper is an input String here, while infraGetRandom1Ciper fills a StringBuffer of
     * the same name.
     */
    int infraCheckRandom2Ciper(String meterId, String pbRandom2Ciper, StringBuffer errMSg, boolean check);

    int getEsamNum(String meterId, StringBuffer result, StringBuffer errMSg, boolean check);

    int getMeterNum(String meterId, StringBuffer result, StringBuffer errMSg, boolean check);

    int getCurrentU(String meterId, StringBuffer szBcdData, StringBuffer errMSg, boolean check);

    int getCurrentI(String meterId, StringBuffer result, StringBuffer errMSg, boolean check);

    int getCurrentEnergy(String meterId, StringBuffer szBcdData, StringBuffer errMSg, boolean check);

    int getCurrentReverse(String meterId, StringBuffer result, StringBuffer errMSg, boolean check);

    /**
     * The only reading that takes an extra bCmd String besides the meter identifier.
     */
    int getMeterStatu(String meterId, String bCmd, StringBuffer szBcdData, StringBuffer errMSg, boolean check);

    int getMeterTime(String meterId, StringBuffer szBcdData, StringBuffer errMSg, boolean check);

    int getEsamInfoFrame(String meterId, StringBuffer result, StringBuffer errMSg, boolean check);

    int myxs(String meteraddr, String m1, String sige1,
             StringBuffer rn, StringBuffer signinfo, StringBuffer errMSg, boolean check);

    int myxzsSafeTrans(String meterId, String pbFrame, StringBuffer szMsg, StringBuffer errMSg, boolean check);
}
