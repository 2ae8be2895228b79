/*
 * Stand-in for MPAndroidChart (not served by the registry): the base of the charts. It draws its
 * data plainly inside a content area: the legend above, the left axis' labels and grid lines, the
 * x axis' labels below, each data set's values, and the marker at the entry last tapped. Axes it
 * has no range for are fitted to the data. Dragging, zooming, borders, shadows and the
 * description are not drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final RectF contentRect = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected T data;
    private MarkerView marker;
    private Entry highlighted;
    private int highlightedSet;
    private int maxVisibleCount = 100;
    private float extraBottom;
    private float extraRight;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        fitAxes();
        invalidate();
    }

    public void notifyDataSetChanged() {
        fitAxes();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is handed out so callers can configure it, but this stub never fits or draws
     * it. MPAndroidChart draws a right axis unless it is disabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /** Values are written above the entries only while there are no more entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    /** Extra room (dp) below the x axis' labels. */
    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    protected Entry getHighlighted() {
        return highlighted;
    }

    protected int getHighlightedSet() {
        return highlightedSet;
    }

    /** Room left and right of the entries' x, in x units. */
    protected float xPadding() {
        return 0;
    }

    protected abstract void drawData(Canvas canvas, RectF content);

    /** The data set and entry index at a point in values, or null. */
    protected abstract int[] pick(float x, float y);

    private void fitAxes() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = 0;
        float yMax = 0;
        for (int s = 0; data != null && s < data.getDataSets().size(); s++) {
            for (Entry e : data.getSet(s).getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 0;
        }
        xAxis.fit(xMin - xPadding(), xMax + xPadding());
        axisLeft.fit(yMin, yMax);
    }

    /** The area the data is drawn in, in pixels. */
    public RectF getContentRect() {
        // The margins here are fixed: 44dp on the left, 8dp on the right, 20dp below, plus the
        // legend's height and any extra offsets. MPAndroidChart instead sizes its offsets from the
        // axis labels and legend it measures.
        contentRect.set(44 * density, 8 * density + drawLegend(null), getWidth() - (8 + extraRight) * density,
                getHeight() - (20 + extraBottom) * density);
        return contentRect;
    }

    protected float px(float x) {
        return contentRect.left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * contentRect.width();
    }

    protected float py(float y) {
        return contentRect.bottom - (y - axisLeft.getAxisMinimum()) / (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * contentRect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fitAxes();
        RectF content = getContentRect();
        if (data == null || content.width() <= 0 || content.height() <= 0) {
            return;
        }
        drawAxes(canvas, content);
        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas, content);
        canvas.restoreToCount(save);
        drawValues(canvas);
        drawLegend(canvas);
        if (highlighted != null && marker != null) {
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
        }
    }

    private void drawAxes(Canvas canvas, RectF content) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setTextSize(10 * density);
        if (axisLeft.isEnabled()) {
            int count = Math.max(2, axisLeft.getLabelCount());
            for (int k = 0; k < count; k++) {
                float value = axisLeft.getAxisMinimum() + k * (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) / (count - 1);
                drawGridLine(canvas, axisLeft, content.left, py(value), content.right, py(value));
                drawLabel(canvas, axisLeft, value, content.left - 4 * density, py(value) + 4 * density, Paint.Align.RIGHT);
            }
        }
        if (xAxis.isEnabled()) {
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1;
            float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
            while (range / step > 50) {
                step *= 2;
            }
            float first = (float) Math.ceil(xAxis.getAxisMinimum() / step) * step;
            float shift = xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
            for (int k = 0; first + k * step <= xAxis.getAxisMaximum(); k++) {
                float value = first + k * step;
                drawGridLine(canvas, xAxis, px(value), content.top, px(value), content.bottom);
                if (value + shift <= xAxis.getAxisMaximum()) {
                    drawLabel(canvas, xAxis, value + shift, px(value + shift), content.bottom + 14 * density, Paint.Align.CENTER);
                }
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        if (axis.isDrawGridLinesEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.LTGRAY);
            paint.setPathEffect(axis.getGridDash());
            canvas.drawLine(x0, y0, x1, y1, paint);
            paint.setPathEffect(null);
        }
    }

    private void drawLabel(Canvas canvas, AxisBase axis, float value, float x, float y, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(align);
        canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), x, y, paint);
    }

    private void drawValues(Canvas canvas) {
        int count = 0;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            count += data.getSet(s).getEntries().size();
        }
        if (count > maxVisibleCount) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSets().size(); s++) {
            DataSet<?> set = data.getSet(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize() * density);
            for (Entry e : set.getEntries()) {
                float x = px(e.getX());
                if (x >= contentRect.left && x <= contentRect.right) {
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, s), x, py(e.getY()) - 4 * density, paint);
                }
            }
        }
    }

    /** Draws the legend when given a canvas; gives its height either way. */
    private float drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || data == null) {
            return 0;
        }
        paint.setTextSize(legend.getTextSize() * density);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        float line = legend.getTextSize() * density * 1.6f;
        float x = 8 * density;
        float y = 4 * density;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            DataSet<?> set = data.getSet(s);
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            float form = set.getFormSize() * density;
            float width = form + 4 * density + paint.measureText(set.getLabel()) + 12 * density;
            if (x + width > getWidth() && x > 8 * density) {
                x = 8 * density;
                y += line;
            }
            if (canvas != null) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y + (line - form) / 2, x + form, y + (line + form) / 2, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(set.getLabel(), x + form + 4 * density, y + line * 0.7f, paint);
            }
            x += width;
        }
        return x > 8 * density ? y + line : y;
    }

    /** A tap shows the marker for the entry under it, or hides it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger's lift is read, as a tap at that point, and every event is consumed.
        // MPAndroidChart's touch listener also tracks drags, flings and pinches and reports picks
        // to a value-selected listener.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && data != null) {
            fitAxes();
            RectF content = getContentRect();
            float x = xAxis.getAxisMinimum() + (event.getX() - content.left) / content.width() * (xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
            float y = axisLeft.getAxisMinimum() + (content.bottom - event.getY()) / content.height() * (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum());
            int[] hit = pick(x, y);
            highlighted = hit == null ? null : data.getSet(hit[0]).getEntries().get(hit[1]);
            if (hit != null && marker != null) {
                highlightedSet = hit[0];
                marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY(), hit[0]));
            }
            invalidate();
        }
        return true;
    }
}
