/*
 * Plays a concentrator behind the 376 infrared port: a responder parses each request frame,
 * records it and builds a reply for the AFN and Fn it asked for. Every test first calls
 * concentrator(), which installs the responder, opens the port and binds TmnlService. The tests
 * then drive reads and sets through the ITmnl binder, Protocol376Manager or HwBinder and check
 * both the decoded JSON or ReturnResult and the frames that reached the port. The requests list
 * and the deny flag are the state shared between the responder and the assertions.
 */
package com.alnoto.pda.hardware.service;

import android.app.Application;

import com.alnoto.pda.hardware.aidl.ITmnl;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.service.HwBinder;
import com.evtevia.pda.hw.service.HwBinderTest;
import com.evtevia.pda.hw.service.Protocol376Manager;
import com.evtevia.pda.hzaidl.IHZAidl;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * J42: a Q/GDW 376.1 concentrator on the 376 infrared port, reached through TmnlService's binder
 * and Protocol376Manager.
 */
@RunWith(RobolectricTestRunner.class)
public class TmnlServiceTest {

    /**
     * Every request the responder parsed, in arrival order, so a test can inspect the last frame a
     * set operation sent.
     */
    private final List<PmPacket376> requests = new ArrayList<>();
    /**
     * Read by the responder on each request rather than when it is installed, so setting it after
     * concentrator() still turns the next AFN 04 or 05 reply into a deny.
     */
    private boolean deny;

    @After
    public void tearDown() {
        // Drops this test's responder from the port so the next test does not answer with this
        // one's concentrator.
        DevicePort.INFRA_376.setResponder(null);
    }

