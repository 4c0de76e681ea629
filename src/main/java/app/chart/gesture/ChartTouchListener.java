/*
 * Turns raw touch events on a chart into highlight toggles and multi-touch bookkeeping. onTouch
 * feeds every event to a VelocityTracker and to the inherited gestureDetector, then switches on
 * the masked action. A first touch saves the matrix and start point, a second finger also records
 * the midpoint, pointer-up may clear the tracker, and up releases it. After every event the
 * current matrix is pushed to the chart's ViewPortHandler. The inherited chart and gestureDetector
 * fields are dereferenced on each event, so both must be set before the first touch.
 */
package app.chart.gesture;

import charts.Chart;
import charts.ChartView;
import chartdata.ChartData;
import datasets.DataSet;
import highlights.Highlight;
import chartutils.PointD;
import chartutils.Utils;
import chartutils.ViewPortHandler;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

import my.beeline.hub.libraries.chartview.data.entry.Entry;

/**
 * Touch listener handling highlight taps and pinch gestures on a chart.
 */
public final class ChartTouchListener extends BaseChartTouchListener<ChartView<? extends ChartData<? extends DataSet<? extends Entry>>>> {

    public long gestureStartTime;

    /** center between the touch points at the beginning of a pinch gesture */
    public PointD midPoint;
    /**
     * Position captured by handleTouchDown, in the event's view coordinates.
     */
    public PointD startPoint;

    /**
     * Transformation handed to the view port handler after every event; savedMatrix receives a
     * copy at each touch-down.
     */
    public Matrix matrix;
    public Matrix savedMatrix;
    /**
     * Reset to the origin at the start of every gesture.
     */
    public PointD lastTouchPoint;

    /** the velocitytracker is used to track flings */
    public VelocityTracker velocityTracker;
    public PointD lastPoint;
    /**
     * Data set under the last touch-down, or null when that point produced no highlight.
     */
    public DataSet highlight;

    /**
     * Allocates the matrices and points up front, because handleTouchDown and onTouch write into
     * these instances rather than creating new ones.
     */
    public ChartTouchListener() {
        matrix = new Matrix();
        savedMatrix = new Matrix();
        startPoint = PointD.getInstance(0.0f, 0.0f);
        midPoint = PointD.getInstance(0.0f, 0.0f);
        lastTouchPoint = PointD.getInstance(0.0f, 0.0f);
        lastPoint = PointD.getInstance(0.0f, 0.0f);
    }

    public ChartTouchListener(int i) {}

    /**
     * Runs for the first finger and again when a second finger lands; the touched point is
     * resolved to a highlight whose dataSetIndex selects the data set from the chart's data.
     */
    public final void handleTouchDown(MotionEvent event) {
        // Save the current matrix
        savedMatrix.set(matrix);

        // Save the current touch position
        startPoint.x = event.getX();
        // getX() and getY() without an index read pointer 0, so on a second finger this still
        // records the first finger's position.
        startPoint.y = event.getY();

        Chart chart = this.chart;
        Highlight high = chart.getHighlightByTouchPoint(event.getX(), event.getY());
        highlight = high != null ? chart.data.getDataSetByIndex(high.dataSetIndex) : null;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        GestureMode gestureMode = GestureMode.NONE;
        Chart chart = this.chart;
        chart.getOnChartGestureListener();

        // With per-tap highlighting off, nothing changes and the tap is reported as not consumed.
        if (!chart.highlightPerTapEnabled) {
            return false;
        }
        Highlight h = chart.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h != null) {
            Highlight last = lastHighlight;
            // Comparison is field by field. Example: last highlight in data set 0 at x 3; a tap on
            // the same data set, x, stack and data index clears it, while a tap at x 4 moves the
            // highlight there.
            if (last == null || h.dataSetIndex != last.dataSetIndex || h.x != last.x
                    || h.stackIndex != last.stackIndex || h.dataIndex != last.dataIndex) {
                chart.highlightValue(h);
                lastHighlight = h;
            } else {
                chart.highlightValue(null);
                lastHighlight = null;
            }
        } else {
            // A tap that hits no value clears any current highlight.
            chart.highlightValue(null);
            lastHighlight = null;
        }

