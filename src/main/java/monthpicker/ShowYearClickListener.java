/*
 * On click, brings a MonthPickerView's year list forward if it is hidden. It hides the month list,
 * shows the year list and swaps the title colours so years appear active.
 */
package monthpicker;

import android.view.View;

import my.beeline.hub.libraries.monthpicker.MonthPickerView;

public final class ShowYearClickListener implements View.OnClickListener {
    public final MonthPickerView picker;

    public ShowYearClickListener(MonthPickerView monthPickerView) {
        this.picker = monthPickerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MonthPickerView monthPickerView = this.picker;
        // 8 is View.GONE and 0 is View.VISIBLE; clicking while years already show changes nothing.
        if (monthPickerView.yearListView.getVisibility() == 8) {
            monthPickerView.monthListView.setVisibility(8);
            monthPickerView.yearListView.setVisibility(0);
            monthPickerView.monthTitleView.setTextColor(monthPickerView.inactiveTitleColor);
            monthPickerView.yearTitleView.setTextColor(monthPickerView.activeTitleColor);
        }
    }
}
