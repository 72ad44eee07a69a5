/*
 * Checks Protocol698Service, the handset's Protocol698Manager and the securityPlugin class of the
 * same simple name against a DL/T 698.45 meter played on DevicePort.INFRA. meterOnInfra parses
 * each request into a Frame698, takes the OAD from its APDU and answers in one of two ways. A GET
 * gets the result hex that the test put under that OAD. A SET gets the DAR that setClock returns.
 * The tests then assert the ReturnResult code and datas, which come back as raw A-XDR hex: for
 * energy and phase readings only the elements, for the time the whole response APDU. The clock
 * field carries what setClock stored over to setTimeIsTakenByTheMeter.
 */
package com.evtevia.pda.hw.service;

import android.app.Application;

import com.evtevia.pda.hardware.protocol.p698.Make698Frame;
import com.evtevia.pda.hardware.protocol.p698.Parser698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hw.IProtocol698Manager;
import com.evtevia.pda.hw.ReturnResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J41: a DL/T 698.45 meter on the infrared port answers the GET requests sent through Protocol698Service.
 */
@RunWith(RobolectricTestRunner.class)
public class Protocol698ManagerTest {

    /**
     * Server address set on every reply.
     */
    private static final String METER = "000000000001";

    @After
    public void tearDown() {
        // Detaches the responder so that a later test's frames do not reach this test's meter.
        DevicePort.INFRA.setResponder(null);
    }

    /** The time that the meter's clock was set to. */
    private LocalDateTime clock;

    /** The meter's clock takes a date_time_s (1C, two-byte year): DAR 00, else 07 (type mismatch). */
    private String setClock(String data) {
        try {
            int[] f = new int[6];
            for (int i = 0; i < 6; i++) {
                // The year is hex chars 2-6 and month to second are the next five pairs.
                // "1C07E8030F0A141E" gives 07E8=2024, 03, 0F=15, 0A=10, 14=20 and 1E=30.
                f[i] = Integer.parseInt(i == 0 ? data.substring(2, 6) : data.substring(4 + 2 * i, 6 + 2 * i), 16);
            }
            // LocalDateTime.of rejects out-of-range fields with a DateTimeException, which is a
            // RuntimeException, so such a value also answers 07, as a short string or bad hex
            // does.
            clock = LocalDateTime.of(f[0], f[1], f[2], f[3], f[4], f[5]);
            return data.startsWith("1C") ? "00" : "07";
        } catch (RuntimeException e) {
            return "07";
        }
    }

    /** GET-Response-Normal per OAD: result hex after the OAD (01 + Data, or 00 + DAR); SET of 4000 0200 sets the clock. */
    private void meterOnInfra(Map<String, String> results) {
        DevicePort.INFRA.setResponder(request -> {
            // The request arrives as raw bytes and is parsed back into a frame to reach its APDU.
            Frame698 req = new Parser698().getFrame698(request);
            String apdu = CommUtils.bytesToHexString(req.getLinkUserData());
            // An APDU starts with three bytes (service tag, Normal choice and PIID, such as 05 01
            // 00), so the OAD sits at hex chars 6-14.
            String oad = apdu.substring(6, 14);
            Frame698 reply = new Frame698();
            reply.setMeterComId(METER);
            reply.setMeterComIdType("00");
            reply.setLogiAdd("00");
            // 060100 is a SET-Request-Normal with PIID 00 and gets an 86 response carrying the
            // DAR. Every other request is treated as a GET and gets 85 with the stored result.
            String answer = apdu.startsWith("060100") ? "860100" + oad + setClock(apdu.substring(14))
                    : "850100" + oad + results.get(oad);
            // The two trailing zero bytes mean no follow-up report and no time tag. The FE bytes
            // lead the frame as a wake-up preamble.
            String hex = "FEFEFEFE" + new Make698Frame().maker698safe(reply, answer + "0000");
            return CommUtils.hex2Binary(hex);
        });
    }

    @Test
    public void readsNumberTimeAndEnergy() throws Exception {
        Map<String, String> results = new HashMap<>();
        // 09 06 is an octet-string of six bytes holding the meter number.
        results.put("40020200", "01" + "0906" + "000000000001");
        // 1C is date_time_s, which has a two-byte year.
        results.put("40000200", "01" + "1C" + "07E8030F0A141E");
        // 01 marks data, 0105 is an array of five elements, and each 06 element is a
        // double-long-unsigned of four bytes.
        results.put("00100200", "01" + "0105" + "06000004D2" + "0600000064" + "0600000190" + "0600000258" + "0600000000");
        meterOnInfra(results);
        IProtocol698Manager manager = IProtocol698Manager.Stub.asInterface(
                Robolectric.buildService(Protocol698Service.class).create().get().onBind(null));

        ReturnResult number = manager.getMeterNum(METER, 0, true);
        assertEquals(0, number.getCode());
        // Type 09 and length 06 are dropped, leaving the six address bytes.
        assertEquals("000000000001", number.getDatas().get(0));

        ReturnResult time = manager.getMeterTime(METER, 0, true);
        assertEquals(0, time.getCode());
        // The time comes back as the whole response APDU: 850100, the OAD, 01, the date_time_s and
        // the two trailing zero bytes.
        assertEquals("85010040000200011C07E8030F0A141E0000", time.getDatas().get(0));

        ReturnResult energy = manager.getCurrentEnergy(METER, 0, true);
        assertEquals(0, energy.getCode());
        // Energy comes back as the elements only, without the 01 result byte and the 0105 array
        // header.
        assertEquals("06000004D2" + "0600000064" + "0600000190" + "0600000258" + "0600000000", energy.getDatas().get(0));
    }

