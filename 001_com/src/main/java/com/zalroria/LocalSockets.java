/*
 * Runs an Android local-socket server and client that exchange raw byte chunks and report events
 * through listener callbacks. On the server, one thread accepts connections and registers each in
 * a shared table under an integer id. A second thread polls every registered descriptor with
 * select, reads what is available, and either delivers it or drops the client when a readable
 * descriptor has nothing to read. On the client, connect opens one socket and starts a daemon
 * thread that does the same on its single descriptor. Both sides open a CounterLock on a guard
 * path built from the same address name; server start needs it not acquired and client connect
 * needs it acquired.
 */
package com.zalroria;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.ralvivan.blueuhf.DebugLog;
import com.ralvivan.blueuhf.SerialPort;
import com.zalroria.iot.support.util.BytesTools;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

final class LocalSockets {

    /**
     * Both callers pass 1000 as the timeout. Both treat a null result as a select failure and an
     * empty array as nothing readable yet.
     */
    protected static final FileDescriptor[] select(int timeout, FileDescriptor... f) {
        return SerialPort.selectReadable(timeout, f);
    }

    /**
     * The server and client build the path from the same address name, so they open the lock on
     * the same path. For example, "svc" gives "svc___.guard".
     */
    private static final String guardPathOf(String addressName) {
        return addressName + "___" + ".guard";
    }

    /**
     * The two threads are fields created once, and stop never clears serverSocket. Because of
     * this, an instance can be started only once: a second start throws IllegalStateException
     * before any thread is touched.
     */
    public static final class LocalServer {

        private static final String logTag = "LcServerBase";

        /**
         * This table is written by the accept thread and read by the read thread and by callers of
         * send3 and clientIds. Its methods synchronize on the table itself, not on the server.
         */
        protected final ClientTable clients = new ClientTable();;

