/*
 * Draws the CPU load passed in by ConditionMonitoringActivity as a two-slice pie chart: this
 * terminal's share against the rest of 100.
 */
package com.evtevia.pda.mdrh.ui.activity;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.view.piechart.PieChart;
import com.evtevia.pda.mdrh.view.piechart.PieDataEntity;

import java.util.ArrayList;
import java.util.List;

public class ConditionMonitoringCPUActivity extends BaseActivity {
    private PieChart pieChart;
    List<PieDataEntity> dataEntities;
    /**
     * One colour per slice: index 0 for the load and index 1 for the remainder.
     */
    private int[] mColors = new int[]{
            //餅圖顏色
            0xff009d85, 0xffe9f8f6,
    };
    float _mCPURate = 0.0f;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_condition_monitoring_cpu;
    }

    @Override
    protected void initView() {
        pieChart = (PieChart) findViewById(R.id.chart);
        setTitleBack();
        setTitle("CPU占比");

        // The extra key must match the sender's "cuprate". Without it the rate is 0 and the whole
        // chart is the remainder slice.
        _mCPURate = getIntent().getFloatExtra("cuprate", 0.0f);

        dataEntities = new ArrayList<>();
        PieDataEntity pieData = new PieDataEntity("采集运维现场作业终端", _mCPURate, mColors[0]);
        dataEntities.add(pieData);
        // The slices always add up to 100, so a rate of 23.5 leaves 76.5.
        PieDataEntity othersPieData = new PieDataEntity("其他", 100 - _mCPURate, mColors[1]);
        dataEntities.add(othersPieData);
        pieChart.setDataList(dataEntities);
        pieChart.setOnItemPieClickListener(new PieChart.OnItemPieClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes dataEntities in insertion order, so 0 is the load slice and 1
                // the remainder.
                ToastUtils.showToast(ConditionMonitoringCPUActivity.this, dataEntities.get(position).getName() + ":" + dataEntities.get(position).getValue() + "%");
            }
        });
        pieChart.startAnimation(2000);
    }
}
