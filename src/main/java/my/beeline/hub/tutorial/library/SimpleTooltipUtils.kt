package my.beeline.hub.tutorial.library

import android.graphics.RectF
import android.view.View

/**
 * Screen geometry helpers of the tutorial tooltip.
 */
object SimpleTooltipUtils {

    /**
     * The view's bounds in screen coordinates (its location on screen plus its measured size).
     */
    fun calculeRectOnScreen(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + view.measuredWidth).toFloat(),
            (location[1] + view.measuredHeight).toFloat(),
        )
    }
}
