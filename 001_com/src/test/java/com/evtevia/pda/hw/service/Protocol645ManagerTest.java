/*
 * Checks Protocol645Manager and the bound Protocol645Service against a DL/T 645-2007 meter that a
 * lambda on DevicePort.INFRA plays. Each test fills values with replies keyed by data identifier,
 * installs the responder with meterOnInfra, then calls the manager and asserts the decoded datas
 * or the result code. The responder keeps the last frame it got in lastRequest, so a test can
 * parse what the handset sent and check its control code and data. Values put after the responder
 * is installed still count, because the map is read on each request. tearDown detaches the
 * responder so that no test answers another test's frames.
 */
package com.evtevia.pda.hw.service;

import android.app.Application;

import com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod;
import com.evtevia.pda.hardware.protocol.p645.P645Frame;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hardware.util.ErrorManager;
import com.evtevia.pda.hw.IProtocol645Manager;
import com.evtevia.pda.hw.ReturnResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * J40: a DL/T 645-2007 meter on the infrared port answers the frames Protocol645Manager sends
 * (address, time, energy, day-frozen energy, tariff price; time set).
 */
@RunWith(RobolectricTestRunner.class)
public class Protocol645ManagerTest {

    /**
     * Meter address used in requests and placed in every reply frame.
     */
    private static final String METER = "000000000001";

    /** Replies keyed by data identifier (display order); value = reply data after the DI, low byte first. */
    private final Map<String, String> values = new HashMap<>();
    /**
     * Uppercase hex of the last frame the responder received, kept so a test can assert what was
     * sent.
     */
    private String lastRequest;
    /**
     * When set, every reply goes out with its checksum byte overwritten.
     */
    private boolean badChecksum;

    /**
     * Reverses byte order two hex characters at a time, turning display order into low-byte-first
     * and back: "24031505" gives "05150324". With an odd length the first character is left out.
     */
    public static String rev(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = hex.length() - 2; i >= 0; i -= 2) {
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }

