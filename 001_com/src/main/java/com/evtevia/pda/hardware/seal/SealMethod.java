/*
 * Drives a seal tag through the RFIDShell reader. Each public step builds a command as bytes,
 * sends it, and puts the reply as a hex string into the caller's StringBuffer. An exchange runs
 * sealSendData and then sealReceiveData, and each clears its driver cache first. sealInit opens
 * the reader and sets a timeout before exchanges, and sealDeInit closes it. Success is 0, or a
 * positive byte count on the new protocol, and failures return ErrorManager codes.
 */
package com.evtevia.pda.hardware.seal;

import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.resam.parser.Parser;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.hardware.util.ErrorManager;
import com.evtevia.pda.hardware.util.NewProtocol;

public class SealMethod {

    /**
     * Size of the receive buffer, so a reply longer than this cannot be captured in one read.
     */
    private static final int BUFFER_LENGTH = 1508;

    /**
     * Method: sealAntiCollisionAndSelect
     */
    public static int sealAntiCollisionAndSelect(StringBuffer uuid) {
        // The driver fills these four bytes with the selected tag's identifier, and on success
        // they replace uuid's content as eight hex characters.
        byte[] sakData = new byte[4];
        //防冲突选卡
        int ret = RFIDShell.RFID_select(sakData);
        if (ret == 0) {
            uuid.delete(0, uuid.length());
            uuid.append(DataConvert.toHexString(sakData));
        }
        return ret;
    }

    /**
     * 步骤1 请求
     */
    public static int sealRequest(StringBuffer request) {
        byte[] reqBytes = new byte[1];
        reqBytes[0] = 0x26;
        int ret = sealOptionString(reqBytes, request);
        // On the new protocol a successful receive returns its byte count, so ret > 0 means a
        // reply came back, and a reply whose first byte is 03 is then reported as 0.
        if (ret > 0) {
            if (!TextUtils.isEmpty(request)) {
                String value = request.substring(0, 2);
                if (value.equals("03")) {
                    ret = 0;
                }
            }
        }
        return ret;
    }

    /**
     * 步骤2 防冲突
     */
    public static int sealAntiCollision(StringBuffer anticoll) {
        byte[] antiCollBytes = new byte[2];
        antiCollBytes[0] = (byte) 0x93;
        antiCollBytes[1] = (byte) 0x20;
        return sealOptionString(antiCollBytes, anticoll);
    }

    /**
     * 步骤3 选卡
     */
    public static int sealSelect(String uuid, StringBuffer select) {
        // The uuid hex is appended to the command prefix, so a uuid of A1B2C3D4 yields the six
        // bytes 93 70 A1 B2 C3 D4.
        String selectCmd = "9370" + uuid;
        byte[] selectBytes = DataConvert.toBytes(selectCmd);
        int ret = sealOptionString(selectBytes, select);
        // As in sealRequest, a reply starting with byte 08 is turned into 0.
        if (ret > 0) {
            if (!TextUtils.isEmpty(select)) {
                String value = select.substring(0, 2);
                if (value.equals("08")) {
                    ret = 0;
                }
            }
        }
        return ret;
    }

    /**
     * Method: getSealReadRandom
     *
     * @param pushType "01" or "02"; any other value sends two zero bytes
     */
    public static int getSealReadRandom(String pushType, StringBuffer randomA) {
        int ret;

        byte[] bytKMA = new byte[2];
        // A switch on a String throws NullPointerException when pushType is null.
        switch (pushType) {
            case "01":
                bytKMA[0] = 0x71;
                bytKMA[1] = 0x04;
                break;
            case "02":
                bytKMA[0] = 0x71;
                bytKMA[1] = 0x24;
                break;
            default:
                break;
        }
        ret = sealOptionString(bytKMA, randomA);

        return ret;
    }

    /**
     * Method: getSealWriteRandom
     */
    public static int getSealWriteRandom(StringBuffer randomATwo) {
        // An empty command is sent, so on the old protocol the send only counts as done when the
        // driver reports 0 bytes written.
        byte[] byts = new byte[]{};
        return sealOptionString(byts, randomATwo);
    }

    /**
     * Method: getSealTokenTwo
     */
    public static int getSealTokenTwo(String tokenOne, StringBuffer tokenTwo) {
        return sealOptionString(DataConvert.toBytes(tokenOne), tokenTwo);
    }

