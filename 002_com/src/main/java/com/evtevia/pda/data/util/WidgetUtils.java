/*
 * Adds behaviour to EditText fields: a password mask, and a clear button kept in the right
 * drawable slot. A text watcher shows or hides the button, and a touch listener uses it to empty
 * the field.
 */
package com.evtevia.pda.data.util;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 控件工具: input helpers of the settings screen.
 */
public class WidgetUtils {

    public static class Edit {

        /** Hides the typed characters and adds the clear button. */
        public static void setPasswordWatcher(EditText editText) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            setClearWatcher(editText);
        }

        /**
         * Shows a clear button at the end of the field while it holds text; tapping the button
         * empties the field.
         */
        public static void setClearWatcher(final EditText editText) {
            final Drawable clear = editText.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // Shown at half its intrinsic size. setCompoundDrawables needs the bounds already set,
            // so this must happen before the drawable is used.
            clear.setBounds(0, 0, clear.getIntrinsicWidth() / 2, clear.getIntrinsicHeight() / 2);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Drawable[] d = editText.getCompoundDrawables();
                    // Keeps the other three drawables and changes only the right one. The button
                    // appears only after a text change, so text set before this call shows no
                    // button until it is edited.
                    editText.setCompoundDrawables(d[0], d[1], s.length() > 0 ? clear : null, d[3]);
                }
            });
            // Replaces any touch listener the field already had.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Drawable end = editText.getCompoundDrawables()[2];
                    // The hit area is the right padding plus the drawable width, measured from the
                    // right edge; e.g. a width of 400, padding of 20 and a drawable of 32 accept x
                    // from 348 up.
                    if (end != null && event.getAction() == MotionEvent.ACTION_UP
                            && event.getX() >= editText.getWidth() - editText.getPaddingRight() - end.getBounds().width()) {
                        editText.setText("");
                        return true;
                    }
                    // Returning false leaves every other touch to the field's normal handling.
                    return false;
                }
            });
        }
    }
}
