/*
 * Custom RelativeLayout that inflates its own layout and shows one string in a TextView. Every
 * constructor calls initView, which has to run before setDigit because it assigns the lateinit
 * tvOtp.
 */
package my.beeline.hub.ui.common.views.otp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.R

@StabilityInferred(parameters = 0)
class OtpView : RelativeLayout {

    lateinit var tvOtp: TextView

    constructor(context: Context) : super(context, null, 0, R.style.OtpView) {
        initView()
    }

    /**
     * Unlike the other two constructors, this one passes no default style resource, so
     * R.style.OtpView is not applied.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        R.style.OtpView
    ) { initView() }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_otp, this)
        findViewById<RelativeLayout>(R.id.root_otp)
        // The !! throws if the inflated layout has no R.id.tv_otp.
        tvOtp = findViewById<TextView>(R.id.tv_otp)!!
    }

    fun setDigit(digit: String?) {
        // A null digit clears the text.
        tvOtp.text = digit.orEmpty()
    }

}
