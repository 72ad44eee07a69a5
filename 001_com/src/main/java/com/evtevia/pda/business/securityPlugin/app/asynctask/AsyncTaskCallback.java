/*
 * Receives a task's outcome: a finished result, a failure code with a message, or progress
 * strings.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.os.RemoteException;

import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;

public interface AsyncTaskCallback {

    void onTaskExecuteFinish(ReturnResult result);

    void onTaskExecuteFailed(int code, String msg) throws RemoteException;
    void onTaskUpdateProgress(String... values);
}
