package com.evtevia.pda.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.data.service.DataService;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.sdk.dao.impl.ContentProviderDaoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** An app reports an exception through the data service's binder; the record is read back from the provider. */
@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {

    @Test
    public void savedExceptionIsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DBManager.getInstance().init("marketData.db");
        DataService service = Robolectric.buildService(DataService.class).create().get();
        IDataManager manager = IDataManager.Stub.asInterface(
                service.onBind(new Intent("com.evtevia.pda.data.AIDL_DATA_SERVICE")));

        assertTrue(manager.saveExceptionInfo("ZHANG", "NullPointerException at Login", "{\"k\":1}", "1", "crash"));

        List<ExceptionInfo> saved = new ContentProviderDaoImpl().getExceptionInfoList(context);
        assertEquals(1, saved.size());
        assertEquals("NullPointerException at Login", saved.get(0).getDetail());
        assertEquals("crash", saved.get(0).getEtype());
    }
}
