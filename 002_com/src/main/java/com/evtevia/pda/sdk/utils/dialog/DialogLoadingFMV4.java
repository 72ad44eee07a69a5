/*
 * Same behaviour as DialogLoadingFM for support-library activities: the same layout, argument key,
 * showMsg helper and listener interface, so the two differ only in which DialogUtil.show overload
 * takes them.
 */
package com.evtevia.pda.sdk.utils.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;

/**
 * DialogLoadingFM for support-library activities (android.support.v4.app.DialogFragment).
 */
public class DialogLoadingFMV4 extends DialogFragment {

    private TextView tvMsg;
    private DialogLoadingFM.ICancelLoadingListener cancelLoadingListener;

    public static DialogLoadingFMV4 newInstance(String msg) {
        DialogLoadingFMV4 dialog = new DialogLoadingFMV4();
        Bundle args = new Bundle();
        args.putString(DialogLoadingFM.MSG, msg);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCancelLoadingListener(DialogLoadingFM.ICancelLoadingListener listener) {
        cancelLoadingListener = listener;
    }

    public void updateMsg(String msg) {
        // Stored in the arguments first so a view built later reads it; tvMsg stays null until
        // onCreateView has run.
        getArguments().putString(DialogLoadingFM.MSG, msg);
        DialogLoadingFM.showMsg(tvMsg, msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sdk_dialog_loading, container, false);
        tvMsg = (TextView) view.findViewById(R.id.tv_loading_msg);
        DialogLoadingFM.showMsg(tvMsg, getArguments().getString(DialogLoadingFM.MSG));
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only user cancels reach the listener; DialogUtil.dismiss does not cause onCancel.
        super.onCancel(dialog);
        if (cancelLoadingListener != null) {
            cancelLoadingListener.onCancelLoading();
        }
    }
}
