package com.evtevia.pda.business.securityPlugin.hardware.model.founation.meter698;

/**
 * Every method returns an int, so any text result can reach the caller only through the
 * StringBuffer arguments it passes in.
 */
public interface IMeter698 {

    /**
     * Here meterAddr is a StringBuffer rather than the String used elsewhere, so this call can
     * hand an address back.
     */
    int getMeterAddress(StringBuffer respData, StringBuffer meterAddr, boolean isOldEncrypt);
    int checkTime(StringBuffer respData, StringBuffer meterTime, boolean isOldEncrypt);




    int send(String meterAddr, String sendData, StringBuffer respData);

    int safeTrans(String meterAddr, String sendData, StringBuffer otherPorts, StringBuffer respData, boolean isSwaap);

    int infraGetRandom1Ciper(String meterAddr, String random2, StringBuffer random1, StringBuffer cipher1, StringBuffer esamNum, StringBuffer esamId, StringBuffer errCode, boolean isOldEncrypt);

    int infraCheckRandom2Ciper(String meterAddr, String cipher2, StringBuffer result, boolean isOldEncrypt);

    int getEsamNum(String meterAddr, StringBuffer swaap, StringBuffer respData, boolean isOldEncrypt);

    int getMeterNum(String meterAddr, StringBuffer swaap, StringBuffer respData, boolean isOldEncrypt);

    int getCurrentU(String meterAddr, StringBuffer swaap, StringBuffer respData, boolean isOldEncrypt);

    int getCurrentI(String meterAddr, StringBuffer swaap, StringBuffer respData, boolean isOldEncrypt);

    int getCurrentEnergy(String meterAddr, StringBuffer swaap, StringBuffer respData, boolean isOldEncrypt);

    int getCurrentReverse(String meterAddr, StringBuffer swaap, StringBuffer respData, boolean isOldEncrypt);

    int getMeterStatu(String meterAddr, String statuWord, StringBuffer swaap, StringBuffer respData, boolean isOldEncrypt);

    int getMeterTime(String meterAddr, StringBuffer swaap, StringBuffer respData, boolean isOldEncrypt);

    int getEsamInfoFrame(String meterAddr, StringBuffer swaap, StringBuffer respData, boolean isOldEncrypt);

    int myxs(String meterAddr, String key, String process,
             StringBuffer meterNo, StringBuffer swaap1, StringBuffer swaap2, boolean isOldEncrypt);

    int myxzsSafeTrans(String meterDa, String sendData, StringBuffer otherPorts, StringBuffer respFram, boolean isOldEncrypt);
}