    /**
     * Two hex digits per byte; integer division drops an odd trailing digit, and a non-hex pair
     * throws NumberFormatException.
     */
    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }

    /** Answers AFN 0A F1 / F3, AFN 0C F2 with data, AFN 04 and 05 with confirm (or deny). */
    private ITmnl concentrator() {
        // The responder receives the raw request bytes and returns the raw reply bytes.
        DevicePort.INFRA_376.setResponder(request -> {
            PmPacket376 in = new PmPacket376();
            // Offset of the 0x68 frame head inside the request, so a leading preamble does not
            // shift the field offsets used below.
            int head = PmPacket376.getMsgHeadOffset(request, 0);
            // the 05, 0C and 0D frames set TpV in SEQ but carry no Tp: read each data unit to its end
            byte[] frame = request.clone();
            // Byte head + 13 is SEQ (68, two length words, 68, C, five address bytes, AFN);
            // clearing bit 7 clears TpV so the parser stops at the end of the data units.
            frame[head + 13] &= 0x7F;
            in.setValue(frame, head);
            requests.add(in);
            PmPacketData data = in.getDataBuffer();
            // Rewinds so DA and DT are read from the start of the data unit, not from where
            // setValue left the buffer.
            data.dataBuff.rewind();
            PmPacket376DA da = new PmPacket376DA();
            PmPacket376DT dt = new PmPacket376DT();
            data.getDA(da);
            data.getDT(dt);
            PmPacket376 out = new PmPacket376();
            // Echoes the request's terminal address so the caller matches the reply to the
            // concentrator it asked.
            out.getAddress().setRtua(in.getAddress().getRtua());
            out.getControlCode().setValue((byte) 0x88);
            out.getSeq().setValue((byte) 0x60);
            int afn = in.getAfn();
            // Sets (AFN 04) and clock setting (AFN 05) are answered under AFN 0, the confirm/deny
            // function; reads keep their own AFN.
            out.setAfn(afn == 0x04 || afn == 0x05 ? 0 : in.getAfn());
            out.getDataBuffer().putDA(new PmPacket376DA(0));
            if (afn == 0x04 || afn == 0x05) {
                // Fn 1 confirms, Fn 2 denies; deniedSetFails relies on the deny branch.
                out.getDataBuffer().putDT(new PmPacket376DT(deny ? 2 : 1));
            } else {
                // Reads echo the requested Fn; a Fn with no branch below gets an empty data unit.
                out.getDataBuffer().putDT(new PmPacket376DT(dt.getFn()));
                if (afn == 0x0A && dt.getFn() == 1) {
                    out.getDataBuffer().put(hex("0A1E3C000105"));
                } else if (afn == 0x0A && dt.getFn() == 3) {
                    out.getDataBuffer().put(hex("C0A80001" + "1027" + "0A000001" + "1127" + "434D4E455400000000000000000000000"
                            .substring(0, 32)));
                } else if (afn == 0x0A && dt.getFn() == 8) {
                    out.getDataBuffer().put(hex("91" + "3C00" + "03" + "0A" + "FFFFFF"));
                } else if (afn == 0x0C && dt.getFn() == 2) {
                    out.getDataBuffer().put(hex("302010" + "15A324"));
                } else if (afn == 0x0D && dt.getFn() == 61) {
                    // month tag 2024-03, 2 tariffs, total 1234, tariff 1 1000, tariff 2 234 (A.3)
                    out.getDataBuffer().put(hex("0324" + "02" + "34120000" + "00100000" + "34020000"));
                } else if (afn == 0x0D && (dt.getFn() == 161 || dt.getFn() == 169)) {
                    // day tag 2024-03-15, read 2024-03-15 10:30, 2 tariffs, total 1234.5, tariff 1 1000,
                    // tariff 2 234.5 (A.14)
                    out.getDataBuffer().put(hex("150324" + "3010150324" + "02" + "0050341200" + "0000001000" + "0050340200"));
                }
            }
            // The encoded reply frame is what the port hands back to the code under test.
            return out.getValue();
        });
        // ITmnlImpl opens the port once per process; a new device on the port starts closed
        DevicePort.INFRA_376.open();
        // Creates the service under Robolectric and wraps its binder; in-process, asInterface
        // hands back the local implementation, so calls run synchronously on this thread.
        return ITmnl.Stub.asInterface(Robolectric.buildService(TmnlService.class).create().get().onBind(null));
    }

    /**
     * Parses the JSON text each ITmnl call returns; a reply that is not a JSON object throws here.
     */
    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    @Test
    public void readsHeartbeatApnAndClockAndSetsThem() throws Exception {
        ITmnl tmnl = concentrator();

        JsonObject heart = json(tmnl.getTmnl376_IRAfn0AData("3301000C", "1", "0", null));
        // Code 0 marks success in the service's JSON; deniedSetFails shows -1 for a failure.
        assertEquals(0, heart.get("code").getAsInt());
        assertEquals("5", heart.getAsJsonObject("data").get("heartTime").getAsString());

        JsonObject ip = json(tmnl.getTmnl376_IRAfn0AData("3301000C", "3", "0", null));
        assertEquals("192.168.0.1:10000", ip.getAsJsonObject("data").get("ip").getAsString());
        assertEquals("10000", ip.getAsJsonObject("data").get("port").getAsString());
        assertEquals("CMNET", ip.getAsJsonObject("data").get("apn").getAsString());

        JsonObject clock = json(tmnl.getTmnl376_IRAfn0CData("330100012", "2", "0"));
        assertEquals("2024-03-15 10:20:30", clock.getAsJsonObject("data").get("decodeResultDesc").getAsString());

        // The set takes the block read above and overrides heartTime with 15.
        JsonObject set = json(tmnl.setTmnl376_IRAfn04Data("3301000C", "1", "0",
                "{\"resultHeartCircle\":\"0A1E3C000105\",\"heartTime\":\"15\"}"));
        assertEquals(0, set.get("code").getAsInt());
        PmPacket376 sent = requests.get(requests.size() - 1);
        assertEquals(0x04, sent.getAfn());
        // Raw data unit of the recorded AFN 04 frame: DA and DT take four bytes before the
        // parameter block.
        byte[] unit = sent.getDataBuffer().getValue();
        // Sixth block byte: the 05 that the 0A1E3C000105 block ended with must now be 15, proving
        // heartTime was written into the frame.
        assertEquals(15, unit[4 + 5]);

        // Time setting goes out as AFN 05, and its confirm reply gives code 0.
        assertEquals(0, json(tmnl.setTmnl376_IRTime("3301000C")).get("code").getAsInt());
        assertEquals(0x05, requests.get(requests.size() - 1).getAfn());
    }

    @Test
    public void readsUplinkWayThroughProtocol376Manager() {
        // Only the responder and the opened port are needed; Protocol376Manager talks to the port
        // directly.
        concentrator();
        // The responder answers this with the AFN 0A F8 block whose first byte is 91.
        ReturnResult way = Protocol376Manager.getInstance().readJzqUpConnectWay(null, "3301000C");
        assertEquals(0, way.getCode());
        // block after the first byte, then UDP (1), client mode (1), permanent online (1)
        assertEquals("3C00030AFFFFFF", way.getDatas().get(1));
        assertEquals("1", way.getDatas().get(2));
        assertEquals("1", way.getDatas().get(3));
        assertEquals("1", way.getDatas().get(4));
    }

    @Test
    public void readsAndSetsClockThroughHwBinder() throws Exception {
        concentrator();
        // as on a new start: nothing has opened the infrared port yet
        DevicePort.INFRA_376.close();
        Protocol376Manager.getInstance().isInfraOpen = false;
        // HwBinder is wrapped the same way, so post() runs in-process.
        IHZAidl hw = IHZAidl.Stub.asInterface(new HwBinder());

        // The request goes in as JSON with the address under "data"; the ResponseBean wraps the
        // ReturnResult as a JSON string in msgJson.
        ResponseBean read = new Gson().fromJson(hw.post(HwBinderTest.request("meter376_readJzqTime", "{\"data\":\"3301000C\"}", "t"), null), ResponseBean.class);
        // Here the outer retCode for a handled request is 1, while the inner ReturnResult code
        // stays 0 for success.
        assertEquals(1, read.getRetCode());
        ReturnResult clock = new Gson().fromJson(read.getMsgJson(), ReturnResult.class);
        assertEquals(0, clock.getCode());
        assertEquals("2024-03-15 10:20:30", clock.getDatas().get(1));

        ResponseBean set = new Gson().fromJson(hw.post(HwBinderTest.request("meter376_setJzqTime", "{\"data\":\"3301000C\"}", "t"), null), ResponseBean.class);
        assertEquals(0, new Gson().fromJson(set.getMsgJson(), ReturnResult.class).getCode());
        // The set must reach the port as an AFN 05 frame.
        assertEquals(0x05, requests.get(requests.size() - 1).getAfn());
    }

    @Test
    public void readsMonthFrozenEnergyWithTwoByteTag() throws Exception {
        ITmnl tmnl = concentrator();
        String expected = "月冻结类数据时标：2403\n费率数：2\n月总有功电能量：1234.0\n"
                + "费率1月有功电能量：1000.0000\n费率2月有功电能量：234.0000\n";
        // Fn 61 with a month tag; the responder's A.3 block gives the two-byte tag 2403 in the
        // text.
        JsonObject month = json(tmnl.getTmnl376_IRAfn0DData("330100012", "61", "1", 1, "2024-03"));
        assertEquals(0, month.get("code").getAsInt());
        assertEquals(expected, month.getAsJsonObject("data").get("decodeResultDesc").getAsString());

        // The same decoding through Protocol376Manager: the first item of sendData0D's result, as
        // bytes, decoded for "0D", must give the text the binder gave.
        ReturnResult sent = Protocol376Manager.getInstance().sendData0D(null, "afn_0D_group8_fn_61", "1", "330100012", 1, "2024-03");
        String text = Protocol376Manager.getInstance().onInfraPostExecute(null, "0D", null, hex(sent.getDatas().get(0))).getDatas().get(0);
        assertEquals(expected, text);
    }

    @Test
    public void readsDayFrozenEnergyReadingsWithThreeByteTag() throws Exception {
        ITmnl tmnl = concentrator();
        // Each row: Fn, the label of its three-byte time tag, and the energy label the decoder
        // uses for that Fn.
        String[][] cases = {{"161", "日冻结类数据时标", "正向有功"}, {"169", "抄表日冻结类数据时标", "抄表日冻结正向有功"}};
        for (String[] c : cases) {
            String expected = c[1] + "：240315\n终端抄表时间：2024-03-15 10:30\n费率数：2\n" + c[2] + "总电能示值：1234.5\n"
                    + "费率1" + c[2] + "电能示值：1000.0000\n费率2" + c[2] + "电能示值：234.5000\n";
            // Both Fn share the responder's A.14 block, so only the labels differ between the
            // cases.
            JsonObject day = json(tmnl.getTmnl376_IRAfn0DData("330100012", c[0], "1", 0, "2024-03-15"));
            assertEquals(0, day.get("code").getAsInt());
            JsonObject data = day.getAsJsonObject("data");
            assertEquals(expected, data.get("decodeResultDesc").getAsString());

            // hexValue is the raw reply frame the service received; decoding it again must
            // reproduce the binder's text.
            byte[] reply = hex(data.get("hexValue").getAsString());
            assertEquals(expected, Protocol376Manager.getInstance().onInfraPostExecute(null, "0D", null, reply).getDatas().get(0));
        }
    }

    @Test
    public void deniedSetFails() throws Exception {
        ITmnl tmnl = concentrator();
        // Set after concentrator() on purpose; the responder reads deny at each request.
        deny = true;
        JsonObject set = json(tmnl.setTmnl376_IRTime("3301000C"));
        // A deny reply gives code -1 and the clock-setting failure message.
        assertEquals(-1, set.get("code").getAsInt());
        assertEquals("校时失败", set.get("message").getAsString());
    }
}
