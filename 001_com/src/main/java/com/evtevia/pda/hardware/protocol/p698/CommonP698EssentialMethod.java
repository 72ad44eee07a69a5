/*
 * Exchanges 698 frames as hex text over the inherited communicate channel, using the inherited
 * readTimeout. The constructor sets both before any call. A request is written trimmed and the raw
 * reply is left in the caller's buffer for parsing elsewhere. Split-frame sends use the same
 * exchange, and broadcast sends only write.
 */
package com.evtevia.pda.hardware.protocol.p698;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.hardware.ICommunicate;
import com.evtevia.pda.hardware.util.ErrorManager;

/**
 * 698 帧经 ICommunicate 收发（帧为十六进制文本，应答原样放入 upResponse，由 Parser698 解析）
 */
public class CommonP698EssentialMethod extends IP698EssentialMethod {

    public CommonP698EssentialMethod(ICommunicate communicate) {
        this.communicate = communicate;
        // Sets the inherited timeout used by every read made through this instance.
        this.readTimeout = 5000;
    }

    @Override
    public int commitDown(String downRequest, StringBuffer upResponse) {
        if (downRequest == null || downRequest.trim().length() == 0) {
            return ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue();
        }
        if (upResponse == null) {
            return ErrorManager.ErrorType.COMMON_BUFFER_ERROR.getValue();
        }
        // Emptied before the exchange so that nothing from an earlier use of the buffer stays in
        // front of the new reply.
        upResponse.delete(0, upResponse.length());
        int ret = communicate.write(downRequest.trim());
        if (ret != 0) {
            return ret;
        }
        // The read's code is returned as is, and the buffer is logged even when the read failed.
        ret = communicate.read(upResponse, readTimeout);
        LogUtil.d("CommonP698EssentialMethod", "698 up: " + upResponse);
        return ret;
    }

    /**
     * 链路分帧的一帧：收发与 commitDown 相同，应答为电表对该分帧的确认或最终响应
     */
    @Override
    public int commitDownFz(String downRequest, StringBuffer upResponse) {
        return commitDown(downRequest, upResponse);
    }

    @Override
    public int commitDownNoAnswer(String downRequest) {
        if (downRequest == null || downRequest.trim().length() == 0) {
            return ErrorManager.ErrorType.COMMON_PARAM_ERROR.getValue();
        }
        return communicate.write(downRequest.trim());
    }
}
