/*
 * Carries byte payloads between a local-socket client and server, wrapping each one in a frame so
 * that message boundaries survive the byte stream. Frame2 encodes a payload as header, 4-byte
 * little-endian type, 4-byte little-endian length, payload, 2-byte checksum and footer. On receipt
 * it scans a growing byte list to cut out complete frames, skipping junk and waiting on partial
 * data. LcServerClient wraps a LocalClient with a single receive buffer, and LcServerSession wraps
 * a LocalServer with one buffer per client id. Both frame outgoing data through wrapFrame and hand
 * only the payloads of extracted Normal frames to the caller's listener.
 */
package com.zalroria;

import com.ralvivan.blueuhf.DebugLog;
import com.zalroria.LocalSockets.LocalClient;
import com.zalroria.LocalSockets.LocalClient.ClientListener;
import com.zalroria.LocalSockets.LocalServer;
import com.zalroria.LocalSockets.LocalServer.ServerListener;
import com.zalroria.iot.support.util.BytesTools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @className LcServices
 */
class LcServices {

    /**
     * Client and session both pass their name through here, so a client created with "x" reaches
     * the session created with "x", both using "com.ralvivan.lc.services.x".
     */
    private static final String fullServiceName(String name) {
        return "com.ralvivan.lc.services." + name;
    }


    /**
     * A decoded frame holds its type and its own copy of the payload; the static methods handle
     * the byte layout in both directions.
     */
    private static class Frame2 {
        private static final byte HEADER[] = new byte[]{(byte) 1, (byte) 3, (byte) 7, (byte) 15, (byte) 31, (byte) 63, (byte) 127, (byte) 255};
        /**
         * Only its length is read: the 4 stands for the size of the type field in the offset
         * arithmetic below.
         */
        private static final byte PADDING[] = new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0};
        private static final byte FOOTER[] = new byte[]{(byte) 255, (byte) 127, (byte) 63, (byte) 31, (byte) 15, (byte) 7, (byte) 3, (byte) 1};

        public enum FrameType {
            Normal(0),
            Unknown(-1);

            private final int value;

            FrameType(int value) {
                this.value = value;
            }

            public final int getValue() {
                return value;
            }

            /**
             * Any value other than 0 maps to Unknown.
             */
            public static FrameType fromValue(int value) {
                for (FrameType t : FrameType.values()) {
                    if (value == t.getValue())
                        return t;
                }
                return Unknown;
            }
        }

        private final FrameType type;

        private final byte payload[];

        private Frame2(int type, byte[] payload) {
            this.type = FrameType.fromValue(type);
            // The clone keeps later writes to the caller's array out of the frame.
            this.payload = payload.clone();
        }

