/*
 * Runs a blocking request/reply layer over local socket connections: Session uses one client link,
 * and Transport serves several connections addressed by integer ids. Both frame every message as a
 * Packet. transceive takes a new request id, registers a bounded reply queue under channel and id
 * (and connection id on the Transport side), sends a Cmd packet and polls that queue with a
 * timeout. The socket listener parses incoming frames: a Reply payload goes into the matching
 * queue, and a Cmd is run through the listener's handleRequest on a cached thread pool.
 * ReplyContext then marshals the result or the exception into a Parcel and sends it back under the
 * same channel and request id.
 */
package com.zalroria;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralvivan.blueuhf.DebugLog;
import com.zalroria.RpcProtocol.Packet.MessageGroup;
import com.zalroria.RpcProtocol.Packet.MessageKind;
import com.zalroria.RpcProtocol.Packet.MessageSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import static com.zalroria.iot.support.util.BytesTools.bytesOfLongAsH2L;
import static com.zalroria.iot.support.util.BytesTools.intOfAsH2L;
import static com.zalroria.iot.support.util.BytesTools.longOfAsH2L;
import static com.zalroria.iot.support.util.BytesTools.newBytesBuilder;
import static com.zalroria.iot.support.util.BytesTools.subBytesOf;

/**
 * 请求/应答协议定义
 */
public class RpcProtocol {
    /**
     * Log tag passed to DebugLog when an error Parcel cannot be built.
     */
    private static final String serviceTag = "LpcAcmeLcCs";

    /**
     * Single-connection Session backed by an LcServerClient; it both issues requests through
     * transceive and answers incoming Cmd packets through the SessionListener.
     */
    final static class LocalSession extends Session {

        /**
         * Group stamped on every outgoing Cmd from transceive; onData acts only on packets of this
         * same group.
         */
        static final MessageGroup defaultType = MessageGroup.Base;
        /**
         * Maps channel to (request id to reply queue). An entry lives only while a transceive call
         * waits: it is created before sending and removed in that call's finally block. Every
         * access synchronizes on this map.
         */
        private final HashMap<Integer, HashMap<Long, ArrayBlockingQueue<byte[]>>> pendingQueues;
        /**
         * incrementAndGet makes the first id 1 and keeps ids distinct across threads calling
         * transceive on this session.
         */
        private final AtomicLong requestIds;
        private final LcServices.LcServerClient client;
        /**
         * Runs incoming Cmd handlers off the delivery thread, so a slow handleRequest does not
         * hold up Reply packets; transceive refuses to run once this pool is shut down.
         */
        private final ExecutorService executor;
        private final Session.SessionListener callback;
        /**
         * One shared sender for all incoming requests; it reads the client field only when a reply
         * is actually sent.
         */
        private final ReplyCallback replySender;
        private final LocalSockets.LocalClient.ClientListener listener;

