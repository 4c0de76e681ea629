/*
 * Chooses a calendar formatter by the axis's dateMode and passes the packed value on to it. Weekly
 * axes get weekday names, monthly axes get month names, and every other mode gets the day of the
 * month.
 */
package app.chart;

import app.chart.axis2.ChartAxisBase;

public final class TimeAxisFormatter implements ValueFormatter {
    public MonthAxisFormatter monthFormatter;
    public WeekdayAxisFormatter weekdayFormatter;
    public DayOfMonthAxisFormatter dayFormatter;

    @Override
	public final String formatValue(float value, ChartAxisBase axis) {
        CalendarAxisFormatter formatter;

        switch (axis.dateMode) {
            case WEEKLY:
                formatter = weekdayFormatter;
                break;
            case MONTHLY:
                formatter = monthFormatter;
                break;
            default:
                formatter = dayFormatter;
        }

        return formatter.format(value);
    }
}
