package app.chart;

import java.util.Calendar;

public final class MonthAxisFormatter extends CalendarAxisFormatter {
    public String[] monthNames;

    @Override
	public final String format(float value) {
        // the value packs year * 1000 + day of year
        int packedValue = (int) value;
        int dayOfYear = packedValue % 1000;
        int year = packedValue / 1000;
            
        Calendar calendar = (Calendar) sharedCalendar;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
        // MONTH is zero-based, so monthNames needs twelve entries starting with
        // January.
        int month = calendar.get(Calendar.MONTH);
        return monthNames[month];
    }

    public MonthAxisFormatter(int kind, Object calendar) {
        super(kind, calendar);
    }
}
