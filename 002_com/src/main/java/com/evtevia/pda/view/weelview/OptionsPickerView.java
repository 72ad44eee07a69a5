/*
 * Shows the options as a plain list in an AlertDialog and passes the index of the tapped row to
 * the listener. The setters only store state, so they must be called before show. Each call to
 * show builds a fresh dialog from the current list.
 */
package com.evtevia.pda.view.weelview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项选择器: 列出选项, 选中后回调其序号
 */
public class OptionsPickerView<T> {

    private final Context mContext;
    private List<T> mOptions = new ArrayList<>();
    private String mTitle;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        this.mContext = context;
    }

    public void setPicker(List<T> options) {
        this.mOptions = options;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.mListener = listener;
    }

    public void show() {
        // Labels come from String.valueOf, so a null option appears as the text null; a null list
        // set through setPicker throws here.
        String[] items = new String[mOptions.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(mOptions.get(i));
        }
        new AlertDialog.Builder(mContext).setTitle(mTitle).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    // There is only one column, so the second and third indexes are always 0.
                    mListener.onOptionsSelect(which, 0, 0);
                }
            }
        }).show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
