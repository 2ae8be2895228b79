/*
 * Stand-in for MPAndroidChart (not served by the registry): a line data set (see LineDataSet).
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
