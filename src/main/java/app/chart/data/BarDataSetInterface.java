package app.chart.data;

import my.beeline.hub.libraries.chartview.data.entry.BarEntry;

public interface BarDataSetInterface extends DataSetInterface<BarEntry> {

    /**
     * Maximum number of values stacked in one bar. Only values above 1 count as stacked.
     */
    int getStackSize();

    /**
     * Returns true if this DataSet is stacked (stacksize > 1) or not.
     */
    boolean isStacked();


}
