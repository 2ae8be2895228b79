/*
 * Shows, for the tapped point of a monthly chart, this year's and last year's tonnage and their
 * difference, each taken from its own list at the entry's x index.
 */
package com.TorleVo.nbgApp.utils;

import android.content.Context;
import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.bean.kpi.ShipmentStatisticItem;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Popup of the monthly line chart: the tapped month's tonnage this year and last year and their
 * difference. The three lists share the entry's x as index.
 */
public class MyCustomMarkerView extends MarkerView {
    /**
     * Supplies the month label for an x value. It is called with a null axis, so it must not use
     * that argument.
     */
    private final IAxisValueFormatter xAxisValueFormatter;
    private final List<ShipmentStatisticItem> lastList;
    private final List<ShipmentStatisticItem> thisList;
    private final List<ShipmentStatisticItem> compareList;
    private final TextView tvValue0;
    private final TextView tvValue1;

    public MyCustomMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter, List<ShipmentStatisticItem> lastList,
                              List<ShipmentStatisticItem> thisList, List<ShipmentStatisticItem> compareList) {
        super(context, R.layout.layout_mark_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.lastList = lastList;
        this.thisList = thisList;
        this.compareList = compareList;
        tvValue0 = findViewById(R.id.tv_value0);
        tvValue1 = findViewById(R.id.tv_value1);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is truncated to an int and used in all three lists, so each must hold at least i+1
        // items, or get throws.
        int i = (int) e.getX();
        tvValue0.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null) + "月 今年:" + thisList.get(i).getTHIS_WGT()
                + "\n去年:" + lastList.get(i).getLAST_WGT());
        tvValue1.setText("相差:" + compareList.get(i).getC_ChaW());
        // The text goes in before super.refreshContent measures and lays out the marker.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A negative half width and full height put the bottom centre on the point: 200 by 80 px
        // gives (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