        public LocalSession(String identity, SessionListener callback) {
            super(identity, callback);
            this.executor = Executors.newCachedThreadPool();
            this.pendingQueues = new HashMap<Integer, HashMap<Long, ArrayBlockingQueue<byte[]>>>();
            this.replySender = new ReplyCallback() {
                @Override
                void onReply(ReplyContext context, byte[] data) {
                    // The reply echoes the request's group, origin, channel and request id, which
                    // is exactly the key the peer's onData uses to find its waiting queue; a send
                    // failure is only logged, so the peer then times out.
                    Packet response = Packet.create(context.packet.type, context.packet.origin, MessageKind.Reply, context.packet.channel, context.packet.requestId, data, new byte[0]);
                    try {
                        client.send(response.serialize());
                    } catch (IOException ex) {
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            };
            this.requestIds = new AtomicLong();
            this.listener = new LocalSockets.LocalClient.ClientListener() {

                @Override
                public void onData(byte[] data) {
                    // parse throws IllegalArgumentException on a malformed frame, and nothing in
                    // this method catches it.
                    final Packet packet = Packet.parse(data);
                    final ReplyContext context = new ReplyContext(replySender, packet);
                    // Only Base group, User origin packets are acted on; any other combination,
                    // including Frame origin, returns with no effect.
                    switch (packet.type) {
                        case Base:
                            switch (packet.origin) {
                                case User:
                                    switch (packet.kind) {
                                        case Cmd: {
                                            final SessionListener cb = callback;
                                            if (cb == null) {
                                                // With no listener the request is logged and dropped
                                                // without a reply, so the requester will time out.
                                                ThrowableExtension.printStackTrace(new Exception());
                                                break;
                                            }
                                            // The handler's return value is sent with sendReply,
                                            // and any exception is sent with sendError, so the
                                            // requester's readException rethrows it instead of
                                            // waiting for the timeout.
                                            executor.submit(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Parcel parcel = Parcel.obtain();
                                                    try {
                                                        byte[] reply = cb.handleRequest(packet.channel, packet.payload);
                                                        context.sendReply(reply);
                                                    } catch (Exception ex) {
                                                        if (DebugLog.isEnabled()) {
                                                            ThrowableExtension.printStackTrace(ex);
                                                        }
                                                        context.sendError(ex);
                                                    }
                                                    parcel.recycle();
                                                }
                                            });
                                            return;
                                        }
                                        case Reply: {
                                            ArrayBlockingQueue<byte[]> bq;
                                            // The lookup holds the map lock but add runs outside
                                            // it. A reply whose channel or request id has no
                                            // entry, such as one arriving after its request timed
                                            // out and was removed, is dropped.
                                            synchronized (pendingQueues) {
                                                HashMap<Long, ArrayBlockingQueue<byte[]>> v = pendingQueues.get(packet.channel);
                                                if (v == null) {
                                                    return;
                                                }
                                                bq = v.get(packet.requestId);
                                            }
                                            if (bq == null) {
                                                return;
                                            }
                                            // add throws IllegalStateException once 100 unread
                                            // payloads sit in this queue; transceive reads only
                                            // the first one.
                                            bq.add(packet.payload);
                                            return;
                                        }
                                        default:
                                            return;
                                    }
                                default:
                                    return;
                            }
                        default:
                            return;
                    }

                }

                @Override
                public void onError(Exception error) {
                    ThrowableExtension.printStackTrace(error);
                }
            };

            this.callback = callback;
            // The client is created last, after callback and listener are assigned. replySender
            // reads client only at reply time, so no reply can see the field unassigned.
            this.client = LcServices.LcServerClient.create(identity, this.listener);
        }

        @Override
        public boolean isConnected() {
            // isConnected maps to client.isAvailable, while isReady maps to client.isConnected and
            // isActive to client.isRunning.
            return client.isAvailable();
        }

        @Override
        public synchronized boolean open() {
            if (!client.isConnected())
                throw new IllegalStateException();
            try {
                client.connect();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return false;
            }
            return true;
        }

        @Override
        public synchronized boolean isActive() {
            return client.isRunning();
        }

