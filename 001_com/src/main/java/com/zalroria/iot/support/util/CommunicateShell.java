/*
 * Runs a shell command as a child process, blocks until its stdout and stderr have both been read
 * to the end, and returns their lines with all stdout lines first and then all stderr lines. Each
 * line can also be posted to an Android Handler as a message. Detailed logging is chosen per
 * calling thread through a shared concurrent map, which printLog and printLogDefault write and
 * both command methods read. postShellComm picks its command form from the product type reported
 * by SystemOper, while postShellCommAsShell always uses sh -c and defaults to no detail logging.
 */
package com.zalroria.iot.support.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.ralvivan.blueuhf.DebugLog;
import com.zalroria.iot.support.porting.SystemOper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 与android进行shell类型的数据交互
 * <ul><b>注意</b>
 * <li>本类中所有方法都可以在任意线程中进行</ul>
 */
public class CommunicateShell {

	/**
	 * Used by postShellComm when the calling thread has no entry in threadLogPermition;
	 * postShellCommAsShell ignores it and falls back to false instead.
	 */
	private static final boolean shouldLogDetailDefault = true;
	/**
	 * Logging choice per thread, keyed by the Thread object; an entry stays until that same thread
	 * calls printLogDefault, and a lookup only ever sees the current thread's setting.
	 */
	private static final ConcurrentHashMap<Thread, Boolean> threadLogPermition;
	static {
		threadLogPermition = new ConcurrentHashMap<>();
	}

	/**
	 * 为所有操作设置当前线程的日志措施 <br>
	 * 本类中不同线程中的日志策略不不同步, *本类中所有方法都可以在任意线程中进行*
	 *
	 * @param printDetailOfCommunicateShell 是否输出详细日志
	 */
	public static final void printLog(final boolean printDetailOfCommunicateShell) {
		threadLogPermition.put(Thread.currentThread(), printDetailOfCommunicateShell);
	}

	/**
	 * 重置为默认的日志策略 <br>
	 * 本类中不同线程中的日志策略不不同步, *本类中所有方法都可以在任意线程中进行*
	 */
	public static final void printLogDefault() {
		// After removal, postShellComm falls back to shouldLogDetailDefault and
		// postShellCommAsShell to false.
		threadLogPermition.remove(Thread.currentThread());
	}

	/**
	 * <i>阻塞方法</i><br>
	 * 以阻塞方式等待shell命令执行完成, 获得结果<br>
	 * 本类中不同线程中的日志策略不不同步, *本类中所有方法都可以在任意线程中进行*
	 *
	 * @param shellCommunicate 要执行的shell命令
	 * @return 交互结果
	 */
	public static final List<String> postShellComm(final String shellCommunicate) {
		// With no Handler, lines are only returned and never posted as messages.
		return postShellComm(shellCommunicate, null);
	}

