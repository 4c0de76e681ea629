/*
 * A single PIN cell that inflates its layout and shows either a circle image or the entered digit.
 * In hidden mode the circle stays visible and changes drawable when a digit is present. Otherwise
 * a digit swaps the circle for the text. setError replaces the circle drawable, so a later
 * setDigit in hidden mode overwrites the error look.
 */
package my.beeline.hub.ui.common.views.pin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.R

@StabilityInferred(parameters = 0)
class PinView : RelativeLayout {
    /**
     * Only the (Context, Boolean) constructor sets this. Views inflated from XML keep it false and
     * show digits.
     */
    var hidden = false

    lateinit var ivPin: ImageView
    lateinit var tvPin: TextView

    constructor(context: Context, isHidden: Boolean) : super(context, null, 0, R.style.PinView) {
        this.hidden = isHidden
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        R.style.PinView
    ) { initViews() }

    fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_pin, this)
        ivPin = findViewById<ImageView>(R.id.iv_pin)!!
        tvPin = findViewById<TextView>(R.id.tv_pin)!!

        // Starts in the empty state, with the circle shown and the text hidden.
        ivPin.visibility = VISIBLE
        tvPin.visibility = GONE
    }

    fun setDigit(digit: String?) {
        // The text is set in both modes, even when hidden mode keeps it invisible.
        tvPin.text = digit

        if (hidden) {
            // Null and empty both count as no digit, so setDigit("") restores the plain circle.
            if (!digit.isNullOrEmpty()) {
                ivPin.setImageResource(R.drawable.bg_circle_pin_yellow)
            } else ivPin.setImageResource(R.drawable.bg_circle_pin)
            invalidate()
        } else {
            if (!digit.isNullOrEmpty()) {
                ivPin.visibility = GONE
                tvPin.visibility = VISIBLE
            } else {
                ivPin.visibility = VISIBLE
                tvPin.visibility = GONE
            }
            invalidate()
        }
    }

    fun setError(hasError: Boolean) {
        val currentBackground = if(hasError) R.drawable.bg_circle_pin_error else R.drawable.bg_circle_pin
        ivPin.setImageResource(currentBackground)
        invalidate()
    }
}
