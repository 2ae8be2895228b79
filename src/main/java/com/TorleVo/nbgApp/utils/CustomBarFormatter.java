package com.TorleVo.nbgApp.utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * The day count written above a bar of the tonnage-band chart: a whole number, nothing for 0.
 */
public class CustomBarFormatter implements IValueFormatter {

    public CustomBarFormatter(BarChart barChart) {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return value == 0 ? "" : String.valueOf((int) value);
    }
}
