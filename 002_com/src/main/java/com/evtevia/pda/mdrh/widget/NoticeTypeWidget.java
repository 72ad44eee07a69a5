/*
 * Shows a drop-down of three notice types anchored to the title text, with a cover image behind
 * it, and reports the picked position and label to a registered listener. onCreate must run first
 * with an Activity context so the title and cover views are found. Each showPopupWindow call
 * rebuilds the items and adapter and highlights the entry whose label matches the current title.
 * Picking an entry updates the title, hides the cover and notifies the listener.
 */
package com.evtevia.pda.mdrh.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.evtevia.pda.mdrh.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeTypeWidget extends HzBaseWidget {

    private ImageView iv_cover;
    private OnNoticeTypeChangedListener noticeTypeChangedListener;
    private ListPopupWindow listPopupWindow;
    private TextView tv_type;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        tv_type = findViewById(R.id.tv_type);
        iv_cover = findViewById(R.id.iv_cover);
    }

    /**
     * 隐藏列表
     */
    public void dismissPopupWindow() {
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
        }
        // Hides the cover even when the popup was not showing.
        iv_cover.setVisibility(View.GONE);
    }

    @SuppressLint("RestrictedApi")
    public void showPopupWindow() {
        tv_type.setSelected(true); //更改左侧标题栏文字选中状态
        iv_cover.setVisibility(View.VISIBLE); //列表弹窗时显示蒙板

        //1.数据源
        final List<String> data = new ArrayList<>();
        data.add("工单");
        data.add("催办");
        data.add("通知");

        //2.当前选中的文字
        final String currentType = tv_type.getText().toString().trim();
        // This is -1 when the title matches no label, and then no entry is highlighted.
        int typeSelect = data.indexOf(currentType);

        //3.listPopupWindow
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(getContext());
        }
        listPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_notice_type_popup));
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal only clears the title's selected state. The cover is hidden by an item
                // click or by dismissPopupWindow.
                tv_type.setSelected(false);
            }
        });
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                listPopupWindow.dismiss();
                tv_type.setText(data.get(position)); //更改标题栏文字
                iv_cover.setVisibility(View.GONE); //隐藏蒙板
                if (noticeTypeChangedListener != null) {
                    // The position follows the list order: 0 for the first label, 1 for the
                    // second, 2 for the third.
                    noticeTypeChangedListener.onNoticeTypeChanged(position, data.get(position));
                }
            }
        });

        PopupWindowAdapter adapter = new PopupWindowAdapter(getContext(), typeSelect); //以控制文字颜色
        adapter.addAll(data);
        listPopupWindow.setAdapter(adapter);
        // Sizes are converted from dp: 120 dp wide, shifted 16 dp left and 8 dp down from the
        // title.
        listPopupWindow.setContentWidth(ScreenUtils.dip2px(getContext(), 120));
        listPopupWindow.setHorizontalOffset(-ScreenUtils.dip2px(mCtx, 16));
        listPopupWindow.setVerticalOffset(ScreenUtils.dip2px(getContext(), 8));
        listPopupWindow.setAnchorView(tv_type);
        listPopupWindow.setModal(false);
        listPopupWindow.show();
        // The list view is read after show(), and the divider and overscroll are set only when it
        // is not null.
        ListView listView = listPopupWindow.getListView();
        if (listView != null) {
            listView.setDivider(ContextCompat.getDrawable(getContext(), R.drawable.divider_line));
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /**
     * 自定义适配器adapter（主要是字体颜色)
     */
    private static class PopupWindowAdapter extends ArrayAdapter<String> {
        private Context context;
        /**
         * Index of the highlighted row, or -1 for none.
         */
        private int select;

        public PopupWindowAdapter(@NonNull Context context, int select) {
            super(context, R.layout.item_notice_type_popup);
            this.context = context;
            this.select = select;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // The base view comes from item_notice_type_popup. The colour is set in both branches
            // because a recycled convertView may still carry another row's highlight.
            View view = super.getView(position, convertView, parent);
            TextView tv_text = view.findViewById(R.id.tv_text);
            if (position == select) {
                tv_text.setTextColor(ContextCompat.getColor(context, R.color.colorGreenLight)); //设置选中字体颜色
            } else {
                tv_text.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            }
            return view;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Replaces any earlier listener, and null stops notifications.
     */
    public void setNoticeTypeChangedListener(OnNoticeTypeChangedListener listener) {
        this.noticeTypeChangedListener = listener;
    }

    @Override
    public void onDestroy(Context context) {

    }

    public interface OnNoticeTypeChangedListener {
        void onNoticeTypeChanged(int index, String type);
    }


}
