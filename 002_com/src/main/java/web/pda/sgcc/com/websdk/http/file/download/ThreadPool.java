/*
 * Supplies one shared executor with exactly three worker threads and an unbounded queue, so extra
 * tasks wait instead of being rejected, and since core and max sizes are equal the 60 s keep-alive
 * does not retire any thread.
 */
package web.pda.sgcc.com.websdk.http.file.download;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载线程池
 */
public class ThreadPool {

    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public ThreadPoolExecutor getThreadPoolExecutor() {
        return executor;
    }
}
