package com.ralvivan.iot.support.openapi.uhf;

import com.evtevia.pda.hardware.shell.DevicePort;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for what the vendor's UHF drivers UhfA, UhfB, UhfC, UhfD1 and UhfF say to the handset's
 * built-in module over its serial port (UhfSerialPort.PORT). Each driver call is one request frame:
 * the call's name, then its arguments, each a length byte and its bytes (numbers as 4 bytes
 * big-endian, a float as its IEEE bits, a flag or an enum as one byte, null as no bytes). The
 * module's reply is a status byte (0: done, otherwise its error code) and then the reply's fields,
 * each a length byte and its bytes; a field may itself hold such fields (a tag record). A silent
 * module, or a port not open, gives no reply (null).
 */
final class UhfLink {
    static final DevicePort PORT = UhfSerialPort.PORT;

    private UhfLink() {
    }

    static final class Reply {
        final int status;
        private final List<byte[]> fields;

        Reply(int status, List<byte[]> fields) {
            this.status = status;
            this.fields = fields;
        }

        boolean ok() {
            return status == 0;
        }

        int size() {
            return fields.size();
        }

        /** Field i, null when missing or empty. */
        byte[] bytes(int i) {
            return i < fields.size() && fields.get(i).length > 0 ? fields.get(i) : null;
        }

        /** Field i as a big-endian number (one byte is unsigned), null when missing. */
        Integer num(int i) {
            byte[] b = bytes(i);
            if (b == null) {
                return null;
            }
            int v = b.length == 4 ? b[0] : b[0] & 0xFF;
            for (int k = 1; k < b.length; k++) {
                v = v << 8 | (b[k] & 0xFF);
            }
            return v;
        }

        int num(int i, int missing) {
            Integer v = num(i);
            return v == null ? missing : v;
        }

        boolean flag(int i) {
            return num(i, 0) != 0;
        }

        float real(int i) {
            return Float.intBitsToFloat(num(i, 0));
        }

        /** Field i read as fields of its own (a record). */
        Reply part(int i) {
            byte[] b = bytes(i);
            return fields(b == null ? new byte[0] : b);
        }
    }

    /** Values as a record: fields, each a length byte and its bytes. */
    static byte[] record(Object... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object value : values) {
            put(out, encode(value));
        }
        return out.toByteArray();
    }

    static Reply fields(byte[] record) {
        return new Reply(0, split(record, 0));
    }

    static Reply call(String name, Object... args) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        put(frame, name.getBytes(StandardCharsets.US_ASCII));
        for (Object arg : args) {
            put(frame, encode(arg));
        }
        byte[] request = frame.toByteArray();
        byte[] reply;
        synchronized (PORT) {
            PORT.clearReceived();
            if (PORT.write(request, 0, request.length) < 0) {
                return null;
            }
            reply = PORT.read(65536);
        }
        return reply == null ? null : reply(reply);
    }

    /** Bytes laid out as a reply: status byte, then fields. */
    static Reply reply(byte[] bytes) {
        return new Reply(bytes[0] & 0xFF, split(bytes, 1));
    }

    /** Opens the port and starts the module; false when no module answers. */
    static boolean open() {
        return PORT.open() && done(call("init"));
    }

    static void close() {
        call("uninit");
        PORT.close();
    }

    static boolean done(Reply reply) {
        return reply != null && reply.ok();
    }

    private static void put(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static byte[] encode(Object arg) {
        if (arg == null) {
            return new byte[0];
        } else if (arg instanceof byte[]) {
            return (byte[]) arg;
        } else if (arg instanceof UhfTypes.Data) {
            return ((UhfTypes.Data) arg).getBytes();
        } else if (arg instanceof Boolean) {
            return new byte[]{(byte) ((Boolean) arg ? 1 : 0)};
        } else if (arg instanceof Enum) {
            return new byte[]{(byte) ((Enum<?>) arg).ordinal()};
        }
        int v = arg instanceof Float ? Float.floatToIntBits((Float) arg) : ((Number) arg).intValue();
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private static List<byte[]> split(byte[] bytes, int from) {
        List<byte[]> fields = new ArrayList<>();
        int i = from;
        while (i < bytes.length) {
            int n = Math.min(bytes[i] & 0xFF, bytes.length - i - 1);
            byte[] field = new byte[n];
            System.arraycopy(bytes, i + 1, field, 0, n);
            fields.add(field);
            i += n + 1;
        }
        return fields;
    }
}
