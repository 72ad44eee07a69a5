/*
 * Replaces the thread default uncaught-exception handler with a singleton that shows a toast,
 * writes the stack trace to the error log, and then kills the process. init must run first: it
 * stores the Context used for the toast and keeps the previous default handler. uncaughtException
 * calls handleException. That method returns false only for a null throwable, and only then is the
 * previous handler used.
 */
package com.evtevia.pda.baselibrary.exception;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.ErrorLogUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "ExceptionHandle";
    /**
     * Maps package names to display names for the toast. Any other package gets null, which prints
     * as "null" in the message.
     */
    private static final HashMap appMap = new HashMap<String, String>() {
        {
            //APP包名，对应名字
            put("com.evtevia.pda.mdrh", "现场应用管理平台");
            put("com.evtevia.pda.hw", "硬件服务");
        }
    };

    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    private static ExceptionHandler instance;
    private Context mContext;

    private ExceptionHandler() {
    }

    public static ExceptionHandler getInstance() {
        // Locks on the class for every call, so two threads can never create two instances.
        synchronized (ExceptionHandler.class) {
            if (instance == null) {
                instance = new ExceptionHandler();
            }
        }
        return instance;
    }

    /**
     * 初始化, 将自定义的ExceptionHandler替换系统的DefaultExceptionHandler
     *
     * @param ctx 上下文
     */
    public void init(Context ctx) {
        mContext = ctx;
        // The old handler is kept so null throwables can still go to it.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    /**
     * 当UncaughtException 发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.e(TAG, "============>捕获到异常");


        if (!handleException(ex) && defaultExceptionHandler != null) {
            // 系统级别
            LogUtil.e(TAG, "============>交由系统defaultExceptionHandler处理出现的异常");
            defaultExceptionHandler.uncaughtException(thread, ex);
        }
        // 自定义异常
        else {
            LogUtil.e(TAG, "============>自定义异常捕获，拦截系统的异常处理，避免崩溃");
            // Pausing for 3000 ms leaves time for the toast, shown on another thread, to appear
            // before the process is killed.
            SystemClock.sleep(3000);

            // 退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }


    /**
     * 自定义错误处理,提示用户并保存错误信息.
     *
     * @param ex 异常
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        }
        // 使用Toast提示即将退出
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(mContext, "很抱歉," + appMap.get(mContext.getPackageName()) + "出现异常,即将退出.", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        });

        // Runs on the crashing thread before returning, so the log is written before the sleep and
        // kill.
        saveCatchInfo2File(ex);
        return true;
    }


    /**
     * 保存错误信息到错误日志中
     *
     * @param ex 异常
     */
    private void saveCatchInfo2File(Throwable ex) {
        Writer wr = new StringWriter();
        PrintWriter pw = new PrintWriter(wr);
        // This trace already lists each cause; the loop below also prints every cause again as its
        // own full trace.
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        String result = wr.toString();
        try {
            wr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtil.e(TAG, "准备保存的错误日志信息：" + result);

        // "03崩溃日志" is the category label under which ErrorLogUtil stores this crash text.
        ErrorLogUtil.getInstance().saveException(result, "03崩溃日志");
    }

    }
