package app.chart.data;

import java.util.ArrayList;

import my.beeline.hub.libraries.chartview.data.entry.Entry;

import app.chart.axis2.XAxis;

/**
 * Read-only view of a chart data set: value bounds, entry lookups by index or x, visibility and
 * plotting axis. Lookups by x assume entries sorted by ascending x, and getEntryForIndex returns
 * null rather than throwing on a bad index.
 */
public interface DataSetInterface<T extends Entry> {

    /**
     * Returns the minimum y-value this DataSet holds
     */
    float getYMin();

    /**
     * Returns the maximum y-value this DataSet holds
     */
    float getYMax();




    /**
     * Returns the number of ranges of this DataSet.
     */
    int getRangeCount();

    /**
     * Returns the Entry object found at the given index (similar to
     * get(index) but returns null if outofbounds).
     */
    T getEntryForIndex(int index);

    /**
     * Returns the Entry closest to the given xValue. The provided y-value is
     * used to choose among entries with the same x-value.
     *
     * @param rounding determine whether to round up/down/closest if there is no Entry matching the
     *                 provided x-value
     */
    T getEntryForXValueRounded(float xValue, float y, EntryDataSet.Rounding rounding);

    /**
     * Returns the Entry closest to the given xValue, or null if this DataSet
     * has no entries.
     */
    T getEntryForXValue(float xValue, float y);

    /**
     * Returns all entries whose x-value equals the given xValue.
     */
    ArrayList getEntriesForXValue(float xValue);

    /**
     * Returns the highest x-value this DataSet holds
     */
    float getXMax();

    /**
     * Returns true if this DataSet is visible inside the chart, or false if
     * it is currently hidden.
     */
    boolean isVisible();

    /**
     * Returns the axis this DataSet should be plotted against.
     */
    XAxis.Side getAxisDependency();

    /**
     * Returns the lowest x-value this DataSet holds
     */
    float getXMin();

    /**
     * the number of values this DataSet represents
     */
    int getEntryCount();

}
