package com.evtevia.pda.mdrh.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.greendao.entity.message.NoticeMessageDao;
import com.evtevia.pda.greendao.model.NoticeMessageModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.adapter.BaseRecyclerAdapter;
import com.evtevia.pda.mdrh.ui.adapter.FragmentAdapter;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.WhereCondition;

public class TabMessageFragment extends BaseFragment {

    private PopupWindow listPopupWindow;
    private NoticeMessageModel model;

    private TextView tv_title;
    private TextView tv_type;
    private TabLayout tab_message;
    private SwipeRefreshLayout srl_message;
    private ViewPager vp_message;
    private ImageView iv_cover;

    private MessageFragment[] fragments = new MessageFragment[2];
    private String[] titles = {"未读", "已读"};
    private int typeIndex = 0;

    public TabMessageFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_message;
    }

    @Override
    public void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_type = view.findViewById(R.id.tv_type);
        tab_message = view.findViewById(R.id.tab_message);
        srl_message = view.findViewById(R.id.srl_message);
        vp_message = view.findViewById(R.id.vp_message);
        iv_cover = view.findViewById(R.id.iv_cover);
    }

    @Override
    protected void initData() {
        EventManager.getDefault().register(this);
        srl_message.setEnabled(false);
        model = new NoticeMessageModel();

        initViewPager();
        updateTabBadge();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        parseArguments(bundle);
    }

    @Override
    protected void initEvent() {
        tv_type.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
        srl_message.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateType(typeIndex);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_type:
                showListPopupWindow(requireContext());
                break;
            case R.id.iv_cover:
                dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoticeMessage message) {
        updateType(typeIndex);
    }

    @Override
    public void onDestroy() {
        EventManager.getDefault().unregister(this);
        super.onDestroy();
    }

    private void parseArguments(Bundle arguments) {
        if (arguments != null) {
            String mesType = arguments.getString("MES_TYPE");
            if (!TextUtils.isEmpty(mesType)) {
                switch (mesType) {
                    case "Y1":
                        tv_type.setText(R.string.plan_publicity);
                        updateType(2);
                        break;
                    case "Y0":
                        tv_type.setText(R.string.safety_notice);
                        updateType(1);
                        break;
                    case "06":
                        tv_type.setText(R.string.system_notification);
                        updateType(0);
                        break;
                }
            }
        }
    }

    private void initViewPager() {
        for (int i = 0; i < 2; i++) {
            MessageFragment fragment = new MessageFragment();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("MES_TYPES", getMesTypes(typeIndex));
            bundle.putBoolean("MES_BADGE", i == 0);
            fragment.setArguments(bundle);
            fragments[i] = fragment;
        }
        vp_message.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments, titles));
        tab_message.setupWithViewPager(vp_message);
        vp_message.setOffscreenPageLimit(fragments.length);

        int tabCount = tab_message.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tab_message.getTabAt(i);
            View inflate = View.inflate(requireContext(), R.layout.item_tab_message, null);
            if (tab != null) {
                tab.setCustomView(inflate);
            }
        }
    }

    private void updateType(final int index) {
        this.typeIndex = index;
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                fragments[i] = new MessageFragment();
            }
            Bundle arguments = new Bundle();
            arguments.putStringArrayList("MES_TYPES", getMesTypes(index));
            arguments.putBoolean("MES_BADGE", i == 0);
            if (fragments[i].isAdded()){
                fragments[i].parseArguments(arguments);
            }
        }
        updateTabBadge();
    }

    public void updateTabBadge() {
        int tabCount = tab_message.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tab_message.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View view = tab.getCustomView();
            if (view == null) {
                continue;
            }
            TextView tv_badge = view.findViewById(R.id.tv_badge);
            if (tv_badge == null) {
                continue;
            }
            long size = 0;
            if (i == 0) {
                size = getBadgeCount(typeIndex);
            }
            if (size > 0) {
                tv_badge.setText(String.valueOf(size));
                tv_badge.setVisibility(View.VISIBLE);
            } else {
                tv_badge.setVisibility(View.GONE);
            }
        }

        srl_message.setRefreshing(false);
    }

    public long getBadgeCount(int index) {
        WhereCondition eq = NoticeMessageDao.Properties.ReceiveCode.eq(SharepreferenceUtil.getUserCode(getContext()));
        WhereCondition mesType = NoticeMessageDao.Properties.MesType.in(getMesTypes(index));
        WhereCondition isRead = NoticeMessageDao.Properties.IsRead.eq(false);
        return model.getGreenDao().queryBuilder().
                where(eq, mesType, isRead)
                .orderDesc(NoticeMessageDao.Properties.TimeLong)
                .buildCount().count();
    }

    private ArrayList<String> getMesTypes(int index) {
        ArrayList<String> mMesTypeList = new ArrayList<>();
        switch (index) {
            case 2:
                Collections.addAll(mMesTypeList, "Y1");
                break;
            case 1:
                Collections.addAll(mMesTypeList, "Y0");
                break;
            default:
                Collections.addAll(mMesTypeList, "06");
                break;
        }
        return mMesTypeList;
    }

    public void dismissPopupWindow() {
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
        }
        iv_cover.setVisibility(View.GONE);
    }

    private void showListPopupWindow(Context context) {

        tv_type.setSelected(true);
        iv_cover.setVisibility(View.VISIBLE);

        List<String> list = new ArrayList<>();
        list.add(getString(R.string.system_notification));
        list.add(getString(R.string.safety_notice));
        list.add(getString(R.string.plan_publicity));
        final String last = tv_type.getText().toString();

        listPopupWindow = new PopupWindow(context);
        listPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.
                getColor(context, R.color.white)));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listPopupWindow.setContentView(recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(
                android.R.layout.simple_list_item_1, list) {
            @Override
            public void convert(@NonNull RecyclerView.ViewHolder holder, @Nullable String item, int position) {
                TextView tv = (TextView) getChildView(holder, android.R.id.text1);
                if (tv != null) {
                    tv.setText(item);
                    if (TextUtils.equals(item, last)) {
                        tv.setTextColor(ContextCompat.getColor(getContext(holder), R.color.colorGreen));
                    } else {
                        tv.setTextColor(ContextCompat.getColor(getContext(holder), R.color.colorGray));
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnViewClickListener<String>() {
            @Override
            public void onViewClick(BaseRecyclerAdapter<String> v, View view, int position) {
                listPopupWindow.dismiss();
                tv_type.setText(v.getItemData(position));
                updateType(position);
            }
        });
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_type.setSelected(false);
                iv_cover.setVisibility(View.GONE);
            }
        });
        listPopupWindow.setOutsideTouchable(true);
        listPopupWindow.showAsDropDown(tv_type);
    }

}
