/*
 * Contract for turning a float value into a label, given its axis.
 */
package app.chart;

import app.chart.axis2.ChartAxisBase;

public interface ValueFormatter {
    String formatValue(float value, ChartAxisBase axis);
}
