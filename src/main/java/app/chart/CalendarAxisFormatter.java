package app.chart;

/**
 * The base of the day-of-month, weekday and month axis formatters (a kind and one object). It
 * holds the calendar all three share, which each sets to the packed day before reading its field.
 */
public abstract class CalendarAxisFormatter {
    public final int kind;
    public final Object sharedCalendar;

    public CalendarAxisFormatter(int kind, Object sharedCalendar) {
        this.kind = kind;
        this.sharedCalendar = sharedCalendar;
    }

    /**
     * Returns the label of an axis value packed as year * 1000 + day of year.
     */
    public abstract String format(float value);
}
