/*
 * Abstract renderer base that passes the view-port handler up and carries a paint and an easing
 * holder for subclasses to fill in.
 */
package app.chart.axis;

import app.chart.utils.ViewPortHandler;

import ui.animation.easing.EasingHolder;

import app.chart.renderer.RendererBase;

import android.graphics.Paint;

public abstract class BaseAxisRenderer extends RendererBase {
    public EasingHolder legend;
    public Paint paint;

    public BaseAxisRenderer(ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
    }
}
