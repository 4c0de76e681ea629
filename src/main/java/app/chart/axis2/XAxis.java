/*
 * Adds horizontal-axis layout to the shared axis: getRequiredWidthSpace measures the width the
 * longest label needs, and calculate pads a value range by a percentage at each end.
 */
package app.chart.axis2;

import android.graphics.Paint;

import chartutils.ChartUtils;

public final class XAxis extends ChartAxisBase {
    public final XAxisPosition position;
    public final float spaceMin;
    public final float spaceMax;
    public final float axisMaximum;
    public final float getRequiredWidthSpace(Paint paint) {
        paint.setTextSize(yOffset);
        String longestLabel = getLongestLabel();
        // The caller's Paint is changed to yOffset text size, and the width is cut to an int: a
        // 40.7 px label with spaceTop 10 px gives 40 + 2 × 10 = 60.
        float labelWidth = (int) paint.measureText(longestLabel);
        float requiredWidth = this.spaceTop * 2.0f + labelWidth;
        float f = this.axisMaximum;
        // The default of positive infinity is left as it is, so the min returns requiredWidth. A
        // positive finite value is a dp cap converted to pixels, and zero or less means no cap.
        if (f > 0.0f && f != Float.POSITIVE_INFINITY) {
            f = ChartUtils.dpToPx(f);
        }
        return Math.max(0.0f, Math.min(requiredWidth, !(f > 0.0) ? requiredWidth : f));
    }
    public enum Side {
        LEFT, RIGHT
    }
    public enum XAxisPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    {
        this.spaceMin = 10.0f;
        this.spaceMax = 10.0f;
        this.position = XAxisPosition.OUTSIDE_CHART;
        this.axisMaximum = Float.POSITIVE_INFINITY;
        super.spaceBottom = 0.0f;
    }

    public final void calculate(float min, float max) {
        // A zero range is widened by 1 each way, so min = max = 3 becomes 2 to 4, which pads to
        // 1.8 and 4.2 with axisRange 2.4.
        if (Math.abs(max - min) == 0.0f) {
            float max2 = max + 1.0f;
            min -= 1.0f;
            max = max2;
        }
        float range = Math.abs(max - min);
        // spaceMin and spaceMax are percentages of the range: for 0 to 50, each side pads by 5,
        // giving 55, -5 and axisRange 60.
        float f = (range / 100.0f) * this.spaceMin;
        this.spaceTopValue = max + f;
        float f2 = (range / 100.0f) * this.spaceMax;
        this.spaceBottomValue = min - f2;
        this.axisRange = Math.abs(this.spaceTopValue - this.spaceBottomValue);
    }
}
