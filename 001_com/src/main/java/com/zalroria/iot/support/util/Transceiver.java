/*
 * Moves byte data between the app and a reader over one of two links: a connected Bluetooth socket
 * wrapped by DataConnectionSerialPortSimple, or a USB bulk interface opened by the public
 * constructor. startWork picks the link. With an open socket it runs a reading thread that polls
 * the socket and posts each chunk to a private HandlerThread, which delivers it with id 1;
 * stopWork ends both threads. Otherwise it runs a USB thread that reads 64-byte packets, joins a
 * long packet with the next one, and calls the listener with id 2 on that thread; closeDevice ends
 * it. transmite sends through the socket when a connector is set, else through writeOtgByte, which
 * frames short payloads with getFrameByBytes.
 */
package com.zalroria.iot.support.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import com.ralvivan.blueuhf.DebugLog;
import com.ralvivan.blueuhf.SerialPortCore;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Transceiver {
	static BluetoothSocket socket;
	private static final String TAG = "Transceiver";
	// 用户传过来的数据通道
	private DataConnectionAdapter mSerialPortWrapper;
	// 数据通道的接收工作线程
	private Thread readingThread;
	/**
	 * USB polling thread started by startWork. endUsbReading interrupts and joins it but does not
	 * clear this field, so a later startWork starts a new one only once this one has died.
	 */
	private Thread usbReadingThread;
	// 数据读取到后的分发工作条
	private Handler mDispatchHandler;
	// 数据分发的目标委员
	private ReceivedDataLisener mSerialPortLisener;
	// 数据分发的出错委员
	private ExceptionLisener mSerialPortExceptionLisener;

	/**
	 * USB handles set by the public constructor; the protected constructor used by
	 * TransceiverSimple leaves them null.
	 */
	private UsbManager usbManager = null;
	private UsbDevice usbDevice = null;
	private UsbInterface usbInterface = null;
	/**
	 * The endpoints and connection are static, so every instance shares them and they hold
	 * whatever the most recently built USB instance opened; readData, writeOtgByte and closeDevice
	 * use them through any instance.
	 */
	private static UsbEndpoint inEndpoint;
	private static UsbEndpoint outEndpoint;
	private static UsbDeviceConnection usbDeviceConnection;
	private byte[] neweffectivebyte;
	private byte[] finabyte;

	private int newnun;
	private int res;
	boolean isdayu64 = false;
	/**
	 * Reassembly state of the USB thread: m counts the packets of the current frame from 1, and
	 * list holds the bytes of a packet whose length byte was 63 or 64 until the next packet
	 * arrives.
	 */
	int m = 1;
	List<Byte> list = new ArrayList<Byte>();
	private int vendorId,productId;

	protected Transceiver() {

	}



	/**
	 * Takes interface 0 of the device, with endpoint 1 for output and endpoint 0 for input, then
	 * opens the device and claims the interface with force set, which detaches any kernel driver
	 * bound to it. No connector is set, so transmite goes to writeOtgByte and startWork takes the
	 * USB branch.
	 */
	public Transceiver(UsbManager usbManager, UsbDevice usbDevice) {
		this.usbManager = usbManager;
		this.usbDevice = usbDevice;
		usbInterface = this.usbDevice.getInterface(0);
		outEndpoint = usbInterface.getEndpoint(1);
		inEndpoint = usbInterface.getEndpoint(0);

		vendorId = usbDevice.getVendorId();
		productId = usbDevice.getProductId();
		usbDeviceConnection = this.usbManager.openDevice(usbDevice);
		usbDeviceConnection.claimInterface(usbInterface, true);

	}






	/**
	 * Called only from the TransceiverSimple constructors; a second call throws
	 * IllegalStateException, so the connector stays fixed for the object's life.
	 */
	protected final synchronized void setDataConnector(final DataConnectionAdapter serialport) {
		if (mSerialPortWrapper != null) {
			throw new IllegalStateException("DataConnector has been set");
		}
		mSerialPortWrapper = serialport;
	}

	protected DataConnectionAdapter getSerialPortWrapper() {
		return mSerialPortWrapper;
	}

	/**
	 * Starts a new HandlerThread and spins, yielding with sleep(0), until onLooperPrepared has run
	 * on it, so its Looper exists when the Handler is built. The thread lives until its looper is
	 * quit, which stopWork does.
	 */
	protected Handler getHandlerWithNewLooper() {
		final AtomicBoolean getted = new AtomicBoolean(false);
		final HandlerThread handlerThread = new HandlerThread("Transceiver") {

			@Override
			protected void onLooperPrepared() {
				getted.set(true);
			}
		};

		handlerThread.start();
		while (!getted.get()) {
			SystemClock.sleep(0);
		}
		return new Handler(handlerThread.getLooper());

	}

	public void setReceivedDataLisener(final ReceivedDataLisener serialPortLisener) {
		mSerialPortLisener = serialPortLisener;

	}

	protected ReceivedDataLisener getReceivedDataLisener() {
		return mSerialPortLisener;
	}

	public void setExceptionLisener(final ExceptionLisener serialPortExceptionLisener) {
		mSerialPortExceptionLisener = serialPortExceptionLisener;

	}

	protected ExceptionLisener getExceptionLisener() {
		return mSerialPortExceptionLisener;

	}

	/**
	 * With no connector, or one that is not open, this starts the USB reading thread and returns
	 * without a dispatch handler. That thread is not counted by isWorking and is not reached by
	 * stopWork; closeDevice ends it.
	 */
	public final synchronized Transceiver startWork() throws IOException {
		// A live dispatch thread means the Bluetooth path is already running; once stopWork has
		// joined that thread this check passes again, so the object can be restarted.
		if (mDispatchHandler != null && mDispatchHandler.getLooper().getThread().isAlive()) {
			throw new IllegalStateException("已经启用了");
		}

		// An absent or unopened connector selects the USB path; with newInstance() the socket is
		// null, isOpened is false, and this branch is taken too.
		if (mSerialPortWrapper == null || !mSerialPortWrapper.isOpened()) {
			// USB操作流程
			if (usbReadingThread != null && usbReadingThread.isAlive()) {
				return this;
			}
			// With a connector whose socket is not connected, the USB path goes ahead only if some
			// instance has opened the static USB connection.
			if (mSerialPortWrapper != null && usbDeviceConnection == null) {
				throw new IOException("has not been connected");
			}
			//启动一个线程来等待数据。
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					Log.e("TAG", "准备接收OTG数据");
					// The interrupt flag is checked only between transfers, and readData may block
					// for up to 3000 ms, so ending this thread can take that long.
					while (!Thread.currentThread().isInterrupted()) {
						byte[] readByte = new byte[64];
						Arrays.fill(readByte, (byte) 0);
						readData(readByte);
						// The buffer is zeroed before each read, so a timed-out transfer leaves a
						// length byte of 0 and is skipped. The length is the signed last byte:
						// values above 127 read as negative and are skipped too, and a length of
						// 64 copies the length byte itself into the payload.
						int newlength = (int) readByte[63];   //readByte被填充了整个缓冲区。
						if (newlength > 0 && newlength <= readByte.length) {
							final byte[] neweffectivebyte = new byte[newlength];

							for (int i = 0; i < newlength; i++) {
								neweffectivebyte[i] = readByte[i];
							}

							//解析数据
							//如果末尾不是0而且长度是64，我们将假设该帧太长。
							//处理长帧的问题。



							m++;
							// m is 2 here for the first packet of a frame. A length under 63 is a
							// whole frame and is delivered at once; 63 or 64 marks a long frame,
							// whose bytes go into the empty list while m stays 2, so the next
							// packet gets appended. Example: a packet with length byte 63 followed
							// by one with 5 yields a single 68-byte delivery.
							if (m%2== 0) {
								if (newlength < 63) {
									Log.e("TAG", "OTG接收到的需解析数据-1->" + BytesTools.hexStringOf(neweffectivebyte) + "---------" + newlength + "----------" + neweffectivebyte.length);
									if (mSerialPortLisener != null) {
										if (neweffectivebyte.length >0) {
											mSerialPortLisener.onNewDataReceived(neweffectivebyte, 2);
										}

									}
									// After this reset m is 1, so the block below runs as well,
									// but with an empty list it builds a zero-length array and
									// delivers nothing.
									m = 1;
									list.clear();
								} else {
									for (int i = 0; i < newlength; i++) {
										list.add(i, neweffectivebyte[i]);
									}
								}
							}

							// Reached with m at 3 for the packet after a long one: its bytes are
							// appended to the held ones, the joined frame is delivered with id 2
							// on this thread, and the state is reset.
							if (m%2 != 0) {
								for (int i = 0; i < newlength; i++) {
									// This size check makes appending a no-op when nothing is
									// held, which is the case after a short frame has reset the
									// state above.
									if (list.size() > 0) {
										list.add(list.size(), neweffectivebyte[i]);
									}
								}
								finabyte = new byte[list.size()];
								for (int i = 0; i < list.size(); i++) {
									finabyte[i] = list.get(i);
								}

								Log.e("TAG", "OTG接收到的需解析数据-2->" + BytesTools.hexStringOf(finabyte) + "---------" + newlength + "----------" + finabyte.length);
								if (mSerialPortLisener != null) {
									if (finabyte.length>0){
										mSerialPortLisener.onNewDataReceived(finabyte, 2);
									}
								}
								m = 1;
								list.clear();
							}
						}
					}

				}
			});
			usbReadingThread = thread;
			thread.start();

			return this;
		}

		// Bluetooth path: the dispatch thread is created first, so the reading thread can post to
		// it from its first read. open() only reports whether the socket is connected; it does not
		// connect it.
		mDispatchHandler = getHandlerWithNewLooper();
		// 记录这个分发Handler
		final Handler mDispatchHandlerInThread = mDispatchHandler;
		mSerialPortWrapper.open();
		// 启动接收数据的线程，并把数据放心的分发出去
		readingThread = new Thread() {

			@Override
			public void run() {
				if (DebugLog.isEnabled()) {
					DebugLog.verbose(TAG, "Transceiver:readingThread launched");
				}
				// thisThread is the thread that waitForReading checks for interrupts, which is how
				// stopWork's interrupt ends this loop. The field is assigned before start(), so it
				// names this thread.
				final Thread thisThread = readingThread;

				try {
					while (true) {
						// 等待数据
						DebugLog.error("TAG", "PRE");
						// Polls until bytes are available. With Integer.MAX_VALUE the deadline is
						// about 24.8 days away, and the boolean result is ignored, so a timeout
						// would lead to an empty read being posted.
						mSerialPortWrapper.waitForReading(thisThread, Integer.MAX_VALUE);
						DebugLog.error("TAG", "POST");
						// 读取数据
						final byte[] bs = mSerialPortWrapper.read();

						if (DebugLog.isEnabled()) {
							DebugLog.verbose(TAG, "Transceiver:readingThread NewDataReceived[" + bs.length + "]" + BytesTools.hexStringOf(bs));
						}

						// 记录手头的分发委员
						final ReceivedDataLisener lisener = mSerialPortLisener;

						// 分发

						if (mDispatchHandlerInThread.getLooper().getThread().isAlive()) {
							mDispatchHandlerInThread.post(new Runnable() {
								@Override
								public void run() {
									if (DebugLog.isEnabled()) {
										DebugLog.verbose(TAG, "Transceiver:dispatch:[" + bs.length + "]" + BytesTools.hexStringOf(bs));
									}

									try {
										DebugLog.verbose("BarcodeScannerModleWorkerMotorolaOn9x7", "lisener.onNewDataReceived(bs)");
										DebugLog.error("Transceiver", "Received " + BytesTools.hexStringOf(bs));
										lisener.onNewDataReceived(bs, 1);
									} catch (Exception e2) {
										e2.printStackTrace();
									}
									// Clears any interrupt flag on the dispatch thread after each
									// delivery, so an interrupt raised inside a listener does not
									// carry into the next message.
									Thread.interrupted();
								}
							});
						} else {
							if (DebugLog.isEnabled()) {
								DebugLog.error(TAG, "Transceiver:readingThread check out the dispatcher has been quit");
							}
							break;
						}
					}

				} catch (final InterruptedException e1) {
					if (DebugLog.isEnabled()) {
						DebugLog.verbose(TAG, e1);
					}
					if (DebugLog.isEnabled()) {
						DebugLog.debug(TAG, "Transceiver:readingThread interrupted");
					}
				} catch (final Exception e1) {
					if (DebugLog.isEnabled()) {
						e1.printStackTrace();
					}
					final ExceptionLisener exceptionLisener = mSerialPortExceptionLisener;
					if (exceptionLisener != null) {
						exceptionLisener.onExceptionOccured(e1);
					} else {
						e1.printStackTrace();
					}
				}

				if (DebugLog.isEnabled()) {
					DebugLog.info(TAG, "Transceiver:readingThread quit");
				}
			}
		};

		readingThread.start();

		return this;
	}

	/**
	 * True only while the Bluetooth reading thread and its dispatch thread are both alive and the
	 * reader has not been interrupted; the USB thread never counts.
	 */
	public boolean isWorking() {
		final Thread thread = readingThread;
		final Handler handler = mDispatchHandler;
		return thread != null && thread.isAlive() && !thread.isInterrupted() && handler != null && handler.getLooper().getThread().isAlive();
	}

	/**
	 * Interrupts and joins the reading thread before quitting the dispatch looper, so the reader
	 * cannot post to a queue that is being torn down. Both joins retry on interruption and restore
	 * the caller's interrupt flag at the end. Looper.quit drops messages still queued, so chunks
	 * already read but not yet delivered are lost. The USB thread keeps running.
	 */
	public final synchronized Transceiver stopWork() {
		final Thread thread = readingThread;
		if (thread != null) {
			// 中断读取流程
			thread.interrupt();

			// 等待读取线程结束，期间的中断推迟到结束后再恢复
			boolean interrupted = Thread.interrupted();
			while (true) {
				try {
					thread.join();
					break;
				} catch (InterruptedException e1) {
					if (DebugLog.isEnabled()) {
						e1.printStackTrace();
					}
					interrupted = true;
				}
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		}

		// 中断分发流程
		final Handler handler = mDispatchHandler;
		if (handler != null) {
			// 停止分发队列的消息
			handler.getLooper().quit();
			boolean interrupted = Thread.interrupted();
			while (true) {
				try {
					handler.getLooper().getThread().join();
					break;
				} catch (InterruptedException e1) {
					if (DebugLog.isEnabled()) {
						e1.printStackTrace();
					}
					interrupted = true;
				}
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}

		}

		return this;
	}

	/**
	 * Null or empty input is ignored. Objects made through newInstance always have a connector and
	 * so always write to the socket; only the public USB constructor leads to writeOtgByte.
	 * Because the method is synchronized, concurrent transmite calls do not interleave on one
	 * link.
	 */
	public synchronized void transmite(byte[] bytes) throws IOException {

		if (bytes == null || bytes.length == 0) {
			return;
		}
		if (DebugLog.isEnabled()) {
			DebugLog.verbose(TAG, "Transceiver:transmite " + BytesTools.hexStringOf(bytes));
		}
		if (mSerialPortWrapper != null) {
			mSerialPortWrapper.write(bytes);
		} else {
			writeOtgByte(bytes);
		}

	}

	public static final Transceiver newInstance(String device, BluetoothDevice dd, BluetoothSocket ss) {
		return new TransceiverSimple(device, dd, ss);
	}

	public static final Transceiver newInstance() {
		return new TransceiverSimple();
	}

	/**
	 * Wraps a Bluetooth socket as the connector; the serial options are left at 0 and null.
	 */
	private final static class TransceiverSimple extends Transceiver {
		public TransceiverSimple(String device, BluetoothDevice dd, BluetoothSocket ss) {
			setDataConnector(DataConnectionAdapter.DataConnectionSerialPortSimple.newInstanceOf(device, dd, ss));
		}

		public TransceiverSimple() {
			setDataConnector(DataConnectionAdapter.DataConnectionSerialPortSimple.newInstanceOf());
		}
	}

	/**
	 * id tells the source: 1 for Bluetooth chunks delivered on the dispatch thread, 2 for USB
	 * frames delivered on the USB reading thread.
	 */
	public static interface ReceivedDataLisener {
		public void onNewDataReceived(byte[] newData, int id);
	}

	public static interface ExceptionLisener {
		public void onExceptionOccured(Exception e);
	}

	private static abstract class DataConnectionAdapter {
		protected abstract void close();

		protected abstract boolean open() throws IOException, IllegalStateException;

		protected abstract boolean isOpened();

		protected abstract byte[] read() throws IOException, IllegalStateException;

		protected abstract void write(byte[] bytes) throws IOException, IllegalStateException;

		protected abstract boolean waitForReading(Thread thisThread, int i) throws IllegalStateException, InterruptedException, IOException;

		public static final class DataConnectionSerialPortSimple extends DataConnectionAdapter {
			private static final String TAG = "Transceiver:DataConnectionSerialPortSimple";
			private final String blueaddress;
			private final int parameterBandrate;
			private final int parameterFlags;
			private final SerialPortCore.PortOptions.DataSize parameterCsize;
			private final SerialPortCore.PortOptions.Parity parameterParity;
			private final SerialPortCore.PortOptions.StopBits parameterStopBits;
			private FileInputStream mFileInputStream;
			private FileOutputStream mFileOutputStream;
			private FileDescriptor mFileDescriptor;
			private final BluetoothDevice bluetoothDevice;
			private final BluetoothSocket socket;

			private DataConnectionSerialPortSimple(String blueaddress, int parameterBandrate, int parameterFlags, SerialPortCore.PortOptions.DataSize parameterCsize, SerialPortCore.PortOptions.Parity parameterParity, SerialPortCore.PortOptions.StopBits parameterStopBits, BluetoothDevice dd, BluetoothSocket ss) {
				this.blueaddress = blueaddress;
				this.parameterBandrate = parameterBandrate;
				this.parameterFlags = parameterFlags;
				this.parameterCsize = parameterCsize;
				this.parameterParity = parameterParity;
				this.parameterStopBits = parameterStopBits;
				bluetoothDevice = dd;
				socket = ss;

			}

			public static final DataConnectionSerialPortSimple newInstanceOf() {
				return newInstanceOf(null, null, null);
			}

			public static final DataConnectionSerialPortSimple newInstanceOf(String blueaddress, BluetoothDevice dd, BluetoothSocket ss) {
				return newInstanceOf(blueaddress, 0, 0, null, null, null, dd, ss);

			}

			public static final DataConnectionSerialPortSimple newInstanceOf(String blueaddress, int parameterBandrate, int parameterFlags, SerialPortCore.PortOptions.DataSize parameterCsize, SerialPortCore.PortOptions.Parity parameterParity, SerialPortCore.PortOptions.StopBits parameterStopBits, BluetoothDevice d, BluetoothSocket ss) {
				return new DataConnectionSerialPortSimple(blueaddress, parameterBandrate, parameterFlags, parameterCsize, parameterParity, parameterStopBits, d, ss);
			}

			@Override
			protected synchronized boolean open() throws IOException, IllegalStateException {
				// Reports the socket's current state only; it never connects.
				if (socket.isConnected()) {
					Log.e("TAG", "连接成功");
					return true;
				} else {
					Log.e("TAG", "连接不成功");
					return false;
				}

			}

			@Override
			protected synchronized boolean isOpened() {
				if (socket != null) {
					return socket.isConnected();
				} else {
					return false;
				}
			}

			@Override
			protected synchronized void close() {

			}

			//读数据

			@Override
			protected synchronized byte[] read() throws IOException, IllegalStateException {
				if (!isOpened()) {
					throw new IllegalStateException("has not been connected");
				}
				if (socket == null) {
					throw new NullPointerException("socket 为空");
				}

				// Reads only what available() reports, so each call returns at most that many
				// bytes, or an empty array when nothing is waiting.
				int length = socket.getInputStream().available();
				if (length > 0) {
					final byte[] buffer = new byte[length];
					socket.getInputStream().read(buffer);

					if (DebugLog.isEnabled()) {
						String text = "read: " + " time:" + SystemClock.elapsedRealtime() + " length:" + length;
						// The log level rises in steps of 50 bytes: for example, 120 bytes gives 2
						// and is logged at debug, and 500 gives 10 and is logged at error.
						switch (length / 50) {
							case 0: {
								DebugLog.verbose(TAG, text);
								break;
							}
							case 1:
							case 2: {
								DebugLog.debug(TAG, text);
								break;
							}
							case 3:
							case 4:
							case 5: {
								DebugLog.info(TAG, text);
								break;
							}
							case 6:
							case 7:
							case 8:
							case 9: {
								DebugLog.warn(TAG, text);
								break;
							}
							default:
								DebugLog.error(TAG, text);
						}
					}
					return buffer;
				} else {
					return new byte[]{};

				}
			}

			@Override
			protected void write(byte[] bytes) throws IOException, IllegalStateException {
				DebugLog.error(TAG, "Transceiver:transmite " + BytesTools.hexStringOf(bytes));
				if (!isOpened()) {
					throw new IllegalStateException("has not been conected");
				}

				DebugLog.error(TAG, "Transceiver:transmite final " + BytesTools.hexStringOf(bytes));
				socket.getOutputStream().write(bytes);
				socket.getOutputStream().flush();
			}

			@Override
			protected boolean waitForReading(Thread thread, int miniseconds) throws IllegalStateException, InterruptedException, IOException {

				// waitTimeByMs is a deadline, not a duration: the start time plus the wait,
				// computed in long arithmetic so that Integer.MAX_VALUE does not overflow.
				final long waitingBeginTime = SystemClock.elapsedRealtime();
				final long waitTimeByMs = waitingBeginTime + miniseconds;

				int waibyte = 0;
				// Polls every 10 ms. An interrupt on the given thread throws InterruptedException,
				// a negative available() throws IOException, any available byte returns true, and
				// passing the deadline returns false. With a null socket waibyte stays 0, and the
				// loop runs until the deadline.
				while (true) {
					if (thread.isInterrupted()) {
						throw new InterruptedException();
					}
					if (socket != null) {
						waibyte = socket.getInputStream().available();
					}

					if (waibyte < 0) {
						throw new IOException("has not been opened or has been cloased ");
					}

					if (waibyte > 0) {
						return true;
					}
					if (SystemClock.elapsedRealtime() > waitTimeByMs) {

						return false;
					}
					Thread.sleep(10);
				}
			}
		}

	}

	public int readData(byte[] readByte) {
		// Blocks up to 3000 ms for one bulk transfer into the whole buffer. The USB thread ignores
		// the returned count, or negative error, and reads the length from the last byte instead.
		return usbDeviceConnection.bulkTransfer(inEndpoint, readByte, readByte.length, 3000);


	}

	/**
	 * Ends the USB thread before closing the connection, so no transfer runs on a closed
	 * connection. The connection is static, so this closes it for every instance.
	 */
	public synchronized void closeDevice() {
		endUsbReading();
		usbDeviceConnection.close();
	}

	private void endUsbReading() {
		final Thread thread = usbReadingThread;
		if (thread == null) {
			return;
		}
		thread.interrupt();
		// When called from the USB thread itself, joining would wait forever, so it only sets the
		// interrupt and returns.
		if (thread == Thread.currentThread()) {
			return;
		}
		// Waits for the thread to end even if this caller is interrupted meanwhile; the caller's
		// interrupt flag is restored afterwards.
		Uninterruptibles.attemptUninterruptibly(new Uninterruptibles.AttemptionRun() {
			@Override
			public void run() throws InterruptedException {
				thread.join();
			}
		});
	}



	public static byte[] getFrameByBytes(byte[] parameterBytes) {


		// The frame is header 127, a count byte, the options byte, the payload, then a checksum,
		// so it is 4 bytes longer than the payload. Example: payload 01 02 gives 7F 04 20 01 02
		// 5A, where 5A is the negation of 166, the sum of the first five bytes.
		byte[] frame = new byte[parameterBytes.length + 3 + 1];

		byte options = BitToByte("00100000");

		//构造有效的帧：帧头、长度字节、选项字节、数据，最后是校验和。
		frame[0] = (byte) 127;
		// The count is the payload length plus 2, truncated to a byte, so payloads over 253 bytes
		// wrap; writeOtgByte only frames payloads under 64 bytes.
		frame[1] = (byte) (parameterBytes.length + 1 + 1);
		frame[2] = options;
		System.arraycopy(parameterBytes, 0, frame, 3, parameterBytes.length);

		frame[frame.length - 1] = CheckSum(frame, frame.length - 1);

		return frame;
	}


	/**
	 * Parses a 4- or 8-character binary string; other lengths or null give 0, and characters other
	 * than 0 and 1 make parseInt throw NumberFormatException. An 8-character string with a leading
	 * 1 is taken as negative: 10000001 gives 129 - 256 = -127.
	 */
	public static byte BitToByte(String byteStr) {
		int re, len;
		if (byteStr == null) {
			return 0;
		}
		len = byteStr.length();
		if (len != 4 && len != 8) {
			return 0;
		}
		if (len == 8) {

			if (byteStr.charAt(0) == '0') {
				re = Integer.parseInt(byteStr, 2);
			} else // 负数
			{
				re = Integer.parseInt(byteStr, 2) - 256;
			}
		} else {
			re = Integer.parseInt(byteStr, 2);
		}
		return (byte) re;
	}


	//计算校对和：
	private static byte CheckSum(byte[] parameterBytes, int count) {
		// Sums the first count bytes with byte wraparound and returns the two's-complement
		// negation, so adding every byte of the frame, checksum included, gives 0 modulo 256.
		byte data = 0;
		for (int i = 0; i < count; i++) {
			data = (byte) (data + parameterBytes[i]);
		}
		data = (byte) (~data + 1);

		return data;
	}

	/**
	 * Each call sends one zero-padded 64-byte packet, or whole 64-byte packets when the data is
	 * longer. Input under 64 bytes that does not start with 127 is framed first. Input starting
	 * with 127 is sent as given.
	 */
	public void writeOtgByte(byte[] bytes) {
		//将字节数组bytes转化为指定格式的字符串
		Log.e("TAG", "原始发送数据-->" + BytesTools.hexStringOf(bytes));
		// Data goes out in one bulk transfer whose size is a multiple of 64, zero-padded after the
		// data.
		byte[] realSend = new byte[64];
		byte[] arraySend = new byte[64];

		Arrays.fill(realSend, (byte) 0);
		Arrays.fill(arraySend, (byte) 0);


		if (bytes != null) {    //如果字节数组不为空
			if (bytes.length < 64) {   //发送的数据长度小于64
				// Precondition: bytes must be non-empty here because bytes[0] is read; transmite
				// filters out empty input.
				if (bytes[0] != (byte) 127) {    //判断字节数组的第0位 不等于 帧头127
					// the parameterBytes is not a effective parameterBytes
					bytes = getFrameByBytes(bytes);            //在这里组帧
				}
			}
			if (bytes.length > arraySend.length) {
				// Rounds up to a whole number of 64-byte packets: a 70-byte input gives 128, with
				// the last 58 bytes zero.
				arraySend = new byte[(bytes.length + 63) / 64 * 64];
			}
			for (int i = 0; i < bytes.length; i++) {
				arraySend[i] = bytes[i];
			}
			Log.e("TAG", "发之前--->" + BytesTools.hexStringOf(arraySend));
			// The transfer result, a byte count or negative on failure, is only logged and is not
			// reported to the caller.
			int res = usbDeviceConnection.bulkTransfer(outEndpoint, arraySend, arraySend.length, 3000);
			Log.e("TAG", "发之后--->" + res);

		}
	}

}
