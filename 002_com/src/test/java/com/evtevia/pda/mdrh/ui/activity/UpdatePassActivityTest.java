package com.evtevia.pda.mdrh.ui.activity;

import android.widget.EditText;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * J6: the change-password screen checks the new password before anything is sent: all fields, length, both
 * entries equal, the password rule the server set, and not the initial password.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePassActivityTest {

    private static String submit(UpdatePassActivity activity, String old, String new1, String new2) {
        ((EditText) activity.findViewById(R.id.ed_pass_old)).setText(old);
        ((EditText) activity.findViewById(R.id.ed_pass1)).setText(new1);
        ((EditText) activity.findViewById(R.id.ed_pass2)).setText(new2);
        activity.findViewById(R.id.btn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newPasswordIsCheckedBeforeItIsSent() {
        // the stores a login opens (DatabaseInitUtils.init): the settings live in the provider's database
        String db = RuntimeEnvironment.getApplication().getFilesDir() + "/U1/marketData.db";
        DBManager.getInstance().init(db);
        GreendaoManager.getInstance().init(db);
        UpdatePassActivity activity = Robolectric.buildActivity(UpdatePassActivity.class).setup().get();
        SharepreferenceUtil.setPwdRegex(activity, "^(?=.*?[a-zA-Z])(?=.*?[0-9])(?=.*?[@#!%&])[a-zA-Z0-9@#!%&]{8,20}$");
        SharepreferenceUtil.setOrigionPwd(activity, "Start@2024");

        assertEquals("请认真输入每一项", submit(activity, "old", "", ""));
        assertEquals("请输入8到20位新密码", submit(activity, "old", "a1@", "a1@"));
        assertEquals("新密码不一致", submit(activity, "old", "Passw0rd@1", "Passw0rd@2"));
        assertEquals("请按密码规则设置密码", submit(activity, "old", "password12", "password12"));
        assertEquals("新密码与初始密码相同！", submit(activity, "old", "Start@2024", "Start@2024"));
    }
}
