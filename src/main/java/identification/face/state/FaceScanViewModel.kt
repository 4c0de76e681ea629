/*
 * Runs the face check for a captured selfie and publishes the outcome as one immutable state.
 * onBiometryScanSuccess sets loading and calls the verifier, then clears loading and stores either
 * the server-driven error content or the recognized document data. A plain Error result only
 * clears loading, sends a failed analytics event and logs. Collectors read the read-only state
 * flow and react to its fields.
 */
package identification.face.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics8.Event
import app.screens3.ScreenNavigator
import logging.AppLogger
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.IdData
import facecheck.FaceVerifier
import facecheck.FaceVerifier.VerifyResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.graphics.Bitmap

class FaceScanViewModel internal constructor(
    private val repository: FaceVerifier,
    private val analytics: ScreenNavigator
) : ViewModel() {

    /**
     * Starts with no loading, no data and no error; fields change only through copy inside update,
     * so values such as faceError stay until replaced.
     */
    private val mutableState = MutableStateFlow(
        State()
    )
    val state = mutableState.asStateFlow()

    data class State(
        val isLoading: Boolean = false,
        val personalData: PersonalData? = null,
        val faceError: ServerDrivenDesignDto? = null
    ) {
        data class PersonalData(
            val idData: IdData
        )
    }

    fun trackScanResult(status: String, error: String?) {
        val payload = mapOf(
            "process" to "buyNumber",
            "deliveryType" to "delivery",
            "status" to status,
            "failureReason" to error
        )
        // The map's values are typed Any? because failureReason may be null; the unchecked cast
        // only changes the static type, so a null reason is still passed inside the map.
        @Suppress("UNCHECKED_CAST")
        analytics.logEvent(Event("selfieScanned", payload as Map<String, Any>))
    }

    fun onBiometryScanSuccess(
        bitmap: Bitmap,
        scanId: String
    ) {
        viewModelScope.launch {
            // Runs in viewModelScope, so verification is cancelled together with the view model
            // and no state updates follow.
            mutableState.update { it.copy(isLoading = true) }

            when (val result = repository.verifyFace(bitmap, scanId)) {
                is VerifyResult.FaceError -> {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            faceError = result.serverDrivenDesignDto
                        )
                    }
                }
                is VerifyResult.Success -> {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            personalData = State.PersonalData(result.idData)
                        )
                    }
                    // Only Success and Error are tracked; a face error result sends no
                    // event.
                    trackScanResult("success", null)
                }
                is VerifyResult.Error -> {
                    mutableState.update { it.copy(isLoading = false) }
                    trackScanResult("failed", result.throwable.message)
                    AppLogger.d(result.throwable.toString())
                }
            }

        }

    }
}
