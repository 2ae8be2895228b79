/*
 * Stand-in for MPAndroidChart (not served by the registry): the legend: a square in each data set's colour and
 * its label, in rows above the chart, wrapped to its width.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { SQUARE }

    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { CENTER }

    public enum LegendOrientation { HORIZONTAL }

    private boolean enabled = true;
    private float textSize = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    /** The forms are squares. */
    public void setForm(LegendForm form) {
    }

    /** The rows always wrap. */
    public void setWordWrapEnabled(boolean enabled) {
    }

    /** The legend is always above the chart, outside it, in rows from the left. */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean drawInside) {
    }
}
