/*
 * Fetches and deletes autopayments for the phone number held in preferences. Each request reports
 * loading, then success or error, on its own shared flow. init fetches the list and onDeleteClick
 * removes one mandate by id. The flows are MutableSharedFlow with no replay, so an emission made
 * while nothing collects is lost. The UI has to start collecting before it calls either method.
 */
package my.beeline.hub.ui.oldsettings.velviren

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.payment.core_payment.CorePaymentRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.ui.common.base.BaseViewModel
import retrofit2.Response

class VelvirenViewModel(
    private val baseErrorHandler: BaseErrorHandler,
    private val corePaymentRepository: CorePaymentRepository,
    private val preferences: Preferences
) : BaseViewModel() {

    /**
     * The flow is exposed only as a read-only SharedFlow, so only this class can emit.
     */
    private val getPaymentAutoState = MutableSharedFlow<Resource<Response<Autopayment>>>()
    private val getPaymentAutoFlow = getPaymentAutoState.asSharedFlow()

    fun getResourceGetPaymentAuto(): Flow<Resource<Response<Autopayment>>> = getPaymentAutoFlow

    private val deletePaymentAutoState = MutableSharedFlow<Resource<Unit>>()
    private val deletePaymentAutoFlow = deletePaymentAutoState.asSharedFlow()

    fun getResourceDeletePaymentAuto(): Flow<Resource<Unit>> = deletePaymentAutoFlow


    fun init() {
        viewModelScope.launch {
            getPaymentAutoState.emit(Resource.loading())
            try {
                // A returned Response is wrapped as success whatever its HTTP status; only a
                // thrown exception reaches the error branch.
                val items = corePaymentRepository.getPaymentAuto(preferences.phoneNumber)
                getPaymentAutoState.emit(Resource.success(items))
            } catch (e: Exception) {
                // baseErrorHandler converts the exception, and its result is passed as the third
                // argument of the error Resource.
                getPaymentAutoState.emit(Resource.error(null, null, baseErrorHandler.handleError(e)))
            }
        }
    }

    fun onDeleteClick(mandateId: Int) {
        viewModelScope.launch {
            // Loading is reported on the delete flow
            deletePaymentAutoState.emit(Resource.loading())
            try {
                val items = corePaymentRepository.deletePaymentAuto(
                    preferences.phoneNumber,
                    mandateId
                )
                // The success value is whatever deletePaymentAuto returns, typed as Unit for this
                // flow.
                deletePaymentAutoState.emit(Resource.success(items))
            } catch (e: Exception) {
                deletePaymentAutoState.emit(Resource.error(null, null, baseErrorHandler.handleError(e)))
            }
        }
    }


}
