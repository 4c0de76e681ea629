/*
 * Adapts z_2's onTouchEvent to a MotionEvent function, passing each event on unchanged.
 */
package app.ui.pointer

import android.view.MotionEvent
import app.ui.pointer.z_2

public class TouchEventListener(private val holder: z_2) : Function1<MotionEvent, Unit> {
    public override fun invoke(p1: MotionEvent) {
        holder.onTouchEvent.invoke(p1)
    }
}
