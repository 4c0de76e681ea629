/*
 * Feeds a ListView exactly one row, a MonthGridView. getView builds and styles the grid once. On
 * every call it then copies in the current ranges, year and selection and invalidates the grid, so
 * setSelectedMonth redraws through notifyDataSetChanged. The grid reports taps through the shared
 * callback to handleDayClick, which stores the selection and forwards it to the MonthPickerView
 * held in listener. colors must be assigned before the first getView, since it is read without a
 * null check.
 */
package monthpicker;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import imageloading.ImageHolder;

import logging.AppLogger;

import my.beeline.hub.libraries.monthpicker.MonthPickerView;

public final class MonthPickerAdapter extends BaseAdapter {
    /**
     * Optional colour overrides keyed by name; a missing key leaves the grid colour at 0, which
     * the paints treat as unset.
     */
    public HashMap<String, Integer> colors;
    public final Context context;
    /**
     * Its target is cast to MonthPickerView when a month is tapped.
     */
    public ImageHolder listener;
    public Map<Integer, List<MonthRange>> rangesByYear;
    public int selectedMonth;
    /**
     * One instance is handed to every grid built here, routing taps to handleDayClick.
     */
    public final DayClickCallback callback = new DayClickCallback() {
        @Override
        public final void onDayClick(int i) {
            handleDayClick(i);
        }
    };
    public int year;

    interface DayClickCallback {
        void onDayClick(int i);
    }

    public MonthPickerAdapter(Context context) {
        this.context = context;
        // Selection shown before any tap, the eighth entry of the month name arrays.
        this.selectedMonth = 7;
        notifyDataSetInvalidated();
    }

