/*
 * Collects raw bytes from a stream into a fixed 4096-byte buffer and extracts checksummed frames
 * from it. InData appends bytes and drops the oldest ones when full. GetCompleteMessage and
 * getDataMessage then scan from index 0 for a start flag, read a two-byte length, check the stop
 * flag and a byte-sum checksum, copy one frame out and shift the leftovers down. The two
 * extractors differ only in header layout: the first expects the second start flag 5 bytes in and
 * adds 8 to the length, the second expects it 11 bytes in and adds 20. isFrameOk runs the first
 * layout's checks on a separate array and leaves the buffer alone.
 */
package com.evtevia.pda.hardware.frame.bluetooth;

import android.util.Log;

import com.evtevia.pda.hardware.util.ByteUtils;
import com.evtevia.pda.hardware.util.DataConvert;

import java.util.Arrays;

public class CustomBuffer {
    private static final String TAG = "CustomBuffer";
    /**
     * Flags are compared against signed bytes read from arrays, so the casts keep 0x97 and 0xE9
     * equal to those values.
     */
    private static final byte MSG_START_FLAG = (byte)0x97;
    private static final byte MSG_STOP_FLAG = (byte)0xe9;
    /**
     * Capacity shared by every instance; the extractor scans run to this bound, not to
     * effective_len.
     */
    private static  int BUFFER_SIZE = 1024*4;
    private byte[] mBuffer = new byte[BUFFER_SIZE];
    /**
     * Count of held bytes starting at index 0; new data is appended at this index.
     */
    private int effective_len = 0; //当前的有效长度
    public int getEffectiveLen(){
        return effective_len;
    }
    //接入数据
    public void InData(byte[] data, int len){
        // Null, empty or non-positive lengths are ignored. A len beyond the array is clamped to
        // data.length.
        if (data == null || len <= 0){
            return;
        }
        if (len > data.length){
            len = data.length;
        }
        int offset = 0;
        // Input longer than the whole buffer keeps only its newest bytes: len 5000 gives offset
        // 904 and len 4096.
        if (len > BUFFER_SIZE){
            //只保留最新的数据
            offset = len - BUFFER_SIZE;
            len = BUFFER_SIZE;
        }
        // Makes room by shifting out the oldest bytes. For example, effective_len 4000 plus len
        // 200 gives drop 104, leaving 3896 held bytes, so the append ends exactly at 4096. The
        // freed tail is then zeroed.
        if (effective_len + len > BUFFER_SIZE){
            //缓冲区不足，丢弃最早的数据
            int drop = effective_len + len - BUFFER_SIZE;
            System.arraycopy(mBuffer, drop, mBuffer, 0, effective_len - drop);
            effective_len -= drop;
            Arrays.fill(mBuffer, effective_len, BUFFER_SIZE, (byte) 0);
        }
        System.arraycopy(data, offset, mBuffer, effective_len, len);
        effective_len += len;
    }

