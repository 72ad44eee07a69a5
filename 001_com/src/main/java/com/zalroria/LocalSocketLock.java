/*
 * Builds a named lock that spans processes out of Android LocalServerSocket names: binding a name
 * succeeds only while no other open socket holds it, so keeping the bound socket open is holding
 * the lock. Each key uses two names, a guard taken briefly around every acquire, release and
 * status probe, and a holder kept open for the whole hold. Instance methods synchronize on the one
 * object getInstance keeps per trimmed key, and holdCount lets repeated acquires from this process
 * nest until releaseAll brings it back to zero.
 */
package com.zalroria;

import android.net.LocalServerSocket;
import android.os.SystemClock;

import com.ralvivan.blueuhf.DebugLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 基于{@link LocalServerSocket}的进程锁，由于套接字的可见性所有进程间是可见的。
 */
class LocalSocketLock
		extends
			CounterLock {
	private static final String logTag = "ReentrantProcessLock";

	/*
	 * 一层是静态层，其存在的目的，是为了使相应的对象项，作为独一无二的对象，可以被多个线程引用。
	 */
	private static final HashMap<String, LocalSocketLock> locksByName = new HashMap<>();

	/**
	 * Trimming makes " scan" and "scan" share one object; a null name fails at trim with a
	 * NullPointerException. The static lock on the class keeps two threads from creating two
	 * objects for one key.
	 */
	synchronized static LocalSocketLock getInstance(String lockName) {
		lockName = lockName.trim();
		LocalSocketLock l = locksByName.get(lockName);
		if (null == l) {
			l = new LocalSocketLock(lockName);
			locksByName.put(lockName, l);
		}
		return l;
	}

	/** 对整个锁的对象管理，使用本对象进行管理。确保各种动作下，锁都有所依附。 */
	private final AtomicReference<LocalServerSocket> lockSocket = new AtomicReference<>();

	/** 真正占有锁的对象 */
	private final AtomicReference<LocalServerSocket> holderSocket = new AtomicReference<>();

	/** 线程锁占有的语义锁的个数 */
	private int holdCount = 0;

	/** 锁名称 */
	private final String lockName;

	/** 监视者名称 */
	private final String guardName;

	/** 锁的关键字 */
	private final String key;

	/**
	 * For key "scan" the holder name is "MockMutexByLsc.scan" and the guard name
	 * "MockMutexByLscG.scan", so the two sockets never compete for one name.
	 */
	private LocalSocketLock(String key) {
		this.lockName = "MockMutexByLsc." + key;
		this.guardName = "MockMutexByLscG." + key;
		this.key = key;
	}

	@Override
	public synchronized void unlock() {
		tryAcquireWithin(Long.MAX_VALUE);
		if (DebugLog.isEnabled())
			DebugLog.log(logTag, key + " lock");
	}

	@Override
	public synchronized boolean tryAcquireWithin(long timeoutMs) {
		// Clears a pending interrupt first, since acquireWithin throws at once while the flag is
		// set, then retries after each interrupt with the time left from the start, e.g. timeoutMs
		// 500 interrupted at 200 ms retries with 300; finally sets the flag again.
		final long whenStart = SystemClock.elapsedRealtime();
		boolean isInterrupted = Thread.interrupted();
		long remainingMs = timeoutMs;
		try {
			while (true)
				try {
					return acquireWithin(remainingMs);
				} catch (InterruptedException e) {
					if (DebugLog.isEnabled())
						e.printStackTrace();
					isInterrupted = true;
					Thread.interrupted();
					remainingMs = timeoutMs - (SystemClock.elapsedRealtime() - whenStart);
					if (remainingMs <= 0) {
						Thread.currentThread().interrupt();
						return false;
					}
				}
		} finally {
			if (isInterrupted)
				Thread.currentThread().interrupt();
		}
	}

	@Override
	public synchronized void lock()
			throws InterruptedException {
		acquireWithin(Long.MAX_VALUE);
	}

	@Override
	public synchronized boolean acquireWithin(long timeoutMs)
			throws InterruptedException {
		// 以最快速度响应中断。
		if (Thread.currentThread().isInterrupted())
			throw new InterruptedException();

		// 本地已持有锁时，仅增加持有计数
		if (holderSocket.get() != null) {
			// Nesting is counted per object, not per thread: any thread of this process that
			// reaches here while the holder socket is open just adds to holdCount.
			if (holdCount <= 0)
				throw new IllegalStateException();
			++holdCount;
			return true;
		}

		//
		// 接下来是真实的获取锁的过程
		//

		long whenStart = SystemClock.elapsedRealtime();
		// Each round recomputes the time left from whenStart; once it drops below zero the loop
		// ends and the method returns false.
		int mPromptCnt = 0;
		for (long timeoutCheckThreadMs = timeoutMs; timeoutCheckThreadMs >= 0; timeoutCheckThreadMs = (timeoutMs) - (SystemClock.elapsedRealtime() - whenStart)/* 剩余时间 */
				) {
			try {
				if (!createSocket(lockSocket, timeoutCheckThreadMs, guardName)) {
					return false;
				}
			} catch (InterruptedException e) {
				if (DebugLog.isEnabled())
					e.printStackTrace();
				throw e;
			}

			// 判断一下是不是超时了
			if (timeoutCheckThreadMs > 0)
				if ((whenStart + timeoutMs) - SystemClock.elapsedRealtime() < 0) {// 即使拿到了监视锁，超时仍要算超时
					// A guard obtained after the deadline still counts as a timeout, so it is
					// given back at once. With a time left of zero the guard was tried only once
					// and this check is skipped.
					closeSocket(lockSocket, guardName);
					return false;
				}

			try {
				// The holder name is tried once while the guard is held, so it cannot change
				// between this attempt and another process's release or status probe, which also
				// run under the guard.
				if (!createSocket(holderSocket, 0, lockName)) {
					closeSocket(lockSocket, guardName);
					if (DebugLog.isEnabled())
						DebugLog.log(logTag, "!!!!!!!!!!!!!!!!!!!!!!!!  尝试获取锁失败" + (mPromptCnt++) + "，释放锁保护，重新尝试获取 lock:" + lockName);
					// The guard is given up before retrying because the process that holds the
					// lock needs the guard to release it; keeping it here would stop that release.
					// The 10 ms pause spaces out the retries.
					SystemClock.sleep(10);
					continue;
				}
			} catch (InterruptedException e) {
				if (DebugLog.isEnabled())
					e.printStackTrace();
				closeSocket(lockSocket, guardName);
				throw e;
			}
			closeSocket(lockSocket, guardName);

			// 此时holderSocket已被占用
			if (holdCount != 0)
				throw new IllegalStateException();
			++holdCount;
			return true;
		}
		return false;
	}

	/**
	 * 锁是否被本地或其他进程持有。
	 */
	@Override
	public synchronized boolean tryAcquire() {
		if (isValid()) {
			if (DebugLog.isEnabled())
				DebugLog.log(logTag, key + " isLocked:true");
			return true;
		}

		// 锁在其他进程
		if (isAcquired()) {
			if (DebugLog.isEnabled())
				DebugLog.log(logTag, key + " isLocked:true");
			return true;
		}

		if (DebugLog.isEnabled())
			DebugLog.log(logTag, key + " isLocked:false");
		return false;
	}

	/**
	 * 本地视角的锁的持有状态
	 *
	 * @return 锁是否为本地所持有
	 */
	@Override
	public synchronized boolean isValid() {
		// holderSocket and holdCount must agree: an open holder with a non-positive count, or a
		// closed one with a non-zero count, is an inconsistent state and throws.
		if (holderSocket.get() != null) {
			if (holdCount <= 0)
				throw new IllegalStateException();
			if (DebugLog.isEnabled())
				DebugLog.log(logTag, key + " isLockedHere:true");
			return true;
		}

		if (holdCount != 0)
			throw new IllegalStateException();

		if (DebugLog.isEnabled())
			DebugLog.log(logTag, key + " isLockedHere:false");
		return false;
	}

	/**
	 * 查看锁的全局情况。仅是查看。
	 */
	@Override
	public synchronized boolean isAcquired() {
		// 在全局范畴来看锁的状态。
		if (isValid()) {
			if (DebugLog.isEnabled())
				DebugLog.log(logTag, key + " isLockedByOthers:false");
			return false;
		}

		// 尝试获取监视锁，以互斥的方式来实现。
		acquireSocket(lockSocket, Long.MAX_VALUE, guardName);
		// Under the guard the holder name is tried once; binding it means nobody held the lock, so
		// the socket is closed again at once and the result is inverted below. The answer is a
		// snapshot that can change as soon as the guard is released.
		boolean isAcquired = acquireSocket(holderSocket, 0, lockName);
		if (isAcquired)
			closeSocket(holderSocket, lockName);
		// 释放监视锁
		closeSocket(lockSocket, guardName);

		isAcquired = !isAcquired;
		if (DebugLog.isEnabled())
			DebugLog.log(logTag, key + " isLockedByOthers:" + isAcquired);
		return isAcquired;
	}

	/**
	 * 如果本地为持锁者，则会释放。未持锁的情况，是非法的。
	 */
	@Override
	public synchronized void releaseAll() {
		if (holderSocket.get() == null)
			throw new IllegalStateException();
		else if (holdCount <= 0)
			throw new IllegalStateException();

		--holdCount;

		// Only the last release closes the holder, and it does so under the guard so an acquirer
		// or probe in another process never tests the holder name halfway through the release.
		if (holdCount == 0) {
			// 先占有守护锁，再关闭{@link #holderSocket}
			acquireSocket(lockSocket, Long.MAX_VALUE, guardName);
			closeSocket(holderSocket, lockName);
			// 释放守护锁
			closeSocket(lockSocket, guardName);
		}

		if (DebugLog.isEnabled())
			DebugLog.log(logTag, key + " unlock");
	}

	/**
	 * 与{@link #createSocket}相同，但被中断时会继续尝试直到超时，并在返回前恢复中断状态。
	 *
	 * @param targetSocket 套接字目标容器
	 * @param timeout      尝试时间
	 * @param lockName     目标套接字的标识
	 * @return 如果成功创建套接字则返回true。否则为false;
	 * @throws IllegalArgumentException 如果<code>targetSocket</code>，<code>lockName</code>任何一个为<code>null</code>或者<code>targetSocket.get()</code>不为<code>null</code>则抛出，
	 */
	private final static boolean acquireSocket(
			final AtomicReference<LocalServerSocket> targetSocket, long timeout, String lockName) {
		if (targetSocket == null)
			throw new IllegalArgumentException();
		if (targetSocket.get() != null)
			throw new IllegalArgumentException();
		if (lockName == null)
			throw new IllegalArgumentException();

		long whenStart = SystemClock.elapsedRealtime();
		boolean isInterrupted = Thread.interrupted();
		try {
			while (true) {
				try {
					return createSocket(targetSocket, timeout, lockName);
				} catch (InterruptedException e) {
					if (DebugLog.isEnabled())
						e.printStackTrace();
					if (DebugLog.isEnabled())
						DebugLog.log(logTag, "ReentrantProcessLock:lsCreate:" + e.getMessage());
					if (timeout - (SystemClock.elapsedRealtime() - whenStart) <= 0) {
						Thread.currentThread().interrupt();
						return false;
					}
					isInterrupted = true;
				}
			}
		} finally {
			if (isInterrupted)
				Thread.currentThread().interrupt();
		}
	}


	/**
	 * 这个方法不是同步方法。
	 *
	 * @param targetSocket 套接字目标容器
	 * @param timeout      尝试时间
	 * @param lockName     目标套接字的标识
	 * @return 如果成功创建套接字则返回true。否则为false;
	 * @throws IllegalArgumentException 如果<code>targetSocket</code>，<code>lockName</code>任何一个为<code>null</code>或者<code>targetSocket.get()</code>不为<code>null</code>则抛出，
	 * @throws InterruptedException     在等待中被中断则出抛此异常。
	 */
	private final static boolean createSocket(
			final AtomicReference<LocalServerSocket> targetSocket, long timeout, String lockName)
			throws InterruptedException {
		if (targetSocket == null)
			throw new IllegalArgumentException();
		if (targetSocket.get() != null)
			throw new IllegalArgumentException();
		if (lockName == null)
			throw new IllegalArgumentException();

		LocalServerSocket checkThreadSocket;
		final long beginTimeStamp = SystemClock.elapsedRealtime();
		final Thread checkThread = Thread.currentThread();
		long waitCheckMs;

		while (true) {
			try {
				// The constructor binds the name; if another open socket already holds it,
				// IOException is thrown and the code below decides whether to try again.
				checkThreadSocket = new LocalServerSocket(lockName);
				// 套接字创建成功，意味着拿到了锁。
				if (DebugLog.isEnabled())
					DebugLog.log(logTag, "!!!!!!!!!!!!!!!!!!!!!!!!  lock:" + lockName + " ok");
				targetSocket.set(checkThreadSocket);// 创建成功才赋值，外面据此判断是否持有
				if (DebugLog.isEnabled())
					DebugLog.log(logTag, "!!!!!!!!!!!!!!!!!!!!!!!!  lock:" + lockName + " ok     return");
				return true;
			} catch (IOException e) {
				if (DebugLog.isEnabled())
					DebugLog.log(logTag, e);
				if (DebugLog.isEnabled())
					DebugLog.log(logTag, "!!!!!!!!!!!!!!!!!!!!!!!!  lock:" + lockName + " " + e.getMessage());
				if (checkThread.isInterrupted())
					throw new InterruptedException();
				if (timeout == 0) {
					if (DebugLog.isEnabled())
						DebugLog.log(logTag, "!!!!!!!!!!!!!!!!!!!!!!!! try lock:" + lockName + "  failed:" + e.getMessage());
					return false;
				}
				// Example: timeout 30 with 31 ms gone gives -1, so the method returns false
				// instead of retrying.
				waitCheckMs = timeout - (SystemClock.elapsedRealtime() - beginTimeStamp);// 剩余时间
				// 判断一下是不是超时了。
				if (waitCheckMs <= 0) {
					if (DebugLog.isEnabled())
						DebugLog.log(logTag, "!!!!!!!!!!!!!!!!!!!!!!!!  lock:" + lockName + "  failed:" + e.getMessage());
					return false;
				}
				SystemClock.sleep(0);// 稍微让出，再次尝试
			}
		}
	}

	/**
	 * 这个方法不是同步方法。关闭失败时会一直重试，直到成功为止。
	 *
	 * @param socketTarget 套接字目标容器
	 * @param lockName     锁的名称，用于日志
	 * @throws IllegalStateException 如果套接字已经关闭，则会抛出。
	 */
	private final static void closeSocket(AtomicReference<LocalServerSocket> socketTarget, String lockName) {
		if (socketTarget.get() == null)
			throw new IllegalStateException();
		while (true) {
			try {
				// The reference is cleared only after close succeeds; a failed close keeps it, so
				// the next round closes the same socket and readers see null only once the name is
				// free.
				socketTarget.get().close();
				socketTarget.set(null);
				if (DebugLog.isEnabled())
					DebugLog.log(logTag, lockName + " close: ok");
				return;
			} catch (IOException e) {
				if (DebugLog.isEnabled())
					e.printStackTrace();
				if (DebugLog.isEnabled())
					DebugLog.logError(logTag, lockName + " close: " + e.getMessage());
				// 睡觉主要是为了减缓循环
				SystemClock.sleep(0);
			}
		}
	}
}
