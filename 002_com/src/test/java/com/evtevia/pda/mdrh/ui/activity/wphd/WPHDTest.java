package com.evtevia.pda.mdrh.ui.activity.wphd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.IHZAidl;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.WPHDBusi;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * J19: the goods check lists the user's open work tickets that the platform answers, less those already checked.
 * The host router is not in the build yet: a binder in its place answers the web route with the platform's reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HZBaseApplication.class)
public class WPHDTest {

    private static String unhex(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(b, StandardCharsets.UTF_8);
    }

    @Test
    public void listsOpenTicketsNotYetChecked() throws Exception {
        final List<String> asked = new ArrayList<>();
        AIDLServiceImpl.getInstance().bindBinder(new IHZAidl.Stub() {
            @Override
            public String post(String params, IHZAidlCallback cb) {
                try {
                    JSONObject request = new JSONObject(params);
                    JSONObject parm = new JSONObject(new JSONObject(request.getString("paramJson")).getString("requestParams"));
                    asked.add(request.getString("mainCode") + " " + unhex(parm.getString("REQUEST_PARM")));
                    String data = "{\"RT_F\":\"1\",\"data\":[{\"wtNo\":\"W1\",\"wtState\":\"02\",\"wtName\":\"ticket one\",\"wtStDate\":\"d1\",\"wtEnDate\":\"d2\"},"
                            + "{\"wtNo\":\"W2\",\"wtState\":\"02\",\"wtName\":\"ticket two\"}]}";
                    cb.callback(new JSONObject().put("retCode", 1).put("msgJson", data).toString());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return "";
            }
        });
        ZoomSPUtils.setUserCode("U1");
        WPHDBusi.getInstance().setWPHDTicket(RuntimeEnvironment.getApplication(), "W2");

        WPHDActivity activity = Robolectric.buildActivity(WPHDActivity.class).setup().get();
        assertTrue(asked.get(0), asked.get(0).startsWith("web getWorkTicketList.do?userId=U1&wtState=02"));
        RecyclerView rv = activity.findViewById(R.id.recyclerview);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        TextView title = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("ticket one", title.getText().toString());
    }
}