        private final String name;
        private LocalServerSocket serverSocket;
        private final CounterLock lock;
        private final ServerListener listener;
        /**
         * The read thread sleeps this long when there are no clients or select reports nothing
         * readable. Zero is allowed, since the constructor rejects only negative values.
         */
        private final int pollIntervalMs;//数据收取轮询间隔.
        private final Thread acceptThread = new Thread() {
            @Override
            public void run() {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(logTag, "acceptingThread in");
                }
                // start assigns serverSocket before it starts this thread, so the captured
                // reference is the bound socket.
                final LocalServerSocket server = serverSocket;
                try {
                    // The counter only moves forward. With ids 0 and 1 in use and the counter at
                    // 0, the scan stops at 2, registers 2, and continues from 3. An id freed below
                    // the counter, such as 0 after a disconnect, is not handed out again.
                    int idCounter = 0;
                    while (true) {
                        //接受客户端
                        LocalSocket client = server.accept();
                        //确定最小的未用id
                        while (clients.byId.containsKey(idCounter) && !isInterrupted()) {
                            idCounter++;
                        }
                        clients.add(client, idCounter);
                        if (isInterrupted()) {
                            return;
                        }
                        if (DebugLog.isEnabled()) {
                            DebugLog.debug(logTag, "new client connected:" + idCounter);
                        }

                        //通知接入
                        listener.onConnected(idCounter);

                        //在第一个未用id+1处继续计数.
                        idCounter++;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (!isInterrupted()) {
                        listener.onError(e);
                    }
                } finally {
                    // The server socket is closed on every exit path, including the interrupted
                    // return inside the loop.
                    try {
                        server.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        private final Thread readThread = new Thread() {
            @Override
            public void run() {
                try {

                    if (DebugLog.isEnabled()) {
                        DebugLog.debug(logTag, "readingThread in");
                    }

                    while (!isInterrupted()) {

                        // A fresh snapshot is taken on each pass, so clients added by the accept
                        // thread are included from the next select onward.
                        FileDescriptor[] fs = clients.fileDescriptors();

                        if (fs == null || fs.length == 0) {
                            sleep(pollIntervalMs);
                            continue;
                        }

                        //用select同时轮询所有流句柄是否可读
                        FileDescriptor[] readFs = LocalSockets.select
                                (1000, fs);

                        // A failed select and an empty result are handled the same way: wait one
                        // poll interval and try again.
                        if (readFs == null) {
                            sleep(pollIntervalMs);
                            continue;
                        } else if (readFs.length == 0) {
                            sleep(pollIntervalMs);
                            continue;
                        }

                        for (int i = 0; i < readFs.length; i++) {
                            try {
                                // The client may have been removed after the snapshot was taken.
                                // In that case there is no stream and the descriptor is skipped.
                                InputStream in = clients.streamOf(readFs[i]);
                                if (in == null) {
                                    continue;
                                }
                                // A descriptor reported readable with zero bytes available means
                                // the peer has closed. onDisconnected is called before remove
                                // because idOf still resolves the id at that point. After remove,
                                // idOf returns null, and unboxing it into the int parameter would
                                // throw.
                                if (in.available() <= 0) { // disconnected
                                    listener.onDisconnected
                                            (clients.idOf(in));
                                    clients.remove(in);
                                } else {
                                    // The buffer is sized to the bytes available at this moment,
                                    // and the whole array is handed to onData.
                                    byte[] b = new byte[in.available()];
                                    in.read(b);
                                    if (DebugLog.isEnabled()) {
                                        DebugLog.verbose(logTag, "读到一些数：" + BytesTools.hexStringOf(b));
                                    }
                                    listener.onData
                                            (clients.idOf(in), b);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // This is reached when the loop sees the interrupt flag. Every client socket
                    // is closed and the table is emptied.
                    clients.closeAll();

                } catch (InterruptedException e) {
                    if (DebugLog.isEnabled()) {
                        e.printStackTrace();
                    }
                    clients.closeAll();
                }
            }
        };

        /**
         * A null name or a negative interval throws IllegalArgumentException, while a null
         * listener throws NullPointerException. The guard lock is opened here, before start.
         */
        LocalServer(String name, int pollIntervalMs, ServerListener l) {
            if (name == null) {
                throw new IllegalArgumentException();
            } else if (pollIntervalMs < 0) {
                throw new IllegalArgumentException();
            } else if (l == null) {
                throw new NullPointerException();
            }

            this.name = name;
            this.pollIntervalMs = pollIntervalMs;
            this.listener = l;

            this.lock = CounterLock.openThreadLock(guardPathOf(name));
        }

        /**
         * 当且仅当服务未开启
         */
        public synchronized boolean isStopped() {
            return serverSocket == null;
        }

        /**
         * 开启服务
         *
         * @throws IllegalStateException service already started
         * @throws IOException           address lock already acquired
         */
        public final synchronized void start()
                throws IOException {

            if (this.serverSocket != null) {
                throw new IllegalStateException
                        ();
            } else if (this.listener == null) {
                throw new IllegalStateException
                        ();
            } else if (this.lock.isAcquired()) {
                throw new IOException
                        ();
            }

            this.lock.unlock();

            //prepare  serverSocket
            this.serverSocket = new LocalServerSocket(this.name);

            this.acceptThread.start();//开启接受线程.
            this.readThread.start();//开启读取线程.
        }

        /**
         * 获得所有连接客户端ids 复制
         */
        public int[] clientIds() {
            final Set<Integer> idset = this.clients.byId.keySet();
            //去null
            idset.remove(null);
            final Integer[] idsarray = idset.toArray(new Integer[0]);
            final int[] rr = new int[idsarray.length];
            for (int i = 0; i < rr.length; i++) {
                rr[i] = idsarray[i];
            }
            return rr;
        }

        /**
         * 服务是否运行中; 两线程状态不一致时强制停止服务
         */
        public final synchronized boolean isRunning() {
            if (this.serverSocket == null) { // server not started
                return false;
            }
            if (this.isAcceptAlive() != this.isReadAlive()) { // threads in inconsistent state
                this.stop(); // force close server
            }
            if (this.isAcceptAlive() && this.isReadAlive()) {
                return true;
            }
            return false;
        }

        /**
         * 1.中断接连接线程,
         * 2.关闭serverSocket,
         * 3.中断读线程
         * 4.释放锁
         */
        public final synchronized void stop() {
            this.acceptThread.interrupt();  // notify the execution thread to stop, though just only the flag bit set

            unblockAccept();

            if (this.serverSocket != null) {
                try {
                    this.serverSocket.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            this.readThread.interrupt();

            this.lock.releaseAll();
        }

        /**
         * 解阻塞于accept: 连接一次本服务地址后立即关闭
         */
        private void unblockAccept() {
            LocalSocket socket = new LocalSocket();
            try {
                socket.connect(new LocalSocketAddress(this.name));

                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         *
         * @param connectionId connection identifier
         * @param data         sending data
         */
        public final synchronized void send3(int connectionId, byte[] data)
                throws IOException {
            OutputStream o = clients.outputOf(connectionId);
            if (o == null) {
                throw new IllegalStateException();
            } else {
                o.write(data);
            }
        }

        /**
         * whether accepting thread is working
         *
         * @return true if working
         */
        public final synchronized boolean isAcceptAlive() {
            return this.acceptThread.isAlive()
                    &&
                    !this.acceptThread.isInterrupted();
        }

        /**
         * whether reading thread is working
         *
         * @return true if working
         */
        public final synchronized boolean isReadAlive() {
            // As with isAcceptAlive, an interrupted but still running read thread counts as not
            // working.
            return this.readThread.isAlive()
                    &&
                    !this.readThread.isInterrupted();
        }

        /**
         * Four maps index the same entries by socket, id, descriptor and input stream. add and
         * remove update all four together, so a lookup by any key finds the same entry.
         */
        static final class ClientTable {
            private final
            HashMap<LocalSocket, ClientEntry> bySocket = new HashMap<LocalSocket, ClientEntry>();
            private final
            HashMap<Integer, ClientEntry> byId = new HashMap<Integer, ClientEntry>();
            private final
            HashMap<FileDescriptor, ClientEntry>
                    byFd = new HashMap<FileDescriptor, ClientEntry>();
            private final
            HashMap<InputStream, ClientEntry> byStream = new HashMap<InputStream, ClientEntry>();

            /**
             * The descriptor and streams are fetched once and stored. The same objects are later
             * used as keys by the read thread and by idOf. Adding an id that already exists
             * replaces the entry that byId holds for it.
             */
            public synchronized void add(LocalSocket socket, int id)
                    throws IOException {
                ClientEntry e = new ClientEntry
                        (socket, id, socket.getFileDescriptor(), socket.getInputStream(), socket.getOutputStream());
                bySocket.put(socket, e);
                byId.put(e.id, e);
                byFd.put(e.fd, e);
                byStream.put(e.input, e);
            }

            /**
             * This returns null for a stream that is not registered, such as one removed by
             * another thread.
             */
            public synchronized Integer idOf(InputStream input) {
                if (byStream.containsKey(input)) {
                    return byStream.get(input).id;
                } else {
                    return null;
                }
            }

            /**
             * The result is a new array that is never null. It is empty when there are no clients,
             * which the read thread checks for.
             */
            public synchronized FileDescriptor[] fileDescriptors() {
                Set<FileDescriptor> s = byFd.keySet();
                FileDescriptor[] presult = new FileDescriptor[s.size()];
                Iterator<FileDescriptor> fit = s.iterator();
                int i = 0;
                while (fit.hasNext()) {
                    presult[i] = fit.next();
                    i++;
                }
                return presult;
            }

            public synchronized InputStream streamOf(FileDescriptor fd) {
                if (byFd.containsKey(fd)) {
                    return byFd.get(fd).input;
                } else {
                    return null;
                }
            }

            public synchronized OutputStream outputOf(int connectionId) {
                if (byId.containsKey(connectionId)) {
                    return byId.get(connectionId).output;
                } else {
                    return null;
                }
            }

            /**
             * An unknown stream is ignored. Otherwise the socket is closed, then the entry is
             * dropped from all four maps, even if the close failed.
             */
            public synchronized void remove(InputStream input) {
                ClientEntry e = byStream.get(input);
                if (e == null) {
                    return;
                }
                if (e != null && e.socket != null) {
                    try {
                        e.socket.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                bySocket.remove(e.socket);
                byId.remove(e.id);
                byFd.remove(e.fd);
                byStream.remove(e.input);
            }

            /**
             * The sockets are copied out before closing. Close failures are logged, and all four
             * maps are cleared regardless.
             */
            public synchronized void closeAll() {
                LocalSocket[] sockets = bySocket.keySet().toArray(new LocalSocket[0]);
                for (int i = 0; i < sockets.length; i++) {
                    try {
                        sockets[i].close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                bySocket.clear();
                byId.clear();
                byFd.clear();
                byStream.clear();
            }

            /**
             * Equality compares hashes first as a quick reject, then the type, then every field by
             * reference. The hash is the sum of the four object hashes; the id is not included. It
             * is cached on first use, which is valid because every field it reads is final.
             */
            private static final class ClientEntry {
                private final FileDescriptor fd;
                private final InputStream input;
                private final LocalSocket socket;
                private final int id;
                private final OutputStream output;
                private Integer cachedHash;

                public ClientEntry(LocalSocket socket, int id, FileDescriptor fd, InputStream input, OutputStream output) {
                    this.socket = socket;
                    this.id = id;
                    this.fd = fd;
                    this.input = input;
                    this.output = output;
                }

                @Override
                public boolean equals(Object o) {
                    if (o == null) {
                        return false;
                    } else if (this.hashCode() != o.hashCode()) {
                        return false;
                    } else if (!(o instanceof ClientEntry)) {
                        return false;
                    }
                    ClientEntry e = ClientEntry.class.cast(o);
                    return this.fd == e.fd
                            && this.id == e.id
                            && this.input == e.input
                            && this.socket == e.socket
                            && this.output == e.output
                            ;
                }

                @Override
                public int hashCode() {
                    if (this.cachedHash == null) {
                        this.cachedHash = fd.hashCode();
                        this.cachedHash += input.hashCode();
                        this.cachedHash += socket.hashCode();
                        this.cachedHash += output.hashCode();
                    }
                    return this.cachedHash;
                }
            }
        }


        /**
         * onConnected and onError are called on the accept thread, and onData and onDisconnected
         * on the read thread. They never run on the thread that called start, so implementations
         * must be ready for concurrent calls.
         */
        public interface ServerListener {
            void onConnected(int connectionId);

            void onData(int connectionId, byte[] data);

            void onDisconnected(int connectionId);

            void onError(Exception e);
        }
    }

    /**
     * connect sets readThread and nothing ever clears it. Because of this, only one successful
     * connect is possible per instance, even after disconnect.
     */
    public static final class LocalClient {
        private static final String logTag = "LcClientBase";


        private final int timeoutMs = 10;
        private final String name;
        private final CounterLock lock;

        private LocalSocket socket;


        /**
         * 读取线程
         */
        private Thread readThread;

        /**
         * 指定监听接收
         */
        private final ClientListener listener;

        /**
         * Both null checks throw IllegalArgumentException. The lock uses the same guard path as a
         * server with the same name.
         */
        LocalClient(String name, ClientListener l) {
            if (name == null) {
                throw new IllegalArgumentException();
            } else if (l == null) {
                throw new IllegalArgumentException();
            }

            this.name = name;
            this.listener = l;


            this.lock = CounterLock.openThreadLock
                    (guardPathOf(this.name));
        }

        public static final LocalClient create(String name, ClientListener l) {
            return new LocalClient(name, l);
        }

        /**
         * connect is refused with IOException unless the guard lock is acquired. If socket.connect
         * throws, readThread is still null, so connect can be called again.
         */
        public final synchronized void connect()
                throws IOException {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(logTag, "local client to" + this.name + " init invoking");
            }

            if (this.readThread != null) {
                throw new IllegalStateException
                        ();
            } else if (!this.isLocked()) {
                throw new IOException
                        ();
            }

            try {
                socket = new LocalSocket();
                socket.connect(new LocalSocketAddress(this.name));

                if (DebugLog.isEnabled()) {
                    DebugLog.debug(logTag, "local client to" + this.name + " connected");
                }

                // The thread uses this captured socket, not the field, so it keeps working with
                // the socket it was started for.
                final LocalSocket connected = this.socket;

                this.readThread = new Thread() {
                    @Override
                    public void run() {
                        if (DebugLog.isEnabled()) {
                            DebugLog.verbose(logTag, LocalClient.this.name, "readingThread:", " launched");
                        }
                        final Thread thisThread = this;
                        try {

                            final InputStream input = connected.getInputStream();
                            final FileDescriptor inputfd = connected.getFileDescriptor();

                            while (true) {
                                // The interrupt flag is checked only after select returns, so an
                                // interrupt is noticed within about one 1000 timeout. A null
                                // result reads the native errno, logs it, and ends the loop.
                                FileDescriptor fs[] = LocalSockets.select(1000, inputfd);

                                if (fs == null) { //  select error
                                    int errno = SerialPort.NativeFunctions.getErrno();

                                    if (DebugLog.isEnabled()) {
                                        DebugLog.verbose(logTag, "select errno:" + errno);
                                    }

                                    if (DebugLog.isEnabled()) {
                                        DebugLog.error(logTag, LocalClient.this.name + "readingThread:" + "select 错误 " + errno);
                                    }
                                    break;
                                } else if (thisThread.isInterrupted()) {
                                    if (DebugLog.isEnabled()) {
                                        DebugLog.debug(logTag, LocalClient.this.name + "readingThread:" + "isInterrupted");
                                    }
                                    break;
                                }

                                if (fs.length == 0) {
                                    //重新继续select
                                    continue;
                                }


                                // On a descriptor reported readable, a count of zero or less means
                                // the peer closed, so the loop ends and the finally block closes
                                // the socket.
                                int av = input.available();

                                if (av <= 0) { // 断连
                                    if (DebugLog.isEnabled()) {
                                        DebugLog.debug(logTag, LocalClient.this.name + "readingThread:" + " over");
                                    }
                                    break;
                                } else if (av == 0) { // 无数据
                                    sleep(10);

                                    //重新继续select
                                    continue;
                                } else { // 有数据
                                    // The buffer is sized to the bytes available now, and the
                                    // whole array is handed to onData.
                                    byte[] buffer = new byte[av];
                                    input.read(buffer);
                                    if (DebugLog.isEnabled()) {
                                        DebugLog.verbose(logTag, "收到消息" + BytesTools.hexStringOf(buffer));
                                    }

                                    ClientListener listener = LocalClient.this.listener;

                                    if (listener != null) {
                                        listener.onData(buffer);
                                    }

                                    //重新继续select
                                    continue;
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            if (!isInterrupted()) {
                                ClientListener listener = LocalClient.this.listener;
                                if (listener != null) {
                                    listener.onError(e);
                                }
                            }
                        } catch (InterruptedException e) {
                            if (DebugLog.isEnabled()) {
                                e.printStackTrace();
                            }
                        } finally {
                            // The socket is closed on every exit path, whether the peer closed,
                            // select failed, or the thread was interrupted.
                            try {
                                connected.close();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                };
                // As a daemon, the read thread does not keep the process alive on its own.
                this.readThread.setDaemon(true);
                this.readThread.start();
            } catch (Exception e) {
                throw e;
            }
        }

        /**
         * 是否 独占中
         */
        public boolean isLocked() {
            return this.lock.isAcquired();
        }

        /**
         * 当且仅当 idle
         *
         * @return true if not connected yet
         */
        public synchronized boolean isIdle() {
            return this.readThread == null;
        }

        /**
         * 当且仅当读线程活跃
         *
         * @return false is not reading
         */
        public final synchronized boolean isReading() {
            Thread t = this.readThread;
            return t != null
                    && t.isAlive()
                    && !t.isInterrupted();
        }

        /**
         * The socket is closed first so that select and read return. Then the thread is
         * interrupted and joined while this client's monitor is held. If the calling thread is
         * interrupted during the join, the join is retried until it finishes, and the caller's
         * interrupt flag is set again afterwards so the caller still sees it.
         */
        public final synchronized void disconnect() {
            if (DebugLog.isEnabled()) {
                DebugLog.verbose(logTag, "uninit()");
            }
            try {
                if (this.socket != null) {
                    this.socket.close();
                }
                boolean isInterrupted = false;
                while (true) {
                    try {
                        if (this.readThread != null) {
                            this.readThread.interrupt();
                            this.readThread.join();
                        }
                        break;
                    } catch (InterruptedException e) {
                        if (DebugLog.isEnabled()) {
                            e.printStackTrace();
                        }
                        isInterrupted = true;
                    }
                }

                if (isInterrupted) {
                    Thread.currentThread().interrupt();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Before any connect, the socket is null and this throws IOException. The write runs on
         * the caller's thread while holding this client's monitor.
         */
        public final synchronized void send2(byte[] data)
                throws IOException {
            if (socket == null) {
                throw new IOException("not inited");
            }

            if (DebugLog.isEnabled()) {
                DebugLog.verbose(logTag, "send()" + BytesTools.hexStringOf(data));
            }

            try {
                OutputStream so = this.socket.getOutputStream();
                so.write(data);
            } catch (IOException e) {
                throw e;
            }
        }

        /**
         * 接收监听
         */
        public interface ClientListener {
            void onError(Exception e);

            void onData(byte[] data);
        }
    }
}
