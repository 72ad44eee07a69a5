package com.evtevia.pda.hw.router;

import android.content.Context;

import com.evtevia.pda.hzaidl.entity.RequestBean;

/**
 * 执行硬件指令
 */
public abstract class BaseOperateRouter {

    /**
     * 执行结果
     *
     * @param context 上下文
     * @param bean    {@link RequestBean}
     * @return json
     */
    public abstract String handleResult(Context context, RequestBean bean, CompleteListener completeListener);

    /**
     * In CommonUtilRouter, state 1 means success and 0 means failure.
     */
    public interface CompleteListener {
        void complete(int state, String json);
    }
}
