/*
 * newInstance puts the message into the arguments; onCreateView reads it from there and updateMsg
 * writes there too, so a view built later still shows the latest text. showMsg is shared with
 * DialogLoadingFMV4 and hides the text view when the message is empty.
 */
package com.evtevia.pda.sdk.utils.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;

/**
 * Loading dialog (framework DialogFragment): a spinner and a message that can change while it
 * shows. Cancelling it (back key, when cancelable) tells the ICancelLoadingListener.
 */
public class DialogLoadingFM extends DialogFragment {

    public interface ICancelLoadingListener {
        void onCancelLoading();
    }

    /**
     * Package-private so DialogLoadingFMV4 uses the same argument key.
     */
    static final String MSG = "msg";

    private TextView tvMsg;
    private ICancelLoadingListener cancelLoadingListener;

    public static DialogLoadingFM newInstance(String msg) {
        DialogLoadingFM dialog = new DialogLoadingFM();
        Bundle args = new Bundle();
        args.putString(MSG, msg);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCancelLoadingListener(ICancelLoadingListener listener) {
        cancelLoadingListener = listener;
    }

    public void updateMsg(String msg) {
        // Expects the arguments made by newInstance. Before onCreateView tvMsg is null, so only
        // the stored message changes.
        getArguments().putString(MSG, msg);
        showMsg(tvMsg, msg);
    }

    static void showMsg(TextView tv, String msg) {
        if (tv != null) {
            tv.setText(msg);
            // An empty or null message hides the line, leaving the spinner alone.
            tv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sdk_dialog_loading, container, false);
        tvMsg = (TextView) view.findViewById(R.id.tv_loading_msg);
        showMsg(tvMsg, getArguments().getString(MSG));
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelLoadingListener != null) {
            cancelLoadingListener.onCancelLoading();
        }
    }
}
