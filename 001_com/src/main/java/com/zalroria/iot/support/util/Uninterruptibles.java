/*
 * Runs a blocking call to completion despite interrupts: each InterruptedException is swallowed
 * and the call retried while time remains, and the caller's interrupt flag is set again before
 * returning or throwing. The one-argument forms wait without limit, so they either return or fail
 * with the call's own unchecked exception.
 */
package com.zalroria.iot.support.util;

import android.os.SystemClock;

import com.ralvivan.blueuhf.DebugLog;

import java.util.concurrent.TimeoutException;

public final class Uninterruptibles {

	public interface AttemptionCall<T> {
		T call() throws InterruptedException;
	}

	public interface AttemptionRun {
		void run() throws InterruptedException;
	}

	public static <T> T attemptUninterruptibly(final AttemptionCall<T> attemption) {
		try {
			return attemptUninterruptibly(attemption, Long.MAX_VALUE);
		} catch (InterruptedException e) {
			throw new AssertionError("should not run to here");
		} catch (TimeoutException e2) {
			throw new AssertionError("should not run to here");
		}
	}

	public static void attemptUninterruptibly(final AttemptionRun attemptionRun) {
		try {
			attemptUninterruptibly(new AttemptionCall<Object>() {
				@Override
				public Object call() throws InterruptedException {
					attemptionRun.run();
					return null;
				}
			}, Long.MAX_VALUE);
		} catch (InterruptedException e) {
			throw new AssertionError("should not run to here");
		} catch (TimeoutException e2) {
			throw new AssertionError("should not run to here");
		}
	}

	public static <T> T attemptUninterruptibly(AttemptionCall<T> attemption, long waitTimeByMs) throws InterruptedException, TimeoutException {
		// The flag is cleared first so that an interrupt already pending does not cut the call
		// short; it is remembered and restored on every exit.
		boolean isInterrupted = Thread.interrupted();
		// 当前的时间
		final long now = nowByMs();
		// 有限时间结束点
		final long timeline = now + waitTimeByMs;
		while (true) {
			long gap = timeline - nowByMs();
			if (gap > waitTimeByMs) {
				if (DebugLog.isEnabled()) {
					DebugLog.error("excuteInner", "waitTimeByMs error,gap:" + gap + " waitTimeByMs" + waitTimeByMs);
				}
				gap = waitTimeByMs;

			}
			// The time limit is checked only between attempts, and a running call is never cut
			// short. With Long.MAX_VALUE the sum wraps, yet the wrapped difference stays positive,
			// so the wait never expires.
			if (gap > 0) {

				try {
					final T getted = attemption.call();
					if (isInterrupted) {
						Thread.currentThread().interrupt();
					}
					return getted;
				} catch (final InterruptedException e) {
					if (DebugLog.isEnabled()) {
						e.printStackTrace();
					}
					Thread.interrupted();
					isInterrupted = true;
				} catch (final Throwable e) {
					if (isInterrupted) {
						Thread.currentThread().interrupt();
					}
					throw e;
				}
			} else {
				if (isInterrupted) {
					throw new InterruptedException();
				}
				throw new TimeoutException();
			}
		}
	}

	private final static long nowByMs() {
		return SystemClock.elapsedRealtime();
	}
}
