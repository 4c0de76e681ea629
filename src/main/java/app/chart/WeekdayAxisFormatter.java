/*
 * Converts a packed year and day-of-year value into a weekday name. It loads the value into the
 * inherited calendar and indexes weekdayNames with the calendar's day of week.
 */
package app.chart;

import java.util.Calendar;

public final class WeekdayAxisFormatter extends CalendarAxisFormatter {
    public String[] weekdayNames;

    @Override
	public final String format(float value) {
        // the value packs year * 1000 + day of year
        int packedValue = (int) value;
        int dayOfYear = packedValue % 1000;
        int year = packedValue / 1000;
            
        Calendar calendar = (Calendar) sharedCalendar;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday.
        int dayIndex = calendar.get(Calendar.DAY_OF_WEEK);
        // Subtracting one makes index 0 Sunday, so weekdayNames needs seven entries in
        // Sunday-first order; DAY_OF_WEEK 2 (Monday) reads index 1.
        return weekdayNames[dayIndex - 1];
    }

    public WeekdayAxisFormatter(int kind, Object calendar) {
        super(kind, calendar);
    }
}
