/*
 * Runs an identification flow: on creation it loads the user's verification data, and it then
 * sends scanned document fields and a captured face image to their use cases. Every loading flag,
 * result and error message goes into one immutable IdentificationUiState held in a
 * MutableStateFlow, which the screen reads through uiState. A new document submission cancels any
 * earlier one that is still running, and each finished submission reports a "docScanned" analytics
 * event with its outcome. Face submissions are never cancelled and report no event.
 */
package my.beeline.hub.core_identification.valvono

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.core.biometry.BiometryImageUtils
import my.beeline.hub.core_identification.SendValvoNoUseCase
import my.beeline.hub.core_identification.SendFaceUseCase
import my.beeline.hub.core_identification.usecase.GetUserVerificationUseCase
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.localization.LocalizationManager
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdData
import timber.log.Timber

class ValvoNoViewModel(
    private val sendDocPhotoUseCase: SendValvoNoUseCase,
    private val sendFacePhotoUseCase: SendFaceUseCase,
    private val getUserVerificationUseCase: GetUserVerificationUseCase,
    private val preferences: Preferences,
    private val analyticsReporter: AnalyticsReporter,
    private val localizationManager: LocalizationManager,
) : ViewModel() {

    /**
     * All screen changes go through update with copy. The update is atomic, so coroutines that
     * change different fields at the same time do not overwrite each other's changes.
     */
    private val uiStateFlow = MutableStateFlow(IdentificationUiState())
    private val faceScanResultFlow = MutableStateFlow<ScreensDto?>(null)
    /**
     * Keeps the latest document submission so that the next sendDocInfo call can cancel it before
     * anything else happens.
     */
    private var docJob: Job? = null
    private var initJob: Job? = null


    /**
     * Each access returns a fresh read-only wrapper, but every wrapper reads the same underlying
     * state.
     */
    val uiState: StateFlow<IdentificationUiState>
        get() = uiStateFlow.asStateFlow()
    val faceScanResult: StateFlow<ScreensDto?>
        get() = faceScanResultFlow.asStateFlow()

    init {
        initJob?.cancel()
        initJob = viewModelScope.launch {
            val idData = getUserVerificationUseCase()
            // When the use case returns null, userVerification and idData keep their null
            // defaults.
            if (idData != null) {
                uiStateFlow.update {
                    it.copy(userVerification = parseUserData(idData), idData = idData)
                }
            }
        }
        // The cause is null when the job completes normally. It is a CancellationException when
        // viewModelScope is cancelled before the load finishes, and that exception is printed as
        // well.
        initJob?.invokeOnCompletion {
            it?.printStackTrace()
        }
    }

    /**
     * Builds label and value rows in a fixed order, taking the labels from localization keys. A
     * missing value becomes an empty string, so the list always has nine rows, even when every
     * field of the data is null.
     */
    private fun parseUserData(data: IdData): List<Pair<String, String>> {
        Timber.d("IdDataResult loaded")
        val list = ArrayList<Pair<String, String>>()
        list.add(Pair(localizationManager.getString("iin"), data.iin.orEmpty()))
        list.add(Pair(localizationManager.getString("last_name"), data.lastName.orEmpty()))
        list.add(Pair(localizationManager.getString("first_name"), data.firstName.orEmpty()))
        list.add(Pair(localizationManager.getString("middle_name"), data.middleName.orEmpty()))
        list.add(Pair(localizationManager.getString("gender"), data.gender.orEmpty()))
        list.add(Pair(localizationManager.getString("issue_date"), data.formattedIssueDate.orEmpty()))
        list.add(Pair(localizationManager.getString("id_number"), data.docNumber.orEmpty()))
        list.add(Pair(localizationManager.getString("issuer"), data.issuer.orEmpty()))
        list.add(Pair(localizationManager.getString("birth_date"), data.birthdateFormatted().orEmpty()))
        return list.toList()
    }

    /**
     * Writes to preferences only when the key is present, so an earlier stored number is kept if
     * this scan lacks one.
     */
    private fun setMRZDocNumber(map: HashMap<String, String>?) {
        if (map != null && map.containsKey("mrz_doc_number")) {
            preferences.mRZDocNumber = map["mrz_doc_number"].orEmpty()
        }
    }


    /**
     * docType picks how result is parsed: 3 uses fill, 4 uses fillMRZ and also stores the MRZ
     * number and clears iin, and any other value uses fillMRZ alone. A docType of -1 or a null
     * result still cancels the pending submission but starts no new one.
     */
    fun sendDocInfo(result: HashMap<String, String>?, docType: Int) {
        docJob?.cancel()
        if (docType == -1 || result == null) {
            return
        }
        docJob = viewModelScope.launch {
            uiStateFlow.update {
                it.copy(isLoading = true)
            }
            val processName = "buyNumber"
            val deliveryType = "delivery"
            // Stays "" when the submission succeeds. On failure it becomes e.message, which may be
            // null.
            var failureReason: String? = ""
            // status is "success" only if the doc-scan use case returns without throwing; any
            // other exception than cancellation yields "failed" with its message as the reason.
            val status = try {
                val idData = IdData().apply {
                    when (docType) {
                        3 -> fill(result)
                        4 -> {
                            fillMRZ(result)
                            setMRZDocNumber(result)
                            // Type-4 submissions send no IIN, whatever value fillMRZ set.
                            iin = null
                        }
                        else -> fillMRZ(result)
                    }
                }
                // The use case runs before the state update; a throw is handled by the catch
                // below, which clears isLoading.
                val valvoNoResult = sendDocPhotoUseCase.execute(idData)
                uiStateFlow.update {
                    it.copy(isLoading = false, valvoNoResult = valvoNoResult)
                }
                "success"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failureReason = e.message
                uiStateFlow.update {
                    it.copy(isLoading = false, error = e.message)
                }
                "failed"
            }
            // Reached after either outcome has updated the state. Only a cancelled job skips this
            // event.
            analyticsReporter.reportEvent(
                Event(
                    "docScanned",
                    mapOf(
                        "process" to processName,
                        "deliveryType" to deliveryType,
                        "status" to status,
                        "failureReason" to failureReason,
                    )
                )
            )
        }
    }

    fun sendFaceImage(encodedImage: String?, action: String) {
        if (encodedImage.isNullOrEmpty()) {
            return
        }
        // If decoding fails, the call ends silently, without showing loading and without setting
        // an error.
        val image = BiometryImageUtils().decodeImage(encodedImage) ?: return
        // This job is not stored anywhere, so repeated calls run at the same time and the last one
        // to finish sets faceScanResult.
        viewModelScope.launch {
            uiStateFlow.update {
                it.copy(isLoading = true)
            }
            try {
                // As with the doc scan, a thrown exception clears isLoading and sets the error.
                val faceScanResult = sendFacePhotoUseCase(image, action)
                uiStateFlow.update {
                    it.copy(isLoading = false, faceScanResult = faceScanResult)
                }
            } catch (e: Exception) {
                Timber.e(e.toString())
                uiStateFlow.update {
                    it.copy(isLoading = false, error = e.message)
                }
            }
        }
    }

    /**
     * The defaults describe the idle screen before any data arrives. Each field is replaced
     * separately through copy, and no path in this view model resets error to null.
     */
    data class IdentificationUiState(
        val isLoading: Boolean = false,
        val valvoNoResult: ScreensDto? = null,
        val faceScanResult: ScreensDto? = null,
        val userVerification: List<Pair<String, String>>? = null,
        val idData: IdData? = null,
        val error: String? = null,
    )

}
