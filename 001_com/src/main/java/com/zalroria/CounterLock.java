/*
 * Declares an abstract lock contract with try, timed, blocking and release operations, plus two
 * static factories that delegate to the getInstance method of the class each returns.
 */
package com.zalroria;

public abstract class CounterLock {
    public abstract void releaseAll();

    public abstract boolean tryAcquire();

    public abstract boolean tryAcquireWithin(long timeoutMs);

    public abstract boolean isAcquired();

    /**
     * Unlike tryAcquireWithin, this timed variant declares InterruptedException, so callers must
     * handle interruption.
     */
    public abstract boolean acquireWithin(long timeoutMs) throws InterruptedException;

    public abstract void lock() throws InterruptedException;

    public abstract void unlock();

    public abstract boolean isValid();

    public static final ThreadProcessLock openFileLock(String file) {
        return ThreadProcessLock.getInstance(file);
    }

    public static final LocalSocketLock openThreadLock(String identifier) {
        return LocalSocketLock.getInstance(identifier);
    }
}
