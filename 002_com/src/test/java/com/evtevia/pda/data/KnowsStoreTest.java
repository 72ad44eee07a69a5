/*
 * Checks that the knowledge base served by a local PlatformServer as the downKnowls reply is
 * downloaded, stored and listed through KnowlsContentProviderDaoImpl. This is done first by
 * calling KnowlsBusi directly, then through the knows service that KnowsController binds. The
 * stored data is cleared between the two paths, so the second download has to refill it. The
 * second test saves a parsed Knowls that has no REPAIRS field straight into the database and
 * expects both reasons stored. Polling reuses LoginFlowTest.await.
 */
package com.evtevia.pda.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.greendao.entity.knowls.DiagsInfo;
import com.evtevia.pda.knows.KnowsController;
import com.evtevia.pda.knows.busi.KnowlsBusi;
import com.evtevia.pda.knows.dao.impl.KnowlsContentProviderDaoImpl;
import com.evtevia.pda.knows.entity.Knowls;
import com.evtevia.pda.knows.util.GZIP;
import com.evtevia.pda.knows.util.KnowlsDBUtil;
import com.evtevia.pda.mdrh.ui.activity.LoginFlowTest;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.stub.server.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** J27: the knowledge base downloaded (Base64 gzip JSON) from KnowlsBusi and through the knows service, stored, then listed through the knowls provider. */
@RunWith(RobolectricTestRunner.class)
public class KnowsStoreTest {

    /**
     * One abnormal type, 4001, with two reasons: R2 with one diagnosis and R1 with none. Both
     * reasons carry an empty REPAIRS array.
     */
    private static final String KNOWS = "{\"RT_F\":\"1\",\"KNWlS\":[{\"ABN_TYPE\":\"4001\",\"RESONS\":["
            + "{\"E_DEV_CODE\":\"E1\",\"RSON_CODE\":\"R2\",\"RSON_NAME\":\"表计黑屏\",\"DIAGS\":["
            + "{\"RSON_CODE\":\"R2\",\"DIA_CODE\":\"D1\",\"DIA_DESP\":\"检查电源\",\"INV_TYPE\":\"1\",\"AT_CODE\":\"A1\"}],\"REPAIRS\":[]},"
            + "{\"E_DEV_CODE\":\"E1\",\"RSON_CODE\":\"R1\",\"RSON_NAME\":\"通信失败\",\"DIAGS\":[],\"REPAIRS\":[]}]}]}";

    @Test
    public void downloadedKnowledgeIsStoredAndListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DBManager.getInstance().init("marketData.db");
        PlatformServer.Store store = new PlatformServer.Store();
        store.sessions.put("UID1", "ZHANG");
        // Gson parses the JSON into a plain Map, which the server returns as the downKnowls reply.
        store.data.put("downKnowls", new Gson().<Map<String, Object>>fromJson(KNOWS, Map.class));
        PlatformServer server = new PlatformServer(store);
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
        ZoomSPUtils.setUid("UID1");
        // UID1 matches the session seeded above and is written to both settings stores before the
        // download starts.
        SharepreferenceUtil.setUid(context, "UID1");
        KnowlsContentProviderDaoImpl dao = new KnowlsContentProviderDaoImpl();
        try {
            KnowlsBusi.getInstance().downloadKnowls(context);
            // The download finishes in the background, so the test waits until two reason names
            // are listed.
            assertTrue(LoginFlowTest.await(() -> dao.findAllGroupByResonName(context).size() == 2));
            // The first listed name belongs to R1, the second reason in the JSON, so the listing
            // order differs from the download order.
            assertEquals("通信失败", dao.findAllGroupByResonName(context).get(0));
            // Diagnoses are looked up by reason code and abnormal type. ABN_TYPE is not in the
            // diagnosis JSON, so storing the row copies it from the enclosing entry.
            List<DiagsInfo> diags = dao.findAllDiagsInfo(context, "R2", "4001");
            assertEquals(1, diags.size());
            assertEquals("检查电源", diags.get(0).getDIA_DESP());
            assertEquals("4001", diags.get(0).getABN_TYPE());

            // the same through the knows service that the SDK's clients bind
            KnowlsDBUtil.getInstance().clearKnows(context);
            assertTrue(KnowsController.getInstance().bind(context));
            // Idling the main looper delivers the service connection, so getKnowsManager has a
            // bound manager on the next line.
            shadowOf(Looper.getMainLooper()).idle();
            KnowsController.getInstance().getKnowsManager().downloadKnows();
            assertTrue(LoginFlowTest.await(() -> dao.findAllGroupByResonName(context).size() == 2));
        } finally {
            server.stop();
        }
        // Input that is not gzip makes gunzip return null rather than throw.
        assertNull(GZIP.gunzip("not gzip"));
    }

    @Test
    public void aReasonWithoutRepairsIsStoredWithTheOthers() {
        Context context = RuntimeEnvironment.getApplication();
        DBManager.getInstance().init("marketData.db");
        // The replaced text occurs only at the very end of the JSON, so only R1 loses its REPAIRS
        // field, while R2 keeps its empty array.
        String noRepairs = KNOWS.replace(",\"REPAIRS\":[]}]}]}", "}]}]}");
        KnowlsDBUtil.getInstance().saveKnowlsInfo(context, new Gson().fromJson(noRepairs, Knowls.class));
        KnowlsContentProviderDaoImpl dao = new KnowlsContentProviderDaoImpl();
        // Both reasons are stored despite the missing field, and R2 still has its one diagnosis.
        assertEquals(2, dao.findAllGroupByResonName(context).size());
        assertEquals(1, dao.findAllDiagsInfo(context, "R2", "4001").size());
    }
}
