/*
 * Drives the composite infrared identity end to end through HwBinder, with unit() as the security
 * unit on DevicePort.SECURITY_UNIT and meter() as a 645 meter on DevicePort.INFRA. The unit gives
 * R1, and the meter returns R1 XOR K and R2 XOR K. The unit checks the first and turns the second
 * into R2 XOR K2, which the meter accepts by setting authenticated. Both fakes compute with xor,
 * so each step can be traced by hand. setUp installs both responders before every test and
 * tearDown clears them.
 */
package com.evtevia.pda.hw.service;

import static com.evtevia.pda.hw.binder.SecurityUnitBinderTest.frame;
import static com.evtevia.pda.hw.service.Protocol645ManagerTest.bytes;
import static com.evtevia.pda.hw.service.Protocol645ManagerTest.rev;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtevia.pda.hardware.model.founation.safetyunit.CommonSafetyUnit;
import com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod;
import com.evtevia.pda.hardware.protocol.p645.P645Frame;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;
import com.evtevia.pda.hardware.shell.DevicePort;
import com.evtevia.pda.hardware.util.Convert;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hzaidl.IHZAidl;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.model.hardware.request.unit1Complex.Unit1ComplexInfraIdentityParam;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J44: the v1 composite infrared identity ("unit1Complex_infraIdentity" through HwBinder): the
 * security unit v1 gives random 1, the 645 meter on the infrared port answers it with its ciphers,
 * the unit checks them and encrypts random 2, the meter checks that.
 * Both devices share key K (XOR); the unit's encryption of random 2 uses K2.
 */
@RunWith(RobolectricTestRunner.class)
public class Unit1ComplexTest {

    private static final String METER = "000000000001";
    /**
     * The key both fakes XOR with: the meter's cipher of R1 is R1 XOR K, and the unit gets R1 back
     * by XORing K again.
     */
    private static final String K = "A5A5A5A5A5A5A5A5";
    /**
     * Only the unit applies K2, and the meter's 070004FF step accepts exactly R2 XOR K2.
     */
    private static final String K2 = "0F0F0F0F0F0F0F0F";
    private static final String R1 = "0102030405060708";
    private static final String R2 = "1112131415161718";
    /** The unit's registered task index; the meter's authorised operator. */
    private static final String REG_IDX = "01";
    /**
     * Any other operator makes the meter give its abnormal reply at the first step, which the
     * refusal test relies on.
     */
    private static final String OPERATOR = "00000001";

    /**
     * Set only when the meter accepts the encrypted R2; each test instance starts with false.
     */
    private boolean authenticated;

