package app.priceplan.constructor;

import java.util.Observable;
import java.util.Observer;

import my.beeline.hub.data.models.details.Chart;

public final class ObservableChart extends Observable {
    public Chart chart;

    /**
     * Every call notifies observers, even when the chart is null or unchanged.
     */
    public final void setChart(Chart chart) {
        this.chart = chart;
        setChanged();
        notifyObservers();
    }

    // A late observer is notified at once when a chart is already set.
    @Override
    public final void addObserver(Observer observer) {
        super.addObserver(observer);
        Chart chart = this.chart;
        if (chart == null || observer == null) {
            return;
        }
        // The argument is null, as in setChart, so observers must read chart from this object.
        observer.update(this, null);
    }
}
