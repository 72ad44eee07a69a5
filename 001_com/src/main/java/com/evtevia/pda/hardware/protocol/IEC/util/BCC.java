/*
 * XOR-folds every byte into one check byte and returns it as two uppercase hex digits.
 */
package com.evtevia.pda.hardware.protocol.IEC.util;

/**
 * 异或校验
 */
public class BCC {

    /**
     * 计算BCC校验码
     * @param byteArray
     *            byte数组
     * @return 校验结果（16进制的ascii）
     */
    public static String getBCC(byte[] byteArray) {
        byte[] sReturn = new byte[1];
        sReturn[0] = 0;
        for (int i = 0; i < byteArray.length; i++) {
            sReturn[0] ^= byteArray[i];
        }
        // The mask stops sign extension, so a result byte of -1 gives "ff", not "ffffffff".
        String bccHex = Integer.toHexString(sReturn[0]&0xff);
        // Pads single digits, so 0x0A becomes "0A". An empty array gives "00".
        if (bccHex.length()==1){
            bccHex="0"+bccHex;
        }
        bccHex = bccHex.toUpperCase();
        return bccHex;
    }
}