        /**
         * Returns true after appending one Normal frame and removing its bytes from the buffer.
         * Returns false when no header is present, when more bytes are needed, or right after a
         * frame of another type was consumed. A rejected candidate loses only its first byte, and
         * the loop searches again.
         */
        static final boolean tryExtractFrame(List<Byte> bufferToExtract, List<Frame2> result) {
            while (true) {
                // The snapshot is taken again on each pass because earlier passes remove bytes
                // from the list.
                byte bytes[] = BytesTools.bytesOf(bufferToExtract);
                int h;
                if ((h = BytesTools.indexOf(bytes, HEADER)) >= 0) {
                    if (h != 0) {
                        // Leading junk is dropped so the header sits at index 0 and every offset
                        // below counts from the frame start.
                        bufferToExtract.subList(0, h).clear();
                        bytes = BytesTools.bytesOf(bufferToExtract);
                    }
                }
                else {
                    return false;
                }

                // At least 16 bytes are needed: 8 of header, 4 of type, 4 of length.
                if (bytes.length < HEADER.length + PADDING.length + 4) return false;

                int point = HEADER.length;

                int typeValue;
                byte[] typeBytes = new byte[4];
                int payloadLength;
                {
                    typeBytes[0] = bytes[point++];
                    typeBytes[1] = bytes[point++];
                    typeBytes[2] = bytes[point++];
                    typeBytes[3] = bytes[point++];
                    typeValue = bytesToInt(typeBytes);
                    byte[] payloadLengthBytes = new byte[4];
                    payloadLengthBytes[0] = bytes[point++];
                    payloadLengthBytes[1] = bytes[point++];
                    payloadLengthBytes[2] = bytes[point++];
                    payloadLengthBytes[3] = bytes[point++];
                    payloadLength = bytesToInt(payloadLengthBytes);
                }

                int motoPoint = HEADER.length + PADDING.length + 4;

                // Rejecting negative or huge lengths keeps frameLength plus the 2 checksum bytes
                // from overflowing int.
                if (payloadLength < 0 || payloadLength > Integer.MAX_VALUE - motoPoint - FOOTER.length - 2) {
                    bufferToExtract.remove(0);
                    continue;
                }

                // frame length without checksum; grows by 2 when a checksum is present
                int frameLength = motoPoint + payloadLength + FOOTER.length;

                // For a 3-byte payload this needs 16 + 3 + 8 = 27 bytes, or 29 once a checksum is
                // found.
                if (bytes.length < frameLength) return false;

                byte payloadBytes[] = BytesTools.bytesOf(bufferToExtract.subList(motoPoint, motoPoint + payloadLength));
                boolean 假包头 = false;
                {
                    int 真包头h;
                    // The first six footer bytes are sought in the 8 bytes after the payload. At
                    // offset 0 the frame has no checksum and is accepted with no further check. At
                    // offset 2 a checksum precedes the footer. Any other result, including not
                    // found, sets 假包头.
                    if ((真包头h = BytesTools.indexOf(BytesTools.subBytesOf(bytes, motoPoint + payloadLength, motoPoint + payloadLength + 8), BytesTools.subBytesOf(FOOTER, 0, 6))) != 0) {
                        if (真包头h == 2) {
                            frameLength += 2;
                            if (bytes.length < frameLength)
                                return false;
                            // The checksum is recomputed from the payload and must equal the two
                            // bytes after it, and the full 8-byte footer must follow those two
                            // bytes.
                            if (!BytesTools.eqeal(checksum(payloadBytes), BytesTools.subBytesOf(bufferToExtract, motoPoint + payloadLength, motoPoint + payloadLength + 2))) {
                                假包头 = true;
                            }
                            else if (!BytesTools.eqeal(BytesTools.subBytesOf(bytes, motoPoint + payloadLength + 2, motoPoint + payloadLength + 2 + 8), FOOTER)) {
                                假包头 = true;
                            }
                        }
                        else {
                            假包头 = true;
                        }
                    }
                }

                // Only one byte is dropped, since a real header may begin inside this rejected
                // candidate.
                if (假包头) {
                    bufferToExtract.remove(0);
                    continue;
                }
                else if (typeValue != 0) {
                    // Frames of a non-zero type are removed and discarded; returning false ends
                    // the extractFrames loop for this call.
                    bufferToExtract.subList(0, frameLength).clear();
                    return false;
                }
                else {
                    bufferToExtract.subList(0, frameLength).clear();
                }
                result.add(new Frame2(typeValue, payloadBytes));
                return true;
            }
        }

        /**
         * Bytes of an incomplete frame stay in the buffer for the next call.
         */
        public static final void extractFrames(List<Byte> bufferToExtract, List<Frame2> result) {
            while (tryExtractFrame(bufferToExtract, result)) {
            }
        }

