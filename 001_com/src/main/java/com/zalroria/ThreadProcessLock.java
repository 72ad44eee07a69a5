/*
 * Adds per-thread ownership on top of the per-key process lock: a fair ReentrantLock decides which
 * thread of this process may hold the lock, and only a thread's outermost acquire and release
 * touch the shared LocalSocketLock. Nested acquires by the owning thread just check that the
 * process lock is still held here, so the process layer's count stays at one while a thread holds
 * it.
 */
package com.zalroria;

import android.os.SystemClock;

import com.ralvivan.blueuhf.DebugLog;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 线程间可重入、进程间互斥的锁。
 * <p>
 * （基于{@link ReentrantLock}， {@link LocalSocketLock}）
 */
class ThreadProcessLock
		extends
			CounterLock {

	/**
	 * 线程同步可重入，进程互斥。
	 *
	 * @param lockName 是一串识别此锁的字符串，它与所占者属性完全无关，可以随意起名。
	 * @return 相应的同步锁对象
	 */
	synchronized static ThreadProcessLock getInstance(String lockName) {
		lockName = lockName.trim();
		{
			ThreadProcessLock instance = instances.get(lockName);
			if (instance == null) {
				instance = new ThreadProcessLock(lockName);
				instances.put(lockName, instance);
			}
			return instance;
		}
	}

	private ThreadProcessLock(String lockName) {
		processLock = LocalSocketLock.getInstance(lockName);
	}

	private static final HashMap<String, ThreadProcessLock> instances = new HashMap<>();

	private final LocalSocketLock processLock;

	/** 本进程内线程间的锁 */
	private final ReentrantLock threadLock = new ReentrantLock(true);

	@Override
	public void unlock() {
		tryAcquireWithin(Long.MAX_VALUE);
	}

	@Override
	public boolean tryAcquireWithin(long timeoutMs) {
		final long start = SystemClock.elapsedRealtime();
		boolean isInterrupted = Thread.interrupted();
		long remainingMs = timeoutMs;
		try {
			while (true) {
				try {
					return acquireWithin(remainingMs);
				} catch (InterruptedException e) {
					if (DebugLog.isEnabled())
						e.printStackTrace();
					isInterrupted = true;
					Thread.interrupted();
					remainingMs = timeoutMs - (SystemClock.elapsedRealtime() - start);
					if (remainingMs <= 0) {
						Thread.currentThread().interrupt();
						return false;
					}
				}
			}
		} finally {
			if (isInterrupted)
				Thread.currentThread().interrupt();
		}
	}

	@Override
	public void lock()
			throws InterruptedException {
		acquireWithin(Long.MAX_VALUE);
	}

	/**
	 * 本地先尝试以限定时间且能<b>可中断</b>地去获取线程锁，再获取进程锁。
	 */
	@Override
	public boolean acquireWithin(long timeout)
			throws InterruptedException {
		final long begin = SystemClock.elapsedRealtime();
		if (Thread.currentThread().isInterrupted()) {
			throw new InterruptedException();
		}

		// 本地线程锁
		if (threadLock.tryLock()) {
		} else if (!threadLock.tryLock(timeout, TimeUnit.MILLISECONDS)) {
			// The untimed tryLock takes a free lock at once even past waiting threads; otherwise
			// the timed tryLock waits, can be interrupted and gives up with false.
			return false;
		}
		// 现在已经拿到了线程锁。

		if (threadLock.getHoldCount() > 1) {
			// 线程重入时，进程锁必须已被本地持有
			if (!processLock.isValid()) {
				threadLock.unlock();
				throw new IllegalStateException("线程拥有了本地锁，锁定数大于1，但并没有获取到系统本地套接字锁");
			}

			return true;// 线程上次占有了线程锁
		}

		// 让根锁（跨进程的）也走一次
		if (timeout > 0 && timeout - (SystemClock.elapsedRealtime() - begin) <= 0) {
			threadLock.unlock();
			return false;
		}
		boolean acquired = false;
		try {
			acquired = processLock.acquireWithin(timeout);
			return acquired;
		} finally {
			// 未拿到进程锁时释放线程锁
			if (!acquired)
				threadLock.unlock();
		}
	}

	/**
	 * 锁是否被本地或其他进程持有。
	 */
	@Override
	public synchronized boolean tryAcquire() {
		if (isValid()) {
			return true;
		}

		// 锁在其他进程
		if (isAcquired()) {
			return true;
		}
		return false;
	}

	@Override
	public synchronized boolean isValid() {
		return processLock.isValid();
	}

	@Override
	public synchronized boolean isAcquired() {
		return processLock.isAcquired();
	}

	@Override
	public void releaseAll() {
		// 检测release的合法性
		if (!threadLock.isHeldByCurrentThread())
			throw new IllegalStateException("本线程并不拥有此锁");
		// Only the outermost release frees the process lock, and it does so before unlocking the
		// thread lock, so the next thread of this process finds the holder closed and goes through
		// a real process acquire.
		if (threadLock.getHoldCount() == 1)
			processLock.releaseAll();
		threadLock.unlock();
	}

}
