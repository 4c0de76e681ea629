/*
 * Runs a full scan for the user's account when the view model is created and publishes the outcome
 * through uiState. Each start sets Loading, cancels any earlier scan job and launches a new one on
 * the IO dispatcher. The result becomes Status, or Error when the use case returns UNKNOWN or
 * throws. The screen resets the state to None with onStatusHandled once a result is shown.
 */
package my.beeline.android.syritro.features.diagnostic.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.android.syritro.features.diagnostic.domain.SyriTroProcessUseCase
import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.StringUtils

class SyriTroProcessViewModel(
    private val preferences: Preferences,
    private val weldeTecPreferences: WeldeTecPreferences,
    private val useCase: SyriTroProcessUseCase
) : BaseViewModel() {
    private var fullScanJob: Job? = null

    private val mutableUiState = MutableStateFlow<SyriTroProcessUIState>(SyriTroProcessUIState.None)
    val uiState = mutableUiState.asStateFlow()

    init {
        startFullScan()
    }

    fun onStatusHandled() {
        mutableUiState.value = SyriTroProcessUIState.None
    }

    fun startFullScan() {
        mutableUiState.value = SyriTroProcessUIState.Loading

        // Cancel the previous scan before replacing the handle, so two scans are not left running
        // against the same state.
        fullScanJob?.cancel()
        fullScanJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val weldeTecAccount = weldeTecPreferences.weldeTecAccountForUnitedDashboard
                // Fall back to the sub-account when no fixed internet account is stored
                val accountNumber = if (StringUtils.isBlank(weldeTecAccount)) {
                    preferences.subAccount
                } else {
                    weldeTecAccount
                }
                val result = useCase.fullScan(accountNumber)
                // UNKNOWN is shown as the same Error state as a thrown exception.
                if (result == SyriTroFullscanStatus.UNKNOWN) {
                    mutableUiState.value = SyriTroProcessUIState.Error
                } else {
                    mutableUiState.value = SyriTroProcessUIState.Status(result)
                }

            } catch (e: CancellationException) {
                // Rethrown so a cancellation from stopFullScan or a restart ends the coroutine
                // instead of being caught below and shown as Error.
                throw e
            } catch (e: Exception) {
                mutableUiState.value = SyriTroProcessUIState.Error
            }
        }
    }

    /**
     * Leaves uiState unchanged, so a Loading value stays until startFullScan or onStatusHandled
     * sets another.
     */
    fun stopFullScan() {
        fullScanJob?.cancel()
        fullScanJob = null
    }
}
