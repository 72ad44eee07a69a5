/*
 * Runs submitted tasks on one fixed pool of 11 threads, created on first use and shared by the
 * whole process.
 */
package com.evtevia.pda.ssallib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description: 异步处理工具类
 *
 */
public class FixedThreadUtil {

	private static ExecutorService fixedThreadPool = null;

	public static void executeThread(Runnable runnable){
		if (fixedThreadPool == null) {
			// The second null check under the lock keeps two racing first calls from creating two
			// pools.
			synchronized (FixedThreadUtil.class) {
				if (fixedThreadPool == null) {
					fixedThreadPool = Executors.newFixedThreadPool(11);
				}
			}
		}

		fixedThreadPool.execute(runnable);
	}
}
