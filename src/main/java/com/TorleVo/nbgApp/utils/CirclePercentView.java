/*
 * Draws a grey full ring with a coloured arc over it, sized to the view's shorter side, and
 * centres the percentage and label as the view's own text.
 */
package com.TorleVo.nbgApp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/**
 * A ring filled to a percentage in one colour, with the percentage and a label inside.
 */
public class CirclePercentView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double percent;
    private int color = Color.LTGRAY;

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Stroke style makes drawArc paint rings rather than filled wedges.
        paint.setStyle(Paint.Style.STROKE);
    }

    /** hex is the colour without "#", percent runs from 0 to 100. */
    public void setTextColor(String hex, double percent, String label) {
        this.percent = percent;
        color = Color.parseColor("#" + hex);
        // Rounds to a whole percent: 37.6 gives "38%", then the label on the next line.
        setText(String.format(Locale.CHINA, "%.0f%%\n%s", percent, label));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke lies outside the oval, so shrinking by one stroke keeps the ring inside:
        // a 120 px square gives stroke 10 and an oval from 5 to 115.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(color);
        // Starts at the top and sweeps clockwise 3.6 degrees per percent, so 25 gives a quarter
        // ring. The text is drawn after the arcs, so it sits on top.
        canvas.drawArc(oval, -90, (float) (percent * 3.6), false, paint);
        super.onDraw(canvas);
    }
}