        /**
         * Blocking call with a timeout in milliseconds. For example, with timeout 500 and no reply
         * within 500 ms it throws TimeoutException. A reply that carries a remote
         * IllegalStateException surfaces as a RemoteException whose message is the remote stack
         * trace.
         */
        @Override
        public byte[] transceive(int channel, byte[] data, int timeout) throws IOException, InterruptedException, TimeoutException, RemoteException {
            // check
            if (executor.isShutdown())
                throw new IllegalStateException();
            // transceive
            long requestId = requestIds.incrementAndGet();
            Parcel parcel = Parcel.obtain();
            try {
                // The queue is registered before sending, so a reply that arrives while send is
                // still returning still finds its queue.
                ArrayBlockingQueue<byte[]> pendingResults = getOrCreateQueue(channel, requestId);
                Packet packet = Packet.create(defaultType, MessageSource.User, MessageKind.Cmd, channel, requestId, data, new byte[0]);
                try {
                    client.send(packet.serialize());
                } catch (IOException ex) {
                    ThrowableExtension.printStackTrace(ex);
                    throw ex;
                }
                // poll returns null on timeout. An InterruptedException here propagates to the
                // caller, and the finally block still removes the queue.
                byte[] result = pendingResults.poll(timeout, TimeUnit.MILLISECONDS);
                if (result == null)
                    throw new TimeoutException();
                // The result is itself a marshalled Parcel: an exception header followed by a byte
                // array, as written by sendReply or buildErrorBytes.
                parcel.unmarshall(result, 0, result.length);
                parcel.setDataPosition(0);
                try {
                    // readException returns quietly when the header says no exception; otherwise
                    // it throws the rebuilt remote exception, which is turned into a
                    // RemoteException with the same message.
                    parcel.readException();
                } catch (Exception ex) {
                    ThrowableExtension.printStackTrace(ex);
                    throw new RemoteException(ex.getMessage());
                }
                byte pp[] = parcel.createByteArray();
                // A null array written by the remote handler comes back as null; otherwise the
                // caller gets its own copy.
                return pp != null ? pp.clone() : null;
            } finally {
                parcel.recycle();

                // After removal, any late reply for this request id is dropped by onData.
                removeQueue(channel, requestId);
            }
        }

        /**
         * Creates the per-channel map on first use and a queue of capacity 100 for the id; an
         * existing queue for the same channel and id is returned as is.
         */
        private ArrayBlockingQueue<byte[]> getOrCreateQueue(int channel, long requestId) {
            synchronized (this.pendingQueues) {
                HashMap<Long, ArrayBlockingQueue<byte[]>> v = this.pendingQueues.get(channel);
                if (v == null) {
                    v = new HashMap<Long, ArrayBlockingQueue<byte[]>>();
                    this.pendingQueues.put(channel, v);
                }
                ArrayBlockingQueue<byte[]> bq = v.get(requestId);
                if (bq == null) {
                    // store
                    bq = new ArrayBlockingQueue<byte[]>(100);
                    v.put(requestId, bq);
                }
                return bq;
            }
        }

        /**
         * Removes only the request entry. The per-channel map stays even when empty, and later
         * requests on that channel reuse it; the method returns null if the channel was never
         * used.
         */
        private ArrayBlockingQueue<byte[]> removeQueue(int channel, long requestId) {
            synchronized (this.pendingQueues) {
                HashMap<Long, ArrayBlockingQueue<byte[]>> v = this.pendingQueues.get(channel);
                if (v == null)
                    return null;
                ArrayBlockingQueue<byte[]> bq = v.get(requestId);
                v.remove(requestId);
                return bq;
            }
        }

        @Override
        public synchronized void close() {
            executor.shutdown();
            try {
                // 1000 * 1000 ms is 1,000,000 ms, about 16.7 minutes at most.
                executor.awaitTermination(1000 * 1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ex) {
                if (DebugLog.isEnabled()) {
                    ThrowableExtension.printStackTrace(ex);
                }
                Thread.currentThread().interrupt();
            }
            this.client.disconnect();
        }

        @Override
        public boolean isReady() {
            return this.client.isConnected();
        }

    }

    /**
     * Transport over an LcServerSession that serves several connections at once. Each connection
     * is addressed by the integer id the session reports in onConnected and onData, and requests
     * and replies are routed by that id together with channel and request id.
     */
    final static class RemoteTransport extends Transport {

        private final ExecutorService executor;
        /**
         * Connection id to channel to request id to reply queue. Because of the outer key, a Reply
         * is matched only when it arrives on the connection the request was written to.
         */
        private final HashMap<Integer, HashMap<Integer, HashMap<Long, ArrayBlockingQueue<byte[]>>>> pendingQueues;
        private final AtomicLong requestIds;
        private final Transport.TransportListener callback;
        private final LcServices.LcServerSession client;
        private final LocalSockets.LocalServer.ServerListener rpcListener;

