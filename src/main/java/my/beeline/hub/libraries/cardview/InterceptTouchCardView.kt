package my.beeline.hub.libraries.cardview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.cardview.widget.CardView

/**
 * Класс кардвью который перехватывает все нажатия и не передает их дочерним view
 */
class InterceptTouchCardView(context: Context, attrs: AttributeSet) : CardView(context, attrs) {

    /**
     * Returning true for every event sends the whole gesture to this card's own onTouchEvent, so
     * child views never receive any touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

}
