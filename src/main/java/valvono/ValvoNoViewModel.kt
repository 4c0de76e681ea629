/*
 * Holds the identification screen's state in one MutableStateFlow. The sendDocInfo and
 * sendFaceImage extensions and the fragment's state collector all share this flow. On creation the
 * view model launches a load of the stored ID data for the "purposeObteTecUnAuthorized" purpose.
 * It turns that data into translated label/value pairs for the user to check. Any failure,
 * including a missing record, ends up as the state's error message.
 */
package valvono

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import identification.IdentificationModule
import identification.IdentificationRepositoryHolder
import app.data.ids.IdDataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdData
import app.screens3.ScreenNavigator

class ValvoNoViewModel(
    internal val valvoNoRepository: IdentificationModule,
    internal val faceScanRepository: IdentificationRepositoryHolder,
    private val userVerificationRepository: IdDataRepository,
    internal val preferences: Preferences,
    internal val analytics: ScreenNavigator,
    private val stringProvider: Translator
) : ViewModel() {

    /**
     * One snapshot of the screen. The collector navigates when valvoNoResult's first action has a
     * URL.
     */
    data class IdentificationUiState(
        val isLoading: Boolean = false,
        val valvoNoResult: ScreensDto? = null,
        val faceScanResult: ScreensDto? = null,
        val userVerification: List<Pair<String, String>>? = null,
        val idData: IdData? = null,
        val error: String? = null
    )

    /**
     * Starts idle and empty. Every writer uses update with copy, so fields it does not set keep
     * their values.
     */
    internal val _uiState = MutableStateFlow(IdentificationUiState())

    /**
     * Exposes the same mutable flow, not a read-only view. observeState collects from it.
     */
    internal val uiState: MutableStateFlow<IdentificationUiState>
        get() = _uiState

    private var loadJob: Job? = null

    init {
        loadJob?.cancel(null)
        loadJob = viewModelScope.launch {
            try {
                // The !! turns a missing record into an exception, which the catch below stores as
                // the error.
                val data = userVerificationRepository.dao.getByPurposeV2("purposeObteTecUnAuthorized")!!
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        userVerification = buildUserVerification(data),
                        idData = data
                    )
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
        loadJob?.invokeOnCompletion { }
    }

    private var pendingJob: Job? = null

    // Label/value pairs shown to the user for verification
    private fun buildUserVerification(data: IdData): List<Pair<String, String>> {
        AppLogger.debug("IdDataResult loaded")
        // Rows always come in this order: IIN, last name, first name, middle name, gender, issue
        // date, document number, issuer, birth date. Null fields are shown as empty strings.
        val list = ArrayList<Pair<String, String>>()
        list.add(Pair(stringProvider.translate("iin"), data.iin ?: ""))
        list.add(Pair(stringProvider.translate("last_name"), data.lastName ?: ""))
        list.add(Pair(stringProvider.translate("first_name"), data.firstName ?: ""))
        list.add(Pair(stringProvider.translate("middle_name"), data.middleName ?: ""))
        list.add(Pair(stringProvider.translate("gender"), data.gender ?: ""))
        list.add(Pair(stringProvider.translate("issue_date"), data.formattedIssueDate ?: ""))
        list.add(Pair(stringProvider.translate("id_number"), data.docNumber ?: ""))
        list.add(Pair(stringProvider.translate("issuer"), data.issuer ?: ""))
        list.add(Pair(stringProvider.translate("birth_date"), data.birthdateFormatted() ?: ""))
        return list.toList()
    }
}
