/*
 * Keeps one checked id for RadioButtons at any depth. hook attaches a listener to each button as
 * children are added, a button turning on calls check, and check walks the whole tree to turn the
 * other buttons off before telling the listener.
 */
package com.evtevia.pda.mdrh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可嵌套的单选组: 子布局中任意层级的 RadioButton 互斥
 */
public class LiumRadioGroup extends LinearLayout {

    private int mCheckedId = View.NO_ID;
    private OnCheckedChangeListener mListener;
    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                check(buttonView.getId());
            }
        }
    };

    public LiumRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every ViewGroup addView overload, including XML inflation, ends up here, so nested buttons
     * are hooked; only buttons already inside the child at this moment are reached.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        hook(child);
    }

    private void hook(View view) {
        // Replaces any checked-change listener the button already had.
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(mChildListener);
            if (((RadioButton) view).isChecked()) {
                // Keeps the id of the last checked button found, so a button checked in the layout
                // shows in getCheckedRadioButtonId.
                mCheckedId = view.getId();
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hook(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void check(int id) {
        if (id == mCheckedId) {
            return;
        }
        // Set before the walk, because setChecked(true) on the target fires mChildListener, which
        // calls check again and returns at the guard above instead of looping.
        mCheckedId = id;
        setChecked(this, id);
        if (mListener != null) {
            mListener.onCheckedChanged(this, id);
        }
    }

    private void setChecked(View view, int id) {
        // Buttons are matched by id, so each button needs its own id.
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(view.getId() == id);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setChecked(((ViewGroup) view).getChildAt(i), id);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(LiumRadioGroup group, int checkedId);
    }
}
