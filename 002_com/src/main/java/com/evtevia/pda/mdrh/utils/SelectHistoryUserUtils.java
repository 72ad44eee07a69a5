/*
 * Shows a dropdown of saved login user codes under the username field, and picking one fills both
 * the username and password fields from the matching HistoryUserBean.
 */
package com.evtevia.pda.mdrh.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.entity.HistoryUserBean;

import java.util.ArrayList;
import java.util.List;

public class SelectHistoryUserUtils {

    public static void showUserPopupWindow(final Context mContext, final List<HistoryUserBean> historyUser, final EditText et_username, final EditText et_password) {
        if (historyUser == null || historyUser.isEmpty()) {
            return;
        }
        // A new popup is built on every call, and its dismiss listener does nothing.
        final ListPopupWindow mPopupWindow = new ListPopupWindow(mContext);
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.cm_item_dialog_bg));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        mPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopupWindow.dismiss();
                selectAccount(position, historyUser, et_username, et_password);
            }
        });
        // User codes are added in list order, so an adapter position is also the index into
        // historyUser that selectAccount uses.
        List<String> histroy = new ArrayList<>();
        for (HistoryUserBean historyUserBean : historyUser) {
            histroy.add(historyUserBean.getUserCode());
        }
        // Each row uses the item_pop_select_user layout and shows one user code.
        mPopupWindow.setAdapter(new ArrayAdapter<>
                (mContext, R.layout.item_pop_select_user,
                        histroy));

        mPopupWindow.setAnchorView(et_username);
        // Non-modal, so the fields behind the popup still take input while it is open.
        mPopupWindow.setModal(false);
        mPopupWindow.show();
    }

    /**
     * Copies the chosen entry's user code and password into the two fields and puts each cursor at
     * the end of its text.
     */
    private static void selectAccount(int position, List<HistoryUserBean> historyUser, EditText et_username, EditText et_password) {

        HistoryUserBean historyUserBean = historyUser.get(position);
        et_username.setText(historyUserBean.getUserCode());
        et_password.setText(historyUserBean.getPwd());
        et_username.setSelection(et_username.getText().length());
        et_password.setSelection(et_password.getText().length());
    }

}