    @Test
    public void reverseEnergyIsTheMetersReverseReading() throws Exception {
        Map<String, String> results = new HashMap<>();
        results.put("00100200", "01" + "0105" + "06000004D2" + "0600000064" + "0600000190" + "0600000258" + "0600000000");
        results.put("00200200", "01" + "0105" + "0600000309" + "0600000001" + "0600000002" + "0600000003" + "0600000000");
        meterOnInfra(results);
        IProtocol698Manager manager = IProtocol698Manager.Stub.asInterface(
                Robolectric.buildService(Protocol698Service.class).create().get().onBind(null));
        // Differs from the 0010 reading in the map, so reading the wrong OAD would return other
        // elements.
        String reverse = "0600000309" + "0600000001" + "0600000002" + "0600000003" + "0600000000";

        ReturnResult energy = manager.getCurrentReverse(METER, 0, true);
        assertEquals(0, energy.getCode());
        assertEquals(reverse, energy.getDatas().get(0));
        // The securityPlugin class of the same simple name must return the same reverse elements.
        assertEquals(reverse, com.evtevia.pda.business.securityPlugin.app.service.Protocol698Manager.getInstance()
                .getCurrentReverse(null, METER, 0, true).getDatas().get(0));
    }

    @Test
    public void voltageAndCurrentAreTheMetersPhaseReadings() throws Exception {
        Map<String, String> results = new HashMap<>();
        results.put("00100200", "01" + "0105" + "06000004D2" + "0600000064" + "0600000190" + "0600000258" + "0600000000");
        // 12 is long-unsigned, two bytes per phase.
        results.put("20000200", "01" + "0103" + "120898" + "12089A" + "120896");
        // 05 is double-long, four bytes per phase.
        results.put("20010200", "01" + "0103" + "0500001388" + "0500001389" + "050000138A");
        meterOnInfra(results);
        IProtocol698Manager manager = IProtocol698Manager.Stub.asInterface(
                Robolectric.buildService(Protocol698Service.class).create().get().onBind(null));

        assertEquals("120898" + "12089A" + "120896", manager.getCurrentU(METER, 0, true).getDatas().get(0));
        assertEquals("0500001388" + "0500001389" + "050000138A", manager.getCurrentI(METER, 0, true).getDatas().get(0));
        com.evtevia.pda.business.securityPlugin.app.service.Protocol698Manager plugin =
                com.evtevia.pda.business.securityPlugin.app.service.Protocol698Manager.getInstance();
        assertEquals("120898" + "12089A" + "120896", plugin.getCurrentU(null, METER, 0, true).getDatas().get(0));
        assertEquals("0500001388" + "0500001389" + "050000138A", plugin.getCurrentI(null, METER, 0, true).getDatas().get(0));
    }

    @Test
    public void setTimeIsTakenByTheMeter() throws Exception {
        // The map stays empty because only the SET of 40000200 is expected to reach the meter.
        meterOnInfra(new HashMap<>());
        IProtocol698Manager manager = IProtocol698Manager.Stub.asInterface(
                Robolectric.buildService(Protocol698Service.class).create().get().onBind(null));
        assertEquals(0, manager.checkTime(0, true).getCode());
        // The clock must land within a minute of the test's own time, in either direction.
        assertTrue(clock.toString(), Math.abs(Duration.between(clock, LocalDateTime.now()).getSeconds()) < 60);
    }

    @Test
    public void keyExchangeDataInOnePieceIsSentAndAnswered() {
        List<String> sent = new ArrayList<>();
        // A responder of its own that records each request and answers every frame with the same
        // fixed APDU, whatever was asked.
        DevicePort.INFRA.setResponder(request -> {
            sent.add(CommUtils.bytesToHexString(request));
            Frame698 reply = new Frame698();
            reply.setMeterComId(METER);
            reply.setMeterComIdType("00");
            reply.setLogiAdd("00");
            return CommUtils.hex2Binary("FEFEFEFE" + new Make698Frame().maker698safe(reply, "8701000000"));
        });
        ReturnResult result = Protocol698Manager.getInstance().myxzsSafeTrans(null, METER, "0102030405", 0, false);
        // The five data bytes must go out in a single frame.
        assertEquals(1, sent.size());
        assertEquals(0, result.getCode());
        // The reply APDU is handed back as it arrived, not decoded.
        assertEquals("8701000000", result.getDatas().get(0));
    }

    @Test
    public void refusedReadGivesItsDar() {
        Map<String, String> results = new HashMap<>();
        // 00 marks a DAR result instead of data, and DAR 06 must become the result code 6.
        results.put("40020200", "00" + "06");
        meterOnInfra(results);
        assertEquals(6, Protocol698Manager.getInstance().getMeterNum(null, METER, 0, true).getCode());
    }
}