    /**
     * XORs two hex strings digit by digit, walking a's length, so b must be at least as long as a.
     * Example: xor("A5", "0F") gives "AA".
     */
    private static String xor(String a, String b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.length(); i++) {
            // Upper case keeps results comparable with the upper-case constants through equals.
            sb.append(Integer.toHexString(Character.digit(a.charAt(i), 16) ^ Character.digit(b.charAt(i), 16)).toUpperCase());
        }
        return sb.toString();
    }

    /** The test unit v1: request AA CMD LEN(2) fields CS 55, each field a 2-byte length and its bytes. */
    private byte[] unit(byte[] req) {
        List<String> in = new ArrayList<>();
        // Fields start at byte 4, after AA, CMD and the two length bytes, and the last two bytes
        // (CS and 55) are never read as a field.
        for (int pos = 4; pos < req.length - 2; ) {
            // Big-endian two-byte length: bytes 00 08 give 8.
            int n = ((req[pos] & 0xFF) << 8) | (req[pos + 1] & 0xFF);
            byte[] field = new byte[n];
            System.arraycopy(req, pos + 2, field, 0, n);
            in.add(Convert.toHexString(field));
            pos += 2 + n;
        }
        int cmd = req[1] & 0xFF;
        if (cmd == CommonSafetyUnit.CMD_GET_RANDOM1) {
            return frame(cmd, 0, bytes(R1));
        }
        if (cmd == CommonSafetyUnit.CMD_CHECK_RAND1_ENCRYPT_RAND2) {
            // Field 0 must be the registered index and field 1 must decrypt to R1. The refusal
            // test passes keyType 02, which fails here and gets status 0x22.
            boolean ok = REG_IDX.equals(in.get(0)) && R1.equals(xor(in.get(1), K));
            return ok ? frame(cmd, 0, bytes(xor(xor(in.get(2), K), K2))) : frame(cmd, 0x22);
        }
        // Any other command gets status 0x6A.
        return frame(cmd, 0x6A);
    }

    /** The 645 meter: security commands (control 03) = DI, operator, data; abnormal reply C3 with SERR 0004. */
    private byte[] meter(byte[] request) {
        P645Frame req = new P645Protocol().parseDown(Convert.toHexString(request));
        String data = req.getData();
        // Each field is sent low byte first, so rev restores it: a 4-byte DI, a 4-byte operator,
        // then the payload.
        String di = rev(data.substring(0, 8));
        String payload = rev(data.substring(16));
        P645Frame reply = new P645Frame();
        reply.setMeterAddress(METER);
        reply.setControl("83");
        // The operator is checked before the DI, so a wrong operator is refused at the first step.
        if (!OPERATOR.equals(rev(data.substring(8, 16)))) {
            reply.setControl("C3");
            reply.setData("0400");
        } else if ("070003FF".equals(di)) {
            // Echoes the DI as sent, then gives R1 XOR K, R2 XOR K and two further fields, each
            // reversed to wire order.
            reply.setData(data.substring(0, 8) + rev(xor(payload, K)) + rev(xor(R2, K)) + rev("0000000000000001") + rev("AABBCCDD"));
        } else if ("070004FF".equals(di) && payload.equals(xor(R2, K2))) {
            authenticated = true;
            reply.setData(data.substring(0, 8));
        } else {
            reply.setControl("C3");
            reply.setData("0400");
        }
        return bytes("FEFEFEFE" + reply.getString());
    }

    @Before
    public void setUp() {
        DevicePort.SECURITY_UNIT.setResponder(this::unit);
        DevicePort.INFRA.setResponder(this::meter);
    }

    @After
    public void tearDown() {
        DevicePort.SECURITY_UNIT.setResponder(null);
        DevicePort.INFRA.setResponder(null);
    }

    private static ReturnResult infraIdentity(String keyType, String operator) throws Exception {
        Unit1ComplexInfraIdentityParam param = new Unit1ComplexInfraIdentityParam();
        param.setMeterAddress(METER);
        param.setKeyType(keyType);
        param.setOperator(operator);
        RequestBean bean = new RequestBean();
        bean.setMainCode("hardware");
        bean.setMethodName("unit1Complex_infraIdentity");
        bean.setParamJson(new Gson().toJson(param));
        bean.setTag("t");
        // HwBinder is called in-process with no callback, and post returns the response JSON
        // directly.
        String json = IHZAidl.Stub.asInterface(new HwBinder()).post(new Gson().toJson(bean), null);
        ResponseBean response = new Gson().fromJson(json, ResponseBean.class);
        // retCode 1 means the call was dispatched, and the identity's own outcome is the
        // ReturnResult inside msgJson.
        assertEquals(1, response.getRetCode());
        return new Gson().fromJson(response.getMsgJson(), ReturnResult.class);
    }

    @Test
    public void infraIdentityAuthenticatesTheMeterThroughTheUnit() throws Exception {
        ReturnResult result = infraIdentity(REG_IDX, OPERATOR);
        assertEquals(0, result.getCode());
        // A successful identity gives code 0 and no data.
        assertEquals(0, result.getDatas().size());
        assertTrue(authenticated);
    }

    @Test
    public void unitOrMeterRefusalGivesItsCodeAndStep() throws Exception {
        ReturnResult unitRefuses = infraIdentity("02", OPERATOR);
        assertEquals(0x22, unitRefuses.getCode());
        assertEquals("比对随机数1密文及加密随机数2失败", unitRefuses.getDatas().get(0));

        ReturnResult meterRefuses = infraIdentity(REG_IDX, "00000002");
        // The meter's C3 reply becomes METER_ERROR_REPLY with the infrared-request step text.
        // authenticated stays false because the flow stops before 070004FF.
        assertEquals(CommonP645EssentialMethod.METER_ERROR_REPLY, meterRefuses.getCode());
        assertEquals("发起红外认证请求失败", meterRefuses.getDatas().get(0));
        assertFalse(authenticated);
    }
}
