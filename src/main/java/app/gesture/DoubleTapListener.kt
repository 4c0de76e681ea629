/*
 * Gesture listener whose onDoubleTap reads the tap coordinates and always returns true, consuming
 * double taps.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(val target: GestureTarget) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val xPosition = e.x
        e.y
        return true
    }

}
