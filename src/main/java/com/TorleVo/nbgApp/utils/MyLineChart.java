/*
 * Styles KPI line charts and fills them. initLineChart sets axes and interaction, and
 * setLineChartData, on an instance holding a Context for colour lookup, turns each entry list into
 * one coloured line and redraws.
 */
package com.TorleVo.nbgApp.utils;

import android.content.Context;

import com.TorleVo.nbgApp.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Line charts of the KPI screens: one x step per entry index, a y axis from 0, and one coloured
 * line per list of entries.
 */
public class MyLineChart {
    /**
     * Line colours by index; with four colours, a fifth line reuses the first.
     */
    private static final int[] COLORS = {R.color.chart_blue, R.color.chart_yellow, R.color.chart_green, R.color.chart_pink};
    private final Context context;

    private MyLineChart(Context context) {
        this.context = context;
    }

    public static MyLineChart getInstance(Context context) {
        // Returns a new instance on each call; only the Context is kept.
        return new MyLineChart(context);
    }

    public static void initLineChart(LineChart lineChart) {
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.setScaleEnabled(false);
        // Only the left axis is drawn, and it starts at 0 whatever the data.
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setAxisMinimum(0);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole indexes, one per entry step.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
    }

    /** Line i draws lists.get(i) under labels[i]. */
    public void setLineChartData(List<List<Entry>> lists, String[] labels, LineChart lineChart) {
        List<ILineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            // labels needs at least as many items as lists, or labels[i] throws.
            LineDataSet set = new LineDataSet(lists.get(i), labels[i]);
            int color = context.getResources().getColor(COLORS[i % COLORS.length]);
            set.setColor(color);
            set.setValueTextColor(color);
            set.setLineWidth(2f);
            sets.add(set);
        }
        // Replaces any earlier data, and invalidate redraws with it.
        lineChart.setData(new LineData(sets));
        lineChart.invalidate();
    }
}
