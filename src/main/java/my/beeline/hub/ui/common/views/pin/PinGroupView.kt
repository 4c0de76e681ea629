/*
 * Shows a PIN as pinCount PinView cells inside pin_container. pinText decides which cells get
 * digits, and hasError is pushed to every cell. Cells are rebuilt from scratch whenever the count
 * changes, and refreshDigits then reapplies the current text. Text arrives only through setText;
 * this view holds no input field.
 */
package my.beeline.hub.ui.common.views.pin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import my.beeline.hub.R
import ui.pin.PinView
import tariff.AttrIds

class PinGroupView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {
    private val pinViews = ArrayList<PinView>()
    private var pinText = ""
    private val container: LinearLayout?
    private var pinCount = 0
    private var hasError = false
    private var masked = true

    init {
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.CHIP_ATTRS)
        // Index 1 of CHIP_ATTRS gives the cell count, default 4. Index 0 gives masked, default
        // true.
        pinCount = typedArray.getInteger(1, 4)
        masked = typedArray.getBoolean(0, true)
        typedArray.recycle()
        LayoutInflater.from(context).inflate(R.layout.pin_group_layout, this)
        container = findViewById(R.id.pin_container)
        rebuildPins()
    }

    /**
     * Blanks every cell, then fills them by index. Text longer than the cell count leaves all
     * cells blank.
     */
    fun refreshDigits() {
        for (digitView in pinViews) {
            digitView.setDigit("")
        }
        if (pinText.length <= pinViews.size) {
            for ((i, c) in pinText.withIndex()) {
                pinViews[i].setDigit(c.toString())
            }
        }
    }

    /**
     * Each new cell gets imageMode from masked and starts with its image visible and its text
     * gone.
     */
    fun rebuildPins() {
        pinViews.clear()
        container?.removeAllViews()
        for (i in 0 until pinCount) {
            val view = PinView(context, null, R.style.PinTheme)
            view.imageMode = masked
            val inflater =
                view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.pin_digit_layout, view)
            view.ivPin = view.findViewById<ImageView>(R.id.ivPin)!!
            view.tvPin = view.findViewById<TextView>(R.id.tvPin)!!
            view.ivPin.visibility = View.VISIBLE
            view.tvPin.visibility = View.GONE
            pinViews.add(view)
            container?.addView(view)
        }
        refreshDigits()
    }

    fun setCount(count: Int) {
        // An unchanged count returns early, so existing cells are not rebuilt.
        if (pinCount == count)
            return
        pinCount = count
        rebuildPins()
    }

    fun setError(hasError: Boolean) {
        this.hasError = hasError
        pinViews.forEach { it.setError(hasError) }
    }

    fun setText(pinText: String?) {
        this.pinText = pinText ?: ""
        // The error clears only for non-blank text shorter than 4 characters. "12" clears it,
        // while "1234" or "" keep it.
        if (!pinText.isNullOrBlank() && pinText.length < 4 && hasError) {
            setError(false)
        }
        refreshDigits()
    }
}
