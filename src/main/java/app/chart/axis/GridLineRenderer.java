/*
 * Axis renderer built over a YAxis whose constructor, when given a view-port handler, sets the
 * inherited label paint's colour and a 10 dp text size. It inherits the range and label
 * computation from AxisRenderer unchanged.
 */
package app.chart.axis;

import app.chart.utils.Transformer;
import app.chart.utils.ViewPortHandler;
import app.chart.utils.Utils;

import app.chart.components.YAxis;

import app.chart.provider.DataProvider;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class GridLineRenderer extends AxisRenderer {

    public GridLineRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer transformer, DataProvider dataProvider) {
        super(viewPortHandler, transformer, yAxis, dataProvider);
        new Path();
        new RectF();
        // The inherited paint exists only when a handler was passed, so this check also keeps
        // setColor off a null paint.
        if (viewPortHandler != null) {
            this.paint.setColor(-16777216);
            // convertDpToPixel scales 10 dp to pixels for the current display density.
            this.paint.setTextSize(Utils.convertDpToPixel(10.0f));
            Paint gridPaint = new Paint(1);
            gridPaint.setColor(-7829368);
            gridPaint.setStrokeWidth(1.0f);
            gridPaint.setStyle(Paint.Style.STROKE);
        }
    }
}
