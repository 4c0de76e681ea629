/*
 * Deletes an autopayment on the view model's scope, emitting a loading resource to deleteFlow and
 * then either the success response or an error.
 */
package velviren

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Resource

internal fun VelvirenViewModel.deleteAutopayment(autoPaymentId: Int) {
    viewModelScope.launch {
        deleteFlow.emit(Resource.loading())
        try {
            val phone = profileInteractor.getPhoneNumber()
            val response = paymentRepository.deletePaymentAuto(phone, autoPaymentId)
            deleteFlow.emit(Resource.success(response))
        } catch (e: Exception) {
            // Any Exception from the phone lookup or the delete call ends up here and becomes an
            // error resource carrying the reporter's description.
            deleteFlow.emit(Resource.error(null, null, errorReporter.describeError(e)))
        }
    }
}