	/**
	 * 阻塞方式进行shell命令执行, 交互结果以消息形式通过handler回调 <br>
	 * <i>阻塞方法</i><br>
	 * 以阻塞方式等待shell命令执行完成, 获得结果<br>
	 * 本类中不同线程中的日志策略不不同步, *本类中所有方法都可以在任意线程中进行*
	 *
	 * @param shellCommunicate 要执行的shell命令
	 * @return 交互结果一行一个条目
	 */
	public static final List<String> postShellComm(final String shellCommunicate, final Handler receiver) {
		/**
		 * 获取是否显示详细日志
		 */
		final Boolean shouldLogDetail = new Callable<Boolean>() {

			@Override
			public Boolean call() {
				final Boolean returnVal0 = threadLogPermition.get(Thread.currentThread());
				// A thread that never called printLog gets the default, which is true here.
				return null == returnVal0 ? CommunicateShell.shouldLogDetailDefault : returnVal0;
			}
		}.call();

		if (shouldLogDetail) {
			DebugLog.logInfo(TAG, "postShellComm :", shellCommunicate);
		}
		final long beginTime;
		if (shouldLogDetail) {
			beginTime = SystemClock.elapsedRealtime();
		} else {
			// beginTime is only read when logging is on, so this zero never reaches the
			// elapsed-time log.
			beginTime = 0L;
		}
		final AtomicReference<Handler> atomicHandler = new AtomicReference<Handler>(receiver);
		final Process p;
		final String commands[];
		// An unknown product throws IllegalStateException before any process starts, so the caller
		// gets an exception rather than an empty list.
		switch (SystemOper.getInstance().getProduct()) {
			case ST917Os44WithSeiralportExpander:
			case ST917Os51WithSeiralportExpander:
			case ST908Os44:
			case ST908Os51:
			case ST917Os51WithoutSeiralportExpander:
			case ST927:
				// The whole command string goes as a single argument, after a freshly generated
				// random UUID string.
				commands = new String[] { "/system/bin/senteragent", UUID.randomUUID().toString(), shellCommunicate };
				break;
			case ST308:
			case ST907:
				// sh -c lets the shell parse pipes, quoting and redirection inside the single
				// string.
				commands = new String[] { "sh", "-c", shellCommunicate };
				break;
			default:
				throw new IllegalStateException();
		}
		// Stdout and stderr are gathered into separate lists so the result lists all stdout lines
		// before all stderr lines, however they interleaved in time.
		final List<String> returnVal = new ArrayList<String>(), returnValStdout = new ArrayList<String>(), returnValSterr = new ArrayList<String>();
		try {
			// If exec throws IOException, control jumps to the outer catch and an empty list is
			// returned.
			p = Runtime.getRuntime().exec(commands);
			final BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
			final BufferedReader inError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
			// Both streams are drained on separate executor tasks, so the child cannot stall
			// writing to a full stderr pipe while only stdout is being read, or the reverse.
			final Future<?> submitStdout = CommonExecutorService.submit(new Runnable() {
				@Override
				public void run() {
					try {
						String line = null;
						while ((null != (line = in.readLine()))) {
							if (null != line) {
								if (shouldLogDetail) {
									DebugLog.logDetail(TAG, "postShellComm :", shellCommunicate, ":", line);
								}
								{
									// Each line becomes a message with what = 1 and the text under
									// the key Result; stderr lines use the same what and key, so a
									// receiver cannot tell the two streams apart.
									final Handler handlerMightBeNull = atomicHandler.get();
									if (null != handlerMightBeNull) {
										final Message msg = new Message();
										msg.what = 1;
										Bundle data = new Bundle();
										data.putString("Result", line);
										msg.setData(data);
										handlerMightBeNull.sendMessage(msg);
									}
								}
								// Only this task writes this list; the caller reads it after
								// Future.get returns, which makes the additions visible to it.
								returnValStdout.add(line);
							}
						}
					} catch (IOException e) {
						// A read failure ends this stream early; the lines gathered so far are
						// still returned.
						e.printStackTrace();
						if (shouldLogDetail) {
							DebugLog.logError(TAG, "postShellComm :", shellCommunicate, ":", e.toString());
						}
					}
				}
			});
			final Future<?> submitStderr = CommonExecutorService.submit(new Runnable() {
				@Override
				public void run() {
					try {
						String line = null;
						while ((null != (line = inError.readLine()))) {
							if (null != line) {
								if (shouldLogDetail) {
									DebugLog.logDetail(TAG, "postShellComm :err:", shellCommunicate, ":", line);
								}
								{
									final Handler handlerMightBeNull = atomicHandler.get();
									if (null != handlerMightBeNull) {
										final Message msg = new Message();
										msg.what = 1;
										Bundle data = new Bundle();
										data.putString("Result", line);
										msg.setData(data);
										handlerMightBeNull.sendMessage(msg);
									}
								}
								returnValSterr.add(line);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						if (shouldLogDetail) {
							DebugLog.logError(TAG, "postShellComm :err:", shellCommunicate, ":", e.toString());
						}
					}
				}
			});
			// 等待两个输出流读完; 被中断时从头重新等待, 结束后恢复中断状态
			boolean interrupted = false;
			// Example: if the caller is interrupted while waiting on stderr, the loop restarts; on
			// the next pass the already finished stdout future returns at once, so waiting resumes
			// on stderr.
			while (true) {
				try {
					submitStdout.get();
				} catch (InterruptedException e) {
					if (DebugLog.isDebugEnabled()) {
						e.printStackTrace();
					}
					interrupted = true;
					continue;
				} catch (ExecutionException e) {
					// A failed task is logged and treated as finished, so the method still returns
					// whatever was collected.
					e.printStackTrace();
				}
				try {
					submitStderr.get();
				} catch (InterruptedException e) {
					if (DebugLog.isDebugEnabled()) {
						e.printStackTrace();
					}
					interrupted = true;
					continue;
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
				break;
			}
			if (interrupted) {
				// Sets the interrupt flag again, since the catches cleared it, so callers further
				// up can still see the interrupt.
				Thread.currentThread().interrupt();
			}
			// This runs only after both streams reached end of file or failed, so no output is
			// still waiting to be read when the process is destroyed.
			p.destroy();
			p.getOutputStream().close();
			in.close();
			inError.close();
		} catch (IOException e) {
			e.printStackTrace();
			if (shouldLogDetail) {
				DebugLog.logError(TAG, "postShellComm :err:", shellCommunicate, ":", e);
			}
		}
		// Example: stdout lines a and b plus stderr line e give the list [a, b, e].
		returnVal.addAll(returnValStdout);
		returnVal.addAll(returnValSterr);
		if (shouldLogDetail) {
			DebugLog.logDetail(TAG, "postShellComm :" + shellCommunicate + " completed:expensed " + (SystemClock.elapsedRealtime() - beginTime) + "ms");
		}
		return returnVal;
	}

	/**
	 * Same flow as postShellComm, but it always runs through sh -c whatever the product, and it
	 * logs details only when the calling thread has called printLog(true).
	 */
	public static final List<String> postShellCommAsShell(final String shellCommunicate, final Handler receiver) {
		/**
		 * 获取是否显示详细日志
		 */
		final Boolean shouldLogDetail = new Callable<Boolean>() {

			@Override
			public Boolean call() {
				final Boolean returnVal0 = threadLogPermition.get(Thread.currentThread());
				// Unlike postShellComm, the fallback here is false, not shouldLogDetailDefault.
				return null == returnVal0 ? false : returnVal0;
			}
		}.call();

		if (shouldLogDetail) {
			DebugLog.logInfo(TAG, "postShellComm :", shellCommunicate);
		}
		final long beginTime;
		if (shouldLogDetail) {
			beginTime = SystemClock.elapsedRealtime();
		} else {
			beginTime = 0L;
		}
		final AtomicReference<Handler> atomicHandler = new AtomicReference<Handler>(receiver);
		final Process p;
		final String commands[] = new String[] { "sh", "-c", shellCommunicate };
		final List<String> returnVal = new ArrayList<String>(), returnValStdout = new ArrayList<String>(), returnValSterr = new ArrayList<String>();
		try {
			p = Runtime.getRuntime().exec(commands);
			final BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
			final BufferedReader inError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
			// Stream draining, Handler messages, interrupt handling and result order match
			// postShellComm.
			final Future<?> submitStdout = CommonExecutorService.submit(new Runnable() {
				@Override
				public void run() {
					try {
						String line = null;
						while ((null != (line = in.readLine()))) {
							if (null != line) {
								if (shouldLogDetail) {
									DebugLog.logDetail(TAG, "postShellComm :", shellCommunicate, ":", line);
								}
								{
									final Handler handlerMightBeNull = atomicHandler.get();
									if (null != handlerMightBeNull) {
										final Message msg = new Message();
										msg.what = 1;
										Bundle data = new Bundle();
										data.putString("Result", line);
										msg.setData(data);
										handlerMightBeNull.sendMessage(msg);
									}
								}
								returnValStdout.add(line);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						if (shouldLogDetail) {
							DebugLog.logError(TAG, "postShellComm :", shellCommunicate, ":", e.toString());
						}
					}
				}
			});
			final Future<?> submitStderr = CommonExecutorService.submit(new Runnable() {
				@Override
				public void run() {
					try {
						String line = null;
						while ((null != (line = inError.readLine()))) {
							if (null != line) {
								if (shouldLogDetail) {
									DebugLog.logDetail(TAG, "postShellComm :err:", shellCommunicate, ":", line);
								}
								{
									final Handler handlerMightBeNull = atomicHandler.get();
									if (null != handlerMightBeNull) {
										final Message msg = new Message();
										msg.what = 1;
										Bundle data = new Bundle();
										data.putString("Result", line);
										msg.setData(data);
										handlerMightBeNull.sendMessage(msg);
									}
								}
								returnValSterr.add(line);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						if (shouldLogDetail) {
							DebugLog.logError(TAG, "postShellComm :err:", shellCommunicate, ":", e.toString());
						}
					}
				}
			});
			// 等待两个输出流读完; 被中断时从头重新等待, 结束后恢复中断状态
			boolean interrupted = false;
			while (true) {
				try {
					submitStdout.get();
				} catch (InterruptedException e) {
					if (DebugLog.isDebugEnabled()) {
						e.printStackTrace();
					}
					interrupted = true;
					continue;
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
				try {
					submitStderr.get();
				} catch (InterruptedException e) {
					if (DebugLog.isDebugEnabled()) {
						e.printStackTrace();
					}
					interrupted = true;
					continue;
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
				break;
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
			p.destroy();
			p.getOutputStream().close();
			in.close();
			inError.close();
		} catch (IOException e) {
			e.printStackTrace();
			if (shouldLogDetail) {
				DebugLog.logError(TAG, "postShellComm :err:", shellCommunicate, ":", e);
			}
		}
		returnVal.addAll(returnValStdout);
		returnVal.addAll(returnValSterr);
		if (shouldLogDetail) {
			DebugLog.logDetail(TAG, "postShellComm :" + shellCommunicate + " completed:expensed " + (SystemClock.elapsedRealtime() - beginTime) + "ms");
		}
		return returnVal;
	}

	/**
	 * Log tag shared by every DebugLog call in both command methods.
	 */
	private static final String TAG = "CommShell";
}
