package app.chart.data;

import java.util.TreeSet;

import my.beeline.hub.libraries.chartview.data.entry.BarEntry;

public final class BarDataSet extends EntryDataSet<BarEntry> implements BarDataSetInterface {

    /** the maximum number of bars that are stacked upon each other */
    public int stackSize;

    /** the ranges for the individual stack values */
    public TreeSet stackRanges;

    @Override
    public int getRangeCount() {
        // Counts the stack ranges, so stackRanges must be set before this is called.
        return stackRanges.size();
    }

    @Override
    public int getStackSize() {
        return stackSize;
    }

    @Override
    public boolean isStacked() {
        // A single value per bar is stackSize 1. Only larger values count as stacked.
        return stackSize > 1;
    }

}