        public RemoteTransport(String identity, TransportListener callback) {
            super(identity, callback);
            this.executor = Executors.newCachedThreadPool();
            this.pendingQueues = new HashMap<Integer, HashMap<Integer, HashMap<Long, ArrayBlockingQueue<byte[]>>>>();
            this.requestIds = new AtomicLong();
            this.rpcListener = new LocalSockets.LocalServer.ServerListener() {

                @Override
                public void onData(int channel, byte data[]) {
                    final Packet packet = Packet.parse(data);
                    final int deviceId = channel;
                    // A new reply callback is made for each frame and captures deviceId, so the
                    // answer goes back over the connection the request came in on.
                    final ReplyContext context = new ReplyContext(new ReplyCallback() {
                        @Override
                        void onReply(ReplyContext context, byte[] data) {
                            Packet response = Packet.create(context.packet.type, context.packet.origin, MessageKind.Reply, context.packet.channel, context.packet.requestId, data, new byte[0]);
                            try {
                                client.write(deviceId, response.serialize());
                            } catch (IOException ex) {
                                ThrowableExtension.printStackTrace(ex);
                            }
                        }
                    }, packet);
                    // As in LocalSession, only Base group, User origin Cmd and Reply packets are
                    // acted on; everything else falls through with no effect.
                    switch (packet.type) {
                        case Base:
                            switch (packet.origin) {
                                case User:
                                    switch (packet.kind) {
                                        case Cmd: {
                                            // The handler receives the connection id first and the
                                            // packet channel second; its result or exception is
                                            // returned just as in LocalSession, and with no
                                            // listener the request is dropped unanswered.
                                            if (callback != null) {
                                                executor.submit(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Parcel parcel = Parcel.obtain();
                                                        try {
                                                            byte[] reply = callback.handleRequest(deviceId, packet.channel, packet.payload);
                                                            context.sendReply(reply);
                                                        } catch (Exception ex) {
                                                            if (DebugLog.isEnabled()) {
                                                                ThrowableExtension.printStackTrace(ex);
                                                            }
                                                            context.sendError(ex);
                                                        }
                                                        parcel.recycle();
                                                    }
                                                });
                                            } else {
                                                ThrowableExtension.printStackTrace(new Exception());
                                            }
                                            return;
                                        }
                                        case Reply: {
                                            ArrayBlockingQueue<byte[]> bq;
                                            // Replies for an unknown connection, channel or
                                            // request id, for example after a timeout, are
                                            // dropped; add fails with IllegalStateException beyond
                                            // 100 unread payloads.
                                            synchronized (pendingQueues) {
                                                HashMap<Integer, HashMap<Long, ArrayBlockingQueue<byte[]>>> v1 = pendingQueues.get(deviceId);
                                                if (v1 == null) {
                                                    return;
                                                }
                                                HashMap<Long, ArrayBlockingQueue<byte[]>> v2 = v1.get(packet.channel);
                                                if (v2 == null) {
                                                    return;
                                                }
                                                bq = v2.get(packet.requestId);
                                            }
                                            if (bq == null) {
                                                return;
                                            }
                                            bq.add(packet.payload);
                                            return;

                                        }
                                    }
                            }
                    }

                }

                @Override
                public void onConnected(int channel) {
                    // Connection events go straight to the listener given to the constructor,
                    // which Transport's constructor has already checked is not null.
                    callback.onConnected(channel);
                }

                @Override
                public void onDisconnected(int channel) {
                    callback.onDisconnected(channel);
                }

                @Override
                public void onError(Exception error) {
                    ThrowableExtension.printStackTrace(error);
                }

            };
            this.callback = callback;
            // Created last, after callback is assigned; the reply callbacks read client only when
            // sending.
            this.client = LcServices.LcServerSession.create(identity, this.rpcListener);
        }


