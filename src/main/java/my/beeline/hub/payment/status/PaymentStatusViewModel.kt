/*
 * Fetches a payment's status and publishes it through a StateFlow of PaymentStatusState that
 * starts as Loading(false). Each getPaymentStatus call cancels the previous fetch, so only the
 * newest request can emit. Redirects are exposed separately as a SharedFlow.
 */
package my.beeline.hub.payment.status

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.paymentstatus.PaymentStatusRedirect
import my.beeline.hub.ui.common.base.BaseViewModel
import localization.Translator
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.payment.repository.CorePaymentRepository
import my.beeline.hub.data.preferences.Preferences
import rating.RatingDataHandler

class PaymentStatusViewModel(
    internal val paymentRepository: CorePaymentRepository,
    internal val ratingDataHandler: RatingDataHandler,
    internal val preferences: Preferences,
    internal val translator: Translator
) : BaseViewModel() {

    private val mutableStatus: MutableStateFlow<PaymentStatusState> =
        MutableStateFlow(PaymentStatusState.Loading(false))
    val status: StateFlow<PaymentStatusState> = mutableStatus.asStateFlow()
    private var statusJob: Job? = null
    internal var delayJob: Job? = null
    /**
     * Without replay or buffer, emit suspends until every current subscriber takes the value, and
     * a redirect emitted while nothing collects is lost.
     */
    internal val paymentRedirectFlow = MutableSharedFlow<PaymentStatusRedirect>()
    val events: SharedFlow<PaymentStatusRedirect> = paymentRedirectFlow.asSharedFlow()

    fun getPaymentStatus(paymentCreation: InitPaymentCreationResponse) {
        // Cancelling first stops an older, slower request from overwriting the newer result.
        statusJob?.cancel()
        statusJob = viewModelScope.launch {
            // Loading is not a data class, so each new instance is unequal to the last and the
            // StateFlow does not drop it as a duplicate.
            mutableStatus.emit(PaymentStatusState.Loading(true))
            try {
                // With no customerReference no request is made, and Loading(true) remains the
                // latest state.
                paymentCreation.customerReference?.let { customerReference ->
                    val paymentStatus = paymentRepository.getPaymentStatus(
                        preferences.phoneNumber,
                        customerReference
                    )
                    mutableStatus.emit(PaymentStatusState.Success(paymentStatus))
                }
                delay(1000)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                mutableStatus.emit(PaymentStatusState.PaymentError)
            }
        }
    }
}
