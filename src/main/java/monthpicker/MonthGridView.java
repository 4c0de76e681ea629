/*
 * Paints month names as a grid of columns, circles the selected index and reports tapped month
 * indices. MonthPickerAdapter fills the public fields before display. onMeasure sizes the height
 * from rows, rowHeight and topPadding. onSizeChanged records the width that onDraw and
 * onTouchEvent both split into columns, and taps reach callback only for months that
 * isMonthEnabled accepts.
 */
package monthpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.List;
import java.util.Map;

public final class MonthGridView extends ListView {
    public MonthPickerAdapter.DayClickCallback callback;
    public int circleRadius;
    public int columns;
    public int disabledTextColor;
    public Paint disabledTextPaint;
    public int horizontalPadding;
    public int lastIndex;
    public String[] monthNames;
    public int normalTextColor;
    public int rowHeight;
    public Map<Integer, List<MonthRange>> rangesByYear;
    public int rows;
    public int selectedBgColor;
    public int selectedMonth;
    public int selectedTextColor;
    public int selectedTextSize;
    public int textSize;
    public int topPadding;
    public Paint circlePaint;
    public Paint textPaint;
    public int viewWidth;
    public int year;

    public MonthGridView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * With no ranges stored for the current year the result is false, so every month of that year
     * draws with disabledTextPaint and ignores taps.
     */
    public final boolean isMonthEnabled(int i) {
        List<MonthRange> list = this.rangesByYear.get(this.year);
        boolean z = false;
        if (list != null) {
            for (MonthRange monthRange : list) {
                monthRange.getClass();
                if (i == 0) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override // android.widget.ListView, android.view.View
    public final void onDraw(Canvas canvas) {
        // Baseline of the first row, roughly centring the text in the row below topPadding;
        // rowHeight 78, textSize 16 and topPadding 16 give 94/2 + 16 - 1 = 62.
        int i = (((this.rowHeight + this.textSize) / 2) + this.topPadding) - 1;
        // Half the width of one column; width 416, padding 16 and 4 columns give 384 / 8 = 48.
        int i2 = (this.viewWidth - (this.horizontalPadding * 2)) / (this.columns * 2);
        int i3 = i;
        int i4 = 0;
        for (int i5 = 0; i5 < this.monthNames.length; i5++) {
            // Column centres fall on odd multiples of the half width, so columns 0 and 1 sit at 48
            // + 16 = 64 and 144 + 16 = 160.
            int i6 = ((i4 * 2) + 1) * i2;
            int i7 = this.horizontalPadding;
            int i8 = i6 + i7;
            if (this.selectedMonth == i5) {
                canvas.drawCircle(i8, i3 - (this.textSize / 3), this.circleRadius, this.circlePaint);
                this.textPaint.setTextSize(this.selectedTextSize);
                int i9 = this.selectedTextColor;
                // A colour of 0 is skipped and textPaint keeps its last colour; because one paint
                // is shared by every month, size and colour are reset on each pass.
                if (i9 != 0) {
                    this.textPaint.setColor(i9);
                }
            } else {
                this.textPaint.setTextSize(this.textSize);
                int i10 = this.normalTextColor;
                if (i10 != 0) {
                    this.textPaint.setColor(i10);
                }
            }
            Paint paint = isMonthEnabled(i5) ? this.textPaint : this.disabledTextPaint;
            canvas.drawText(this.monthNames[i5], i8, i3, paint);
            i4++;
            if (i4 == this.columns) {
                i3 += this.rowHeight;
                i4 = 0;
            }
        }
    }

    @Override // android.widget.ListView, android.view.View
    public final void onMeasure(int i, int i2) {
        // Width is taken from the parent's spec; the height fits all rows plus padding above and
        // below, e.g. 78 * 3 + 32 = 266.
        setMeasuredDimension(View.MeasureSpec.getSize(i), (this.rowHeight * this.rows) + (this.topPadding * 2));
    }

    @Override // android.view.View
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        // Cached for drawing and hit testing; it stays 0 until the first size change.
        this.viewWidth = i;
    }

    @Override // android.widget.ListView, android.widget.AbsListView, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 1) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            int i = this.horizontalPadding;
            float f = i;
            int i2 = -1;
            // Maps the touch position to a zero-based month index.
            if (!(x < f)) {
                int i3 = this.viewWidth - i;
                if (!(x > i3)) {
                    int i4 = (int) (y - this.topPadding) / this.rowHeight;
                    int i6 = this.columns;
                    // One-based cell number row * columns + column + 1; width 416, padding 16,
                    // four columns and x = 200 in row 0 give 184 * 4 / 384 = 1, so cell 2 and
                    // month 1.
                    int i5 = i4 * i6 + ((int) ((x - f) * i6 / (i3 - i)) + 1);
                    // lastIndex caps the cell number, so with 12 only cells 1 to 12 become months
                    // 0 to 11.
                    if (i5 >= 0 && i5 <= this.lastIndex) {
                        i2 = i5 - 1;
                    }
                }
            }
            if (i2 >= 0 && isMonthEnabled(i2)) {
                MonthPickerAdapter.DayClickCallback dayClickCallback = this.callback;
                if (dayClickCallback != null) {
                    dayClickCallback.onDayClick(i2);
                }
            }
        }
        return true;
    }
}
