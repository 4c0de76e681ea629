/*
 * Turns a value range into evenly spaced axis label values and stores them on the axis object.
 * adjustRange narrows the range to what the content rectangle shows while zoomed, by mapping the
 * rectangle's top-left and bottom-left pixel corners back to values through the transformer. It
 * then hands min and max to computeAxisLabels, which writes entries, entryCount and decimals onto
 * mAxis. Subclasses share the paint, transformer and data provider set up here.
 */
package app.chart.axis;

import app.chart.utils.Transformer;
import app.chart.utils.ViewPortHandler;
import app.chart.utils.Utils;
import app.chart.utils.PointD;

import app.chart.components.AxisBase;

import app.chart.provider.DataProvider;
import app.chart.provider.ChartInterface;

import app.chart.renderer.RendererBase;

import android.graphics.Paint;
import android.graphics.RectF;

public abstract class AxisRenderer extends RendererBase {
    public final DataProvider dataProvider;
    public final AxisBase mAxis;
    public Paint paint;
    public final Transformer transformer;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer transformer, AxisBase axisBase, DataProvider dataProvider) {
        super(viewPortHandler);
        this.transformer = transformer;
        this.mAxis = axisBase;
        this.dataProvider = dataProvider;
        // The paint is created only when a handler is passed, so it stays null otherwise and
        // subclasses that touch it need a handler; flag 1 is Paint.ANTI_ALIAS_FLAG.
        if (viewPortHandler != null) {
            this.paint = new Paint(1);
        }
    }

    public void adjustRange(float min, float max) {
        ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
        // Content narrower than 10 px counts as not laid out yet, and the given min and max pass
        // through unchanged.
        if (viewPortHandler != null && viewPortHandler.contentRect.width() > 10.0f) {
            float scaleY = viewPortHandler.scaleY;
            float minScaleY = viewPortHandler.minScaleY;
            // use the visible value range only while zoomed in vertically
            if (scaleY > minScaleY || minScaleY > 1.0f) {
                RectF rectF = viewPortHandler.contentRect;
                float left = rectF.left;
                float top = rectF.top;
                Transformer transformer = this.transformer;
                // Pooled points are zeroed before use and returned to the pool once their y values
                // are read, so no reference may be kept past recycleInstance.
                PointD topLeft = PointD.pool.get();
                topLeft.x = 0.0d;
                topLeft.y = 0.0d;
                transformer.getValuesByTouchPoint(left, top, topLeft);
                RectF rectF2 = viewPortHandler.contentRect;
                float left2 = rectF2.left;
                float bottom = rectF2.bottom;
                PointD bottomLeft = PointD.pool.get();
                bottomLeft.x = 0.0d;
                bottomLeft.y = 0.0d;
                transformer.getValuesByTouchPoint(left2, bottom, bottomLeft);
                // The bottom edge supplies min and the top edge supplies max, so the range covers
                // exactly the visible vertical span.
                min = (float) bottomLeft.y;
                max = (float) topLeft.y;
                PointD.recycleInstance(topLeft);
                PointD.recycleInstance(bottomLeft);
            }
        }
        computeAxisLabels(min, max);
    }

    /**
     * Writes entryCount label values starting at the first multiple of the interval at or above
     * min and stepping by the interval, and sets decimals from the interval size.
     */
    public void computeAxisLabels(float min, float max) {
        AxisBase axis = this.mAxis;
        int labelCount = axis.labelCount;
        double range = Math.abs(max - min);
        // A zero label count, a zero range or an infinite range falls through to the end, which
        // clears the entries.
        if (labelCount != 0 && !(range <= 0.0d) && !Double.isInfinite(range)) {
            if (this instanceof XAxisRenderer) {
                ChartInterface chart = this.dataProvider;
                // one label per entry: take the labels from the entries' data
                if (labelCount == chart.getData().getDataSetByIndex(0).getEntryCount()) {
                    float[] entries = new float[labelCount];
                    AxisBase xAxis = this.mAxis;
                    xAxis.entries = entries;
                    xAxis.entryCount = labelCount;
                    for (int i = 0; i < labelCount; i++) {
                        int value = (Integer) chart.getData().getDataSetByIndex(0).getEntryForXValue(i, Float.NaN).data;
                        xAxis.entries[i] = value;
                    }
                    return;
                }
            }
            double interval = Utils.roundToNextSignificant(range / labelCount);
            // For example, an interval of 70 has a log10 of about 1.85, truncated to 1. If the
            // magnitude comes out as 10, the ratio 7 exceeds 5, and the interval is raised to
            // floor(100) = 100.
            double intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10.0d, (int) Math.log10(interval)));
            if ((int) (interval / intervalMagnitude) > 5) {
                double nextMagnitude = intervalMagnitude * 10.0d;
                if (Math.floor(nextMagnitude) != 0.0d) {
                    interval = Math.floor(nextMagnitude);
                }
            }
            double first;
            if (interval == 0.0d) {
                first = 0.0d;
            } else {
                // first is the smallest multiple of the interval at or above min, and last is the
                // largest multiple at or below max. For example, min 3, max 97 and interval 20
                // give first 20 and last 80.
                first = Math.ceil(min / interval) * interval;
            }
            double last;
            if (interval == 0.0d) {
                last = 0.0d;
            } else {
                last = Math.floor(max / interval) * interval;
                if (last != Double.POSITIVE_INFINITY) {
                    // step to the next representable value above last
                    double shifted = last + 0.0d;
                    // Adding 0.0 turns -0.0 into +0.0. Moving the raw bits by one raises last by
                    // one ulp for either sign, so the loop below still reaches last despite
                    // rounding error building up in value += interval.
                    last = Double.longBitsToDouble(Double.doubleToRawLongBits(shifted) + (shifted >= 0.0d ? 1L : -1L));
                }
            }
            int count;
            // Continuing the example, 20, 40, 60 and 80 pass value <= last, giving 4 labels. Equal
            // first and last give one label, and a zero interval with unequal ends gives none.
            if (interval != 0.0d && last != first) {
                count = 0;
                for (double value = first; value <= last; value += interval) {
                    count++;
                }
            } else if (last == first) {
                count = 1;
            } else {
                count = 0;
            }
            axis.entryCount = count;
            // The old array is reused whenever it is large enough, so entries may be longer than
            // entryCount, and readers must stop at entryCount.
            if (axis.entries.length < count) {
                axis.entries = new float[count];
            }
            for (int i = 0; i < count; i++) {
                // turns -0.0 into 0.0
                if (first == 0.0d) {
                    first = 0.0d;
                }
                axis.entries[i] = (float) first;
                first += interval;
            }
            if (interval < 1.0d) {
                // For example, an interval of 0.05 gives -log10 of about 1.30, rounded up to 2
                // decimals; intervals of 1 or more use 0.
                axis.decimals = (int) Math.ceil(-Math.log10(interval));
                return;
            }
            axis.decimals = 0;
            return;
        }
        // No usable range: the axis gets an empty array and a zero count.
        axis.entries = new float[0];
        axis.entryCount = 0;
    }
}
