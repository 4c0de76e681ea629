/*
 * Adapts Android's CountDownTimer to lambdas: each tick passes the remaining milliseconds to
 * onTick, and a null onFinish makes finishing do nothing.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.timer

import android.os.CountDownTimer

class SimpleCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val onTick: (millisUntilFinished: Long) -> Unit,
    private val onFinish: (() -> Unit)? = null
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        onTick.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        onFinish?.invoke()
    }
}
