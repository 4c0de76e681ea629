/*
 * On click, brings a MonthPickerView's month list forward if it is hidden. It hides the year list,
 * shows the month list and swaps the two title colours so months appear active.
 */
package monthpicker;

import android.view.View;

import my.beeline.hub.libraries.monthpicker.MonthPickerView;

public final class ShowMonthsClickListener implements View.OnClickListener {
    public final MonthPickerView picker;

    public ShowMonthsClickListener(MonthPickerView monthPickerView) {
        this.picker = monthPickerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MonthPickerView monthPickerView = this.picker;
        // 8 is View.GONE and 0 is View.VISIBLE; clicking while months already show changes
        // nothing.
        if (monthPickerView.monthListView.getVisibility() == 8) {
            monthPickerView.yearListView.setVisibility(8);
            monthPickerView.monthListView.setVisibility(0);
            monthPickerView.monthTitleView.setTextColor(monthPickerView.activeTitleColor);
            monthPickerView.yearTitleView.setTextColor(monthPickerView.inactiveTitleColor);
        }
    }
}
