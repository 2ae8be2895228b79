/*
 * Stand-in for MPAndroidChart (not served by the registry): axis labels from an array, the label of x being values[(int) x]; none outside it.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) Math.floor(value + 0.001f);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
