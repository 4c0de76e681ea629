/*
 * Value listener for the day wheel: it records the chosen day on its DayPicker and then, if a day
 * listener is set, tells the MonthDayPicker that the selection changed.
 */
package my.beeline.hub.libraries.datepicker.slider.date;

import my.beeline.hub.libraries.datepicker.slider.custom.MonthDayPicker;
import picker.ValuePicker;

public final class DayChangeListener implements ValuePicker.OnValueChangeListener<Integer> {
    public final DayPicker picker;

    public DayChangeListener(DayPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onValueChange(Object it) {
        int day = (Integer)it;
        DayPicker dayPicker = this.picker;
        dayPicker.selectedDay = day;
        DayPicker.OnDayChangeListener listener = dayPicker.onDayChangeListener;
        if (listener != null) {
            // Any registered listener must be a MonthDayPicker; another type would make this cast
            // throw.
            MonthDayPicker monthDayPicker = (MonthDayPicker)listener;
            monthDayPicker.onSelectionChanged();
        }
    }
}
