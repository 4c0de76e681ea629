/*
 * Dismisses the popup window on a touch-down and consumes the event. Outside touches are consumed
 * without dismissing, and any other event is left unhandled.
 */
package app.tooltip

import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

internal class PopupTouchListener(private val popupWindow: PopupWindow) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            return true
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            popupWindow.dismiss()
            return true
        }
        return false
    }
}