    //取出完整的一条数据
    public int GetCompleteMessage(byte[] buffer, int data_len[]){
        int data_filed_len;
        int mode = 0;
        for (int i=0; i<BUFFER_SIZE; ++i){
            if (mBuffer[i] == MSG_START_FLAG){
                // A header is a start flag with a second one 5 bytes later. ByteUtils.byteToInt
                // decodes the two bytes at i+3 and i+4 as the data field length, and the whole
                // frame is that length plus 8.
                if (i+5 < BUFFER_SIZE && mBuffer[i+5] == MSG_START_FLAG){
                    mode = 0;
                    byte[] len = new byte[2];
                    System.arraycopy(mBuffer, i+3, len, 0, len.length);
                    data_filed_len = ByteUtils.byteToInt(len,0,2);
                    Log.i(TAG,"=======data_filed_len ======"+data_filed_len);
                    data_len[0] = data_filed_len + 8;
                    // Index of the stop flag. A frame at i=0 with length 10 has data_len[0] 18,
                    // stop flag at 17 and checksum at 16.
                    int end_flag_run = i+data_len[0]-1;
                    // A negative length, a frame running past the buffer, or one too big for the
                    // caller's array can't be copied out. The first data_len[0] bytes from index 0
                    // are dropped, or everything if that reaches effective_len, and 0 is returned.
                    if (data_filed_len < 0 || end_flag_run >= BUFFER_SIZE || data_len[0] > buffer.length){
                        if (data_len[0] > 0 && data_len[0] < effective_len){
                            /**
                             * 帧尾超出缓冲区
                             * 丢弃前data_len[0]部分数据
                             */
                            System.arraycopy(mBuffer, data_len[0], mBuffer,0, (effective_len-data_len[0]));
                            effective_len = effective_len - data_len[0];
                        }else {
                            /**
                             * 清空当前的数据
                             */
                            Arrays.fill(mBuffer, (byte) 0);
                            effective_len = 0;
                        }
                    }else if (end_flag_run < effective_len && mBuffer[end_flag_run] == MSG_STOP_FLAG){
                        //取出校验和
                        byte checksum = mBuffer[end_flag_run-1];
                        //校验和开始计算（按字节累加）
                        byte count = 0;
                        // Byte addition wraps, so count ends as the sum modulo 256 of every byte
                        // from the start flag up to just before the checksum byte.
                        for (int j=i; j<=(end_flag_run-2); ++j){
                            count += mBuffer[j];
                        }
                        if (count == checksum){
                            //拷贝出完整数据
                            System.arraycopy(mBuffer, i, buffer, 0, data_len[0]);

                            // On success the frame and any bytes before it are removed, and the
                            // rest moves to index 0 so that the next call starts there.
                            if (i + data_len[0] < effective_len){
                                //还有未处理数据
                                System.arraycopy(mBuffer, i + data_len[0], mBuffer,0, (effective_len-i-data_len[0]));
                                effective_len = effective_len - i - data_len[0];
                            }else {
                                //清空当前的数据
                                Arrays.fill(mBuffer, (byte) 0);
                                effective_len = 0;
                            }
                            mode = 1;
                        }else
                        {
                            //校验和不满足，丢弃
                            if (data_len[0] < effective_len){
                                // On a checksum mismatch the first data_len[0] bytes from index 0
                                // are dropped, the same as the oversize case, and 0 is returned.
                                System.arraycopy(mBuffer, data_len[0], mBuffer,0, (effective_len-data_len[0]));
                                effective_len = effective_len - data_len[0];
                            }else {
                                //清空当前的数据
                                Arrays.fill(mBuffer, (byte) 0);
                                effective_len = 0;
                            }
                            mode = 0;
                        }
                    }else
                    {
                        // The stop flag is not yet among the held bytes, or does not match.
                        // Nothing is removed, so a later InData can complete the frame.
                        mode = -1;
                    }
                    // Only the first header found is handled per call, so a buffer holding several
                    // frames needs one call per frame.
                    break;
                }else
                {
                    mode = -1;
                }
            }else{
                mode = -1;
            }
        }
        // 1 means a frame was copied and data_len[0] holds its length, 0 means bytes were
        // discarded, and -1 means no complete frame was found.
        return mode;

    }


    public static boolean isFrameOk(byte[] stream){
        int data_filed_len;
        int mode = 0;
        try {
            for (int i=0; i<stream.length; ++i){
                if (stream[i] == MSG_START_FLAG){
                    // A start flag within 5 bytes of the end indexes past the array. The exception
                    // is caught below and gives false.
                    if (stream[i+5] == MSG_START_FLAG){
                        byte[] len = new byte[2];
                        System.arraycopy(stream, i+3, len, 0, len.length);
                        data_filed_len = ByteUtils.byteToInt(len,0,2);
                        int data_len = data_filed_len + 8;
                        int end_flag_run = i+data_len-1;
                        // A stop-flag mismatch leaves mode at 0, and the break after it stops the
                        // scan at this first header.
                        if (stream[end_flag_run] == MSG_STOP_FLAG){
                            //取出校验和
                            byte checksum = stream[end_flag_run-1];
                            //校验和开始计算（按字节累加）
                            byte count = 0;
                            for (int j=i; j<=(end_flag_run-2); ++j){
                                count += stream[j];
                            }
                            if (count == checksum){
                                //校验和满足
                                mode = 1;
                            }else
                            {
                                //校验和不满足
                                mode = 0;
                            }
                        }
                        break;
                    }else
                    {
                        mode = 0;
                    }
                }else{
                    mode = 0;
                }
            }
             return mode==1?true:false;
        }catch (Exception e){
            // Any exception, such as a null stream or a frame longer than the array, yields false
            // rather than propagating.
            return false;
        }
    }



