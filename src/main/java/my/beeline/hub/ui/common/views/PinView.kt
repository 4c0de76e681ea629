/*
 * Draws one PIN cell with an image placeholder and a text digit. In masked mode, setDigit swaps
 * the circle drawable between filled and empty while the text view stays hidden. Unmasked, it
 * shows the digit text when there is one and the placeholder image otherwise.
 */
package my.beeline.hub.ui.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import kz.brivarix.odp.R

@Suppress("unused")
class PinView: RelativeLayout {
    /**
     * Read only inside setDigit, so a change takes effect on the next setDigit call.
     */
    var masked: Boolean = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    /**
     * Used when cells are built in code: no attributes are given, and the PinView style supplies
     * the defaults.
     */
    constructor(context: Context, masked: Boolean) : super(context, null, 0, R.style.PinView) {
        this.masked = masked
        initViews()
    }

    /**
     * The given defStyleAttr is passed on, with the PinView style as the default style resource.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr, R.style.PinView) {
        initViews()
    }

    private lateinit var ivPin: ImageView
    private lateinit var tvPin: TextView

    private fun initViews() {

        val layoutInflater = context.getSystemService (Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.view_pin, this)

        // The !! makes inflation fail right away if the layout lacks either id.
        ivPin = findViewById<ImageView>(R.id.iv_pin)!!
        tvPin = findViewById<TextView>(R.id.tv_pin)!!

        // A new cell starts blank: the placeholder image is visible and the text is hidden.
        ivPin.visibility = View.VISIBLE
        tvPin.visibility = View.GONE
    }

    fun setDigit(digit: String?) {
        // The text is set in both modes, but in masked mode the text view is never made visible.
        tvPin.text = digit

        if (masked) {
            // Any non-null, non-empty string, even a space, counts as a filled cell.
            if (!digit.isNullOrEmpty()) {
                ivPin.setImageResource(R.drawable.bg_circle_pin_yellow)
            } else {
                ivPin.setImageResource(R.drawable.bg_circle_pin)
            }
            invalidate()
        } else {
            // Only the visibility of the two views changes here. The image resource keeps whatever
            // was last set.
            if (digit.isNullOrEmpty()) {
                ivPin.visibility = View.VISIBLE
                tvPin.visibility = View.GONE
            } else {
                ivPin.visibility = View.GONE
                tvPin.visibility = View.VISIBLE
            }
            invalidate()
        }
    }
}
