/*
 * Keeps a reentrant hold count on top of one exclusive FileChannel lock, so nested acquire and
 * release pairs in a process share a single lock held against other processes. acquire and release
 * share depth and lock: only the step from 0 to 1 takes the file lock, and only the step from 1 to
 * 0 gives it up. The class has no synchronization of its own, so callers must serialize access, as
 * ProcessCounter does through its synchronized methods.
 */
package com.zalroria;

import android.os.SystemClock;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralvivan.blueuhf.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

final class FileLockCounter {

    /**
     * Calling this at depth 0 throws, so every release needs an earlier acquire. At depth 2 it
     * returns 1 without touching the file lock.
     */
    public int release() {
        if (depth < 0) {
            throw new IllegalStateException();
        }
        if (depth == 0) {
            throw new IllegalStateException();
        }
        if (depth == 1) {
            try {
                lock.release();
            } catch (IOException e) {
                // 过程失败就进程状态非法退出，继续运行可能会造成进程互斥无法实现的问题
                if (DebugLog.isEnabled()) {
                    ThrowableExtension.printStackTrace(e);
                }
                throw new IllegalStateException();
            }
        }
        depth--;
        return depth;
    }

    /**
     * Nested calls only increment; at depth 0 it polls tryLock until it succeeds. Interruption is
     * checked before each attempt, so a waiting thread leaves with InterruptedException while
     * depth stays 0. An IOException counts as a failed attempt and is retried.
     */
    public int acquire() throws InterruptedException {
        if (depth < 0) {
            throw new IllegalStateException();
        }
        if (depth == 0) {
            Thread thisThread = Thread.currentThread();
            do {
                if (thisThread.isInterrupted()) {
                    throw new InterruptedException();
                } else {
                    try {
                        lock = channel.tryLock();
                    } catch (IOException e) {
                        lock = null;
                        if (DebugLog.isEnabled()) {
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                    if (lock != null) {
                        break;
                    }
                }
                // 需要稍微让渡线程时间，否则将独占CPU
                SystemClock.sleep(0);
            } while (true);
        }
        depth++;
        return depth;
    }

    /**
     * @param file 要控制的文件
     * @throws IllegalStateException 无法打开文件时
     */
    FileLockCounter(String file) {
        // FileOutputStream creates or truncates the file. The stream and channel stay open for the
        // object's whole life and back every lock attempt.
        this.file = new File(file);
        try {
            stream = new FileOutputStream(this.file);
        } catch (FileNotFoundException e) {
            // 无法创建锁，于是进程状态非法
            ThrowableExtension.printStackTrace(e);
            throw new IllegalStateException();
        }
        channel = stream.getChannel();
    }

    public static final FileLockCounter open(String path) {
        return new FileLockCounter(path);
    }

    private final File file;
    FileOutputStream stream;
    FileChannel channel;

    FileLock lock;
    int depth = 0;
}
