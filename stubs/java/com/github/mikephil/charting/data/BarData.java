/*
 * Stand-in for MPAndroidChart (not served by the registry): the bar sets of a bar chart, each bar barWidth
 * wide (in x units) and centred on its entry's x.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * Puts the i-th entries of all sets side by side in group i. Each group is groupSpace plus one
     * barWidth + barSpace per set wide; the groups follow one another from fromX, half the group
     * space on either side of their bars.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = getDataSets().size();
        float groupWidth = groupSpace + sets * (barWidth + barSpace);
        int groups = 0;
        for (int s = 0; s < sets; s++) {
            groups = Math.max(groups, getSet(s).getEntries().size());
        }
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2 + barSpace / 2 + barWidth / 2;
            for (int s = 0; s < sets; s++) {
                List<? extends Entry> entries = getSet(s).getEntries();
                if (i < entries.size()) {
                    entries.get(i).setX(x);
                }
                x += barWidth + barSpace;
            }
        }
    }
}