    /**
     * Converts each hex pair to a byte; an odd trailing character is ignored.
     */
    public static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }

    private void meterOnInfra() {
        DevicePort.INFRA.setResponder(request -> {
            StringBuilder hex = new StringBuilder();
            for (byte b : request) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            lastRequest = hex.toString();
            P645Frame req = new P645Protocol().parseDown(lastRequest);
            // Control 11 is a read, and the first four data bytes are its DI, low byte first.
            int control = Integer.parseInt(req.getControl(), 16);
            P645Frame reply = new P645Frame();
            reply.setMeterAddress(METER);
            if (control == 0x11) {
                String di = rev(req.getData().substring(0, 8));
                String value = values.get(di);
                // An unknown DI gets the abnormal-reply control D1 with error byte 02, which the
                // third test expects to see as METER_ERROR_REPLY.
                if (value == null) {
                    reply.setControl("D1");
                    reply.setData("02");
                } else {
                    // The normal reply echoes the request's DI bytes ahead of the stored value.
                    reply.setControl("91");
                    reply.setData(req.getData().substring(0, 8) + value);
                }
            } else {
                // Any other control is answered with its reply bit 80 set, so 13 becomes 93. For
                // 13, the address read, the data is the address low byte first.
                reply.setControl(String.format("%02X", control | 0x80));
                reply.setData(control == 0x13 ? rev(METER) : "");
            }
            // Four FE wake-up bytes precede the frame, as a meter sends them.
            String out = "FEFEFEFE" + reply.getString();
            if (badChecksum) {
                // The last two bytes are the checksum and the 16 end byte, and only the checksum
                // is replaced with 00.
                out = out.substring(0, out.length() - 4) + "0016";
            }
            return bytes(out);
        });
    }

    @After
    public void tearDown() {
        DevicePort.INFRA.setResponder(null);
    }

    @Test
    public void readsAndSetsTheMeter() throws Exception {
        // 04000101 holds the date plus a week byte and 04000102 holds the time. The expected
        // string takes the year, month and day from the date and hhmmss from the time, so the
        // trailing 05 does not appear.
        values.put("04000101", rev("24031505"));
        values.put("04000102", rev("102030"));
        // The block reply holds five four-byte readings, with the total first. 00123456 with two
        // decimals is 1234.56, and the third reading, 00100000, is 1000.00.
        values.put("0001FF00", rev("00123456") + rev("00023456") + rev("00100000") + "00000000" + "00000000");
        meterOnInfra();
        Protocol645Manager manager = Protocol645Manager.getInstance();

        // asInterface on a binder from the same process hands back the service object itself, so
        // these calls run directly.
        IProtocol645Manager service = IProtocol645Manager.Stub.asInterface(
                Robolectric.buildService(Protocol645Service.class).create().get().onBind(null));
        ReturnResult time = service.getMeterTime(METER, 0);
        assertEquals(0, time.getCode());
        assertEquals("2024-03-15 10:20:30", time.getDatas().get(0));

        ReturnResult energy = manager.getAllPaPower(null, METER, 0);
        assertEquals(0, energy.getCode());
        assertEquals("1234.56", energy.getDatas().get(0));
        assertEquals("1000.00", energy.getDatas().get(2));

        // These are added after the first reads, and the responder looks them up at request time.
        // The day-frozen 00001000 reads as 10.00 and the price 00005000, with four decimals, reads
        // as 0.5000.
        values.put("05060101", rev("00001000") + rev("00000400") + rev("00000600") + "00000000" + "00000000");
        values.put("04050101", rev("00005000"));
        // An empty address is accepted, and METER must still come back from the meter's reply.
        assertEquals(METER, service.getMeterAddress("", 0).getDatas().get(0));
        assertEquals("10.00", manager.getFreezeDayPaPower(null, METER, "1", 0).getDatas().get(0));
        assertEquals("0.5000", manager.readRate1(null, METER, "1", 0).getDatas().get(0));

        // The arguments are level 02, the time as YYMMDDhhmmss, password 123456 and operator
        // 00000001.
        ReturnResult set = manager.Timing(null, METER, "02", "24031505102030", "123456", "00000001", 0);
        assertEquals(0, set.getCode());
        // 68 A 68 14 L, DI 0400010C, PA=02 P0..P2=56 34 12, operator 01 00 00 00, time low byte first; all +33H
        String data = "0C010004" + "02563412" + "01000000" + "30201005150324";
        P645Frame sent = new P645Protocol().parseDown(lastRequest);
        // Control 14 is the write-data command.
        assertEquals("14", sent.getControl());
        assertEquals(data, sent.getData());
    }

    @Test
    public void energyTotalOfEightHundredThousandIsNotNegative() {
        // The first byte, 81, has its top bit set; the expected 812345.67 shows it must be read as
        // a BCD digit and not as a sign.
        values.put("0001FF00", rev("81234567") + "00000000" + "00000000" + "00000000" + "00000000");
        meterOnInfra();
        assertEquals("812345.67", Protocol645Manager.getInstance().getAllPaPower(null, METER, 0).getDatas().get(0));
    }

    @Test
    public void meterErrorAndBadChecksumGiveTheirCodes() {
        meterOnInfra();
        Protocol645Manager manager = Protocol645Manager.getInstance();
        // 04000402 is not in values yet, so the meter answers D1.
        assertEquals(CommonP645EssentialMethod.METER_ERROR_REPLY, manager.getMeterNo(null, METER, 0).getCode());
        values.put("04000402", "000000000001");
        // The reply now carries a value but a broken checksum, so the read must fail with
        // P645_CHECK_VALUE_ERROR even though data exists.
        badChecksum = true;
        assertEquals(ErrorManager.ErrorType.P645_CHECK_VALUE_ERROR.getValue(), manager.getMeterNo(null, METER, 0).getCode());
    }

    @Test
    public void infraIdentitySendsTheIdentityStep() throws Exception {
        meterOnInfra();
        IProtocol645Manager service = IProtocol645Manager.Stub.asInterface(
                Robolectric.buildService(Protocol645Service.class).create().get().onBind(null));
        // The arguments are the address, the cipher 0102030405060708 and "1"; the frame must carry
        // the cipher bytes reversed.
        assertEquals(0, service.infraIdentity(METER, "0102030405060708", "1").getCode());
        // 68 A 68 03 L, DI 070004FF, operator 01 00 00 00, random 2 cipher low byte first
        P645Frame sent = new P645Protocol().parseDown(lastRequest);
        assertEquals("03", sent.getControl());
        assertEquals("FF040007" + "01000000" + "0807060504030201", sent.getData());
    }
}
