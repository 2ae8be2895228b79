/*
 * Popup shown over a highlighted bar that lists one month's day counts in all five bands. It reads
 * from the list the bars were built from, uses the bar's x value as the index, and places itself
 * centred above the touched point.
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

public class BarMarkerView extends MarkerView {

    private List<ShipmentStatisticItem> monthGroupList;

    private TextView textView;

    public BarMarkerView(Context context,List<ShipmentStatisticItem> monthGroupList) {
        super(context, R.layout.layout_mark_view1);
        this.monthGroupList = monthGroupList;
        textView = (TextView) findViewById(R.id.textview);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // (int) e.getX() is the list index set in showBarChart, so the list passed to this view
        // must hold the same items in the same order.
        textView.setText( monthGroupList.get((int)e.getX()).getGROUP_MONTH()+
                "月\n昼夜作业量<1.7万吨(天):"+ monthGroupList.get((int)e.getX()).getGROUP_17000()+
                "\n昼夜作业量1.7-1.8万吨(天):"+ monthGroupList.get((int)e.getX()).getGROUP_17000_18000()+
                "\n昼夜作业量1.8-1.9万吨(天):"+ monthGroupList.get((int)e.getX()).getGROUP_18000_19000()+
                "\n昼夜作业量1.9-2.0万吨(天):"+ monthGroupList.get((int)e.getX()).getGROUP_19000_20000()+
                "\n昼夜作业量>2.0万吨(天):"+ monthGroupList.get((int)e.getX()).getGROUP_20000());
        // Comes after setText so the base class lays the marker out with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height. For example, a 200×120 marker
        // gets the offset (-100, -120), which centres it just above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
