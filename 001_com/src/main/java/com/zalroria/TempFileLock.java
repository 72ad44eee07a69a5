/*
 * Represents one holder in a counter directory: a temp file with prefix counter_ and a pid_uid
 * suffix, opened and exclusively locked for its whole life. The constructor throws
 * IllegalStateException rather than yield an unlocked object, and release unlocks, closes and
 * deletes the file.
 */
package com.zalroria;

import android.os.Process;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralvivan.blueuhf.DebugLog;
import com.zalroria.iot.support.util.CommunicateShell;
import com.zalroria.iot.support.util.SystemPropOper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

final class TempFileLock {
    private final File file;
    private final FileLock lock;
    private final FileOutputStream stream;
    private final FileChannel channel;

    boolean isLocked() {
        return lock != null && lock.isValid();
    }

    public static final TempFileLock create(File lockingPath) {
        return new TempFileLock(lockingPath);
    }

    private TempFileLock(File dir) {
        try {
            // createTempFile puts a random part between prefix and suffix, so several holders in
            // one process get distinct files; pid 1234 and uid 10001 give counter_, a random part,
            // then 1234_10001.
            file = File.createTempFile(PREFIX, Process.myPid() + "_" + Process.myUid(), dir);
        } catch (IOException e) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, "在" + dir + "创建临时文件失败，详情如下");
            }
            ThrowableExtension.printStackTrace(e);
            throw new IllegalStateException();
        }
        // The file is removed at normal JVM exit. After a crash it stays behind unlocked, and
        // ProcessCounter deletes it as free.
        file.deleteOnExit();
        // Access is opened for everyone so other processes can open the file to test its lock. If
        // any of the Java setters fails, a shell chmod is used instead.
        if (!file.setExecutable(true, false) || !file.setReadable(true, false) || !file.setWritable(true, false)) {
            CommunicateShell.postShellComm(" chmod 777 " + SystemPropOper.shellQuote(file.getAbsolutePath()));
        }
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            // 如果以上方式创建文件成功，这里不太可能抛出FileNotFoundException，于是抛进程状态非法
            ThrowableExtension.printStackTrace(e);
            throw new IllegalStateException();
        }
        channel = stream.getChannel();
        try {
            // Exclusive lock over the whole range. A null result means another holder has it,
            // which is treated as fatal.
            lock = channel.tryLock(0, Long.MAX_VALUE, false);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            throw new IllegalStateException();
        }
        if (lock == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Each step is tried even when the one before failed. Only a failed delete throws, and by then
     * the lock and streams are already released.
     */
    public void release() {
        try {
            lock.release();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        try {
            channel.close();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        try {
            stream.close();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // 在正常逻辑下，删除操作应成功，如文件产生意外被修改应非法退出进程
        if (!file.delete()) {
            throw new IllegalStateException();
        }
    }

    boolean isFor(File file) {
        // Matches by abstract pathname; ProcessCounter uses this to recognise its own files.
        if (this.file.compareTo(file) == 0) {
            return true;
        }
        return false;
    }

    private static final String TAG = "CounterElement";
    private static final String PREFIX = "counter_";
}
