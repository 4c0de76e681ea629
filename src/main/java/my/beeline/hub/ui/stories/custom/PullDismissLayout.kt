/*
 * Lets a stories container be pulled down and dismissed while reporting every gesture to a
 * ProgressDragListener. onInterceptTouchEvent watches each touch. Once a downward move passes the
 * helper's slop, it captures the first child with a ViewDragHelper. DragCallback then keeps the
 * motion straight down, reports progress, and on release settles the child either off the bottom
 * or back to its start. The dismissed flag carries the release decision to the end of the settle,
 * where onDismiss fires. computeScroll advances the settle frame by frame.
 */
package my.beeline.hub.ui.stories.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import app.stories.touch.ProgressDragListener
import kotlin.math.max

/**
 * Holds the stories content and lets the user pull it down to close the dialog. Every touch is
 * passed on to the touch callbacks; a downward pull drags the first child, and releasing it past
 * half its height (or with a fast fling) slides it out and reports the dismissal.
 */
class PullDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface PullDismissListener {
        /** Share of the child's height it has been pulled down, from 0 to 1. */
        fun onDragProgress(progress: Float)

        /**
         * Called after a dismissing release has finished sliding the child out.
         */
        fun onDismiss()
    }

    /**
     * ViewDragHelper divides its slop by the sensitivity, so 1/8 makes the slop eight times the
     * system value; with a system slop of 8px, a pull must pass 64px.
     */
    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f / 8f, DragCallback())
    /**
     * Pixels per second, the same unit as the yvel passed to onViewReleased.
     */
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity.toFloat()
    private var listener: PullDismissListener? = null
    private var mTouchCallbacks: ProgressDragListener? = null
    /**
     * Y of the last ACTION_DOWN, the origin a downward pull is measured from.
     */
    private var touchDownY = 0f
    /**
     * Set on release when the child is sent out and read when settling ends; it is cleared there,
     * so onDismiss fires once per dismissal.
     */
    private var dismissed = false

    fun setListener(listener: PullDismissListener?) {
        this.listener = listener
    }

    fun setmTouchCallbacks(callbacks: ProgressDragListener?) {
        mTouchCallbacks = callbacks
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        var pullingDown = false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = event.y
                // Touches are forwarded to the callbacks whether or not a pull follows.
                mTouchCallbacks?.onDragStarted(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                mTouchCallbacks?.onDragMoved(event.x, event.y)
                // Only a move below the down point by more than the slop counts; for example, a
                // down at y=100 with slop 64 needs y above 164, and moving up never counts.
                pullingDown = event.y - touchDownY > dragHelper.touchSlop
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mTouchCallbacks?.onDragReleased()
        }
        // The helper always sees the event first; the layout captures only when the helper
        // declined and a pull is under way.
        if (!dragHelper.shouldInterceptTouchEvent(event) && pullingDown) {
            val child = getChildAt(0)
            if (child != null && dragHelper.viewDragState == ViewDragHelper.STATE_IDLE) {
                // The drag starts here because tryCaptureView refuses every capture by the helper
                // itself.
                dragHelper.captureChildView(child, event.getPointerId(0))
                // Intercepting takes the rest of the gesture from the child, so later moves arrive
                // in onTouchEvent.
                return dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING
            }
        }
        // Otherwise the event goes on to the children.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            // Release is reported here too, because after interception the up event comes to
            // onTouchEvent instead.
            mTouchCallbacks?.onDragReleased()
        }
        // The gesture is kept only while a child is captured.
        return dragHelper.capturedView != null
    }

    override fun computeScroll() {
        // Steps the settle started in onViewReleased, returning true while the child still moves;
        // when it ends, the helper turns idle and onViewDragStateChanged runs.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    private inner class DragCallback : ViewDragHelper.Callback() {
        /**
         * Top of the child when captured; both the clamp and the progress are measured from it.
         */
        private var startTop = 0
        private var dragPercent = 0f

        // Only the captureChildView call above starts a drag.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = false

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            startTop = capturedChild.top
            dragPercent = 0f
            dismissed = false
        }

        /**
         * Horizontal motion is pinned to the current left edge.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = child.left

        // The content only moves down from where it started.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = max(startTop, top)

        /**
         * A nonzero range marks the child as vertically draggable; the layout's height is used.
         */
        override fun getViewVerticalDragRange(child: View): Int = height

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // A child of zero height reports no progress, avoiding a division by zero.
            val range = changedView.height.takeIf { it > 0 } ?: return
            // Example: a 2000px child moved 500px below startTop gives 0.25; values are clamped to
            // 0..1.
            dragPercent = ((top - startTop).toFloat() / range).coerceIn(0f, 1f)
            listener?.onDragProgress(dragPercent)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // && binds before ||: at 0.5 or more it always dismisses; at 0.3 a fling faster than
            // minFlingVelocity dismisses; at 0.05 it never does, however fast.
            dismissed = dragPercent >= 0.5f || yvel > minFlingVelocity && dragPercent > 0.1f
            // Dismissing slides the child down to the layout's height, off the bottom; otherwise
            // it returns to startTop.
            val finalTop = if (dismissed) height else startTop
            dragHelper.settleCapturedViewAt(releasedChild.left, finalTop)
            // Invalidation starts the computeScroll calls that run the settle.
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            // Only the end of a settle meant to dismiss reports onDismiss, and the flag is cleared
            // first so a later idle does not report it again.
            if (state == ViewDragHelper.STATE_IDLE && dismissed) {
                dismissed = false
                listener?.onDismiss()
            }
        }
    }
}
