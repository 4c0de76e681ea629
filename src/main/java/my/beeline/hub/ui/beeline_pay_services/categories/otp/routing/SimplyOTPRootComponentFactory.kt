/*
 * Builds the OTP root component and hands it the final-step factory, configured with the OTP type,
 * localization and the caller's onFinish. The view-model provider and onBackPressed go straight to
 * the root component. Completion flows only through the final step, so the root itself is never
 * given onFinish.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.routing

import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.beeline_pay_services.categories.otp.SimplyOtpType
import my.beeline.hub.ui.beeline_pay_services.categories.otp.SimplyOtpViewModel
import my.beeline.hub.ui.beeline_pay_services.categories.otp.finish.SimplyFinalOtpComponentFactory

/**
 * Wires the caller's onFinish as the final OTP step's onFinish, so the flow reports completion
 * through that step.
 */
internal object SimplyOTPRootComponentFactory {

    fun create(
        componentContext: ComponentContext,
        otpType: SimplyOtpType,
        localizationManager: LocalizationManager,
        otpViewModelProvider: () -> SimplyOtpViewModel,
        onBackPressed: () -> Unit,
        onFinish: () -> Unit
    ): SimplyOTPRootComponent {
        // otpViewModelProvider is passed on as a lambda, so the root component decides when a view
        // model is obtained.
        return SimplyDefaultOTPRootComponent(
            componentContext = componentContext,
            finalOtpComponentFactory = SimplyFinalOtpComponentFactory(
                otpType = otpType,
                localizationManager = localizationManager,
                onFinish = onFinish
            ),
            otpViewModelProvider = otpViewModelProvider,
            onBackPressed = onBackPressed,
        )
    }
}
