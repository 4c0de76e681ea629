/*
 * Formats every axis value with the assigned decimalFormat and ignores the axis argument;
 * decimalFormat has to be assigned before formatValue runs.
 */
package app.chart;

import app.chart.axis2.ChartAxisBase;

import java.text.DecimalFormat;

public final class DecimalAxisFormatter implements ValueFormatter {
    public DecimalFormat decimalFormat;
    public int fractionDigits;

    @Override
	public final String formatValue(float value, ChartAxisBase axis) {
        return decimalFormat.format(value);
    }
}
