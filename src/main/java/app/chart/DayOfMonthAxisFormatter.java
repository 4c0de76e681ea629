/*
 * Turns a packed axis value into the day of the month: it splits the value into year and day of
 * year, loads both into the inherited sharedCalendar and reads the day back.
 */
package app.chart;

import java.util.Calendar;

public final class DayOfMonthAxisFormatter extends CalendarAxisFormatter {
    @Override
	public final String format(float value) {
        // the value packs year * 1000 + day of year
        int packedValue = (int) value;
        // A float holds integers exactly up to 2^24, so packed values of this size stay exact;
        // 2001060 gives day 60 and year 2001.
        int dayOfYear = packedValue % 1000;
        int year = packedValue / 1000;
            
        // The calendar is changed in place, so this call overwrites its year and day of year for
        // any other code using the same object.
        Calendar calendar = (Calendar) sharedCalendar;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
        // DAY_OF_MONTH: day 75 of a non-leap year yields 16.
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return Integer.toString(dayOfMonth);
    }

    public DayOfMonthAxisFormatter(int kind, Object calendar) {
        super(kind, calendar);
    }
}
