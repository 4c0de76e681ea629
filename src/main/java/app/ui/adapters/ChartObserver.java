/*
 * An Observer that takes the chart from an ObservableChart and gives it to a bar chart view
 * holder. It stores the chart in the holder whenever it is present, and draws it only while the
 * given view is attached to a window.
 */
package app.ui.adapters;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Observable;
import java.util.Observer;

import my.beeline.hub.data.models.details.Chart;

import app.priceplan.constructor.ObservableChart;

public final class ChartObserver implements Observer {
    public final BarChartViewHolder owner;
    public final View view;

    public ChartObserver(BarChartViewHolder viewHolder, View view) {
        owner = viewHolder;
        this.view = view;
    }

    @Override
    public final void update(Observable observable, Object o) {
        SimpleDateFormat dateFormat = BarChartViewHolder.Companion.getDateFormat();
        // A non-ObservableChart source or a null chart leaves the holder unchanged.
        ObservableChart source = observable instanceof ObservableChart ? (ObservableChart) observable : null;
        Chart chart;
        if (source != null) {
            chart = source.chart;
            if (chart == null) {
                chart = null;
            }
        } else {
            chart = null;
        }
        // The chart is stored even when the view is detached; in that case only the rendering is
        // skipped.
        if (chart != null) {
            BarChartViewHolder barChartViewHolder = owner;
            barChartViewHolder.setChart(chart);
            // Attachment is checked on each update, so the state at call time decides whether
            // renderChart runs.
            if (view.isAttachedToWindow()) {
                BarChartViewHolder barChartViewHolder2 = owner;
                barChartViewHolder2.renderChart(chart);
            }
        }
    }
}
