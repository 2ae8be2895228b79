/*
 * Chart marker that shows, for the highlighted point of a line chart, this year's and last year's
 * value for that month plus the year-on-year figure. The point's x value selects a string in json,
 * which is parsed as a list of EfficyBerthItem, and position selects one item from that list.
 */
package com.TorleVo.nbgApp.utils;

import android.content.Context;
import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.bean.kpi.EfficyBerthItem;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class EfficyBerthMarker extends MarkerView {

    private TextView tvValue0, tvValue1;

    private IAxisValueFormatter xAxisValueFormatter;

    private List<String> json = new ArrayList<>();

    private int position;

    /**
     * json holds one string per month, indexed by x, and position must be a valid index into each
     * parsed list.
     */
    public EfficyBerthMarker(Context context, IAxisValueFormatter xAxisValueFormatter, List<String> json, int position) {
        super(context, R.layout.layout_mark_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.json = json;
        this.position = position;

        tvValue0 = findViewById(R.id.tv_value0);
        tvValue1 = findViewById(R.id.tv_value1);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chart = getChartView();
        if (chart instanceof LineChart) {
            // Dataset 0 fills the first text and dataset 1 the second; any other dataset is
            // ignored. For example, a point at x 2 reads json.get(2) and is labelled month 3.
            // Float.valueOf throws if the stored value is not numeric.
            List<ILineDataSet> sets = ((LineChart) chart).getLineData().getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                LineDataSet set = (LineDataSet) sets.get(i);
                if (i == 0)
                    tvValue0.setText("今年" + ((int) e.getX() + 1) + "月:" + Float.valueOf(JsonUtil.parseList(json.get((int) e.getX()), EfficyBerthItem.class).get(position).getTHISYEARCURRENTMONTH()));
                else if (i == 1)
                    tvValue1.setText("去年" + ((int) e.getX() + 1) + "月" + ":" + Float.valueOf(JsonUtil.parseList(json.get((int) e.getX()), EfficyBerthItem.class).get(position).getLASTYEARCURRENTMONTH()) + "\n同比:" + JsonUtil.parseList(json.get((int) e.getX()), EfficyBerthItem.class).get(position).getTONGBIMONTH());
            }
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // above the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
