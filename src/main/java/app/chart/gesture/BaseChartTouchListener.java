package app.chart.gesture;

import charts.Chart;
import charts.ChartView;
import highlights.Highlight;

import android.view.GestureDetector;
import android.view.View;

/**
 * TouchListener for Charts that handles all touch interaction.
 *
 */
public abstract class BaseChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    /** the last highlighted object (via touch) */
    public Highlight lastHighlight;
    /**
     * Fed every event from onTouch. Its callbacks reach the onSingleTapUp, onDoubleTap,
     * onLongPress and onFling overrides.
     */
    public GestureDetector gestureDetector;
    /**
     * Must be set before the first touch event, because the handlers dereference it directly.
     */
    public ChartView chart;

    public enum GestureMode {
        NONE,
        SINGLE_TAP,
        DOUBLE_TAP,
        LONG_PRESS,
        FLING
    }
}
