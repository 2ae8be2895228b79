/*
 * Configures MPAndroidChart bar charts for month-by-month statistics. chart_init applies the fixed
 * look of a chart. showBarChart builds one BarDataSet per call from a list of monthly items,
 * picking one of five bands by chartGroup, and returns it for the caller to add to the chart data.
 * initBarDataSet gives each set a single color for both its bars and its value labels.
 */
package com.TorleVo.nbgApp.utils;

import android.graphics.Color;

import com.TorleVo.nbgApp.bean.kpi.ShipmentStatisticItem;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class BarChatUtil {
    public static void chart_init(BarChart mBarChart) {
        //设置无注释
        Description description = new Description();
        description.setEnabled(false);
        mBarChart.setDescription(description);

        //设置背景为白色
        mBarChart.setBackgroundColor(Color.WHITE);
        //设置无背景网格
        mBarChart.setDrawGridBackground(false);

        // 设置可视化范围
        mBarChart.setMaxVisibleValueCount(12);

        // 允许拖动
        mBarChart.setDragEnabled(true);

        // 取消绘画阴影
        mBarChart.setDrawBarShadow(false);
        mBarChart.setHighlightFullBarEnabled(false);

        // 取消绘画边框
        mBarChart.setDrawBorders(false);

        // 不允许缩放
        mBarChart.setScaleEnabled(false);

//        设置XY轴显示
        XAxis xAxis = mBarChart.getXAxis();
        //设置位置为下边
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // The x axis spans 0 to 12 with one label per unit, which fits twelve monthly slots.
        // Labels are centred between positions rather than placed on them.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(12);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);

        YAxis leftAxis = mBarChart.getAxisLeft();
        YAxis rightAxis = mBarChart.getAxisRight();

        // Both y axes start at zero. The right axis is then disabled, which leaves the left axis
        // as the only visible scale.
        leftAxis.setAxisMinimum(0);
        rightAxis.setAxisMinimum(0);

        xAxis.setDrawGridLines(false);

        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setEnabled(false);

        Legend legend = mBarChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(10f);
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    public static BarDataSet showBarChart(List<String> chartMonth,List<ShipmentStatisticItem> monthGroupList, String label,
                                          List<Integer> colors, int chartGroup, BarChart mBarChart) {

        List<BarEntry> entries = new ArrayList<>();

        // Each item becomes one bar whose x value is its index in the list, which is how
        // BarMarkerView maps a highlighted bar back to the same item.
        for (int i = 0; i < monthGroupList.size(); i++) {

            ShipmentStatisticItem monthGroup = monthGroupList.get(i);
            // chartGroup picks one of five bands: 0 reads GROUP_17000 and 4 reads GROUP_20000. Any
            // other value adds no entries and gives an empty set.
            switch (chartGroup) {
                case 0:
                    entries.add(new BarEntry(i, Float.valueOf(monthGroup.getGROUP_17000())));
                    break;
                case 1:
                    entries.add(new BarEntry(i, Float.valueOf(monthGroup.getGROUP_17000_18000())));
                    break;
                case 2:
                    entries.add(new BarEntry(i, Float.valueOf(monthGroup.getGROUP_18000_19000())));
                    break;
                case 3:
                    entries.add(new BarEntry(i, Float.valueOf(monthGroup.getGROUP_19000_20000())));
                    break;
                case 4:
                    entries.add(new BarEntry(i, Float.valueOf(monthGroup.getGROUP_20000())));
                    break;
            }
        }

        BarDataSet xBarDataSet = new BarDataSet(entries,
                label);
        xBarDataSet.setValueFormatter(new CustomBarFormatter(mBarChart));
        // chartGroup also indexes colors, so colors needs at least chartGroup + 1 entries; for
        // example, chartGroup 2 takes colors.get(2).
        initBarDataSet(xBarDataSet, colors.get(chartGroup));
        return xBarDataSet;
    }


    /**
     * Bars and their value labels share one color, so each band's numbers match its bars.
     */
    private static void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(color);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        barDataSet.setDrawValues(true);
        barDataSet.setValueTextSize(10f);
        barDataSet.setValueTextColor(color);
    }
}
