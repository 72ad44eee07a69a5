/*
 * Collects bytes received over a Bluetooth link in a fixed 2048-byte array and cuts out at most
 * one framed message per call. Callers append chunks with inData, then call getDataMessage. It
 * looks for two 0x68 bytes five apart, reads a length from the two bytes after the first, checks
 * the stop byte and a byte-sum checksum, and copies the frame out. Consumed bytes are removed by
 * moving the rest to the front, so the array contents and effective_len are the state both methods
 * share.
 */
package com.evtevia.pda.hardware.frame.bluetooth;

import android.util.Log;

import com.evtevia.pda.hardware.util.DataConvert;

import java.util.Arrays;

/**
 * 集中器蓝牙口接收376报文的缓冲区
 */
public class CustomJzqBlueBuffer {
    private final static String TAG = "blue_CustomJzqBuffer";
    /**
     * Fixed capacity: inData drops whatever does not fit, and getDataMessage returns 2048 for a
     * frame that would end at or past this size.
     */
    public static final int BUFFER_SIZE = 2048;
    private final byte[] mBuffer = new byte[BUFFER_SIZE];
    private final static byte MSG_START_FLAG = 0x68;   //376协议标志
    private final static byte MSG_STOP_FLAG = 0x16;
    //当前缓冲区的有效长度
    private int effective_len = 0;

    public int getEffectiveLen() {
        return this.effective_len;
    }

    /**
     * 压入数据到缓冲区
     *
     * @param data   源数据
     * @param length 源数据长度
     */
    public void inData(byte[] data, int length) {
        // Only the free space is filled. With effective_len 2040 and length 20, eight bytes are
        // copied and twelve are lost; a full buffer gives copyLen 0 and the call does nothing.
        int copyLen = Math.min(length, BUFFER_SIZE - effective_len);
        if (copyLen <= 0) {
            return;
        }
        System.arraycopy(data, 0, mBuffer, effective_len, copyLen);
        this.effective_len += copyLen;
    }

    /**
     * 从缓冲区中获取376帧数据
     *
     * @param packget       用于保存376帧数据的数组
     * @param frameLength 用于保存376帧数据长度的数组，仅第0个元素有效
     * @return -1：非376报文 0：校验错误 1：获取到完整可解析的376数据 2048：376报文超出缓冲区
     */
    public int getDataMessage(byte[] packget, int[] frameLength) {

        // Only the first position holding both start bytes is examined, since every branch below
        // returns. The scan covers the whole array, not just effective_len.
        for (int index = 0; index < BUFFER_SIZE; index++) {
            // The index + 5 bound keeps the second start-byte read inside the array; index + 1 and
            // index + 2 are then inside it too.
            if (index + 5 < BUFFER_SIZE && mBuffer[index] == MSG_START_FLAG && mBuffer[index + 5] == MSG_START_FLAG) {
                //获取376报文长度
                int Data_length = 0;
                byte[] lengthBytes = {mBuffer[index + 1], mBuffer[index + 2]};
                Data_length = DataConvert.byteToInt(lengthBytes, 0, 2);
                // The lowest two bits of the length value are dropped, so a value of 50 gives 12.
                Data_length = Data_length >> 2;
                Log.i(TAG, "=======集中器蓝牙接收到的376报文长度 ======" + Data_length);
                //将长度赋值给376报文的长度，加上帧头
                frameLength[0] = Data_length + 5;
                // With Data_length 12, frameLength[0] is 17: the checksum sits at index + 18, the
                // stop byte at index + 19, and the frame is 20 bytes. This check keeps those
                // positions inside the array before they are read.
                if ((frameLength[0] + index + 2) >= BUFFER_SIZE) {
                    if (frameLength[0] + 2 + 1 < effective_len) {
                        System.arraycopy(mBuffer, frameLength[0] + 2 + 1, mBuffer, 0, effective_len - (frameLength[0] + 2 + 1));
                        effective_len = effective_len - (frameLength[0] + 2 + 1);
                    } else {
                        Arrays.fill(mBuffer, (byte) 0);
                        effective_len = 0;
                    }
                    return 2048;
                } else {
                    // If the stop byte has not arrived yet, or another byte is there, -1 is
                    // returned and the buffer is left as is, so a later call after more inData can
                    // complete the frame.
                    if (index + frameLength[0] + 2 < effective_len && mBuffer[index + frameLength[0] + 2] == MSG_STOP_FLAG) {
                        byte sum = 0;
                        byte sum_byte;
                        //校验码位于结束标志前一字节，为第二个起始标志之后到校验码之前各字节的累加和
                        sum_byte = mBuffer[index + frameLength[0] + 1];
                        // Adds the bytes from just after the second 0x68 up to the byte before the
                        // checksum; sum is a byte, so the total wraps modulo 256.
                        for (int j = index + 6; j <= index + frameLength[0]; j++) {
                            sum += mBuffer[j];
                        }
                        // Both sides compare as bytes, so a running total of 300 wraps to 44 and
                        // matches a checksum byte of 0x2C.
                        if (((byte) (sum % 256)) == sum_byte) {
                            // Turns the offset of the last data byte into the full frame size by
                            // adding the checksum, the stop byte and one for the start, so packget
                            // must hold at least Data_length + 8 bytes.
                            frameLength[0] = frameLength[0] + 2 + 1;
                            System.arraycopy(mBuffer, index, packget, 0, frameLength[0]);
                            // Bytes after the frame are moved to the front.
                            // When nothing follows, the buffer is cleared. The checksum-error
                            // branch does the same from offset frameLength[0].
                            if (index + frameLength[0] < effective_len) {
                                System.arraycopy(mBuffer, index + frameLength[0], mBuffer, 0, effective_len - (index + frameLength[0]));
                                effective_len = effective_len - (index + frameLength[0]);
                            } else {
                                Arrays.fill(mBuffer, (byte) 0);
                                effective_len = 0;
                            }
                            return 1;
                        } else {
                            if (frameLength[0] < effective_len) {
                                System.arraycopy(mBuffer, frameLength[0], mBuffer, 0, effective_len - frameLength[0]);
                                effective_len = effective_len - frameLength[0];
                            } else {
                                Arrays.fill(mBuffer, (byte) 0);
                                effective_len = 0;
                            }
                            return 0;
                        }
                    } else {
                        return -1;
                    }
                }
            }
        }
        // Reached only when no pair of start bytes five apart occurs anywhere in the array.
        return -1;
    }
}
