/*
 * Shows the date and tonnage of the tapped point of a daily line chart, looked up in the list by
 * the entry's x.
 */
package com.TorleVo.nbgApp.utils;

import android.content.Context;
import android.widget.TextView;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.bean.kpi.ShipmentStatisticItem;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Popup of the daily line chart: the tapped day and its tonnage, the entry's x being its index.
 */
public class LineMarkerView extends MarkerView {
    private final List<ShipmentStatisticItem> list;
    private final TextView textView;

    public LineMarkerView(Context context, List<ShipmentStatisticItem> list) {
        super(context, R.layout.layout_mark_view1);
        this.list = list;
        textView = findViewById(R.id.textview);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x must be a whole index into list. The text is set before super.refreshContent,
        // which measures and lays out the marker.
        ShipmentStatisticItem item = list.get((int) e.getX());
        textView.setText(item.getZHE_DATE() + "\n作业量(吨):" + item.getTOTAL_WGT());
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Places the marker's bottom centre on the tapped point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