        /**
         * Little-endian: 258 becomes {2, 1, 0, 0}.
         */
        static final byte[] intToBytes(int value) {
            byte[] bytes = new byte[4];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (value >> (i * 8));
            }
            return bytes;
        }

        /**
         * Inverse of intToBytes. The masks remove the sign extension of each byte, so {(byte)
         * 0xFF, 0, 0, 0} gives 255, not -1.
         */
        static final int bytesToInt(byte... bytes) {
            int r = 0;
            r |= ((((int) bytes[0]) << (8 * 0)) & 0x000000ff);
            r |= ((((int) bytes[1]) << (8 * 1)) & 0x0000ffff);
            r |= ((((int) bytes[2]) << (8 * 2)) & 0x00ffffff);
            r |= ((((int) bytes[3]) << (8 * 3)) & 0xffffffff);
            return r;
        }

        /**
         * Joins the arrays in order. write(byte[]) is declared by OutputStream to throw
         * IOException, and null is returned if it does.
         */
        static byte[] concat(byte[]... arrays) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                for (int i = 0; i < arrays.length; i++) {
                    bos.write(arrays[i]);
                }
                return bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Always writes the checksum form, so the frame is 26 bytes longer than the payload.
         */
        public byte[] encode() {
            return concat(
                    HEADER,
                    intToBytes(type.getValue()),
                    intToBytes(payload.length),
                    payload,
                    checksum(payload),
                    FOOTER
            );
        }

        /**
         * Two bytes taken from BytesTools.hashCode of the payload; the decoder compares against
         * the same computation.
         */
        public static byte[] checksum(byte[] payload) {
            return BytesTools.bytesOfLongAsL2H(BytesTools.hashCode(payload), 2);
        }

    }

    /**
     * Every outgoing payload is sent as type Normal, the only type the decoder passes on.
     */
    private static final Frame2 wrapFrame(byte[] data) {
        return new Frame2(Frame2.FrameType.Normal.getValue(), data);
    }

    public static final class LcServerClient {

        private final LocalClient transport;

        LcServerClient(String serviceName, final ClientListener listener) {
            if (serviceName == null) throw new IllegalArgumentException();
            if (listener == null) throw new IllegalArgumentException();
            // The listener owns the receive buffer, so bytes of a partly received frame wait there
            // for the next onData.
            transport = new LocalClient(LcServices.fullServiceName(serviceName), new ClientListener() {
                ArrayList<Byte> buffer = new ArrayList<>();

                @Override
                public void onData(byte[] bytes) {
                    buffer.addAll(BytesTools.listBytesOf(bytes));
                    List<Frame2> frames = new ArrayList<>();
                    Frame2.extractFrames(buffer, frames);
                    for (int i = 0; i < frames.size(); i++) {
                        listener.onData(frames.get(i).payload);
                    }
                }

                @Override
                public void onError(Exception e) {
                    listener.onError(e);
                }
            });
        }

        /**
         * Repeats the constructor's null checks before building the instance.
         */
        public static final LcServerClient create(String serviceName, final ClientListener listener) {
            if (serviceName == null) throw new IllegalArgumentException();
            if (listener == null) throw new IllegalArgumentException();
            return new LcServerClient(serviceName, listener);
        }

        public final synchronized void connect() throws IOException {
            transport.connect();
        }

        public synchronized boolean isConnected() {
            return transport.isIdle();
        }

        public boolean isAvailable() {
            return transport.isLocked();
        }

        /**
         * Serialized on this instance, so concurrent senders hand whole encoded frames to the
         * transport one at a time.
         */
        public final synchronized void send(byte[] data) throws IOException {
            transport.send2(wrapFrame(data).encode());
        }

        public final synchronized void disconnect() {
            transport.disconnect();
        }

        protected final boolean isRunning() {
            return transport.isReading();
        }
    }

    // 监听指定服务，可以侦听多个客户的同时连接
    public static final class LcServerSession {

        private static final String TAG = "LcServerAbstract";
        /**
         * Keeps a separate reassembly buffer per client id so that interleaved data from different
         * clients never mixes.
         */
        private final HashMap<Integer, ArrayList<Byte>> buffersByChannel = new HashMap<>();

        /**
         * Creates the buffer on first use. Synchronized on the session, so two calls for the same
         * id get the same list.
         */
        private synchronized List<Byte> bufferFor(int channelId) {
            ArrayList<Byte> buffer = buffersByChannel.get(channelId);
            if (buffer != null)
                return buffer;
            buffer = new ArrayList<>();
            buffersByChannel.put(channelId, buffer);
            return buffer;
        }

        LcServerSession(String serviceName, ServerListener listener) {
            if (serviceName == null) throw new IllegalArgumentException();
            if (listener == null) throw new IllegalArgumentException();
            this.callback = listener;
            // Field initializers run before this body, so innerListener is already set here.
            // callback is assigned first because innerListener forwards every event to it.
            channel = new LocalServer(fullServiceName(serviceName), 10, innerListener);
        }

        public static final LcServerSession create(String serviceName, ServerListener listener) {
            if (serviceName == null) throw new IllegalArgumentException();
            if (listener == null) throw new IllegalArgumentException();
            return new LcServerSession(serviceName, listener);
        }

        public final synchronized void write(int id, byte[] data) throws IOException {
            // Throws IllegalStateException when the server's client table has no output stream for
            // the id.
            OutputStream os = channel.clients.outputOf(id);
            if (os == null) throw new IllegalStateException();
            os.write(wrapFrame(data).encode());
        }

        public final synchronized void open() throws IOException {
            channel.start();
        }

        public int[] getChannelIds() {
            return channel.clientIds();
        }

        private LocalServer.ServerListener callback;

        public synchronized boolean isOpen() {
            return channel.isStopped();
        }

        private LocalServer channel;

        public final synchronized boolean isListening() {
            return channel.isAcceptAlive();
        }

        public final synchronized boolean isConnected() {
            return channel.isRunning();
        }

        public final synchronized void close() {
            channel.stop();
        }

        /**
         * Forwards connection events and errors unchanged, and turns raw bytes into framed
         * payloads per client id.
         */
        private LocalServer.ServerListener innerListener = new LocalServer.ServerListener() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onConnected(int id) {
                callback.onConnected(id);
            }

            @Override
            public void onDisconnected(int id) {
                callback.onDisconnected(id);
            }

            @Override
            public void onData(int id, byte[] bytes) {
                if (DebugLog.isEnabled()) DebugLog.log(TAG, "读到一些数：" + BytesTools.hexStringOf(bytes));
                List<Frame2> frames = new ArrayList<>();
                // Both bufferFor calls return the same list, so the new bytes are appended to the
                // buffer that is then scanned for frames.
                bufferFor(id).addAll(BytesTools.listBytesOf(bytes));
                Frame2.extractFrames(bufferFor(id), frames);
                for (int i = 0; i < frames.size(); i++) {
                    callback.onData(id, frames.get(i).payload);
                }
            }
        };
    }

}
