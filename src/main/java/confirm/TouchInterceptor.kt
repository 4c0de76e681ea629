package confirm

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// Consumes every touch so the embedded list does not react to it
class TouchInterceptor : RecyclerView.SimpleOnItemTouchListener() {
    /**
     * Returning true intercepts every event, so the list's children never receive touches.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true
}
