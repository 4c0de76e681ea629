/*
 * Builds the success screen shown after an attach or detach code is confirmed, picking the
 * localized title and subtitle by the type. It delegates ComponentContext to the given context.
 * The system back action and the finish call both end in the same onFinish callback, so the caller
 * decides where navigation goes.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.finish

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.statekeeper.StateKeeper
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.beeline_pay_services.categories.otp.SimplyOtpType

internal class DefaultSimplyFinalOtpComponent(
    private val componentContext: ComponentContext,
    private val otpType: SimplyOtpType,
    private val localizationManager: LocalizationManager,
    private val onFinish: () -> Unit
) : SimplyFinalOtpComponent, ComponentContext by componentContext {

    init {
        // Registered in init, so back is intercepted for as long as this component lives.
        backHandler.register(
            object : BackCallback() {
                override fun onBack() {
                    onFinish()
                }
            }
        )
    }

    /**
     * These getters read the localization again on each access instead of caching the text.
     */
    override val title: String
        get() = if(otpType == SimplyOtpType.ATTACH){
            localizationManager.getString("payment.attach.balance.success.title")
        }else{
            localizationManager.getString("payment.detach.balance.success.title")
        }

    override val subTitle: String
        get() = if(otpType == SimplyOtpType.ATTACH){
            localizationManager.getString("payment.attach.balance.success.subtitle")
        }else{
            localizationManager.getString("payment.detach.balance.success.subtitle")
        }

    override val buttonLabel: String
        get() = localizationManager.getString("payment.return.to.payments")

    override fun finish() {
        onFinish()
    }
}
