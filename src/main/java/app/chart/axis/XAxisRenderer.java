/*
 * Horizontal-axis renderer. adjustRange takes the visible range from the x values of the content
 * rectangle's top-left and top-right corners. computeAxisLabels reuses the base label layout, then
 * measures the longest label and stores its height on mXAxis. drawLabels maps label positions to
 * pixels and draws each label that falls inside the content rectangle. mXAxis is never assigned in
 * this class, and the base writes entries to mAxis while drawLabels reads them from mXAxis. Both
 * fields must therefore be set, and refer to the same axis, before these methods run.
 */
package app.chart.axis;

import app.chart.utils.Transformer;
import app.chart.utils.ViewPortHandler;
import app.chart.utils.Utils;
import app.chart.utils.MPPointF;
import app.chart.utils.Offset;
import app.chart.utils.PointD;

import app.chart.components.AxisBase;
import app.chart.components.XAxis;

import app.chart.provider.DataProvider;

import app.chart.dataset.IDataSet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

public final class XAxisRenderer extends AxisRenderer {
    public XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, Transformer transformer, AxisBase axisBase, DataProvider dataProvider) {
        super(viewPortHandler, transformer, axisBase, dataProvider);
    }

    @Override
    public final void adjustRange(float min, float max) {
        ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
        // Unlike the base version, there is no null check here, so viewPortHandler must be set
        // before this is called.
        if (viewPortHandler.contentRect.width() > 10.0f) {
            float scaleX = viewPortHandler.scaleX;
            float minScaleX = viewPortHandler.minScaleX;
            // use the visible value range only while zoomed in horizontally
            if (scaleX > minScaleX || minScaleX > 1.0f) {
                RectF rectF = viewPortHandler.contentRect;
                float left = rectF.left;
                float top = rectF.top;
                Transformer transformer = this.transformer;
                PointD topLeft = PointD.pool.get();
                topLeft.x = 0.0d;
                topLeft.y = 0.0d;
                transformer.getValuesByTouchPoint(left, top, topLeft);
                RectF rectF2 = viewPortHandler.contentRect;
                float right = rectF2.right;
                float top2 = rectF2.top;
                PointD topRight = PointD.pool.get();
                topRight.x = 0.0d;
                topRight.y = 0.0d;
                transformer.getValuesByTouchPoint(right, top2, topRight);
                // Only the x coordinates of the two top corners are used, giving the leftmost and
                // rightmost visible values.
                min = (float) topLeft.x;
                max = (float) topRight.x;
                PointD.recycleInstance(topLeft);
                PointD.recycleInstance(topRight);
            }
        }
        computeAxisLabels(min, max);
    }

    @Override
    public final void computeAxisLabels(float min, float max) {
        // The base call fills the label entries first; the rest only measures text to size the
        // label area.
        super.computeAxisLabels(min, max);
        XAxis xAxis = this.mXAxis;
        String longestLabel = xAxis.getLongestLabel();
        Paint paint = this.paint;
        paint.setTypeface(null);
        paint.setTextSize(xAxis.textSize);
        DisplayMetrics metrics = Utils.metrics;
        MPPointF labelSize = MPPointF.pool.get();
        labelSize.x = 0.0f;
        labelSize.y = 0.0f;
        Rect bounds = Utils.textBoundsRect;
        bounds.set(0, 0, 0, 0);
        // Utils.textBoundsRect is a shared scratch rectangle, reset to zero before each
        // measurement.
        paint.getTextBounds(longestLabel, 0, longestLabel.length(), bounds);
        labelSize.x = bounds.width();
        labelSize.y = bounds.height();
        float labelWidth = labelSize.x;
        Rect heightBounds = Utils.textHeightRect;
        heightBounds.set(0, 0, 0, 0);
        // The height of "Q" stands in for the label height, independent of which label is longest.
        paint.getTextBounds("Q", 0, 1, heightBounds);
        float labelHeight = heightBounds.height();
        // labels are not rotated
        double radians = 0.0f;
        float widthPart = Math.abs((float) Math.cos(radians) * labelWidth);
        float rotatedWidth = Math.abs((float) Math.sin(radians) * labelHeight) + widthPart;
        float heightPart = Math.abs((float) Math.sin(radians) * labelWidth);
        float rotatedHeight = Math.abs((float) Math.cos(radians) * labelHeight) + heightPart;
        MPPointF rotatedSize = MPPointF.pool.get();
        rotatedSize.x = rotatedWidth;
        rotatedSize.y = rotatedHeight;
        Math.round(labelWidth);
        Math.round(labelHeight);
        Math.round(rotatedSize.x);
        xAxis.labelRotatedHeight = Math.round(rotatedSize.y);
        // Both pooled sizes go back to the pool after use.
        MPPointF.pool.recycle(rotatedSize);
        MPPointF.pool.recycle(labelSize);
    }

    public final void drawLabels(Canvas canvas, float pos, Offset anchor) {
        IDataSet dataSet = this.dataProvider.getData().getDataSetByIndex(0);
        XAxis xAxis = this.mXAxis;
        // positions holds interleaved x, y pairs; only the x slots are filled, and the y slots
        // stay 0.
        int count = xAxis.entryCount * 2;
        float[] positions = new float[count];
        for (int i = 0; i < count; i += 2) {
            // With more than 7 entries, the x values are the computed label values. Otherwise they
            // are the indices 0, 1, 2, …, so entryCount 3 gives [0, 0, 1, 0, 2, 0].
            if (dataSet.getEntryCount() > 7) {
                positions[i] = xAxis.entries[i / 2];
            } else {
                positions[i] = i / 2;
            }
        }
        // Converts the value pairs to pixel coordinates in place.
        this.transformer.pointValuesToPixel(positions);
        for (int i = 0; i < count; i += 2) {
            float x = positions[i];
            RectF rectF = ((ViewPortHandler) this.viewPortHandler).contentRect;
            // A label is drawn only if its x lies within the content rectangle, with 1 px of slack
            // on each side; the right-hand test uses x truncated to two decimals.
            if (rectF.left <= x + 1.0f && rectF.right >= ((int) (x * 100.0f)) / 100.0f - 1.0f) {
                String label;
                if (dataSet.getEntryCount() > 7) {
                    // With more than 7 entries, the text comes from the Integer data of the entry
                    // looked up at this label's value; otherwise the label value itself is
                    // formatted.
                    float value = ((Integer) dataSet.getEntryForXValue(xAxis.entries[i / 2], Float.NaN).data).intValue();
                    label = xAxis.getValueFormatter().getFormattedValue(value, xAxis);
                } else {
                    label = xAxis.getValueFormatter().getFormattedValue(xAxis.entries[i / 2], xAxis);
                }
                Paint paint = this.paint;
                Paint.FontMetrics fontMetrics = Utils.fontMetrics;
                float lineHeight = paint.getFontMetrics(fontMetrics);
                int length = label.length();
                Rect bounds = Utils.drawTextRect;
                paint.getTextBounds(label, 0, length, bounds);
                // These offsets put the text's top-left at (x, pos). A non-zero anchor then shifts
                // it by that fraction of the text width and line height, so anchor.x 0.5 centres
                // the label on x.
                float drawOffsetX = 0.0f - bounds.left;
                float drawOffsetY = -fontMetrics.ascent + 0.0f;
                Paint.Align textAlign = paint.getTextAlign();
                // Alignment is forced to LEFT for the offset maths and restored after drawing, so
                // the shared paint keeps its previous alignment.
                paint.setTextAlign(Paint.Align.LEFT);
                if (anchor.x != 0.0f || anchor.y != 0.0f) {
                    drawOffsetX -= bounds.width() * anchor.x;
                    drawOffsetY -= lineHeight * anchor.y;
                }
                canvas.drawText(label, drawOffsetX + x, drawOffsetY + pos, paint);
                paint.setTextAlign(textAlign);
            }
        }
    }
}
