package app.beeline.bridge

import android.view.View

/**
 * Posted by ScrollOnTouchListener when the comment field is touched: scrolls the payment form to
 * its end, so the comment field stays in sight above the keyboard. Kind 1 is the only kind its
 * caller posts.
 */
class ScrollRunnable(private val kind: Int, private val fragment: PaymentFragment) : Runnable {
    override fun run() {
        fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
