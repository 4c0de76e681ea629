/*
 * Shows a row of PinView cells inflated into the ll_pins container and fills them from a text
 * string. Setting count rebuilds the cells, and setText or a rebuild redraws the digits. Masking
 * can only be chosen when cells are created, so changing hidden forces a rebuild with four cells.
 */
package my.beeline.hub.ui.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kz.brivarix.odp.R

class PinGroupView : LinearLayout {
    val pins = ArrayList<PinView>()

    private var pinsContainer: LinearLayout? = null

    var hidden = false
        set(value) {
            field = value
            // PinView takes its masked flag only in its constructor, so the cells must be
            // recreated for a new hidden value to take effect.
            count = 4
        }

    private var text: String = ""

    fun setText(text: String?) {
        this.text = text ?: ""
        refreshDigits()
    }

    var count: Int = 0
        set(count) {
            field = count
            // The old cells are dropped from both the list and the container. If the container is
            // null, the list is still filled, but nothing is shown.
            pins.clear()
            pinsContainer?.removeAllViews()
            for (i in 0 until count) {
                PinView(context, hidden).let {
                    pins.add(it)
                    pinsContainer?.addView(it)
                }
            }
            refreshDigits()
        }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        val layoutInflater = context.getSystemService (Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.view_pin_group, this)
        pinsContainer = findViewById(R.id.ll_pins)
    }

    private fun refreshDigits() {
        pins.forEach { it.setDigit("") }
        // Every cell is cleared first. Text longer than the row leaves all cells blank: "12" with
        // 4 cells shows 1 and 2 in the first two, while "12345" shows nothing.
        if (text.length <= pins.size) {
            for (i in text.indices) {
                pins[i].setDigit(text[i].toString())
            }
        }
    }
}
