/*
 * Keeps the type, localization and finish callback, so each create call needs only a
 * ComponentContext to build a DefaultSimplyFinalOtpComponent.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.finish

import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.beeline_pay_services.categories.otp.SimplyOtpType

internal class SimplyFinalOtpComponentFactory(
    private val otpType: SimplyOtpType,
    private val localizationManager: LocalizationManager,
    private val onFinish: () -> Unit
) {

    /**
     * Each call returns a new component, and all of them share the same onFinish.
     */
    fun create(
        componentContext: ComponentContext
    ): SimplyFinalOtpComponent = DefaultSimplyFinalOtpComponent(
        componentContext = componentContext,
        localizationManager = localizationManager,
        otpType = otpType,
        onFinish = onFinish,
    )
}
