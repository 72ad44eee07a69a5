/*
 * Loads a ticket's measuring devices and then its goods, and draws one row per goods category.
 * Category "05" gets expandable device rows, and every other category opens
 * WorkTicketSelectActivity. The device request always runs before the goods request, so mListDev
 * is set by the time rows are built. Selections come back as WPHDEvent through EventBus into
 * mListSub. The button then merges mListSub with every matched "05" device into ";"-joined fields,
 * submits them, marks the ticket and closes.
 */
package com.evtevia.pda.mdrh.ui.activity.wphd;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.busi.OnResponseListener2;
import com.evtevia.pda.mdrh.busi.WPHDBusi;
import com.evtevia.pda.mdrh.entity.wphd.DevInfo;
import com.evtevia.pda.mdrh.entity.wphd.GoodsInfo;
import com.evtevia.pda.mdrh.entity.wphd.SubInfo;
import com.evtevia.pda.mdrh.events.WPHDEvent;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.sdk.utils.EventManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WPHDCheckDetailActivity extends BaseActivity {
    /**
     * INTENT_ID extra, passed unchanged as the id to both lookups in bindData.
     */
    private String mAppIds;
    private List<GoodsInfo> mListGoods;
    /**
     * Devices from the first lookup. It is set to an empty list on failure so that parseResult05
     * and addListGood can iterate it either way.
     */
    private List<DevInfo> mListDev;
    private LayoutInflater mInflater;
    private LinearLayout mViewAdd;
    private Button mBtn;
    /**
     * INTENT_VALUE extra. It is sent with the check results and passed to setWPHDTicket once the
     * submit succeeds.
     */
    private String mTikectNo;
    /**
     * Goods selected in WorkTicketSelectActivity, merged group by group in onEvent. It starts
     * empty, so check can run with no selections.
     */
    private List<GoodsInfo> mListSub;
    private LinearLayout mViewLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wphd_check_detail;
    }

    public WPHDCheckDetailActivity() {
        mListGoods = new ArrayList<>();
        mListSub = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering events to this
        // activity once it is gone.
        EventManager.unRegistEventBus(this);
    }

    @Override
    protected void initView() {
        mViewLoading = (LinearLayout) findViewById(R.id.view_loadding);
        setTitleBack();
        setTitle("物品核对");
        // Registered before any row exists so onEvent can receive the WPHDEvent posted when the
        // selection screen closes.
        EventManager.registEventBus(this);
        mViewAdd = (LinearLayout) findViewById(R.id.view_add);
        mBtn = (Button) findViewById(R.id.btn);
        mAppIds = getIntent().getStringExtra("INTENT_ID");
        mTikectNo = getIntent().getStringExtra("INTENT_VALUE");
        mInflater = LayoutInflater.from(getApplicationContext());
        mBtn.setOnClickListener(this);
        bindData();
    }

    /**
     * Chains the two requests: bindGoods is called from both outcomes of the device lookup, so
     * goods always load after mListDev is assigned.
     */
    private void bindData() {
        // 获取计量设备信息
        WPHDBusi.getInstance().getMeasurementinMation(getApplicationContext(), mAppIds, new OnResponseListener<DevInfo>() {
            @Override
            public void getResponseList(List<DevInfo> list, String msg) {
                mListDev = list;
                LogUtil.e("" + list.size());
                bindGoods();
            }

            @Override
            public void getFailMessage(String msg) {
                mListDev = new ArrayList<>();
                bindGoods();
            }
        });
    }

    /**
     * On success it hides the loading view and builds the rows. On failure it shows the message
     * and closes the screen, because no rows can be drawn.
     */
    private void bindGoods() {
        WPHDBusi.getInstance().getEquipment(getApplicationContext(), mAppIds, new OnResponseListener<GoodsInfo>() {
            @Override
            public void getResponseList(List<GoodsInfo> list, String msg) {
                mViewLoading.setVisibility(View.GONE);
                parseResult(list);
            }

            @Override
            public void getFailMessage(String msg) {
                ToastUtils.showToast(getApplicationContext(), msg);
                finish();
            }
        });
    }

    /**
     * Copies each response item into mListGoods with its sort value, then builds one row per
     * category from the grouped list.
     */
    private void parseResult(List<GoodsInfo> list) {
        int length = list.size();
        for (int i = 0; i < length; i++) {
            GoodsInfo item = list.get(i);
            // The sort value is the second character of the sort id, for example "03" gives 3. An
            // id shorter than two characters or with a non-digit there throws.
            item.setSort(Integer.parseInt(item.getGoodsSortId().substring(1, 2)));
            mListGoods.add(item);
        }
        // sortList leaves one item per sort name, and the index i in this list becomes
        // INTENT_POSITION, which onEvent resolves against the same grouping.
        List<GoodsInfo> sortedList = sortList(mListGoods);
        int size = sortedList.size();
        for (int i = 0; i < size; i++) {
            final GoodsInfo item = sortedList.get(i);
            if (item.getGoodsSortId().equals("05")) {
                // Since grouping leaves a single representative, parseResult05 is normally reached
                // once, and it scans the first length items of mListGoods for every "05" item.
                parseResult05(length);
            } else {
                View view = View.inflate(this, R.layout.item_wphd_2, null);
                TextView mName = (TextView) view.findViewById(R.id.name);
                ImageView mIcon = (ImageView) view.findViewById(R.id.icon);
                // 设置数据
                String id = item.getGoodsSortId();
                // Ids "01", "02" and "03" get their own icons, and any other id falls back to the
                // last drawable.
                if (id.equals("01")) {
                    mIcon.setImageResource(R.drawable.ic_wphd_grgqj);
                } else if (id.equals("02")) {
                    mIcon.setImageResource(R.drawable.ic_wphd_aqgqj);
                } else if (id.equals("03")) {
                    mIcon.setImageResource(R.drawable.ic_wphd_xcczsb);
                } else {
                    mIcon.setImageResource(R.drawable.ic_wphd_bpbj);
                }
                mName.setText(item.getGoodsSortName());
                final int poistion = i;

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转至物品选择界面
                        Intent intent = new Intent(WPHDCheckDetailActivity.this, WorkTicketSelectActivity.class);
                        // Sends every item of the clicked category, not only the representative,
                        // so the selection screen lists the whole group.
                        intent.putExtra("INTENT_ID", JsonUtil.listToString(getGroupList(item.getGoodsSortId()), GoodsInfo.class));
                        // An empty string is passed when nothing is selected; the selection screen
                        // tests it with TextUtils.isEmpty and then treats every "0"-flagged item
                        // as unselected.
                        if (mListSub==null||mListSub.isEmpty()) {
                            intent.putExtra("INTENT_VALUE","");
                        }else{
                            intent.putExtra("INTENT_VALUE", JsonUtil.listToString(mListSub, GoodsInfo.class));
                        }
                        intent.putExtra("INTENT_POSITION", poistion);
                        startActivity(intent);
                    }
                });
                mViewAdd.addView(view);
            }
        }
    }

    /**
     * Builds one row per "05" goods item, listing the devices whose sort code equals the item's
     * goods name id.
     */
    private void parseResult05(int length) {
        for (int i = 0; i < length; i++) {
            GoodsInfo item = mListGoods.get(i);
            if (item.getGoodsSortId().equals("05")) {
                View view = View.inflate(this, R.layout.item_wphd_1, null);

                TextView mName = (TextView) view.findViewById(R.id.name);
                TextView mNum = (TextView) view.findViewById(R.id.num);
                ImageView mIcon = (ImageView) view.findViewById(R.id.icon);
                CheckBox mCk = (CheckBox) view.findViewById(R.id.ck);
                ImageView mScan = (ImageView) view.findViewById(R.id.scan);
                final LinearLayout viewSubAll = (LinearLayout) view.findViewById(R.id.view_sub);
                LinearLayout viewSub = (LinearLayout) view.findViewById(R.id.view_group_add);
                // 设置数据
                mIcon.setImageResource(R.drawable.ic_wphd_jlsb);
                mName.setText(item.getGoodsName());
                // 添加item
                final List<DevInfo> listDevNew = new ArrayList<>();
                int lengthDev = mListDev.size();
                for (int j = 0; j < lengthDev; j++) {
                    DevInfo dev = mListDev.get(j);
                    if (dev.getSortCode().equals(item.getGoodsNameId())) {
                        View viewGroup = View.inflate(this, R.layout.item_wphd_3, null);
                        TextView mNameDev = (TextView) viewGroup.findViewById(R.id.name);
                        TextView mNo = (TextView) viewGroup.findViewById(R.id.no);
                        mNameDev.setText("计量设备");
                        mNo.setText(dev.getAssetNo());
                        listDevNew.add(dev);
                        viewSub.addView(viewGroup);
                    }
                }

                int sizeDev = listDevNew.size();
                // A "05" item with no matching device is never added to the screen.
                if (sizeDev > 0) {
                    mNum.setText("" + sizeDev);
                    // The checkbox only shows or hides the device sub-list; it is not read when
                    // submitting.
                    mCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                viewSubAll.setVisibility(View.VISIBLE);
                            } else {
                                viewSubAll.setVisibility(View.GONE);
                            }
                        }
                    });
                    mScan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WPHDCheckDetailActivity.this, WPHDScanActivity.class);
                            // Passes only this row's matched devices, and the scan screen compares
                            // scanned asset numbers against this list.
                            intent.putExtra("INTENT_ID", JsonUtil.listToString(listDevNew, DevInfo.class));
                            startActivity(intent);
                        }
                    });
                    mViewAdd.addView(view);
                }
            }
        }
    }


    /**
     * 根据GoodsSortName字段进行分组，相同GoodsSortName的数据只保留一份，再按排序字段排序
     *
     * @param list
     * @return List<GoodInfo>
     */
    public static List<GoodsInfo> sortList(List<GoodsInfo> list) {
        Map<String, GoodsInfo> tmpGroupFromGood = new HashMap<>();
        for (GoodsInfo goodsInfo : list) {
            String key = goodsInfo.getGoodsSortName();
            // 当有重复的键，保留已有的值
            if (tmpGroupFromGood.containsKey(key)) {
                // For a repeated key the stored entry is replaced by a field-by-field copy of
                // itself, so the first item seen for each sort name is the one kept.
                GoodsInfo value = new GoodsInfo();
                value.setGoodsName(tmpGroupFromGood.get(key).getGoodsName());
                value.setGoodsNameId(tmpGroupFromGood.get(key).getGoodsNameId());
                value.setGoodsSortId(tmpGroupFromGood.get(key).getGoodsSortId());
                value.setGoodsSortName(tmpGroupFromGood.get(key).getGoodsSortName());
                value.setSeltFlag(tmpGroupFromGood.get(key).getSeltFlag());
                value.setSort(tmpGroupFromGood.get(key).getSort());
                tmpGroupFromGood.put(key, value);
            } else {
                tmpGroupFromGood.put(key, goodsInfo);
            }
        }
        List<GoodsInfo> sortedGroupFromGood = new ArrayList<GoodsInfo>();
        for (String key : tmpGroupFromGood.keySet()) {
            sortedGroupFromGood.add(tmpGroupFromGood.get(key));
        }
        // HashMap iteration order is undefined, so the returned order comes entirely from
        // GoodsInfo.GoodsInfoSort.
        Collections.sort(sortedGroupFromGood, new GoodsInfo.GoodsInfoSort());
        return sortedGroupFromGood;
    }


    /**
     * 根据分类id，获取该组的数据
     *
     * @param string
     * @return List<GoodsInfo>
     */
    private List<GoodsInfo> getGroupList(String string) {
        List<GoodsInfo> list = new ArrayList<>();
        int size = mListGoods.size();
        for (int i = 0; i < size; i++) {
            GoodsInfo goodsInfo = mListGoods.get(i);
            // Matches on the exact sort id and returns every item in that category, without the
            // per-name grouping that sortList applies.
            if (goodsInfo.getGoodsSortId().equals(string)) {
                list.add(goodsInfo);
            }
        }
        return list;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int resId = v.getId();
        // Only the submit button is handled here; other views fall through to
        // BaseActivity.onClick.
        switch (resId) {
            case R.id.btn:
                check();
                break;
            default:
                break;
        }
    }

    /**
     * 核对提交数据
     */
    private void check() {
        // Selected goods are added first and then the "05" devices, so each joined field lists
        // them in that order.
        List<SubInfo> list = new ArrayList<>();
        // 添加核对物品信息
        addListSub(list);
        // 添加计量设备物品
        addListGood(list);
        // Stops when there are no selections and no matched devices. This also guarantees that
        // each builder below ends with ";".
        if (list.isEmpty()) {
            ToastUtils.showToast(getApplicationContext(), "请选择核对的物品");
            return;
        }
        int length = list.size();
        StringBuilder GOOD = new StringBuilder();
        StringBuilder GOOD_SORT = new StringBuilder();
        StringBuilder GOOD_ID = new StringBuilder();
        StringBuilder GOOD_SORT_ID = new StringBuilder();
        StringBuilder OK_FLAG = new StringBuilder();
        StringBuilder ASSET_NO = new StringBuilder();
        // Each field is joined with a trailing ";". For items A and B, GOOD becomes "A;B;" and is
        // trimmed to "A;B" below. Index k refers to the same item in every field.
        for (int i = 0; i < length; i++) {
            SubInfo Info = list.get(i);
            GOOD.append(Info.getGOODS_NAME());
            GOOD.append(";");
            GOOD_SORT.append(Info.getGOODS_SORT());
            GOOD_SORT.append(";");
            GOOD_ID.append(Info.getGOODS_NAME_ID());
            GOOD_ID.append(";");
            GOOD_SORT_ID.append(Info.getGOODS_SORT_ID());
            GOOD_SORT_ID.append(";");
            OK_FLAG.append(Info.getOK_FLAG());
            OK_FLAG.append(";");
            ASSET_NO.append(Info.getAssetNo());
            ASSET_NO.append(";");
        }

        // Drops the final separator. This is only safe because the list was checked to be
        // non-empty.
        String GOOD_STR = GOOD.toString().substring(0, GOOD.toString().length() - 1);
        String GOOD_ID_STR = GOOD_ID.toString().substring(0, GOOD_ID.toString().length() - 1);
        String GOOD_SORT_STR = GOOD_SORT.toString().substring(0, GOOD_SORT.toString().length() - 1);
        String GOOD_SORT_ID_STR = GOOD_SORT_ID.toString().substring(0, GOOD_SORT_ID.toString().length() - 1);

        String OK_FLAG_STR = OK_FLAG.toString().substring(0, OK_FLAG.toString().length() - 1);
        String ASSET_NO_STR = ASSET_NO.toString().substring(0, ASSET_NO.toString().length() - 1);

        WPHDBusi.getInstance().getPreservationResults(getApplicationContext(), GOOD_STR, GOOD_SORT_STR, OK_FLAG_STR, mTikectNo,
                ASSET_NO_STR, GOOD_ID_STR, GOOD_SORT_ID_STR, new OnResponseListener2() {
                    @Override
                    public void getResponseList(Object list, String msg) {
                        // The ticket is marked only after the server accepts the results. A
                        // failure leaves the screen open so the user can retry.
                        WPHDBusi.getInstance().setWPHDTicket(getApplicationContext(), mTikectNo);
                        ToastUtils.showToast(getApplicationContext(), "核对成功");
                        finish();
                    }

                    @Override
                    public void getFailMessage(String msg) {
                        ToastUtils.showToast(getApplicationContext(), msg);
                    }
                });
    }

    /**
     * Adds one row for each device that matches a "05" item, carrying the device's asset number
     * and OK_FLAG "1".
     */
    private void addListGood(List<SubInfo> list) {
        int size = mListGoods.size();
        for (int i = 0; i < size; i++) {
            final GoodsInfo item = mListGoods.get(i);
            if (item.getGoodsSortId().equals("05")) {
                int sizeGood = mListDev.size();
                for (int j = 0; j < sizeGood; j++) {
                    DevInfo dev = mListDev.get(j);
                    if (dev.getSortCode().equals(item.getGoodsNameId())) {
                        SubInfo subInfo = new SubInfo();
                        subInfo.setAssetNo(dev.getAssetNo());
                        subInfo.setGOODS_NAME(item.getGoodsName());
                        subInfo.setGOODS_NAME_ID(item.getGoodsNameId());
                        subInfo.setGOODS_SORT(item.getGoodsSortName());
                        subInfo.setGOODS_SORT_ID(item.getGoodsSortId());
                        subInfo.setOK_FLAG("1");
                        list.add(subInfo);
                    }
                }

            }
        }
    }

    /**
     * sortList keeps one selected item per sort name, so each category adds a single row with an
     * empty asset number and OK_FLAG "1".
     */
    private void addListSub(List<SubInfo> list) {
        List<GoodsInfo> resultList = sortList(mListSub);
        int length = resultList.size();
        for (int i = 0; i < length; i++) {
            GoodsInfo Info = resultList.get(i);
            SubInfo subInfo = new SubInfo();
            subInfo.setAssetNo("");
            subInfo.setGOODS_NAME(Info.getGoodsName());
            subInfo.setGOODS_NAME_ID(Info.getGoodsNameId());
            subInfo.setGOODS_SORT(Info.getGoodsSortName());
            subInfo.setGOODS_SORT_ID(Info.getGoodsSortId());
            subInfo.setOK_FLAG("1");
            list.add(subInfo);
        }
    }

    /**
     * Runs on the main thread. It swaps the clicked category's earlier selections in mListSub for
     * the list just returned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WPHDEvent event) {
        // Regroups mListGoods with sortList so the posted position selects the same row that was
        // clicked in parseResult.
        List<GoodsInfo> resultList = sortList(mListGoods);
        // 获取分组的代表项
        GoodsInfo good = resultList.get(event.getPostition());
        // 在已选数据中移除与当前分组物品id相同的数据
        List<GoodsInfo> listGroup = getGroupList(good.getGoodsSortId());
        List<GoodsInfo> listEvent = event.getList();
        LogUtil.e("已经选择的个数", mListSub.size() + "");
        int sizeGroup = listGroup.size();
        // Each goods name id in the group is compared against every current selection, and matches
        // are removed before the new list is appended.
        for (int j = 0; j < sizeGroup; j++) {
            String mGoodSortId = listGroup.get(j).getGoodsNameId();
            for (int i = 0; i < mListSub.size(); i++) {
                if (mGoodSortId.equals(mListSub.get(i).getGoodsNameId())) {
                    mListSub.remove(i);
                }
            }
        }
        // The new selections are appended last, so after the removal above a category's entries
        // come only from the latest event.
        mListSub.addAll(listEvent);
    }
}