        // Returns the SimpleOnGestureListener default, which does not consume the event.
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        GestureMode gestureMode = GestureMode.NONE;
        chart.getOnChartGestureListener();
        return super.onDoubleTap(e);
    }


    @Override
    public void onLongPress(MotionEvent e) {
        GestureMode gestureMode = GestureMode.NONE;
        chart.getOnChartGestureListener();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        GestureMode gestureMode = GestureMode.NONE;
        chart.getOnChartGestureListener();
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Created lazily, so after UP or CANCEL has released it the next event obtains a new
        // tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        // On cancel the tracker is released before the switch, so the ACTION_CANCEL branch below
        // must not use it.
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }

        // Handle gestures.
        gestureDetector.onTouchEvent(event);

        // Masking drops the pointer-index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        int i = event.getAction() & MotionEvent.ACTION_MASK;
        switch (i) {
            case MotionEvent.ACTION_DOWN:
                chart.getOnChartGestureListener();
                lastTouchPoint.x = 0;
                lastTouchPoint.y = 0;

                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                VelocityTracker velocityTracker = this.velocityTracker;

                final int pointerId = event.getPointerId(0);
                // A unit of 1000 gives velocities in pixels per second, capped at
                // Utils.maximumFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, Utils.maximumFlingVelocity);

                ViewParent parent = chart.getParent();
                // Lets parent views intercept again, undoing the request made when a second finger
                // landed.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }

                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }

                chart.getOnChartGestureListener();
                break;
            case MotionEvent.ACTION_CANCEL:
                chart.getOnChartGestureListener();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only with at least two pointers: the parent is stopped from intercepting, so
                // scrolling containers do not take over the gesture.
                if (event.getPointerCount() >= 2) {
                    ViewParent parent1 = chart.getParent();
                    if (parent1 != null) {
                        parent1.requestDisallowInterceptTouchEvent(true);
                    }

                    handleTouchDown(event);
                    // calculate the center between the touch points
                    float x2 = event.getX(0) + event.getX(1);
                    float y2 = event.getY(0) + event.getY(1);
                    // Example: fingers at (100, 40) and (300, 80) give a midpoint of (200, 60).
                    midPoint.x = x2 / 2;
                    midPoint.y = y2 / 2;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                VelocityTracker tracker = this.velocityTracker;
                // Velocities are computed first, so the leaving pointer's vector can be compared
                // with each remaining pointer.
                tracker.computeCurrentVelocity(1000, Utils.maximumFlingVelocity);
                final int actionIndex = event.getActionIndex();
                final int pointerId2 = event.getPointerId(actionIndex);
                final float vX = tracker.getXVelocity(pointerId2);
                final float vY = tracker.getYVelocity(pointerId2);

                // get a pointer that is not the leaving one
                for (int i1 = 0, count = event.getPointerCount(); i1 < count; i1++) {
                    if (i1 != actionIndex) {
                        final int pointerId3 = event.getPointerId(i1);
                        // A negative dot product means the two fingers move in opposing
                        // directions. Example: leaving (500, 0) and remaining (-300, 0) give
                        // -150000, so the tracker is cleared and the loop stops.
                        if (tracker.getXVelocity(pointerId3) * vX + tracker.getYVelocity(pointerId3) * vY < 0) {
                            tracker.clear();
                            break;
                        }
                    }
                }
                break;
            }
        }
        // perform the transformation, update the chart
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        Matrix matrix = this.matrix;
        // Applied on every event, including actions that matched no case above.
        viewPortHandler.refresh(matrix, chart, true);
        this.matrix = matrix;
        // Consuming every event keeps this view receiving the rest of the gesture.
        return true; // indicate event was handled
    }

}
