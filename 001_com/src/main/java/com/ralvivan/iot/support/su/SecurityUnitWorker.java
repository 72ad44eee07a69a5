/*
 * Builds command frames for a security unit, sends them through a Transceiver, and turns raw reply
 * frames into SecurityUnitModelB.Result values. A single shared instance holds the transceiver and
 * a queue of received byte pieces. init must run first, because send and uninit use the stored
 * transceiver directly. send only transmits; replies are decoded separately by parseResponse, and
 * receiveData can gather queued pieces into one array until the input goes quiet or a deadline
 * passes.
 */
package com.ralvivan.iot.support.su;

import android.os.SystemClock;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralvivan.support.openapi.SecurityUnitModelB;
import com.zalroria.iot.support.util.BytesTools;
import com.zalroria.iot.support.util.Transceiver;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SecurityUnitWorker {

    private Transceiver transceiver;

    private static final String TAG = "SecurityUnitWork_ModelB";

    private static final byte PACKET_HEADER = 0x7f;
    private static final byte FRAME_START = 0x55;
    private static SecurityUnitWorker instance;
    /**
     * Capacity 1000 with fair ordering; it is cleared in init, in uninit and before every send, so
     * pieces from an earlier exchange never mix with a new reply.
     */
    private final ArrayBlockingQueue<byte[]> pieceQueue = new ArrayBlockingQueue<>(1000, true);

    private SecurityUnitWorker() {
    }

    /**
     * Created on the first call and returned unchanged after that.
     */
    public static SecurityUnitWorker getInstance() {
        if (instance == null) {
            instance = new SecurityUnitWorker();
        }
        return instance;
    }

    /**
     * Stores the transceiver before anything can fail, so it stays set even when false is
     * returned; a transceiver that is already working is stopped and started again.
     */
    public synchronized boolean init(Transceiver transceiver) {
        this.transceiver = transceiver;

        if (SenterLog2.isEnabled()) {
            SenterLog2.error(TAG, "init");
        }


        pieceQueue.clear();

        try {
            if (SenterLog2.isEnabled()) {
                SenterLog2.verbose(TAG, "init:Transceiver.startWork pre");
            }

            if (this.transceiver.isWorking()) {
                this.transceiver.stopWork();
            }
            this.transceiver.startWork();

            if (SenterLog2.isEnabled()) {
                SenterLog2.verbose(TAG, "init:Transceiver.startWork post");
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }

        if (SenterLog2.isEnabled()) {
            SenterLog2.verbose(TAG, "init:return:");
        }
        // Reached only when stopWork and startWork did not throw.
        return true;
    }

    public synchronized void uninit() {
        if (SenterLog2.isEnabled()) {
            SenterLog2.error(TAG, "uninit");
        }

        if (this.transceiver.isWorking()) {
            this.pieceQueue.clear();
            this.transceiver.stopWork();
        }
    }


    /**
     * The only return is null, and an IOException from transmite is printed and then swallowed, so
     * callers get the same result whether or not the frame went out.
     */
    public synchronized SecurityUnitModelB.Result send(byte cla, byte ins, byte p1, byte p2, byte[] data) {

        try {
            this.pieceQueue.clear();
            this.transceiver.transmite(
                    buildFrame(cla, ins, p1,
                            p2, data));
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    /**
     * Returns the full packet: 0x7f, a length byte, an SOF byte, the inner frame and a checksum.
     * The inner frame is 0x55, cla, ins, p1, p2, two length bytes, the data and an LRC byte; a
     * null data array counts as zero bytes.
     */
    private byte[] buildFrame(byte cla, byte ins, byte p1, byte p2, byte[] data) {
        final int datalen;
        {
            if (data == null) {
                datalen = 0;
            } else {
                datalen = data.length;
            }
        }
        // One byte each for start, cla, ins, p1 and p2, two for the length, then the data and one
        // LRC byte; with 3 data bytes this is 11.
        byte[] buffer = new byte[1 + 1 + 1 + 1 + 1 + 2 + datalen + 1];
        int i = 0;
        buffer[i++] = FRAME_START;
        buffer[i++] = cla;
        buffer[i++] = ins;
        buffer[i++] = p1;
        buffer[i++] = p2;
        final byte[] bytesOfDatalen = BytesTools.bytesOfLongAsH2L(datalen, 2);
        buffer[i++] = bytesOfDatalen[0];
        buffer[i++] = bytesOfDatalen[1];
        for (int j = 0; j < datalen; j++) {
            buffer[i++] = data[j];
        }
        // The XOR starts at index 1, so the 0x55 start byte is left out, and the result is
        // complemented; parseResponse checks replies the same way.
        byte lrc = (byte) 0x00;
        for (int j = 1; j < i; j++) {
            lrc = (byte) (lrc ^ buffer[j]);
        }
        buffer[i++] = (byte) ((~lrc));
        // wrap the frame: header, length, SOF byte, frame, checksum
        byte SOF = binaryStringToByte("01000000");
        byte[] buf = new byte[1 + 1 + 1 + buffer.length + 1];
        i = 0;
        buf[i++] = PACKET_HEADER;
        // The count covers the SOF byte, the inner frame and the trailing checksum, so 3 data
        // bytes give 11 + 2 = 13; the cast keeps only the low 8 bits.
        buf[i++] = (byte) (1 + 1 + buffer.length);
        buf[i++] = SOF;
        for (int j = 0; j < buffer.length; j++) {
            buf[i++] = buffer[j];
        }

        // The checksum covers every byte before the last, header included.
        buf[buf.length - 1] = checksum(buf, buf.length - 1);
        SenterLog2.error(TAG, "发送指令->" + BytesTools.hexStringOf(buffer));
        SenterLog2.error(TAG, "发送指令封装->" + BytesTools.hexStringOf(buf));
        return buf;
    }

    /**
     * Returns 0 for null or for lengths other than 4 and 8; an 8-bit string starting with '1' is
     * shifted down, so "11111111" gives 255 - 256 = -1; characters other than 0 and 1 make
     * parseInt throw NumberFormatException.
     */
    public static byte binaryStringToByte(String s) {
        int len = 0;
        if (s == null) {
            return (byte) 0;
        }
        len = s.length();
        if (len != 4 && len != 8) {
            return (byte) 0;
        }
        if (len == 8) {// 8 bit处理
            if (s.charAt(0) == '0') {// 正数
                return (byte) Integer.parseInt(s, 2);
            } else {// 负数
                return (byte) (Integer.parseInt(s, 2) - 256);
            }
        } else {// 4 bit处理
            return (byte) Integer.parseInt(s, 2);
        }
    }

    /**
     * Adds the first len bytes with 8-bit wraparound, then applies ~ and +1, which is
     * two's-complement negation, so all bytes plus the checksum sum to 0 mod 256; for 0x7f and
     * 0x01 the sum is 0x80, ~ gives 0x7f, and +1 gives 0x80.
     */
    private static byte checksum(byte[] info, int len) {
        byte chk = (byte) 0;
        for (int i = 0; i < len; i++)
            chk += info[i];
        chk = (byte) ~chk;
        chk = (byte) ((int) chk + 1);
        return chk;
    }


    /**
     * Expects the inner layout, 0x55, two status bytes, two length bytes, the data and the LRC,
     * with no outer header, so six bytes is the minimum. A failed shape or LRC check gives null;
     * for an 8-byte reply with length 2, bytes 5 and 6 are copied.
     */
    public SecurityUnitModelB.Result parseResponse(byte[] response) {
        if (SenterLog2.isEnabled())
            SenterLog2.error(TAG, "响应数据->" + BytesTools.hexStringOf(response));
        if (response == null || response.length < 6)
            return null;
        if (response[0] != FRAME_START)
            return null;
        byte lrc = (byte) 0x00;
        for (int i = 1; i < response.length - 1; i++) {
            lrc = (byte) (lrc ^ response[i]);
        }
        if ((byte) (~lrc) != response[response.length - 1]) {
            return null;
        }
        final SecurityUnitModelB.ErrorCode res = SecurityUnitModelB.ErrorCode.ValueOf(response[1], response[2]);
        if (res != SecurityUnitModelB.ErrorCode.success)
            return new SecurityUnitModelB.Result(res, null);
        int datalen = BytesTools.intOfAsH2L(response[3], response[4]);
        if (datalen < 0 || datalen > response.length - 6)
            return null;
        byte[] datas = new byte[datalen];
        for (int i = 0; i < datalen; i++) {
            datas[i] = response[5 + i];
        }
        return new SecurityUnitModelB.Result(res, datas);
    }


    /**
     * Waits up to timeout milliseconds and returns null if no piece arrives in that time.
     */
    private byte[] receivePiece(int timeout) throws InterruptedException {
        byte[] piece = pieceQueue.poll(timeout, TimeUnit.MILLISECONDS);
        if (SenterLog2.isEnabled()) {
            if (piece != null ) {
                SenterLog2.verbose(TAG, "SU:getDataPiece:length=" + (piece != null ? piece.length : 0));
            }
        }
        return piece;
    }

    /**
     * Each pass polls for 50 ms and then sleeps 100 ms. Only a piece longer than one byte sets
     * hasData, though single bytes are still appended. The first empty poll after that ends the
     * loop, and an interruption discards everything collected and returns null.
     */
    private byte[] receiveData(long timeout_milli) {
        long blockTimeMax = SystemClock.elapsedRealtime() + timeout_milli;
        long currTime = SystemClock.elapsedRealtime();
        boolean hasData = false;
        BytesTools.BytesBuilder bytesBuilder = BytesTools.newBytesBuilder();
        while (currTime <= blockTimeMax)
        {
            try {
                byte[] dataPiece = receivePiece(50);
                Log.d(TAG, "piece data ->" + BytesTools.hexStringOf(dataPiece));
                if (dataPiece != null) {
                    if (!hasData && dataPiece.length > 1) {
                        hasData = true;
                    }
                    bytesBuilder.append(dataPiece);

                }
                if (dataPiece == null && hasData)
                    break;
                SystemClock.sleep(100);
            } catch (InterruptedException e) {
                if (SenterLog2.isEnabled())
                    ThrowableExtension.printStackTrace(e);
                return null;
            }
            currTime = SystemClock.elapsedRealtime();
        }
        // Appended one-byte pieces are dropped here if no longer piece ever arrived.
        if (!hasData)
            return null;
        return bytesBuilder.toByteArray();
    }
}
