/*
 * Confirms turning on an autopayment and reports progress as a stream of Resource values.
 * onConfirmClick launches work in viewModelScope that first emits loading. It then posts an
 * enabled Autopayment for the stored phone number. Finally it emits success with the response, or
 * an error built by baseErrorHandler.
 */
package my.beeline.hub.payment.confirm_autopayment

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.payment.core_payment.CorePaymentRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.ui.common.base.BaseViewModel


class ConfirmAutoPaymentViewModel(
    private val corePaymentRepository: CorePaymentRepository,
    private val baseErrorHandler: BaseErrorHandler,
    private val preferences: Preferences,
) : BaseViewModel() {

    /**
     * A rendezvous Channel, so each send suspends until a collector takes the value. receiveAsFlow
     * hands each value to a single collector, and values already taken are not replayed to a new
     * subscriber.
     */
    private val resourceChannel: Channel<Resource<Unit>> = Channel()
    val resourcePostPaymentAuto: Flow<Resource<Unit>> = resourceChannel.receiveAsFlow()

    fun onConfirmClick(paymentCreation: InitPaymentCreationResponse) {
        viewModelScope.launch {
            resourceChannel.send(Resource.loading())
            // Any exception thrown inside the try, including one from a null amount, is sent as an
            // error resource instead of escaping the coroutine.
            try {
                val response = corePaymentRepository.postPaymentAuto(
                    preferences.phoneNumber,
                    Autopayment(
                        amount = paymentCreation.amount!!.toDouble(),
                        cardId = paymentCreation.cardId,
                        enabled = true
                    )
                )
                resourceChannel.send(Resource.success(response))
            } catch (e: Exception) {
                resourceChannel.send(Resource.error(null, null, baseErrorHandler.handleError(e)))
            }
        }
    }
}