        @Override
        public synchronized void open() throws IOException {
            if (!this.client.isOpen())
                throw new IllegalStateException();
            client.open();
        }

        /**
         * Same flow as LocalSession.transceive, but the Cmd is written to the single connection
         * deviceId, and the reply queue is keyed by deviceId, channel and request id.
         */
        @Override
        public byte[] transceive(int deviceId, int channel, byte[] data, int timeout) throws IOException, InterruptedException, TimeoutException, RemoteException {
            // check
            if (executor.isShutdown())
                throw new IllegalStateException();
            // transceive
            long requestId = requestIds.incrementAndGet();
            Parcel parcel = Parcel.obtain();
            try {
                ArrayBlockingQueue<byte[]> pendingResults = getOrCreateQueue(deviceId, channel, requestId);
                Packet packet = Packet.create(MessageGroup.Base, MessageSource.User, MessageKind.Cmd, channel, requestId, data, new byte[0]);
                try {
                    // A write failure is logged and rethrown, and the finally block still removes
                    // the queue.
                    client.write(deviceId, packet.serialize());
                } catch (IOException ex) {
                    ThrowableExtension.printStackTrace(ex);
                    throw ex;
                }
                byte[] result = pendingResults.poll(timeout, TimeUnit.MILLISECONDS);
                if (result == null)
                    throw new TimeoutException();
                parcel.unmarshall(result, 0, result.length);
                parcel.setDataPosition(0);
                try {
                    parcel.readException();
                } catch (Exception ex) {
                    ThrowableExtension.printStackTrace(ex);
                    throw new RemoteException(ex.getMessage());
                }
                byte pp[] = parcel.createByteArray();
                return pp != null ? pp.clone() : null;
            } finally {
                parcel.recycle();

                removeQueue(deviceId, channel, requestId);
            }
        }

        /**
         * Builds the two inner map levels on demand and reuses existing levels and any existing
         * queue.
         */
        private ArrayBlockingQueue<byte[]> getOrCreateQueue(int deviceId, int channel, long requestId) {
            synchronized (this.pendingQueues) {
                HashMap<Integer, HashMap<Long, ArrayBlockingQueue<byte[]>>> v1 = this.pendingQueues.get(deviceId);
                if (v1 == null) {
                    v1 = new HashMap<Integer, HashMap<Long, ArrayBlockingQueue<byte[]>>>();
                    this.pendingQueues.put(deviceId, v1);
                }

                HashMap<Long, ArrayBlockingQueue<byte[]>> v2 = v1.get(channel);
                if (v2 == null) {
                    v2 = new HashMap<Long, ArrayBlockingQueue<byte[]>>();
                    v1.put(channel, v2);
                }
                ArrayBlockingQueue<byte[]> bq = v2.get(requestId);
                if (bq == null) {
                    // store
                    bq = new ArrayBlockingQueue<byte[]>(100);
                    v2.put(requestId, bq);
                }
                return bq;
            }
        }

        /**
         * Removes only the request entry; the connection and channel maps stay even when empty,
         * including after that connection disconnects.
         */
        private ArrayBlockingQueue<byte[]> removeQueue(int deviceId, int channel, long requestId) {
            synchronized (this.pendingQueues) {
                HashMap<Integer, HashMap<Long, ArrayBlockingQueue<byte[]>>> v1 = this.pendingQueues.get(deviceId);
                if (v1 == null)
                    return null;

                HashMap<Long, ArrayBlockingQueue<byte[]>> v2 = v1.get(channel);
                if (v2 == null)
                    return null;
                ArrayBlockingQueue<byte[]> bq = v2.get(requestId);
                v2.remove(requestId);
                return bq;
            }
        }


