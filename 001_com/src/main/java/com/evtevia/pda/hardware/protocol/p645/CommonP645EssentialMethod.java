/*
 * Sends a 645 request over an ICommunicate channel and reads one reply, which the shared
 * P645Protocol parses. The reply is then matched to the request by control code. The parsed reply
 * reaches the caller through a one-element array, and the int result separates success, parse or
 * channel failures, a mismatched reply and a meter error reply.
 */
package com.evtevia.pda.hardware.protocol.p645;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.hardware.ICommunicate;
import com.evtevia.pda.hardware.util.ErrorManager;

/**
 * 645 帧的收发：加唤醒前导 FEFEFEFE 写到通道，读应答并按 P645Protocol 解析（校验和、帧格式），
 * 再核对应答控制码是否对应请求。
 */
public class CommonP645EssentialMethod {
    private static final String TAG = "CommonP645EssentialMethod";
    /**
     * Prepended to every frame written, both with and without an expected answer.
     */
    private static final String WAKE_UP = "FEFEFEFE";
    /**
     * 电能表异常应答（控制码 D6=1），应答数据为错误信息字 ERR
     */
    public static final int METER_ERROR_REPLY = 0x07000008;

    private final P645Protocol protocol;
    private final ICommunicate communicate;
    /**
     * Passed unchanged to every communicate.read call; setReadTimeout affects later exchanges
     * only.
     */
    private long readTimeout = 5000;

    public CommonP645EssentialMethod(P645Protocol protocol, ICommunicate communicate) {
        this.protocol = protocol;
        this.communicate = communicate;
    }

    public P645Protocol getProtocol() {
        return protocol;
    }

    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * 发送请求帧（地址、控制码、数据为明文，数据在组帧时加 33H），应答解析到 response[0]
     * （地址已倒序、数据已减 33H）。返回 0 成功；异常应答返回 METER_ERROR_REPLY，response[0] 仍给出
     */
    public int commitDown(P645Frame request, P645Frame[] response) {
        // Bad arguments are rejected before anything is written to the channel.
        if (request == null || response == null || response.length == 0) {
            return ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue();
        }
        String send = request.getString();
        // A null string means the request could not be encoded. Its own error code is returned and
        // nothing is sent.
        if (send == null) {
            return request.getException();
        }
        int ret = communicate.write(WAKE_UP + send);
        if (ret != 0) {
            return ret;
        }
        StringBuffer buffer = new StringBuffer();
        ret = communicate.read(buffer, readTimeout);
        if (ret != 0) {
            return ret;
        }
        LogUtil.d(TAG, "645 up: " + buffer);
        P645Frame reply = protocol.parseDown(buffer.toString());
        if (reply.getException() != 0) {
            return reply.getException();
        }
        // Stored before the control-code check, so a caller also gets the reply on a mismatch or
        // on METER_ERROR_REPLY.
        response[0] = reply;
        // Only the low five bits must match. For a request 11, reply 91 gives 0x11 with D7 set, so
        // the result is 0. Reply D1 also has D6 set, so the result is METER_ERROR_REPLY. Reply 11
        // lacks D7, so the result is P645_FRAME_ERROR.
        int sent = Integer.parseInt(request.getControl(), 16) & 0x1F;
        int got = Integer.parseInt(reply.getControl(), 16);
        if ((got & 0x1F) != sent || (got & 0x80) == 0) {
            return ErrorManager.ErrorType.P645_FRAME_ERROR.getValue();
        }
        return (got & 0x40) != 0 ? METER_ERROR_REPLY : 0;
    }

    /**
     * 只发送不等应答（广播校时）
     */
    public int commitDownNoAnswer(P645Frame request) {
        String send = request.getString();
        if (send == null) {
            return request.getException();
        }
        // The channel's write result is the whole result; no read is attempted.
        return communicate.write(WAKE_UP + send);
    }
}