    /**
     * Method: getSealMi
     */
    public static int getSealMi(String outputKi, StringBuffer Mi) {
        return sealOptionString(DataConvert.toBytes(outputKi), Mi);
    }

    private static int sealOption(byte[] input, StringBuffer output) {
        int ret = 0;
        ret = sealSendData(input);
        if (ret == 0) {
            StringBuffer rsamData = new StringBuffer();
            ret = sealReceiveData(output);
            if (ret == 0) {
                Parser parser = new Parser();
                output.append(parser.parser(DataConvert.toBytes(rsamData.toString())).getUpValue());
            }
        }
        LogUtil.e("sealOption__接收到的数据:" + output);
        return ret;
    }

    private static int sealOptionString(byte[] input, StringBuffer output) {
        int ret = 0;
        ret = sealSendData(input);
        if (ret == 0) {
            ret = sealReceiveData(output);
        }
        LogUtil.e("sealOptionString__接收到的数据:" + output);
        return ret;
    }

    /**
     * 发送RSAM发送数据
     */
    private static int sealSendData(byte[] input) {
        int ret = 0;
        LogUtil.e("sealSendData__发送数据缓冲区:" + DataConvert.toHexString(input));
        RFIDShell.RFID_clearSendCache();
        ret = RFIDShell.RFID_sendData(input, 0, input.length);
        LogUtil.e(ret + "");
        // The new driver signals success with 0 and the old one with the number of bytes sent, and
        // both become 0 here. For example, a six-byte select on the old driver that returns 6
        // becomes 0.
        if (NewProtocol.isNewProtocol()) {
            if (ret != 0) {
                ret = ErrorManager.ErrorType.RESAM_SEND_DATA_ERROR.getValue();
            }
        } else {
            if (ret != input.length) {
                ret = ErrorManager.ErrorType.RESAM_SEND_DATA_ERROR.getValue();
            } else {
                ret = 0;
            }
        }
        LogUtil.e(ret + "");
        return ret;
    }

    /**
     * 接收RSAM返回数据
     */
    private static int sealReceiveData(StringBuffer output) {
        int ret = 0;
        // Output is emptied first, so a failed receive leaves it empty instead of holding the
        // previous reply.
        output.delete(0, output.length());
        byte[] buffer = new byte[BUFFER_LENGTH];
        RFIDShell.RFID_clearRevCache();
        ret = RFIDShell.RFID_recvData(buffer, 0, BUFFER_LENGTH);
        LogUtil.e(ret + "");
        if (NewProtocol.isNewProtocol()) {
            if (ret <= 0) {
                ret = ErrorManager.ErrorType.RESAM_RECEIVE_DATA_ERROR.getValue();
            } else {
                // Only the ret bytes actually read are converted, so 2 bytes give 4 hex
                // characters, and ret stays the byte count.
                output.append(DataConvert.toHexString(buffer, 0, ret));
            }
        } else {
            if (ret <= 0) {
                ret = ErrorManager.ErrorType.RESAM_SEND_DATA_ERROR.getValue();
            } else {
                output.append(DataConvert.toHexString(buffer, 0, ret));
                // The old path reports success as 0 instead of the length.
                ret = 0;
            }
        }
        LogUtil.e(ret + "");
        return ret;
    }

    /**
     * Method: sealInit
     */
    public static void sealInit() {
        RFIDShell.RFID_init();
        // The return codes of both calls are ignored, so a failed init is not reported here.
        RFIDShell.RFID_setTimeOut(1, 3000);
    }

    /**
     * 关闭电源
     */
    public static void sealDeInit() {
        RFIDShell.RFID_deInit();
    }

    /**
     * Method: sealReadUid
     */
    public static int sealReadUid(StringBuffer uuid) {
        int ret;
        // Only the new driver returns a UID, so on the old protocol this always yields 1.
        byte[] bytUuid = RFIDShell.RFID_readUid();
        if (bytUuid == null || bytUuid.length == 0) {
            ret = 1;
        } else {
            ret = 0;
        }
        if (ret == 0) {
            // Unlike the exchange methods, this appends to uuid without clearing it first.
            uuid.append(DataConvert.toHexString(bytUuid));
        }
        return ret;
    }

    /**
     * Method: getSealUpdateRandom
     */
    public static int getSealUpdateRandom(StringBuffer updateRandom) {
        // Sends the same empty command as getSealWriteRandom, and only the name of the step
        // differs.
        byte[] byts = new byte[]{};
        return sealOptionString(byts, updateRandom);
    }

}
