/*
 * A single OTP digit cell that shows one string in its tvOtp text view.
 */
package app.ui.otp

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

class OtpDigitView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int)
    : RelativeLayout(context, attrs, defStyleAttr) {

    lateinit var tvOtp: TextView

    /**
     * A null digit clears the cell. tvOtp must be assigned before this call.
     */
    fun setDigit(s: String?) {
        tvOtp.text = s.orEmpty()
    }
}
