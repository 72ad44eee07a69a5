/*
 * Counts how many holders, across processes, are registered in a shared counter directory, each
 * holder being a locked temp file. getInstance caches one instance per directory. Each instance
 * keeps its own TempFileLocks in elements and serializes directory changes through a
 * FileLockCounter on the operation_locker file. acquire and release add or remove one local file
 * under that lock, while the count methods first sweep away files no process still locks. lock and
 * unlock let a caller hold the directory lock across several calls, and CounterHandle offers the
 * same operations without checked interruption.
 */
package com.zalroria;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zalroria.iot.support.util.CommunicateShell;
import com.zalroria.iot.support.util.SystemPropOper;
import com.zalroria.iot.support.util.Uninterruptibles;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProcessCounter {
    private static final String TAG = "ProcessCounter";

    public static enum StorageLocation {
        Data("/data"),
        Data2("/data2");
        /**
         * Appended to a root path to form counterPath; getInstance builds the same directory from
         * the root on its own.
         */
        private final static String COUNTER_SUBPATH = "/senter/private/sdk/platform/counter";

        StorageLocation(String rootPath) {
            this.rootPath = rootPath;
            counterPath = rootPath + COUNTER_SUBPATH;
        }

        String getRootPath() {
            return rootPath;
        }

        String getCounterPath() {
            return counterPath;
        }

        private final String rootPath;
        private final String counterPath;
    }

    /**
     * getInstance ensures the lock file through PathPermissions before calling here;
     * FileLockCounter throws IllegalStateException if it still cannot open it.
     */
    private ProcessCounter(String path) throws IOException {
        dir = new File(path);
        operationLock = FileLockCounter.open(path + "/" + LOCK_FILE_NAME);
    }


    /**
     * Throws IllegalStateException if any element is null or has lost its lock, so the size
     * returned only counts files still locked.
     */
    public synchronized int getSize() {
        assertAllLocked();
        return elements.size();
    }

    private synchronized void assertAllLocked() {
        for (int i = elements.size() - 1; i >= 0; i--) {
            TempFileLock locker = elements.get(i);
            if (locker == null) {
                // 数据不一致了，索引出现空对象
                throw new IllegalStateException();
            } else if (!locker.isLocked()) {
                throw new IllegalStateException();
            }
        }
    }


    /**
     * The operation lock is reentrant, so this works whether or not the caller already holds it
     * through lock(). The finally check relies on release returning one less than acquire: with an
     * outer lock() held, acquire returns 2 and release 1, and 2 == 1 + 1. Any mismatch throws
     * IllegalStateException.
     */
    public synchronized void acquire() throws InterruptedException {
        int deepth = operationLock.acquire();
        try {
            // TempFileLock.create throws instead of returning an unlocked element, so only locked
            // files are ever added.
            elements.add(TempFileLock.create(dir));
        } finally {
            if (deepth != operationLock.release() + 1) {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Returns the new hold depth. Each call must be balanced by unlock(), or other processes keep
     * waiting on the operation file.
     */
    public synchronized int lock() throws InterruptedException {
        return operationLock.acquire();
    }


    /**
     * Throws IllegalStateException when no hold is outstanding.
     */
    public synchronized int unlock() {
        return operationLock.release();
    }

    /**
     * Removes the most recently added element (last in, first out) and deletes its file under the
     * operation lock. With no elements held it throws IllegalStateException.
     */
    public synchronized void release() throws InterruptedException {
        assertAllLocked();
        if (elements.size() <= 0) {
            throw new IllegalStateException();
        }
        int deepth = operationLock.acquire();
        try {
            TempFileLock element = elements.remove(elements.size() - 1);
            element.release();
        } finally {
            if (deepth != operationLock.release() + 1) {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Counts every file still locked in the directory, this instance's own included, after
     * listForeignFiles has deleted the free ones.
     */
    public synchronized int getFileCount() throws InterruptedException {
        int deepth = operationLock.acquire();
        try {
            return listForeignFiles().length;
        } finally {
            if (deepth != operationLock.release() + 1) {
                throw new IllegalStateException();
            }
        }
    }

    public synchronized int getForeignCount() throws InterruptedException {
        int deepth = operationLock.acquire();
        try {
            // The global list still contains this instance's files, so subtracting elements.size()
            // leaves the other holders: 5 files with 2 local gives 3.
            int globalSize = listForeignFiles().length;
            int localSize = elements.size();
            return globalSize - localSize;
        } finally {
            if (deepth != operationLock.release() + 1) {
                throw new IllegalStateException();
            }
        }
    }

    public synchronized CounterHandle getHandle() {
        return handle;
    }

    /**
     * Each interruptible operation is run through Uninterruptibles.attemptUninterruptibly, so none
     * of the handle's methods declare InterruptedException; getSize and unlock are passed straight
     * through.
     */
    public class CounterHandle {
        private CounterHandle() {
        }

        public synchronized int getSize() {
            return ProcessCounter.this.getSize();
        }

        public synchronized void acquire() {
            Uninterruptibles.attemptUninterruptibly(new Uninterruptibles.AttemptionRun() {
                @Override
                public void run() throws InterruptedException {
                    ProcessCounter.this.acquire();
                }
            });
        }

        public synchronized int lock() {
            return Uninterruptibles.attemptUninterruptibly(new Uninterruptibles.AttemptionCall<Integer>() {
                @Override
                public Integer call() throws InterruptedException {
                    return ProcessCounter.this.lock();
                }
            });
        }

        public synchronized int unlock() {
            return ProcessCounter.this.unlock();
        }

        public synchronized void release() {
            Uninterruptibles.attemptUninterruptibly(new Uninterruptibles.AttemptionRun() {
                @Override
                public void run() throws InterruptedException {
                    ProcessCounter.this.release();
                }
            });
        }

        public synchronized int getFileCount() {
            return Uninterruptibles.attemptUninterruptibly(new Uninterruptibles.AttemptionCall<Integer>() {
                @Override
                public Integer call() throws InterruptedException {
                    return ProcessCounter.this.getFileCount();
                }
            });
        }

        public synchronized int getForeignCount() {
            return Uninterruptibles.attemptUninterruptibly(new Uninterruptibles.AttemptionCall<Integer>() {
                @Override
                public Integer call() throws InterruptedException {
                    return ProcessCounter.this.getForeignCount();
                }
            });
        }
    }

    /**
     * 本类为单例类，根据path筛选
     */
    public static synchronized ProcessCounter getForLocation(StorageLocation location, String name) {
        // Only the root path is passed on; getInstance appends the counter subpath and the name.
        return getInstance(location.getRootPath(), name);
    }

    public static synchronized ProcessCounter getInstance(String path, String name) {
        if (path == null) {
            throw new IllegalArgumentException();
        }
        if (name == null) {
            throw new IllegalArgumentException();
        }
        // The key is also the counter directory, so an equal path and trimmed name always map to
        // one instance: /data with " demo " gives /data/senter/private/sdk/platform/counter/demo.
        final String normalizeKey = path + "/senter/private/sdk/platform/counter/" + name.trim();
        ProcessCounter counter = instances.get(normalizeKey);
        if (counter != null) {
            return counter;
        }
        // On IOException null is returned and nothing is cached, so a later call tries again.
        try {
            PathPermissions.ensureFile(new File(normalizeKey + "/" + LOCK_FILE_NAME));
            counter = new ProcessCounter(normalizeKey);
            instances.put(normalizeKey, counter);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            counter = null;
        }
        return counter;
    }

    /**
     * Linear scan; File.compareTo compares abstract pathnames.
     */
    private boolean ownsFile(File file) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).isFor(file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result holds this instance's own files plus the files another holder still locks. Free
     * foreign files are deleted on the way, so each count also sweeps up files left behind by
     * holders that are gone.
     */
    private final File[] listForeignFiles() {
        File[] dirsCurrent = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // 运行在父目录，operation_locker为本身控制文件
                if (pathname.getName().equals(LOCK_FILE_NAME)) {
                    return false;
                }
                return true;
            }
        });
        List<File> fileList = new ArrayList<File>(Arrays.asList(dirsCurrent));
        // Iterating backwards keeps the indexes still to be visited valid while entries are
        // removed.
        for (int i = fileList.size() - 1; i >= 0; i--) {
            final File file = fileList.get(i);
            // 不是属于本次调用已申请的锁
            if (!ownsFile(file)) {
                if (!file.canExecute() || !file.canRead() || !file.canWrite()) {
                    // 调整权限
                    CommunicateShell.postShellComm("chmod 777 " + SystemPropOper.shellQuote(file.getAbsolutePath()));
                }
                if (isFileFree(file)) {
                    file.delete();
                    fileList.remove(i);
                }
            }
        }
        return fileList.toArray(new File[0]);
    }

    /**
     * 文件是否未被占用，如果未被占用将立刻释放对其占用的尝试
     */
    private boolean isFileFree(File file) {
        // Opening with FileOutputStream truncates the file. If it cannot be opened, the whole
        // count fails with IllegalStateException.
        FileOutputStream stream;
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
            throw new IllegalStateException();
        }
        FileChannel channel = stream.getChannel();
        FileLock lock = null;
        try {
            // An IOException leaves lock null, so the file is treated as busy and kept.
            lock = channel.tryLock();
        } catch (IOException e) {
        }
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
            try {
                channel.close();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
            try {
                stream.close();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
            return true;
        } else {
            // 由于是尝试锁，尝试失败也会占用channel
            try {
                channel.close();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
            try {
                stream.close();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
            return false;
        }
    }

    private static final String LOCK_FILE_NAME = "operation_locker";
    /**
     * Keyed by the full counter directory path and guarded by the class lock of the static
     * synchronized factories.
     */
    private static final HashMap<String, ProcessCounter> instances = new HashMap<String, ProcessCounter>();
    private final CounterHandle handle = new CounterHandle();
    /**
     * Files this instance holds, in creation order; release takes from the end.
     */
    private final ArrayList<TempFileLock> elements = new ArrayList<TempFileLock>();
    private final File dir;
    private final FileLockCounter operationLock;
}