        @Override
        public synchronized void close() {
            // shutdownNow interrupts running handlers and discards queued ones, so incoming
            // requests still pending may get no reply. The wait is again up to 1,000,000 ms before
            // the server session is closed.
            executor.shutdownNow();
            try {
                executor.awaitTermination(1000 * 1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ex) {
                if (DebugLog.isEnabled()) {
                    ThrowableExtension.printStackTrace(ex);
                }
                Thread.currentThread().interrupt();
            }
            this.client.close();
        }

        @Override
        public int[] getDeviceIds() {
            // These ids are the connection ids transceive accepts as its first argument.
            return this.client.getChannelIds();
        }

        @Override
        public boolean isReady() {
            return this.client.isOpen();
        }

        @Override
        public boolean isConnected() {
            return client.isConnected();
        }
    }

    /**
     * Entry point for a single connection: create rejects null arguments and always returns a
     * LocalSession.
     */
    public static abstract class Session {

        public static Session create(String identity, SessionListener listener) {
            if (identity == null)
                throw new IllegalArgumentException();
            if (listener == null)
                throw new IllegalArgumentException();

            return new LocalSession(identity, listener);
        }

        /**
         * handleRequest runs on the session's thread pool. Its return value, which may be null,
         * becomes the reply payload, and an exception it throws is sent back to the requester.
         */
        public abstract static class SessionListener {

            public abstract void onConnected();

            public abstract byte[] handleRequest(int channel, byte[] data);

        }

        /**
         * Only validates the arguments; nothing is stored here.
         */
        Session(String identity, SessionListener listener) {
            if (identity == null)
                throw new IllegalArgumentException();
            if (listener == null)
                throw new IllegalArgumentException();

        }

        public abstract boolean isConnected();

        /**
         * 打开连接
         */
        public abstract boolean open();

        /**
         * 是否连接正常
         */
        public abstract boolean isActive();

        /**
         * Sends data on the given channel and blocks up to timeout milliseconds for the matching
         * reply.
         */
        public abstract byte[] transceive(int channel, byte[] data, int timeout) throws IOException, InterruptedException, TimeoutException, RemoteException;

        public abstract void close();

        public abstract boolean isReady();
    }

    /**
     * Multi-connection counterpart of Session: create rejects null arguments and always returns a
     * RemoteTransport.
     */
    public static abstract class Transport {

        public static Transport create(String identity, TransportListener listener) {
            if (identity == null)
                throw new IllegalArgumentException();
            if (listener == null)
                throw new IllegalArgumentException();

            return new RemoteTransport(identity, listener);
        }

        /**
         * RemoteTransport calls handleRequest with the connection id as the first argument and the
         * packet channel as the second; onConnected and onDisconnected receive connection ids.
         */
        public abstract static class TransportListener {

            public abstract void onConnected(int channel);

            public abstract byte[] handleRequest(int channel, int connId, byte[] data);

            public abstract void onDisconnected(int channel);

        }

        Transport(String identity, TransportListener listener) {
            if (identity == null)
                throw new IllegalArgumentException();
            if (listener == null)
                throw new IllegalArgumentException();
        }

        public abstract void open() throws IOException;

        /**
         * RemoteTransport's override takes the connection id first and the channel second.
         */
        public abstract byte[] transceive(int channel, int connId, byte[] data, int timeout) throws RemoteException, InterruptedException, IOException, TimeoutException;

        public abstract void close();

        public abstract int[] getDeviceIds();

        public abstract boolean isReady();

        public abstract boolean isConnected();
    }


    /**
     * Sends a marshalled reply over the right link. LocalSession uses one shared instance, while
     * RemoteTransport makes one per frame to capture the connection id.
     */
    private static abstract class ReplyCallback {

        abstract void onReply(ReplyContext context, byte[] data);

    }

    /**
     * Pairs an incoming Cmd packet with the callback that can answer it, so the handler's result
     * goes out with the request's channel and id.
     */
    final static class ReplyContext {

        private final ReplyCallback sender;
        private final Packet packet;

