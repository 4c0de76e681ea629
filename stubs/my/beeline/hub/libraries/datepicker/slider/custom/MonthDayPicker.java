// Stand-in for the date slider library's MonthDayPicker (a month/day slider picker the app ships
// repackaged under my.beeline.hub.libraries.datepicker; the tree holds only R8 pieces of it, and no
// registry serves it): the framework DatePicker held between the range's first and last day, telling
// its listener the picked day as a Calendar. No sliders.
package my.beeline.hub.libraries.datepicker.slider.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

public class MonthDayPicker extends FrameLayout {
    /** Hears the picked day. */
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar date);
    }

    private final DatePicker picker;
    private OnDateSelectedListener onDateSelectedListener;

    public MonthDayPicker(Context context) {
        this(context, null);
    }

    public MonthDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new DatePicker(context);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Limits the choice to the days from the first date to the last (months count from 0, as in
     * Calendar) and selects the last one.
     */
    public void setDateRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(minYear, minMonth, minDay);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(maxYear, maxMonth, maxDay, 23, 59, 59);
        picker.setMinDate(min.getTimeInMillis());
        picker.setMaxDate(max.getTimeInMillis());
        picker.init(maxYear, maxMonth, maxDay, (view, year, month, day) -> {
            if (onDateSelectedListener != null) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, day);
                onDateSelectedListener.onDateSelected(picked);
            }
        });
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }
}
