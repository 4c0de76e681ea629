/*
 * Connects the OTP screen's input and navigation to a view model kept in the instance keeper, so
 * the view model outlives recreation of this component. State is read straight from that view
 * model, and navigation runs through callbacks passed in. Each input first clears the error and is
 * submitted only at full code length.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerComponent

internal class DefaultSimplyOtpComponent(
    override val timer: TimerComponent,
    private val componentContext: ComponentContext,
    otoViewModelProvider: () -> SimplyOtpViewModel,
    private val onBackClicked: () -> Unit,
    private val navigateToFinalScreen: () -> Unit,
) : SimplyOtpComponent,
    ComponentContext by componentContext {

    /**
     * The provider runs only when the keeper holds no instance yet; later recreations reuse the
     * stored view model.
     */
    private val viewModel = instanceKeeper.getOrCreate {
        otoViewModelProvider()
    }

    override fun finish() {
        navigateToFinalScreen()
    }

    override val state: StateFlow<SimplyOtpComponent.State>
        get() = viewModel.state

    override fun onBackPressed() {
        onBackClicked()
    }

    override fun onInput(value: String) {
        viewModel.cleanError()
        // Length must equal exactly four: "12" only clears the error, "1234" is confirmed, "12345"
        // is not sent.
        if (value.length == DEFAULT_OTP_LENGTH)
            viewModel.confirmOtp(value)
    }

    override fun onOtpRequestHandle() {
        viewModel.onOtpRequestHandle()
    }

    override fun requestOtp() {
        viewModel.requestOtp()
    }

    companion object {
        const val DEFAULT_OTP_LENGTH = 4
    }
}
