package com.evtevia.pda.h5.businessHw;

import static com.evtevia.pda.apimodel.model.MarketListModelTest.map;
import static com.evtevia.pda.hw.service.Protocol645ManagerTest.bytes;
import static com.evtevia.pda.hw.service.Protocol645ManagerTest.rev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.evtevia.pda.business.securityPlugin.data.BusinessAuthDataManager;
import com.evtevia.pda.business.securityPlugin.greendao.dao.DBOpenHelper;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.hardware.protocol.p645.P645Frame;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;
import com.evtevia.pda.hardware.protocol.p698.Make698Frame;
import com.evtevia.pda.hardware.protocol.p698.Parser698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.p698.utils.CommUtils;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.stub.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * J49: the security plugin from the host's SecurityPluginBinderUtil, on a 698 meter over RS-485
 * with security unit v2: each job fetches its authorisation from the platform server and keeps it
 * in authData.db, agrees a session with the meter through the unit, then sends the security
 * center's commands to the meter wrapped by the unit and reads the unwrapped replies.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityPluginTest {
    private static final String METER = "000000000001";
    private static final String AUTH_CALL = "safeauth-service safeauth_service/getBusiAuthTwo";
    private static final String M1 = "0102030405060708091011121314151617181920212223242526272829303132";
    private static final String RN = "11111111111111112222222222222222";
    private static final String SIGN = "33333333";
    /** the security center's key data for the meter (48 bytes) */
    private static final String AUTH = "A1A2A3A4A5A6A7A8B1B2B3B4B5B6B7B8C1C2C3C4C5C6C7C8D1D2D3D4D5D6D7D8E1E2E3E4E5E6E7E8F1F2F3F4F5F6F7F8";
    private static final String GET_ENERGY = "0501000010020000";
    private static final String GET_STATUS = "0501002014020000";
    private static final String TRIP = "070100800081000000";
    private static final String GET_TIME = "0501004000020000";
    private static final String SET_TIME = "06010040000200" + "1C07E8060F090000" + "00";
    /** the unit's cipher for a 645 meter's identity authentication */
    private static final String CIPHER = "C1C2C3C4C5C6C7C8";

    private final PlatformServer.Store store = new PlatformServer.Store();
    private PlatformServer server;
    /** the APDUs the meter got, unwrapped from their security requests */
    private final List<String> meterGot = new ArrayList<>();
    private boolean tripped;
    private String clock = "07E8060F081E05";
    private final List<CommonResults> answers = new ArrayList<>();

    private static String hex(byte[] b) {
        return CommUtils.bytesToHexString(b).toUpperCase();
    }

    /** The security center grants the meter's keys and gives the job's commands. */
    private void center(String readTaskData, String taskData) {
        store.data.put("safeauth_service/getBusiAuthTwo", map("KEY", "00112233445566778899AABBCCDDEEFF",
                "KEY_TYPE", "01", "MAC", "0A0B0C0D", "CODE_IDX", "1", "AUTH_NUM", "1",
                "AUTH_INFO", Arrays.asList(map("AUTH_TYPE", "01", "AUTH_DATA", AUTH, "IDX", "1", "AUTH_IDX", "1")),
                "KEYS", map("READ_TASK_DATA", readTaskData, "TASK_DATA", taskData)));
    }

    /** A unit frame: AA | CMD | STATUS | LEN(2) | fields (2-byte length, bytes) | CS | 55. */
    private static byte[] unitFrame(int cmd, int status, String... fields) {
        StringBuilder data = new StringBuilder();
        for (String f : fields) {
            data.append(String.format("%04X", f.length() / 2)).append(f);
        }
        byte[] b = CommUtils.hex2Binary("AA" + String.format("%02X%02X%04X", cmd, status, data.length() / 2) + data + "0055");
        int cs = 0;
        for (int i = 1; i < b.length - 2; i++) {
            cs += b[i] & 0xFF;
        }
        b[b.length - 2] = (byte) cs;
        return b;
    }

    /**
     * Security unit v2: session keys for the meter (M1, S1) and the check of the meter's answer;
     * an APDU wrapped for the meter (plaintext with a random number) and unwrapped from its reply.
     */
    private byte[] unit(byte[] req) {
        List<String> in = new ArrayList<>();
        for (int pos = 4; pos < req.length - 2; ) {
            int n = (req[pos] & 0xFF) << 8 | req[pos + 1] & 0xFF;
            in.add(hex(Arrays.copyOfRange(req, pos + 2, pos + 2 + n)));
            pos += 2 + n;
        }
        int cmd = req[1] & 0xFF;
        switch (cmd) {
            case 0x5F:
                return unitFrame(cmd, 0, M1 + "AABBCCDD");
            case 0x60:
                return unitFrame(cmd, in.get(3).equals(RN + SIGN) ? 0 : 0x22);
            case 0x61:
                return unitFrame(cmd, 0, "1000" + String.format("%02X", in.get(0).length() / 2) + in.get(0) + "0110" + RN);
            case 0x62:
                return unitFrame(cmd, 0, unwrap(in.get(0)));
            default:
                return unitFrame(cmd, 0x6A);
        }
    }

    /** The APDU inside a security request or response (plaintext, one-byte length). */
    private static String unwrap(String secured) {
        return secured.substring(6, 6 + 2 * Integer.parseInt(secured.substring(4, 6), 16));
    }

    /** The 698 meter: its number and ESAM counter, the connection, and the commands it is sent. */
    private String meter(String apdu) {
        switch (apdu.substring(0, 2)) {
            case "05":
                String oad = apdu.substring(6, 14);
                return oad.equals("40020200") ? "850100" + oad + "01" + "0906" + METER + "0000"
                        : "850100" + oad + "01" + "0203" + "060000001F" + "0600000000" + "0600000000" + "0000";
            case "02":
                // connect response: vendor info, versions, blocks, sizes, result 0, then RN and signature
                StringBuilder r = new StringBuilder("8200");
                for (int i = 0; i < 70; i++) {
                    r.append("00");
                }
                return r + "01" + "10" + RN + "04" + SIGN + "0000";
            case "10":
                String inner = unwrap(apdu);
                meterGot.add(inner);
                String answer = command(inner);
                return "9000" + String.format("%02X", answer.length() / 2) + answer + "00";
            default:
                return null;
        }
    }

    private String command(String apdu) {
        String oad = apdu.substring(6, 14);
        switch (apdu.substring(0, 2)) {
            case "05":
                if (oad.equals("00100200")) {
                    return "850100" + oad + "01" + "0105" + "0600012345" + "0600000100" + "0600000200" + "0600000300" + "0600000400" + "0000";
                } else if (oad.equals("20140200")) {
                    // run status words 1 to 7; word 3 bit 4 (from the left): the relay is open
                    return "850100" + oad + "01" + "0107" + "04100000" + "04100000" + "0410" + (tripped ? "0800" : "0000")
                            + "04100000" + "04100000" + "04100000" + "04100000" + "0000";
                }
                return "850100" + oad + "01" + "1C" + clock + "0000";
            case "06":
                clock = apdu.substring(16, 30);
                return "860100" + oad + "00" + "0000";
            default:
                tripped = oad.equals("80008100");
                return "870100" + oad + "00" + "00" + "0000";
        }
    }

    @Before
    public void setUp() throws Exception {
        store.sessions.put("UID1", "U1");
        server = new PlatformServer(store);
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setEncription(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
        ZoomSPUtils.setUid("UID1"); // both stores, as a login keeps the session
        SharepreferenceUtil.setUid(RuntimeEnvironment.getApplication(), "UID1");
        DevicePort.SECURITY_UNIT.setResponder(this::unit);
        DevicePort.SERIAL.setResponder(req -> {
            Frame698 f = new Parser698().getFrame698(req);
            String answer = meter(hex(f.getLinkUserData()));
            if (answer == null) {
                return null;
            }
            Frame698 reply = new Frame698();
            reply.setMeterComId(METER);
            reply.setMeterComIdType("00");
            reply.setLogiAdd("00");
            return CommUtils.hex2Binary("FEFEFEFE" + new Make698Frame().maker698safe(reply, answer));
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
        ZoomSPUtils.setUid("");
        SharepreferenceUtil.setUid(RuntimeEnvironment.getApplication(), "");
        DevicePort.SERIAL.setResponder(null);
        DevicePort.SECURITY_UNIT.setResponder(null);
    }

    /** A call of SecurityPluginBinderUtil for the 698 meter on RS-485; its answer, once it comes. */
    private Map<String, Object> call(String method, String... kv) throws Exception {
        CommonParams p = new CommonParams(SecurityPluginBinderUtil.CLASSNAME, method);
        p.addParam("meterAddr", METER).addParam("meterAgreement", "02").addParam("commType", "04").addParam("meterType", "1");
        for (int i = 0; i < kv.length; i += 2) {
            p.addParam(kv[i], kv[i + 1]);
        }
        int before = answers.size();
        SecurityPluginBinderUtil.getInstance().execute(p, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                answers.add(results);
            }
        });
        for (int i = 0; i < 500 && answers.size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(before + 1, answers.size());
        return answers.get(before).getResults();
    }

    @Test
    public void readMeterWithTheAuthorisationItFetchesAndKeeps() throws Exception {
        center("", GET_ENERGY);
        Map<String, Object> read = call("readMeter", "orderNo", "W1", "readDatesJson", "[{\"readDataCode\":\"00100200\"}]");
        assertEquals(read.toString(), 1, read.get("ret"));
        // positive active energy: total and four tariffs, decoded from the meter's reply
        assertEquals("[74565,256,512,768,1024]", read.get("data"));
        assertEquals(Arrays.asList(GET_ENERGY), meterGot);
        assertEquals(Arrays.asList(AUTH_CALL), store.calls);

        // the authorisation is kept: a second read of the order does not ask the server
        store.data.clear();
        assertEquals("[74565,256,512,768,1024]", call("readMeter", "orderNo", "W1",
                "readDatesJson", "[{\"readDataCode\":\"00100200\"}]").get("data"));
        assertEquals(1, store.calls.size());
    }

    @Test
    public void tripAndClockCalibrationSendTheCentersCommands() throws Exception {
        center(TRIP, GET_STATUS);
        Map<String, Object> trip = call("powerControl", "orderNo", "W2", "taskType", "03");
        assertEquals(trip.toString(), "导通", trip.get("preStatus"));
        assertEquals("断电", trip.get("afterStatus"));
        assertEquals(Arrays.asList(GET_STATUS, TRIP, GET_STATUS), meterGot);

        meterGot.clear();
        center(SET_TIME, GET_TIME + "#20240615090000");
        Map<String, Object> time = call("calibrateTime", "orderNo", "W3");
        assertEquals(time.toString(), "2024-06-15 08:30:05", time.get("beforeTime"));
        assertEquals("2024-06-15 09:00:00", time.get("afteTime"));
        assertEquals(Arrays.asList(GET_TIME, SET_TIME), meterGot);
        assertEquals("07E8060F090000", clock);
    }

    /**
     * A DL/T 645 meter: its number, the identity authentication with the 4-byte operator code and
     * the unit's cipher (random 2 and the ESAM number back), positive active energy (total and four
     * tariffs, low byte first), the n-th day freeze at 0:00 on June 23 - n 2025 with n * 100 kWh.
     */
    private byte[] meter645(byte[] req) {
        P645Frame in = new P645Protocol().parseDown(hex(req));
        String di = in.getData().substring(0, 8);
        String id = rev(di);
        int n = Integer.parseInt(id.substring(6), 16);
        P645Frame out = new P645Frame();
        out.setMeterAddress(METER);
        if (in.getControl().equals("03")) {
            boolean ok = in.getData().startsWith("00000000" + rev(CIPHER), 8);
            out.setControl(ok ? "83" : "C3");
            out.setData(ok ? di + "11223344" + "0102030405060708" : "0400");
        } else {
            if (id.startsWith("050601")) {
                meterGot.add(id);
            }
            out.setControl("91");
            out.setData(di + (id.equals("04000402") ? rev(METER) : id.startsWith("050600") ? rev(String.format("2506%02d0000", 23 - n))
                    : rev(id.startsWith("050601") ? String.format("%06d00", n * 100) : "00012345")
                    + rev("00000100") + rev("00000200") + rev("00000300") + rev("00000400")));
        }
        return bytes("FEFEFEFE" + out.getString());
    }

    @Test
    public void read645DecodedWithTheDataTable() throws Exception {
        // the handset's database folder that the plugin copies its data table to
        Path folder = Paths.get("/data/data", RuntimeEnvironment.getApplication().getPackageName(), "databases");
        Path made = folder;
        while (!Files.exists(made.getParent())) {
            made = made.getParent();
        }
        Files.createDirectories(folder);
        DevicePort.SERIAL.setResponder(this::meter645);
        DevicePort.INFRA.setResponder(this::meter645);
        DevicePort.SECURITY_UNIT.setResponder(req -> (req[1] & 0xFF) == 0x51
                ? unitFrame(0x51, 0, CIPHER, "0102030405060708") : unit(req));
        try {
            center("", "");
            Map<String, Object> read = call("readMeter", "orderNo", "W5", "meterAgreement", "01",
                    "readDatesJson", "[{\"readDataCode\":\"0001FF00\"}]");
            assertEquals(read.toString(), "1", read.get("ret"));
            String data = read.get("datas").toString();
            assertTrue(data, data.contains("[\"正向有功总电能\",\"正向有功费率1电能\",\"正向有功费率2电能\",\"正向有功费率3电能\",\"正向有功费率4电能\"]"));
            assertTrue(data, data.contains("[\"000123.45kWh\",\"000001.00kWh\",\"000002.00kWh\",\"000003.00kWh\",\"000004.00kWh\"]"));

            // day-frozen energy over a range: each freeze stands for the day before it; the walk ends
            // at the first freeze before the range
            read = call("readMeter", "orderNo", "W5", "meterAgreement", "01", "readDatesJson",
                    "[{\"readDataCode\":\"05060101\",\"readBeginDate\":\"2025-06-20\",\"readEndDate\":\"2025-06-21\"}]");
            data = read.get("datas").toString();
            assertTrue(data, data.contains("\"000100.00kWh\",\"000001.00kWh\"") && data.contains("\"dataDate\":\"2025-06-21\""));
            assertTrue(data, data.contains("\"000200.00kWh\",\"000001.00kWh\"") && data.contains("\"dataDate\":\"2025-06-20\""));
            assertEquals(Arrays.asList("05060101", "05060102"), meterGot);
        } finally {
            DevicePort.INFRA.setResponder(null);
            try (java.util.stream.Stream<Path> walk = Files.walk(made)) {
                walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    @Test
    public void refusedAuthorisationReachesNoMeter() throws Exception {
        store.data.put("safeauth_service/getBusiAuthTwo", map("RT_F", "0", "RT_D", "无此表权限"));
        Map<String, Object> read = call("readMeter", "orderNo", "W4", "readDatesJson", "[{\"readDataCode\":\"00100200\"}]");
        assertEquals("030006", read.get("errorCode"));
        assertTrue(read.get("errorMsg").toString(), read.get("errorMsg").toString().contains("无此表权限"));
        assertTrue(meterGot.isEmpty());
    }

    /** An update that raises the schema version keeps the meter keys that authData.db holds. */
    @Test
    public void schemaUpgradeKeepsTheKeptAuthorisations() {
        DBOpenHelper helper = new DBOpenHelper(RuntimeEnvironment.getApplication(), "upgrade.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO MeterAuthInfo (ORDER_FLAG, AUTH_DATA) VALUES ('W6', '" + AUTH + "')");
        helper.onUpgrade(db, 1, 2);
        try (Cursor c = db.rawQuery("SELECT AUTH_DATA FROM MeterAuthInfo WHERE ORDER_FLAG = 'W6'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(AUTH, c.getString(0));
        } finally {
            helper.close();
        }
    }

    /** A call right after bind, before the host's auth store has connected, reports failure. */
    @Test
    public void authStoreCallBeforeItConnectsReportsFailure() {
        BusinessAuthDataManager auth = BusinessAuthDataManager.getInstance();
        auth.bind(RuntimeEnvironment.getApplication());
        try {
            assertFalse(auth.saveMeterAuthInfo("W7", "1", "1", METER, "{}", "K", "1", "20240615090000"));
        } finally {
            auth.unbind(RuntimeEnvironment.getApplication());
        }
    }
}
