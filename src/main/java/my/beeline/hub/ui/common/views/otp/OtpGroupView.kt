/*
 * Builds digitCount OtpDigitView cells inside the inflated otp_container and routes taps on that
 * row to the inputField EditText and the soft keyboard. The cells show the `code` field through
 * refresh, not the EditText's text. setText stores a new code, empties the EditText and redraws
 * the cells.
 */
package my.beeline.hub.ui.common.views.otp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.doAfterTextChanged
import my.beeline.hub.R
import app.ui.otp.OtpDigitView
import app.ui.otp.OtpTextWatcher
import tariff.AttrIds

/**
 * Shows code as a row of digitCount cells. Typing goes to the inputField EditText, which
 * OtpTextWatcher watches.
 */
class OtpGroupView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {
    @JvmField
    var onCodeChanged: ((Any) -> Any)? = null

    private val digitViews = ArrayList<OtpDigitView>()
    private val digitCount: Int
    @JvmField
    var code = ""
    private val input: EditText?
    private val container: LinearLayout?

    init {
        val textWatcher = OtpTextWatcher(this)
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.CARD_ATTRS)
        // Cell count comes from index 0 of the CARD_ATTRS styled attributes and defaults to 6.
        digitCount = typedArray.getInteger(0, 6)
        typedArray.recycle()
        LayoutInflater.from(context).inflate(R.layout.otp_group_layout, this)
        input = findViewById(R.id.inputField)
        container = findViewById(R.id.otp_container)
        // A tap anywhere on the row focuses the input and asks the input method to show the
        // keyboard.
        container?.setOnClickListener {
            input?.requestFocus()
            val inputMethodManager =
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
        input?.addTextChangedListener(textWatcher)
        // Clearing first keeps digitViews and the container's children one-to-one and in the same
        // order.
        digitViews.clear()
        container?.removeAllViews()
        for (i in 0 until digitCount) {
            val view = OtpDigitView(context, null, R.style.OtpTheme)
            LayoutInflater.from(view.context).inflate(R.layout.otp_digit_layout, view)
            val digitBg: RelativeLayout = view.findViewById(R.id.digitBg)!!
            view.tvOtp = view.findViewById(R.id.digit)!!
            digitViews.add(view)
            container?.addView(view)
        }
        refresh()
    }

    /**
     * Every cell is blanked, then cells are filled by index from code. A code longer than the cell
     * count leaves all cells blank, for example 7 characters with 6 cells.
     */
    fun refresh() {
        for (digitView in digitViews) {
            digitView.setDigit("")
        }
        if (code.length <= digitViews.size) {
            for ((i, c) in code.withIndex()) {
                digitViews[i].setDigit(c.toString())
            }
        }
    }

    fun setText(otpText: String?) {
        // Text equal to the EditText's current text is ignored. Otherwise null becomes "", the
        // code is stored and the EditText is emptied.
        if (otpText == input?.text.toString())
            return
        this.code = otpText ?: ""
        input?.setText("")
        refresh()
    }

    fun requestFocusToOtp() {
        input?.requestFocus()
    }

    // Each call adds one more watcher; the listener gets the whole typed code after every change.
    fun addPinTextChangedListener(listener: (String) -> Unit) {
        input?.doAfterTextChanged { listener(it.toString()) }
    }
}
