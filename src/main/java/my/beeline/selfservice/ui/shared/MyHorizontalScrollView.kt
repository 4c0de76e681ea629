/*
 * This HorizontalScrollView takes every touch away from its children. While the finger is moving,
 * it asks its parent not to intercept, so the drag stays with this view.
 */
package my.beeline.selfservice.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class MyHorizontalScrollView(p_context: Context?, p_attrs: AttributeSet?) : HorizontalScrollView(p_context, p_attrs) {

    override fun onInterceptTouchEvent(p_event: MotionEvent?): Boolean {
        // Intercept every touch so that child views never receive it
        return true
    }


    override fun onTouchEvent(p_event: MotionEvent): Boolean {
        println("ololo onTouchEvent = ${p_event.action}")
        // Any action other than a move, such as down or up, lets the parent intercept again.
        when (p_event.action) {
            MotionEvent.ACTION_MOVE -> parent?.requestDisallowInterceptTouchEvent(true)
            else -> parent?.requestDisallowInterceptTouchEvent(false)

        }

        // The actual scrolling is still done by HorizontalScrollView.
        return super.onTouchEvent(p_event)
    }
}
