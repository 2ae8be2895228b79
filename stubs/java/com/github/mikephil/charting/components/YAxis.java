/*
 * Stand-in for MPAndroidChart (not served by the registry): a y axis. The chart draws its left one; the right one
 * is kept but not drawn.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