    private void handleDayClick(int i) {
        AppLogger.Logger logger = AppLogger.INSTANCE;
        logger.log("onDayClick %s", Integer.valueOf(i));
        logger.log("month not null && Calender in range %s", Integer.valueOf(i));
        // Storing the selection first triggers a rebind of the grid before the picker is told.
        setSelectedMonth(i);
        ImageHolder imageHolder = this.listener;
        if (imageHolder != null) {
            ((MonthPickerView) imageHolder.target).selectMonth(i);
        }
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // The whole grid is a single list row.
        return 1;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Context context = this.context;
        MonthGridView monthGridView;
        // A recycled view keeps its creation-time styling; only the fields assigned after this
        // branch are refreshed.
        if (view != null) {
            monthGridView = (MonthGridView) view;
        } else {
            monthGridView = new MonthGridView(context, null, 2132083086);
            // rowHeight and horizontalPadding set here are overwritten below from display metrics;
            // lastIndex and rows are reassigned at the end of every call.
            monthGridView.columns = 4;
            monthGridView.lastIndex = 4;
            monthGridView.rows = 3;
            monthGridView.horizontalPadding = 40;
            monthGridView.rowHeight = 100;
            monthGridView.selectedMonth = -1;
            monthGridView.year = 0;
            // Chooses one of two twelve-name arrays by the default locale's language.
            if (Locale.getDefault().getLanguage() != "kk") {
                monthGridView.monthNames = new String[]{"\u042f\u043d\u0432", "\u0424\u0435\u0432\u0440", "\u041c\u0430\u0440\u0442",
                        "\u0410\u043f\u0440", "\u041c\u0430\u0439", "\u0418\u044e\u043d\u044c",
                        "\u0418\u044e\u043b\u044c", "\u0410\u0432\u0433", "\u0421\u0435\u043d\u0442",
                        "\u041e\u043a\u0442", "\u041d\u043e\u044f\u0431", "\u0414\u0435\u043a"};
            } else {
                monthGridView.monthNames = new String[]{"\u049a\u0430\u04a3\u0442\u0430\u0440", "\u0410\u049b\u043f\u0430\u043d",
                        "\u041d\u0430\u0443\u0440\u044b\u0437", "\u0421\u04d9\u0443\u0456\u0440",
                        "\u041c\u0430\u043c\u044b\u0440", "\u041c\u0430\u0443\u0441\u044b\u043c",
                        "\u0428\u0456\u043b\u0434\u0435", "\u0422\u0430\u043c\u044b\u0437",
                        "\u049a\u044b\u0440\u043a\u04af\u0439\u0435\u043a", "\u049a\u0430\u0437\u0430\u043d",
                        "\u049a\u0430\u0440\u0430\u0448\u0430",
                        "\u0416\u0435\u043b\u0442\u043e\u049b\u0441\u0430\u043d"};
            }
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Unit 2 is sp and unit 1 is dp, so text follows the font scale and spacing follows
            // density.
            monthGridView.textSize = (int) TypedValue.applyDimension(2, 16.0f, displayMetrics);
            monthGridView.selectedTextSize = (int) TypedValue.applyDimension(2, 25.0f, displayMetrics);
            monthGridView.topPadding = (int) TypedValue.applyDimension(1, 16.0f, displayMetrics);
            if (monthGridView.getResources().getConfiguration().orientation == 1) {
                monthGridView.circleRadius = (int) TypedValue.applyDimension(1, 43.0f, displayMetrics);
            } else {
                monthGridView.circleRadius = (int) TypedValue.applyDimension(1, 43.0f, displayMetrics);
            }
            // Three rows share 250dp minus topPadding; at density 1 that is (250 - 16) / 3 = 78
            // pixels each.
            monthGridView.rowHeight = ((int) TypedValue.applyDimension(1, 250.0f, displayMetrics) - monthGridView.topPadding) / 3;
            monthGridView.horizontalPadding = (int) TypedValue.applyDimension(1, 16.0f, displayMetrics);
            HashMap<String, Integer> map = this.colors;
            // Each override applies only when its key is present.
            if (map.containsKey("monthBgSelectedColor")) {
                monthGridView.selectedBgColor = map.get("monthBgSelectedColor").intValue();
            }
            if (map.containsKey("monthFontColorNormal")) {
                monthGridView.normalTextColor = map.get("monthFontColorNormal").intValue();
            }
            if (map.containsKey("monthFontColorSelected")) {
                monthGridView.selectedTextColor = map.get("monthFontColorSelected").intValue();
            }
            if (map.containsKey("monthFontColorDisabled")) {
                monthGridView.disabledTextColor = map.get("monthFontColorDisabled").intValue();
            }
            monthGridView.circlePaint = new Paint();
            monthGridView.circlePaint.setAntiAlias(true);
            // A zero colour is skipped so the Paint keeps its default colour.
            if (monthGridView.selectedBgColor != 0) {
                monthGridView.circlePaint.setColor(monthGridView.selectedBgColor);
            }
            monthGridView.circlePaint.setTextAlign(Paint.Align.CENTER);
            monthGridView.circlePaint.setStyle(Paint.Style.FILL);
            monthGridView.circlePaint.setFakeBoldText(true);
            monthGridView.textPaint = new Paint();
            monthGridView.textPaint.setAntiAlias(true);
            if (monthGridView.normalTextColor != 0) {
                monthGridView.textPaint.setColor(monthGridView.normalTextColor);
            }
            monthGridView.textPaint.setTextSize(monthGridView.textSize);
            monthGridView.textPaint.setTextAlign(Paint.Align.CENTER);
            monthGridView.textPaint.setStyle(Paint.Style.FILL);
            monthGridView.textPaint.setFakeBoldText(false);
            monthGridView.disabledTextPaint = new Paint();
            monthGridView.disabledTextPaint.setAntiAlias(true);
            if (monthGridView.disabledTextColor != 0) {
                monthGridView.disabledTextPaint.setColor(monthGridView.disabledTextColor);
            }
            monthGridView.disabledTextPaint.setTextSize(monthGridView.textSize);
            monthGridView.disabledTextPaint.setTextAlign(Paint.Align.CENTER);
            monthGridView.disabledTextPaint.setStyle(Paint.Style.FILL);
            monthGridView.disabledTextPaint.setFakeBoldText(false);
            monthGridView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
            monthGridView.setClickable(true);
            // Routes this grid's taps back to the adapter.
            monthGridView.callback = this.callback;
        }
        // Assigned on every bind, unlike the styling above.
        monthGridView.setBackgroundDrawable(context.getDrawable(2131232290));
        monthGridView.rangesByYear = this.rangesByYear;
        monthGridView.year = this.year;
        monthGridView.selectedMonth = this.selectedMonth;
        // 12 lets touches reach all twelve month indices, replacing the 4 given at creation.
        monthGridView.lastIndex = 12;
        monthGridView.rows = 3;
        monthGridView.invalidate();
        return monthGridView;
    }

    public final void setSelectedMonth(int i) {
        // The list rebinds its single row, so getView copies the new selection into the grid.
        AppLogger.INSTANCE.log("setSelectedMonth : %s", Integer.valueOf(i));
        this.selectedMonth = i;
        notifyDataSetChanged();
    }
}
