/*
 * Value listener for the year wheel that only stores the chosen year on its YearPicker; unlike the
 * day and month listeners it notifies no one.
 */
package my.beeline.hub.libraries.datepicker.slider.date;

import picker.ValuePicker;

public final class YearChangeListener implements ValuePicker.OnValueChangeListener<Integer> {
    public final YearPicker picker;

    public YearChangeListener(YearPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onValueChange(Object it) {
        int year = (Integer)it;
        YearPicker yearPicker = this.picker;
        yearPicker.selectedYear = year;
    }
}
