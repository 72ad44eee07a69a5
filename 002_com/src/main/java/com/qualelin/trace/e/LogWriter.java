/*
 * Buffers log lines in memory per file name and writes them to disk in batches on a two-thread
 * pool. enqueue collects lines while enabled is true and hands a full queue to a LogTask. The task
 * picks a target path through rotateLogFile and drains the queue into that path.
 */
package com.qualelin.trace.e;

import android.content.Context;

import com.qualelin.trace.g.DirUtil;
import com.qualelin.trace.g.LogFileUtil;
import com.qualelin.trace.g.Logger;
import com.qualelin.trace.g.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogWriter {
    /**
     * Off by default; until it is set to true, enqueue discards every line.
     */
    public boolean enabled = false;
    ExecutorService executor = null;
    private static LogWriter instance = null;
    /**
     * Maps a file name to lines not yet handed to a task. Access is guarded by this object's lock.
     */
    private Map<String, Queue<String>> queues = new HashMap();
    private String logPrefix = null;
    /**
     * Suffix counter for rolled-over file names. Each task resets it to 0 before it picks a path.
     */
    int fileIndex = 0;

    private LogWriter() {
        super();

        this.executor = Executors.newFixedThreadPool(2);
        this.logPrefix = PathUtil.getBasePath();
    }

    public static long fileSize(File file) {
        long size = 0L;
        if (file.exists()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                // Size comes from available() on a new stream. A missing file or a read error
                // gives 0.
                size = stream.available();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    public static LogWriter getInstance() {
        if (instance == null) {
            synchronized (LogWriter.class) {
                if (instance == null)
                    instance = new LogWriter();
            }
        }
        return instance;
    }

    public long toMegabytes(long bytes) {
        // Integer division rounds down, so 25,000,000 bytes gives 23.
        return bytes / 1048576L;
    }

    public synchronized void enqueue(String fileName, String content, Context context) {
        if (!this.enabled) {
            return;
        }
        Queue content_q = (Queue) this.queues.get(fileName);
        if (content_q == null) {
            content_q = new LinkedList();
        }
        content_q.offer(content);
        this.queues.put(fileName, content_q);

        // Flushes once a queue holds more than 10 lines; the task takes that queue object and
        // later lines start a new one.
        if (10 < content_q.size()) {
            this.queues.remove(fileName);
            Runnable task = new LogTask(content_q, context, fileName);
            this.executor.submit(task);
        }
    }

    public boolean notExists(String filePath) {
        return !new File(filePath).exists();
    }

   public String rotateLogFile(String file, String name, Context context) {
        // Only when no file exists at the given path is the same name under DirUtil's directory
        // checked. Above 20 MB the counter grows and the call repeats with prefix-name-index.log;
        // otherwise the path is returned unchanged.
        if (notExists(file)) {
            File log = new File(DirUtil.getDir(context)+"/"+file);
            long size = toMegabytes(fileSize(log));
            if (size > 20L) {
                this.fileIndex += 1;
                file = rotateLogFile(this.logPrefix + "-" + name + "-" + this.fileIndex + ".log", name, context);
            }
        }
        return file;
    }

    public class LogTask implements Runnable {
        private Queue<String> queue;
        private Context context;
        private String fileName;

        public LogTask(Queue<String> queue, Context context, String fileName) {

            this.queue = queue;
            this.context = context;
            this.fileName = fileName;
        }

        @Override
        public void run() {
            String filePath = LogWriter.this.logPrefix + "-" + this.fileName + ".log";
            Logger.info("开始写日志");

            // Restarting the counter at 0 means every batch first tries the unnumbered path before
            // any numbered one.
            LogWriter.this.fileIndex = 0;
            String logFile = LogWriter.this.rotateLogFile(filePath, this.fileName, this.context);
            // Drains the whole batch into the chosen file, one line per write call.
            while (this.queue.peek() != null) {
                LogFileUtil.write(this.context, (String) this.queue.poll(), logFile);
            }
            synchronized (LogWriter.this) {
                // The emptied queue is put back under the full path key. The lock is taken because
                // enqueue uses the same map.
                LogWriter.this.queues.put(filePath, this.queue);
            }
        }
    }
}
