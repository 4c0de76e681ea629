/*
 * Abstract base that stores each data set's public axis side and visibility flag, which the
 * DataSetInterface getters return unchanged; subclasses supply the remaining lookups.
 */
package app.chart.data;

import my.beeline.hub.libraries.chartview.data.entry.Entry;

import app.chart.axis2.XAxis;

public abstract class BaseDataSet<T extends Entry> implements DataSetInterface<T> {

    public XAxis.Side axisDependency;

    /** true if the data set is visible */
    public boolean visible;

    @Override
    public XAxis.Side getAxisDependency() {
        return axisDependency;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }
}