    //取出完整的一条数据
    public int getDataMessage(byte[] buffer, int data_len[]){
        int data_filed_len;
        int mode = 0;
        for (int i=0; i<BUFFER_SIZE; ++i){
            if (mBuffer[i] == MSG_START_FLAG){
                // Header layout here has the second start flag 11 bytes after the first.
                // DataConvert.byteToInt decodes the length from i+12 and i+13. Discard, checksum
                // and shifting then follow GetCompleteMessage step for step.
                if (i+13 < BUFFER_SIZE && mBuffer[i+11] == MSG_START_FLAG){
                    mode = 0;
                    byte[] len = new byte[2];
                    System.arraycopy(mBuffer, i+12, len, 0, len.length);
                    data_filed_len = DataConvert.byteToInt(len,0,2);
                    Log.i(TAG,"=======data_filed_len ======"+data_filed_len);
                    // The frame is 20 bytes longer than its data field: a length of 10 gives 30
                    // bytes, with the stop flag at i+29 and the checksum at i+28.
                    data_len[0] = data_filed_len + 20;
                    int end_flag_run = i+data_len[0]-1;
                    if (data_filed_len < 0 || end_flag_run >= BUFFER_SIZE || data_len[0] > buffer.length){
                        if (data_len[0] > 0 && data_len[0] < effective_len){
                            /**
                             * 帧尾超出缓冲区
                             * 丢弃前data_len[0]部分数据
                             */
                            System.arraycopy(mBuffer, data_len[0], mBuffer,0, (effective_len-data_len[0]));
                            effective_len = effective_len - data_len[0];
                        }else {
                            /**
                             * 清空当前的数据
                             */
                            Arrays.fill(mBuffer, (byte) 0);
                            effective_len = 0;
                        }
                    }else if (end_flag_run < effective_len && mBuffer[end_flag_run] == MSG_STOP_FLAG){
                        //取出校验和
                        byte checksum = mBuffer[end_flag_run-1];
                        //校验和开始计算（按字节累加）
                        byte count = 0;
                        for (int j=i; j<=(end_flag_run-2); ++j){
                            count += mBuffer[j];
                        }
                        if (count == checksum){
                            //拷贝出完整数据
                            System.arraycopy(mBuffer, i, buffer, 0, data_len[0]);

                            if (i + data_len[0] < effective_len){
                                //还有未处理数据
                                System.arraycopy(mBuffer, i + data_len[0], mBuffer,0, (effective_len-i-data_len[0]));
                                effective_len = effective_len - i - data_len[0];
                            }else {
                                //清空当前的数据
                                Arrays.fill(mBuffer, (byte) 0);
                                effective_len = 0;
                            }
                            mode = 1;
                        }else
                        {
                            //校验和不满足，丢弃
                            if (data_len[0] < effective_len){
                                System.arraycopy(mBuffer, data_len[0], mBuffer,0, (effective_len-data_len[0]));
                                effective_len = effective_len - data_len[0];
                            }else {
                                //清空当前的数据
                                Arrays.fill(mBuffer, (byte) 0);
                                effective_len = 0;
                            }
                            mode = 0;
                        }
                    }else
                    {
                        mode = -1;
                    }
                    break;
                }else
                {
                    mode = -1;
                }
            }else{
                mode = -1;
            }
        }
        // Same codes as GetCompleteMessage: 1 copied, 0 discarded, -1 incomplete or no header.
        return mode;

    }
}
