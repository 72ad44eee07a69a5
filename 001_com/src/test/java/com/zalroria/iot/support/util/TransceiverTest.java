/*
 * Checks that Transceiver.writeOtgByte sends a framed write as whole 64-byte bulk packets on the
 * USB out endpoint. The test puts a shadow UsbDeviceConnection and an endpoint into Transceiver's
 * static fields, then reads what the shadow's outgoing stream received. release clears both fields
 * so later tests see no connection.
 */
package com.zalroria.iot.support.util;

import static org.junit.Assert.assertEquals;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;

/**
 * The USB link of Transceiver: what writeOtgByte puts on the bulk-out endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class TransceiverTest {

    @After
    public void release() {
        ReflectionHelpers.setStaticField(Transceiver.class, "usbDeviceConnection", null);
        ReflectionHelpers.setStaticField(Transceiver.class, "outEndpoint", null);
    }

    @Test
    public void dataThatOutgrowsOnePacketGoesOutAsWholePackets() throws Exception {
        UsbDeviceConnection connection = Shadow.newInstanceOf(UsbDeviceConnection.class);
        // The shadow connection is claimed before any transfer.
        connection.claimInterface(null, true);
        ReflectionHelpers.setStaticField(Transceiver.class, "usbDeviceConnection", connection);
        // UsbEndpoint's constructor is hidden. Its arguments are address 1, attributes 2 for bulk,
        // a maximum packet size of 64 and interval 0.
        ReflectionHelpers.setStaticField(Transceiver.class, "outEndpoint", ReflectionHelpers.callConstructor(
                UsbEndpoint.class, ClassParameter.from(int.class, 1), ClassParameter.from(int.class, 2),
                ClassParameter.from(int.class, 64), ClassParameter.from(int.class, 0)));
        InputStream out = ((ShadowUsbDeviceConnection) Shadow.extract(connection)).getOutgoingDataStream();

        // 62 bytes framed with header, length, options and checksum make 66: two packets
        byte[] data = new byte[62];
        data[61] = 9;
        Transceiver.newInstance().writeOtgByte(data);
        byte[] sent = new byte[128];
        // The 66 framed bytes fill two packets, so 128 bytes arrive.
        assertEquals(128, out.read(sent));
        assertEquals(127, sent[0]);
        assertEquals(64, sent[1]);
        // Three bytes come before the data, so data[61] lands at offset 64, the first byte of the
        // second packet.
        assertEquals(9, sent[64]);
    }
}
