package app.chart;

import app.chartmodel.ChartData;

/**
 * Turns a chart value into axis label text using the axis data for context.
 */
public interface ValueFormatter {
    String formatValue(float value, ChartData axis);
}
