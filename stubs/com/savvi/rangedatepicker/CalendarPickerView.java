// Stand-in for the savvi range date picker's CalendarPickerView (com.savvi.rangedatepicker, not served
// here): only the members the app calls. A list of months between the min (inclusive) and max
// (exclusive) dates, each a grid of day cells; in RANGE mode a first tap starts a range, a later day
// ends it, and the next tap starts a new one.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPickerView extends ListView {

    public enum SelectionMode { RANGE }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    private final List<Calendar> months = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private Date minDate;
    private Date maxDate;
    private DateFormat monthFormat;
    private Date start;
    private Date end;
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
    }

    /**
     * A min date after the max date is not rejected here, whereas the library's init throws
     * IllegalArgumentException for it.
     */
    public FluentInitializer init(Date minDate, Date maxDate, DateFormat monthNameFormat) {
        this.minDate = dayOf(minDate);
        this.maxDate = maxDate;
        this.monthFormat = monthNameFormat;
        months.clear();
        Calendar month = Calendar.getInstance();
        month.setTime(this.minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.getTime().before(maxDate)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        start = null;
        end = null;
        setAdapter(adapter);
        return new FluentInitializer();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Every day from the range's start to its end, both included; only the start while the range is open. */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (start == null) return dates;
        Calendar day = Calendar.getInstance();
        day.setTime(start);
        Date last = end == null ? start : end;
        while (!day.getTime().after(last)) {
            dates.add(day.getTime());
            day.add(Calendar.DATE, 1);
        }
        return dates;
    }

    public class FluentInitializer {
        /**
         * The mode is ignored, and the picker always behaves as RANGE, the only value this enum
         * has, whereas the library's inMode sets the selection mode.
         */
        public FluentInitializer inMode(SelectionMode mode) {
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            // A date outside the range from min (inclusive) to max (exclusive) is silently skipped
            // and leaves nothing selected, whereas the library rejects it with
            // IllegalArgumentException.
            if (isSelectable(dayOf(date))) {
                start = dayOf(date);
                end = null;
                adapter.notifyDataSetChanged();
                Calendar c = Calendar.getInstance();
                c.setTime(start);
                for (int i = 0; i < months.size(); i++) {
                    if (months.get(i).get(Calendar.YEAR) == c.get(Calendar.YEAR)
                            && months.get(i).get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
                        setSelection(i);
                    }
                }
            }
            return this;
        }
    }

    private boolean isSelectable(Date day) {
        return !day.before(minDate) && day.before(maxDate);
    }

    private void onDayClicked(Date day) {
        if (start != null && end == null && day.after(start)) {
            end = day;
        } else {
            start = day;
            end = null;
        }
        adapter.notifyDataSetChanged();
        if (listener != null) listener.onDateSelected(day);
    }

    private static Date dayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            Calendar day = (Calendar) months.get(position).clone();
            TextView title = new TextView(context);
            title.setText(monthFormat.format(day.getTime()));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 12);
            view.addView(title);
            int month = day.get(Calendar.MONTH);
            int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
            day.add(Calendar.DATE, -offset);
            while (day.get(Calendar.MONTH) == month || offset >= 0) {
                offset = -1;
                LinearLayout week = new LinearLayout(context);
                for (int i = 0; i < 7; i++) {
                    week.addView(dayCell(context, day.getTime(), day.get(Calendar.MONTH) == month),
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    day.add(Calendar.DATE, 1);
                }
                view.addView(week);
            }
            return view;
        }

        private TextView dayCell(Context context, Date date, boolean inMonth) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            if (!inMonth) return cell;
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            cell.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            boolean edge = date.equals(start) || date.equals(end);
            boolean inside = start != null && end != null && date.after(start) && date.before(end);
            if (edge) {
                cell.setBackgroundColor(Color.rgb(255, 196, 0));
                cell.setTextColor(Color.BLACK);
            } else if (inside) {
                cell.setBackgroundColor(Color.rgb(255, 236, 179));
                cell.setTextColor(Color.BLACK);
            }
            if (isSelectable(date)) {
                cell.setOnClickListener(v -> onDayClicked(date));
            } else {
                cell.setTextColor(Color.LTGRAY);
            }
            return cell;
        }
    }
}
