/*
 * Dispatches one-argument callbacks for several features through a single function object chosen
 * by kind, casting the stored target and arg and the incoming value at call time. Kinds 0 to 3
 * perform side effects and return Unit. Kind 4 and above, and any negative kind, return whatever
 * the delegated static helper returns, so callers must read the result according to the kind.
 */
package weldetec.changepassword

import androidx.lifecycle.MutableLiveData
import app.analytics3.AnalyticsTracker.AnalyticsEvent
import my.beeline.android.syritro.data.SyriTroState
import app.errors.ErrorMapper
import feature.mobileid.impl.MobileIdAuthenticatorImpl
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.feature.mobileid.api.KeycloakToken
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel

class ConfiguredLambda(
    private val target: Any?,
    private val kind: Int,
    private val arg: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The incoming value becomes the new password, and the confirmation is read from
                // the stored step object when the callback runs. Typing "abc" therefore pairs
                // "abc" with that object's current confirmNewPassword.
                val confirmNewPassword = arg as EnterNewPasswordStep
                (target as ChangePasswordViewModel).updatePasswords(value as String, confirmNewPassword.confirmNewPassword)
                Unit
            }
            // A null selectedCode is sent to the callback as an empty string.
            1 -> {
                (target as (String?) -> Unit).invoke((arg as SyriTroState).selectedCode ?: "")
                Unit
            }
            2 -> {
                val subAccount = arg as String?
                val viewModel = target as MobileIdAuthenticatorImpl
                viewModel.trackAuthEvent("transferTokenGranted", "success", null)
                viewModel.preferences.isMobileId = true
                // subAccount must be non-null here; a null arg throws NullPointerException after
                // the event has already been tracked and isMobileId set to true.
                viewModel.preferences.subAccount = subAccount!!
                viewModel.saveAuthTokens(subAccount, value as KeycloakToken)
                Unit
            }
            3 -> {
                (target as MutableLiveData<Resource<*>?>).postValue((arg as ErrorMapper).getError(value as Throwable))
                Unit
            }
            4 -> {
                val repository = arg as DorteDorRepositoryImpl
                DorteDorRepositoryImpl.payOnayTransportError(target as MutableLiveData<BeeResponse<PayOnayData>?>, repository, value as Throwable)
            }
            5 -> {
                val repository = arg as AuthRepositoryImpl
                AuthRepositoryImpl.postAuthError(target as MutableLiveData<BaseEvent<Error?>?>, repository, value as Throwable)
            }
            6 -> {
                val originalAnalyticEvent = arg as AnalyticsEvent
                OrderContentV2ViewModel.mapOrderMessageScreen(target as OrderContentV2ViewModel, originalAnalyticEvent, value as MessageScreen)
            }
            else -> {
                val originalAnalyticEvent = arg as AnalyticsEvent
                PricePlanConstructorViewModel.mapMnpMessageScreen(target as PricePlanConstructorViewModel, originalAnalyticEvent, value as MessageScreen)
            }
        }
    }
}
