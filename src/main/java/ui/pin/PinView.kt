/*
 * Renders one PIN cell as an image and a text label. ivPin and tvPin are lateinit and are not
 * assigned here, so both must be set before setDigit or setError is called. In image mode, a digit
 * switches the image between the empty and selected backgrounds. Otherwise, the image shows while
 * the cell is empty and the text shows once a digit is set.
 */
package ui.pin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import my.beeline.hub.R

class PinView(context: Context, attrs: AttributeSet?, defStyle: Int) : RelativeLayout(context, attrs, defStyle) {
    lateinit var ivPin: ImageView
    lateinit var tvPin: TextView

    // When set, a digit is shown by switching the pin image instead of toggling views
    var imageMode: Boolean = false

    fun setDigit(digit: String?) {
        // The text is updated in both modes, so tvPin always holds the current digit, even when
        // only the image reflects it.
        tvPin.text = digit

        if (imageMode) {
            if (digit.isNullOrEmpty()) {
                ivPin.setImageResource(R.drawable.pin_digit_bg)
            } else {
                ivPin.setImageResource(R.drawable.pin_digit_selected_bg)
            }
            invalidate()
            return
        }

        if (digit.isNullOrEmpty()) {
            ivPin.visibility = View.VISIBLE
            tvPin.visibility = View.GONE
        } else {
            ivPin.visibility = View.GONE
            tvPin.visibility = View.VISIBLE
        }

        invalidate()
    }

    /**
     * This replaces the image in either mode. Clearing the error restores the empty background,
     * even if a selected digit was showing.
     */
    fun setError(isError: Boolean) {
        val imageResId = if (isError) {
            R.drawable.err_pin_digit_bg
        } else {
            R.drawable.pin_digit_bg
        }
        ivPin.setImageResource(imageResId)
        invalidate()
    }
}
