/*
 * Decompose component for the attach or detach result screen. It holds the action and the
 * Translator that Content reads. The finish button calls finish, which calls onFinish, and a
 * FinishBackCallback is registered when the component is built.
 */
package app.payment.attach

import app.imageloading.OfferClickAdapter
import app.otp.OtpType
import com.arkivanov.decompose.ComponentContext
import localization.Translator

internal class AttachComponent(
    componentContext: ComponentContext,
    val action: OtpType,
    val resources: Translator,
    private val onFinish: OfferClickAdapter
) : ChangePasswordViewModel, ComponentContext by componentContext {

    init {
        // Registered in init, so the back callback is active from the moment the component is
        // built.
        componentContext.backHandler.register(FinishBackCallback(this))
    }

    override fun finish() {
        // The OfferClickAdapter passed in is called as a function.
        onFinish()
    }
}
