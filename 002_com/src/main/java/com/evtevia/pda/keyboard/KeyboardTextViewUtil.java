/*
 * Shows an in-app soft keyboard over an activity and types into one TextView, keeping its own
 * StringBuilder copy of the text. Construction inflates the keyboard layout, loads four Keyboard
 * layouts, starts on the number layout and copies the TextView's current text into the buffer.
 * Each key arrives at onKey, which either edits the buffer or switches layouts, and each edit goes
 * through updateText, which pushes the buffer into the TextView unless the length limit is
 * exceeded. showKeyboard and hideKeyboard add and remove the layout on the activity's first
 * content child, and an optional listener hears done and cancel.
 */
package com.evtevia.pda.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.v4.content.ContextCompat;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class KeyboardTextViewUtil implements KeyboardView.OnKeyboardActionListener {
    private static final String TAG = "KeyboardTextViewUtil";
    /**
     * Custom code for the symbol toggle; the built-in Keyboard codes run from -1 to -6, so -7 does
     * not collide with them.
     */
    private final static int SYMBOL_CODE = -7;
    private ViewGroup mRootView;
    private boolean isNum = false;
    private boolean isUpper = false;
    private boolean isSymbol = false;
    private boolean isShow = false;
    private View mKeyboardLayout;
    private TextView mTextView;
    private OnKeyboardListener mKeyboardListener;
    private Keyboard letterKeyboard;
    private Keyboard numberKeyboard;
    private Keyboard symbolKeyboard;
    /**
     * Holds the typed text and is copied into the TextView on each edit, so it must be reloaded
     * with updateBuilder whenever the target view changes.
     */
    private final StringBuilder mStringBuilder = new StringBuilder();
    private KeyboardView mKeyboard;
    private Keyboard letterNoNumberKeyboard;
    /**
     * Zero means no length limit; only the constructor that takes maxLength sets it.
     */
    private int maxLength = 0;

    public KeyboardTextViewUtil(Activity activity, TextView textView) {
        initView(activity, textView);
    }

    public KeyboardTextViewUtil(Activity activity, TextView textView, int maxLength) {
        initView(activity, textView);
        this.maxLength = maxLength;
    }

    public KeyboardTextViewUtil(Activity activity, TextView textView, OnKeyboardListener onKeyboardListener) {
        mKeyboardListener = onKeyboardListener;
        initView(activity, textView);
    }

    private void initView(Activity activity, TextView textView) {
        mKeyboardLayout = View.inflate(activity, R.layout.moudle_view_keyboard, null);
        mTextView = textView;
        letterKeyboard = new Keyboard(activity, R.xml.keyboard_letter);
        numberKeyboard = new Keyboard(activity, R.xml.keyboard_number);
        symbolKeyboard = new Keyboard(activity, R.xml.keyboard_symbol);
        letterNoNumberKeyboard = new Keyboard(activity, R.xml.keyboard_letter_no_number);
        mKeyboard = (KeyboardView) mKeyboardLayout.findViewById(R.id.view_kb);
        mKeyboard.setBackgroundColor(ContextCompat.getColor(activity, R.color.keyboardBg));
        mKeyboard.setKeyboard(numberKeyboard);
        mKeyboard.setEnabled(true);
        mKeyboard.setPreviewEnabled(false);
        mKeyboard.setOnKeyboardActionListener(this);
        ViewGroup view = (ViewGroup) activity.findViewById(android.R.id.content);
        // The keyboard layout is later added to and removed from this view, the first child under
        // android.R.id.content.
        mRootView = (ViewGroup) view.getChildAt(0);
        updateBuilder();
    }

    /**
     * Retargets typing to another view and reloads the buffer from that view's text, so deletes
     * and appends continue from what it shows.
     */
    public void setInputView(TextView mTextView) {
        this.mTextView = mTextView;
        updateBuilder();
    }

    private void updateBuilder() {
        mStringBuilder.delete(0, mStringBuilder.length());
        if (mTextView != null) {
            mStringBuilder.append(mTextView.getText());
        }
    }

    /**
     * The press, release, text and swipe callbacks only log; all editing and layout switching
     * happens in onKey.
     */
    @Override
    public void onPress(int primaryCode) {
        Log.d(TAG, "onPress() returned: " + "");
    }

    @Override
    public void onRelease(int primaryCode) {
        Log.d(TAG, "onRelease() returned: " + "");
    }

    @Override
    public void onText(CharSequence text) {
        Log.d(TAG, "onText() returned: " + "");
    }

    @Override
    public void swipeLeft() {
        Log.d(TAG, "swipeLeft() returned: " + "");
    }

    @Override
    public void swipeRight() {
        Log.d(TAG, "swipeRight() returned: " + "");
    }

    @Override
    public void swipeDown() {
        Log.d(TAG, "swipeDown() returned: " + "");
    }

    @Override
    public void swipeUp() {
        Log.d(TAG, "swipeUp() returned: " + "");
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                onKeyDelete();
                break;
            case Keyboard.KEYCODE_SHIFT:
                onKeyShift();
                break;
            case Keyboard.KEYCODE_CANCEL:
                onKeyCancel();
                break;
            case Keyboard.KEYCODE_DONE:
                onKeyDone();
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                onKeyModeChange();
                break;
            case SYMBOL_CODE:
                onKeyModeSymbol();
                break;
            default:
                onKeyOther(primaryCode);
                break;
        }
    }

    private void onKeyCancel() {
        if (null != mKeyboardListener) {
            mKeyboardListener.cancel();
        }
        hideKeyboard();
    }

    private void onKeyDone() {
        if (null != mKeyboardListener) {
            mKeyboardListener.confirm();
        }
        hideKeyboard();
    }

    private void onKeyDelete() {
        int length = mStringBuilder.length();
        // On an empty buffer nothing is deleted, but updateText still runs and re-sets the empty
        // text.
        if (length > 0) {
            mStringBuilder.delete(length - 1, length);
        }
        updateText();
    }

    private void onKeyShift() {
        isUpper = !isUpper;
        // Only the letters layout shows the shifted state, but isUpper decides the case of typed
        // letters in onKeyOther whichever layout is showing.
        letterNoNumberKeyboard.setShifted(isUpper);
        mKeyboard.invalidateAllKeys();
    }

    /**
     * Leaving symbol mode always returns to the number layout, not to whichever layout was shown
     * before.
     */
    private void onKeyModeSymbol() {
        if (isSymbol) {
            isSymbol = false;
            mKeyboard.setKeyboard(numberKeyboard);
        } else {
            isSymbol = true;
            mKeyboard.setKeyboard(symbolKeyboard);
        }
    }

    private void onKeyModeChange() {
        if (isNum) {
            isNum = false;
            mKeyboard.setKeyboard(letterNoNumberKeyboard);
        } else {
            isNum = true;
            mKeyboard.setKeyboard(numberKeyboard);
        }
    }

    private void onKeyOther(int primaryCode) {
        // The key code is taken as one UTF-16 char: code 97 becomes "a", or "A" with shift on.
        // Characters that are not ASCII letters are appended unchanged.
        String text = Character.toString((char) primaryCode);
        if (isWord(text)) {
            if (isUpper) {
                text = text.toUpperCase();
            } else {
                text = text.toLowerCase();
            }
        }
        mStringBuilder.append(text);
        updateText();
    }

    /**
     * Clears the buffer and the view directly without going through updateText; the TextView must
     * be set, or setText throws NullPointerException.
     */
    public void delete() {
        mStringBuilder.delete(0, mStringBuilder.length());
        mTextView.setText("");
    }

    public void showKeyboard() {
        // The isShow guard stops the same layout from being added twice, which addView would
        // reject because it already has a parent.
        if (!isShow) {
            RelativeLayout.LayoutParams layoutParams = new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, RelativeLayout.TRUE);
            mRootView.addView(mKeyboardLayout, layoutParams);
            isShow = true;
        }
    }

    public void hideKeyboard() {
        if (mRootView != null && mKeyboardLayout != null) {
            if (isShow) {
                isShow = false;
                mRootView.removeView(mKeyboardLayout);
            }
        }
    }

    private boolean isWord(String text) {
        String wordStr = "[a-zA-Z]";
        return text.matches(wordStr);
    }

    private void updateText() {
        // With maxLength 4 and "abcd" shown, typing e makes "abcde"; the buffer is cut back to
        // "abcd" and the view keeps "abcd".
        if (maxLength != 0 && mStringBuilder.length() > maxLength) {
            // keep the buffer in step with the shown text
            mStringBuilder.setLength(maxLength);
            return;
        }
        mTextView.setText(mStringBuilder.toString());
        // Only editable text has a selection; setting it to the buffer length puts the caret after
        // the last character.
        if (mTextView.getEditableText() != null) {
            Selection.setSelection(mTextView.getEditableText(), mStringBuilder.length());
        }
    }

    /**
     * Callbacks for the done and cancel keys; each one fires before the keyboard is hidden.
     */
    public interface OnKeyboardListener {
        /**
         * 取消键盘
         */
        void cancel();

        /**
         * 确认键盘
         */
        void confirm();
    }
}
