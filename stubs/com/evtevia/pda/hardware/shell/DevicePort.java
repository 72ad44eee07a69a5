package com.evtevia.pda.hardware.shell;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the handset's device channels behind the vendor's native libraries (libcepri_dev.so
 * and the vendor JNI shells): security unit, serial/RS485 port, infrared ports, RS232, barcode
 * scanner and RFID seal reader. Each channel is a port: the project's code writes request bytes to
 * it, and the reply that a run or test has set up (a responder from request bytes to reply bytes)
 * arrives for the next read. A channel with no responder is a device that is not there: it does
 * not open.
 */
public class DevicePort {

    /** Gives the device's reply to one request; null or empty means the device stays silent. */
    public interface Responder {
        byte[] reply(byte[] request);
    }

    public static final DevicePort SECURITY_UNIT = new DevicePort("securityUnit");
    public static final DevicePort SERIAL = new DevicePort("serial");
    public static final DevicePort INFRA = new DevicePort("infra");
    public static final DevicePort INFRA_376 = new DevicePort("infra376");
    public static final DevicePort RS232 = new DevicePort("rs232");
    public static final DevicePort SCANNER = new DevicePort("scanner");
    public static final DevicePort RFID = new DevicePort("rfid");

    private final String name;
    private Responder responder;
    private boolean open;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private final ByteArrayOutputStream arrived = new ByteArrayOutputStream();
    private final List<byte[]> requests = new ArrayList<>();

    public DevicePort(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Sets up (or with null removes) the device on this channel; pending bytes are dropped. */
    public synchronized void setResponder(Responder responder) {
        this.responder = responder;
        this.open = false;
        incoming.reset();
        arrived.reset();
        requests.clear();
    }

    public synchronized boolean isPresent() {
        return responder != null;
    }

    public synchronized boolean open() {
        open = responder != null;
        return open;
    }

    public synchronized boolean close() {
        open = false;
        return true;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    /** Sends len bytes; returns the count sent, or -1 when the port is not open. */
    public synchronized int write(byte[] buff, int offset, int len) {
        if (!open || buff == null || offset < 0 || len < 0 || offset + len > buff.length) {
            return -1;
        }
        byte[] request = Arrays.copyOfRange(buff, offset, offset + len);
        requests.add(request);
        byte[] reply = responder.reply(request);
        if (reply != null) {
            incoming.write(reply, 0, reply.length);
        }
        return len;
    }

    /** Reads what has arrived, at most max bytes into buff at offset; returns the count (0: none, -1: closed). */
    public synchronized int read(byte[] buff, int offset, int max) {
        if (!open) {
            return -1;
        }
        if (incoming.size() > 0) {
            arrived.write(incoming.toByteArray(), 0, incoming.size());
            incoming.reset();
        }
        byte[] all = arrived.toByteArray();
        int n = Math.max(0, Math.min(all.length, Math.min(max, buff.length - offset)));
        System.arraycopy(all, 0, buff, offset, n);
        arrived.reset();
        arrived.write(all, n, all.length - n);
        return n;
    }

    /** Reads what has arrived as a new array (null when nothing). */
    public byte[] read(int max) {
        byte[] buff = new byte[max];
        int n = read(buff, 0, max);
        return n > 0 ? Arrays.copyOf(buff, n) : null;
    }

    /** Drops received bytes not yet read; a reply still on its way arrives later. */
    public synchronized void clearReceived() {
        arrived.reset();
    }

    /** The requests written since the responder was set, oldest first. */
    public synchronized List<byte[]> getRequests() {
        return new ArrayList<>(requests);
    }
}
