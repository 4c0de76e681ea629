/*
 * Builds ID data from scanned field values, sends it through the view model's identification
 * repository, and stores the result or the error in the shared UI state. Afterwards it logs a
 * docScanned analytics event with the outcome. The delivery code decides how the fields are read.
 * Code 3 fills the data from the fields and saves the IIN. Code 4 reads the MRZ, saves the
 * document number and drops the IIN. Any other code reads the MRZ only. A cancellation is
 * rethrown, so no event is logged for it.
 */
package valvono

import app.analytics8.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import my.beeline.selfservice.data.IdData

suspend fun ValvoNoViewModel.sendDocInfo(
    deliveryCode: Int,
    mrzFieldValues: HashMap<String, String>?
) {
    // The same flag covers the whole send; both the success and the failure path clear it.
    _uiState.update { it.copy(isLoading = true) }
    var error: String? = null
    var pr = "buyNumber"
    val deliveryType = "delivery"
    var status = "failed"

    try {
        val idData = IdData()
        val preferences = this.preferences
        when (deliveryCode) {
            3 -> {
                idData.fill(mrzFieldValues)
                preferences.iIN = idData.iin ?: ""
            }
            4 -> {
                idData.fillMRZ(mrzFieldValues)
                if (mrzFieldValues?.containsKey("mrz_doc_number") == true) {
                    preferences.mRZDocNumber = mrzFieldValues["mrz_doc_number"] ?: ""
                }
                idData.iin = null
            }
            else -> {
                idData.fillMRZ(mrzFieldValues)
            }
        }
        // On success, failureReason ends up as an empty string. On failure it holds the exception
        // message, which may be null.
        error = ""
        _uiState.update { it.copy(isLoading = false, valvoNoResult = valvoNoRepository.sendValvoNo(idData)) }
        status = "success"
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        error = e.message
        _uiState.update { it.copy(isLoading = false, error = error) }
    }

    val properties = mapOf(
        Pair("process", pr),
        Pair("deliveryType", deliveryType),
        Pair("status", status),
        Pair("failureReason", error)
    )
    val event = Event("docScanned", properties)
    analytics.logEvent(event)
}
