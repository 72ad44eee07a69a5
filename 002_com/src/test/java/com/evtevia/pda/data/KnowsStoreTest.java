package com.evtevia.pda.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.Base64;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.greendao.entity.knowls.DiagsInfo;
import com.evtevia.pda.knows.dao.impl.KnowlsContentProviderDaoImpl;
import com.evtevia.pda.knows.entity.Knowls;
import com.evtevia.pda.knows.util.GZIP;
import com.evtevia.pda.knows.util.JsonUtil;
import com.evtevia.pda.knows.util.KnowlsDBUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/** A downloaded knowledge base (Base64 gzip JSON) stored, then listed through the knowls provider. */
@RunWith(RobolectricTestRunner.class)
public class KnowsStoreTest {

    private static final String KNOWS = "{\"RT_F\":\"1\",\"KNWlS\":[{\"ABN_TYPE\":\"4001\",\"RESONS\":["
            + "{\"E_DEV_CODE\":\"E1\",\"RSON_CODE\":\"R2\",\"RSON_NAME\":\"表计黑屏\",\"DIAGS\":["
            + "{\"RSON_CODE\":\"R2\",\"DIA_CODE\":\"D1\",\"DIA_DESP\":\"检查电源\",\"INV_TYPE\":\"1\",\"AT_CODE\":\"A1\"}],\"REPAIRS\":[]},"
            + "{\"E_DEV_CODE\":\"E1\",\"RSON_CODE\":\"R1\",\"RSON_NAME\":\"通信失败\",\"DIAGS\":[],\"REPAIRS\":[]}]}]}";

    private static String gzipBase64(String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    @Test
    public void downloadedKnowledgeIsStoredAndListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DBManager.getInstance().init("marketData.db");
        Knowls knowls = JsonUtil.getBean(context, GZIP.gunzip(gzipBase64(KNOWS)), Knowls.class);
        KnowlsDBUtil.getInstance().saveKnowlsInfo(context, knowls);

        KnowlsContentProviderDaoImpl dao = new KnowlsContentProviderDaoImpl();
        List<String> reasons = dao.findAllGroupByResonName(context);
        assertEquals(2, reasons.size());
        assertEquals("通信失败", reasons.get(0));
        List<DiagsInfo> diags = dao.findAllDiagsInfo(context, "R2", "4001");
        assertEquals(1, diags.size());
        assertEquals("检查电源", diags.get(0).getDIA_DESP());
        assertEquals("4001", diags.get(0).getABN_TYPE());
        assertNull(GZIP.gunzip("not gzip"));
    }
}
