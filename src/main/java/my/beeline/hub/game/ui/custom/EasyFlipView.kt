package my.beeline.hub.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A card with two sides: the last child is the front, the child before it the back. Only one side
 * is shown; flip() turns the card over (a half turn out, the sides swap, a half turn in) and then
 * tells the listener.
 */
class EasyFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class FlipState { FRONT_SIDE, BACK_SIDE }

    fun interface OnFlipListener {
        fun onFlipFinished()
    }

    var currentFlipState: FlipState = FlipState.FRONT_SIDE
        private set

    private var onFlipListener: OnFlipListener? = null

    fun setOnFlipListener(listener: OnFlipListener?) {
        onFlipListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showSide()
    }

    fun flip() = flipTheView(true)

    fun flipTheView(withAnimation: Boolean) {
        if (!withAnimation) {
            turnOver()
            onFlipListener?.onFlipFinished()
            return
        }
        animate().cancel()
        animate().rotationY(90f).setDuration(HALF_TURN_MS).withEndAction {
            turnOver()
            rotationY = -90f
            animate().rotationY(0f).setDuration(HALF_TURN_MS)
                .withEndAction { onFlipListener?.onFlipFinished() }
        }
    }

    private fun turnOver() {
        currentFlipState =
            if (currentFlipState == FlipState.FRONT_SIDE) FlipState.BACK_SIDE else FlipState.FRONT_SIDE
        showSide()
    }

    private fun showSide() {
        if (childCount < 2) return
        val front = getChildAt(childCount - 1)
        val back = getChildAt(childCount - 2)
        front.visibility = if (currentFlipState == FlipState.FRONT_SIDE) View.VISIBLE else View.GONE
        back.visibility = if (currentFlipState == FlipState.BACK_SIDE) View.VISIBLE else View.GONE
    }

    private companion object {
        const val HALF_TURN_MS = 200L
    }
}
