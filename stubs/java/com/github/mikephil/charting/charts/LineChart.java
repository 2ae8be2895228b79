/*
 * Stand-in for MPAndroidChart (not served by the registry): a line chart. A tap picks the entry
 * nearest in x, and of those the nearest in y.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return data;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        for (int s = 0; s < data.getDataSets().size(); s++) {
            LineDataSet set = (LineDataSet) data.getSet(s);
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                if (i == 0) {
                    path.moveTo(px(entries.get(i).getX()), py(entries.get(i).getY()));
                } else {
                    path.lineTo(px(entries.get(i).getX()), py(entries.get(i).getY()));
                }
            }
            paint.setColor(set.getColor());
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(px(entries.get(entries.size() - 1).getX()), content.bottom);
                fill.lineTo(px(entries.get(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                // The fill is drawn at a fixed alpha of 60 in this stub, unlike MPAndroidChart,
                // which takes the fill alpha from the data set (85 by default).
                paint.setAlpha(60);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                paint.setColor(set.getColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * density / 2, paint);
                }
            }
            // This stub draws only a vertical highlight line, in the set's own colour;
            // MPAndroidChart by default also draws a horizontal one, in the set's separate
            // highlight colour.
            if (getHighlighted() != null && getHighlightedSet() == s) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getColor());
                paint.setPathEffect(set.getHighlightDash());
                canvas.drawLine(px(getHighlighted().getX()), content.top, px(getHighlighted().getX()), content.bottom, paint);
                paint.setPathEffect(null);
            }
        }
    }

    @Override
    protected int[] pick(float x, float y) {
        int[] best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            List<? extends Entry> entries = data.getSet(s).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                float dx = Math.abs(entries.get(i).getX() - x);
                float dy = Math.abs(entries.get(i).getY() - y);
                if (dx < bestDx - 1e-4f || (Math.abs(dx - bestDx) <= 1e-4f && dy < bestDy)) {
                    best = new int[]{s, i};
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best;
    }
}
