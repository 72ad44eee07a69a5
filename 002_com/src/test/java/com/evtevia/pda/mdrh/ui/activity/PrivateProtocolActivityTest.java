/*
 * Opens the protocol screen with type 1 and checks its title and the text of the bottom link. It
 * then clicks the link and checks that the title and the body switch to the other document, with
 * the body matching the private_prolicy string resource.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.mdrh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * J2: the consent dialog's links open the user agreement (type 1) or the privacy policy (type 0); the link at the
 * bottom switches to the other document.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateProtocolActivityTest {

    @Test
    public void showsTheAgreementAndSwitchesToThePolicy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateProtocolActivity.class).putExtra("type", 1);
        PrivateProtocolActivity activity = Robolectric.buildActivity(PrivateProtocolActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        TextView jump = activity.findViewById(R.id.tv_jump);
        assertEquals("用户协议", title.getText().toString());
        assertEquals("《隐私政策》", jump.getText().toString());

        jump.performClick();
        assertEquals("隐私政策", title.getText().toString());
        // The body is compared with the resource itself rather than with a literal, so an edit to
        // that text keeps the test passing.
        assertEquals(activity.getString(R.string.private_prolicy),
                ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
    }
}
