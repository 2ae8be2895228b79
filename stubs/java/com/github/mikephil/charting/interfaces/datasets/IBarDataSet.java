/*
 * Stand-in for MPAndroidChart (not served by the registry): a bar data set (see BarDataSet).
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
