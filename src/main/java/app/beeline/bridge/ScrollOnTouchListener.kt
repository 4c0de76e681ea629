/*
 * On touch-down it posts a kind-1 ScrollRunnable to the PaymentFragment's scroll view, and the
 * event still reaches the view's own onTouchEvent.
 */
package app.beeline.bridge

import android.view.MotionEvent
import android.view.View

class ScrollOnTouchListener(
    val f: PaymentFragment,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            f.binding.scrollView.post(ScrollRunnable(1, f))
        }
        // With a null view, the touch counts as handled.
        return v?.onTouchEvent(event) ?: true
    }
}
