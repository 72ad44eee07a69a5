package com.evtevia.pda.hardware.frame.bluetooth;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.protocol.p698.Parser698;
import com.evtevia.pda.hardware.util.DataConvert;

import java.util.Arrays;

/**
 * Collects Bluetooth bytes until one 698 frame (0x68 ... 0x16) can be cut out. Every reset
 * zero-fills the whole array, so bytes past effective_len are always 0.
 */
public class CustomJzq698BlueBuffer {
    private final static String TAG = "blue_Customjzq698Buffer";
    public static final int BUFFER_SIZE = 4096;
    private final byte[] mBuffer = new byte[BUFFER_SIZE];
    //698协议起始标志
    public static final byte MSG_START_FLAG = 0x68;
    //698协议结束标志
    public static final byte MSG_STOP_FLAG = 0x16;
    //当前缓冲区的有效长度
    private int effective_len = 0;

    private final Parser698 parser698 = new Parser698();

    //构造
    public CustomJzq698BlueBuffer() {
        Arrays.fill(mBuffer, (byte) 0);
        effective_len = 0;
    }

    /**
     * 获取数缓存器的接收有效数据长度
     *
     * @return 返回有效数据长度
     */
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
        // Bytes that do not fit in the remaining space are dropped without notice. A full buffer
        // or a non-positive length adds nothing.
        int copyLen = Math.min(length, BUFFER_SIZE - effective_len);
        if (copyLen <= 0) {
            return;
        }
        System.arraycopy(data, 0, mBuffer, effective_len, copyLen);
        this.effective_len += copyLen;
    }

    /**
     * 从缓冲区中获取698帧数据
     *
     * @param packget       用于保存698帧数据的数组
     * @param frameLength 用于保存698帧数据长度的数组，仅第0个元素有效
     * @return -1：不是698报文 0：校验错误 1：获取到完整的698数据 -2：698数据异常
     */
    public int getDataMessage(byte[] packget, int[] frameLength) {
        // A 0x68 whose stop flag position already holds another byte is skipped. If the stop flag
        // has not arrived yet, -1 is returned and the buffer is kept, so a later call can finish
        // the frame. A length that reaches past the array clears the buffer and returns -1.
        try {
            //遍历查找
            for (int index = 0; index < effective_len; index++) {
                //搜索报文头部
                if (mBuffer[index] == MSG_START_FLAG) {
                    //获取698报文的长度
                    int length = DataConvert.byteToInt(new byte[]{mBuffer[index + 1], mBuffer[index + 2]}, 0, 2);
                    // A length over 4096, or one reaching past the array, cannot fit, so everything
                    // received is discarded.
                    if (length > BUFFER_SIZE || index + length + 1 >= BUFFER_SIZE) {
                        Arrays.fill(mBuffer, (byte) 0);
                        effective_len=0;
                        return -1;
                    }
                    //判断报文尾部,
                    if (mBuffer[index + length + 1] == MSG_STOP_FLAG) {
                        //将698报文拷贝出来
                        frameLength[0] = length+1+1;
                        // The frame size is length + 2. For example, length 10 gives 12 bytes,
                        // with the stop flag at offset 11.
                        byte[] take=new byte[frameLength[0]];
                        System.arraycopy(mBuffer, index, take, 0, frameLength[0]);

                        // A non-null result from getFrame698 counts as valid. Either way the whole
                        // buffer is cleared, including any bytes after the frame.
                        if (parser698.getFrame698(take) != null) {
                            System.arraycopy(take, 0, packget, 0, take.length);
                            //清空缓冲区
                            Arrays.fill(mBuffer, (byte) 0);
                            effective_len = 0;
                            return 1;
                        } else {
                            //校验错误，清空缓冲区
                            Arrays.fill(mBuffer, (byte) 0);
                            effective_len = 0;
                            return 0;
                        }
                    }
                    if (index + length + 1 >= effective_len) {
                        return -1;
                    }
                }
            }
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "蓝牙接收698数据缓冲区报错");
            return -2;
        }
    }
}
