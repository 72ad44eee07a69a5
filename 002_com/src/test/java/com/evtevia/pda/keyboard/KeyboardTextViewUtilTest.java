/*
 * Checks KeyboardTextViewUtil against a real EditText in a Robolectric activity. showKeyboard puts
 * a view with id view_kb under the field's root, onKey edits the field, and DONE removes that view
 * again. The 4 passed to the constructor is the length limit the typing must respect.
 */
package com.evtevia.pda.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.inputmethodservice.Keyboard;
import android.widget.EditText;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J56: the custom keyboard types into a field on an activity, within the field's length limit. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTextViewUtilTest {

    @Test
    public void keysTypeIntoTheFieldUpToTheLimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout root = new RelativeLayout(activity);
        EditText field = new EditText(activity);
        root.addView(field);
        activity.setContentView(root);

        KeyboardTextViewUtil keyboard = new KeyboardTextViewUtil(activity, field, 4);
        keyboard.showKeyboard();
        assertNotNull(root.findViewById(R.id.view_kb));
        // Shift makes 'a' come out as 'A'. The second shift turns it off, and 'B' is then typed as
        // 'b', so each key's case follows the shift state and not its code.
        keyboard.onKey(Keyboard.KEYCODE_SHIFT, null);
        keyboard.onKey('a', null);
        keyboard.onKey(Keyboard.KEYCODE_SHIFT, null);
        keyboard.onKey('B', null);
        keyboard.onKey('1', null);
        keyboard.onKey('2', null);
        // '3' would be a fifth character; the limit of 4 drops it, leaving "Ab12".
        keyboard.onKey('3', null);
        assertEquals("Ab12", field.getText().toString());
        keyboard.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("Ab1", field.getText().toString());
        // Delete removes the character before the cursor and leaves the cursor at the new end.
        assertEquals(3, field.getSelectionStart());

        keyboard.onKey(Keyboard.KEYCODE_DONE, null);
        assertNull(root.findViewById(R.id.view_kb));
    }
}
