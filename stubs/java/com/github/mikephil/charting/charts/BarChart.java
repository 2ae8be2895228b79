/*
 * Stand-in for MPAndroidChart (not served by the registry): a bar chart. A tap picks the bar it
 * lands on, if any.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Bars have no shadow here. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** A tap always picks the one bar it lands on. */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    protected float xPadding() {
        return data == null ? 0 : data.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float half = data.getBarWidth() / 2;
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < data.getDataSets().size(); s++) {
            DataSet<?> set = data.getSet(s);
            paint.setColor(set.getColor());
            for (Entry e : set.getEntries()) {
                // Each bar runs from zero to its value in the set's single color. MPAndroidChart
                // can also stack several values in one bar and color bars per entry, which this
                // stub does not do.
                canvas.drawRect(px(e.getX() - half), py(Math.max(e.getY(), 0)), px(e.getX() + half), py(Math.min(e.getY(), 0)), paint);
            }
        }
    }

    @Override
    protected int[] pick(float x, float y) {
        float half = data.getBarWidth() / 2;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            List<? extends Entry> entries = data.getSet(s).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (Math.abs(e.getX() - x) <= half && y >= Math.min(e.getY(), 0) && y <= Math.max(e.getY(), 0)) {
                    return new int[]{s, i};
                }
            }
        }
        return null;
    }
}
