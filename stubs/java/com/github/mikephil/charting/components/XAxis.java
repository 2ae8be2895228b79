/*
 * Stand-in for MPAndroidChart (not served by the registry): the x axis, drawn below the chart.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /** The x axis is always drawn at the bottom here. */
    public void setPosition(XAxisPosition position) {
    }
}
