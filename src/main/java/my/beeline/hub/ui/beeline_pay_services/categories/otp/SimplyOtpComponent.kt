/*
 * Contract for the OTP screen: observable state and a timer, plus the user actions the screen
 * forwards.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerComponent

interface SimplyOtpComponent {

    val state: StateFlow<State>

    val timer: TimerComponent

    /**
     * The defaults describe a fresh screen: not loading, nothing requested, handled or confirmed,
     * and no error.
     */
    data class State(
        val title: String,
        val text: String,
        val retryText: String,
        val isLoading: Boolean = false,
        val otpRequested: Requested? = null,
        val otpRequestHandled: Boolean = false,
        val confirmed: Boolean = false,
        val errorMessage: String? = null,
    )

    /**
     * Carried in State.otpRequested, which stays null until a value is set.
     */
    data class Requested(val lifeTime: Long, val maxFail: Int)

    fun onInput(value: String)

    fun onOtpRequestHandle()

    fun requestOtp()

    fun finish()

    fun onBackPressed()
}
