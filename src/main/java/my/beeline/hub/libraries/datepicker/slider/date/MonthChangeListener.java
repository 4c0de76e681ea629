/*
 * Value listener for the month wheel: it stores the total month count on its MonthPicker and, when
 * a listener is set, moves the MonthDayPicker's day picker to that year and month before reporting
 * a selection change.
 */
package my.beeline.hub.libraries.datepicker.slider.date;

import my.beeline.hub.libraries.datepicker.slider.custom.MonthDayPicker;
import picker.ValuePicker;

public final class MonthChangeListener implements ValuePicker.OnValueChangeListener<Integer> {
    public final MonthPicker picker;

    public MonthChangeListener(MonthPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onValueChange(Object it) {
        int value = (Integer)it;
        MonthPicker monthPicker = this.picker;
        monthPicker.selectedMonth = value;
        MonthPicker.OnMonthChangeListener listener = monthPicker.onMonthChangeListener;
        if (listener != null) {
            // The value counts months in total; split it into year and month of year
            int year = value / 12;
            // For example 24295 gives year 2024 and month 7; the month stays in 0 to 11 for
            // non-negative values.
            int month = value % 12;
            MonthDayPicker monthDayPicker = (MonthDayPicker)listener;

            monthDayPicker.dayPicker.setYearMonth(year, month);
            monthDayPicker.onSelectionChanged();
        }
    }
}