        public ReplyContext(ReplyCallback sender, Packet packet) {
            this.sender = sender;
            this.packet = packet;
        }

        public Packet getPacket() {
            return this.packet;
        }

        /**
         * Writes a no-exception header followed by the byte array (null allowed) into a Parcel.
         * transceive reads this format back with readException and createByteArray.
         */
        public void sendReply(byte[] reply) {
            Parcel parcel = Parcel.obtain();
            byte[] marshall;

            parcel.writeNoException();
            parcel.writeByteArray(reply);
            marshall = parcel.marshall();
            parcel.recycle();
            this.sender.onReply(this, marshall);
        }

        public void sendError(Exception error) {
            sender.onReply(this, buildErrorBytes(error));
        }

        /**
         * Captures the full stack trace first. For the five listed types it then swaps the
         * exception for a new one of that base type whose message is the trace, so the requester
         * sees the remote trace. For example, a NumberFormatException matches
         * IllegalArgumentException and is sent as a plain IllegalArgumentException. Any other type
         * is written as it is.
         */
        public byte[] buildErrorBytes(Exception error) {
            if (error == null)
                throw new IllegalArgumentException();
            String stackTrace = stackTraceOf(error);
            if (error instanceof SecurityException)
                error = new SecurityException(stackTrace);
            else if (error instanceof BadParcelableException)
                error = new BadParcelableException(stackTrace);
            else if (error instanceof IllegalArgumentException)
                error = new IllegalArgumentException(stackTrace);
            else if (error instanceof NullPointerException)
                error = new NullPointerException(stackTrace);
            else if (error instanceof IllegalStateException)
                error = new IllegalStateException(stackTrace);

            Parcel parcel = Parcel.obtain();
            try {
                // If writeException throws, for example for a type Parcel cannot write, the error
                // is resent as an IllegalStateException carrying the stack trace.
                parcel.writeException(error);
                return parcel.marshall();
            } catch (Exception ex) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log(serviceTag, "marshallException:获取返回序列时出错,重定义异常");
                }
                return buildFailureBytes(stackTrace);
            } finally {
                parcel.recycle();
            }
        }

        /**
         * Fallback reply: an IllegalStateException with msg as its message, a type that
         * writeException handles.
         */
        public byte[] buildFailureBytes(String msg) {
            IllegalStateException error = new IllegalStateException(msg);
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeException(error);
                return parcel.marshall();
            } finally {
                parcel.recycle();
            }
        }

        /**
         * Prints the trace into an in-memory stream and decodes the bytes with the platform
         * default charset.
         */
        private String stackTraceOf(Exception error) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            PrintStream output = new PrintStream(buffer);
            ThrowableExtension.printStackTrace(error, output);
            output.close();
            try {
                buffer.close();
            } catch (IOException ex) {
                ThrowableExtension.printStackTrace(ex);
            }
            byte[] body = buffer.toByteArray();
            return new String(body);
        }

    }


    /**
     * Wire frame. The 28-byte header holds the group, origin and kind ordinals, the channel and
     * the payload length as 4 bytes each, plus an 8-byte request id; the payload and any trailing
     * extra bytes follow. Integers are written with bytesOfLongAsH2L and read with intOfAsH2L and
     * longOfAsH2L.
     */
    static final class Packet {

        final MessageGroup type;
        final MessageSource origin;
        final MessageKind kind;
        final int channel;
        final long requestId;
        /**
         * Holds the unwrapped bytes; on the wire they travel wrapped as a Parcel byte array.
         */
        final byte[] payload;
        /**
         * Bytes after the payload; every packet built in this class passes an empty array, and
         * parse keeps whatever follows the payload.
         */
        final byte[] extra;

        Packet(MessageGroup type, MessageSource origin, MessageKind kind, int channel, long requestId, byte[] payload, byte[] extra) {
            this.type = type;
            this.origin = origin;
            this.kind = kind;
            this.channel = channel;
            this.requestId = requestId;
            this.payload = payload;
            this.extra = extra;
        }

        /**
         * Checks the header before slicing. For example, a 45-byte frame with payload length 12
         * passes because 12 <= 45 - 28 = 17; the payload is bytes 28 to 40 and extra is bytes 40
         * to 45. Fewer than 28 bytes, a negative or oversized length, or an ordinal outside an
         * enum's range throws IllegalArgumentException.
         */
        public final static Packet parse(byte[] data) {

            if (data == null)
                throw new IllegalArgumentException();
            if (data.length < 28)
                throw new IllegalArgumentException();
            int type = intOfAsH2L(subBytesOf(data, 0, 4));
            int origin = intOfAsH2L(subBytesOf(data, 4, 8));
            int kind = intOfAsH2L(subBytesOf(data, 8, 12));
            int channel = intOfAsH2L(subBytesOf(data, 12, 16));
            long requestId = longOfAsH2L(subBytesOf(data, 16, 24));
            int payloadLen = intOfAsH2L(subBytesOf(data, 24, 28));
            if (payloadLen < 0 || payloadLen > data.length - 28)
                throw new IllegalArgumentException();
            MessageGroup[] groups = MessageGroup.values();
            MessageSource[] sources = MessageSource.values();
            MessageKind[] kinds = MessageKind.values();
            if (type < 0 || type >= groups.length)
                throw new IllegalArgumentException();
            if (origin < 0 || origin >= sources.length)
                throw new IllegalArgumentException();
            if (kind < 0 || kind >= kinds.length)
                throw new IllegalArgumentException();
            byte[] payload = subBytesOf(data, 28, 28 + payloadLen);

            // The payload is a marshalled Parcel holding one byte array, mirroring serialize;
            // createByteArray gives null when the sender's payload was null.
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(payload, 0, payload.length);
            parcel.setDataPosition(0);
            byte[] pp = parcel.createByteArray();
            parcel.recycle();
            pp = pp != null ? pp.clone() : null;

            byte[] extra = subBytesOf(data, 28 + payloadLen, data.length);
            return new Packet(groups[type], sources[origin], kinds[kind], channel, requestId, pp, extra);
        }

        public final static Packet create(MessageGroup type, MessageSource origin, MessageKind kind, int channel, long requestId, byte[] payload, byte[] extra) {
            return new Packet(type, origin, kind, channel, requestId, payload, extra);
        }

        /**
         * The payload is wrapped with writeByteArray before framing, so the length field counts
         * the marshalled Parcel bytes, not the raw payload. Enum ordinals are written, so
         * reordering enum constants changes the wire format.
         */
        public byte[] serialize() {
            Parcel parcel = Parcel.obtain();
            byte[] rawPayload;
            parcel.writeByteArray(this.payload);
            rawPayload = parcel.marshall();
            parcel.recycle();

            return newBytesBuilder()
                    .append(bytesOfLongAsH2L(this.type.ordinal(), 4))
                    .append(bytesOfLongAsH2L(this.origin.ordinal(), 4))
                    .append(bytesOfLongAsH2L(this.kind.ordinal(), 4))
                    .append(bytesOfLongAsH2L(this.channel, 4))
                    .append(bytesOfLongAsH2L(this.requestId, 8))
                    .append(bytesOfLongAsH2L(rawPayload.length, 4))
                    .append(rawPayload)
                    .append(this.extra)
                    .toByteArray();
        }

        /**
         * Cmd asks the peer to run handleRequest; Reply answers a Cmd with the same channel and
         * request id. Ordinals go on the wire.
         */
        public enum MessageKind {

            Cmd, Reply

        }

        public enum MessageGroup {

            Base

        }

        /**
         * Only User packets are dispatched by the listeners; Frame packets parse but are ignored.
         */
        public enum MessageSource {

            Frame, User

        }
    }

}
