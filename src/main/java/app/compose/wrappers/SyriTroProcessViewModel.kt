/*
 * Runs a status check and publishes its progress as ScanState through stateFlow, which is also
 * exposed read-only as state. Creating the view model starts the first scan. Each later
 * startFullScan() sets Scanning, cancels any running scan job and launches a new one on the IO
 * dispatcher.
 */
package app.compose.wrappers

import androidx.lifecycle.viewModelScope
import app.holder.DependencyHolder
import my.beeline.hub.ui.common.base.BaseViewModel as BaseViewModel3
import syritro.ProblemType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences

internal class SyriTroProcessViewModel(
    private val preferences: Preferences,
    private val weldeTecPreferences: WeldeTecPreferences,
    private val scanRepository: DependencyHolder,
) : BaseViewModel3(), Action2 {

    /**
     * Public and mutable because ProcessScreenContent writes Initial into it directly after
     * handling a Status.
     */
    val stateFlow = MutableStateFlow<ScanState>(ScanState.Initial)

    val state = stateFlow.asStateFlow()

    var scanJob: Job? = null

    init {
        startFullScan()
    }

    override fun startFullScan() {
        stateFlow.value = ScanState.Scanning
        // Any earlier scan is cancelled before the new job replaces it in scanJob.
        scanJob?.cancel()
        scanJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Falls back to the sub account when no fixed internet account is set
                val fixedAccountId = weldeTecPreferences.weldeTecAccountForUnitedDashboard.let { fixedId ->
                    if (fixedId.isBlank()) preferences.subAccount else fixedId
                }

                val foundProblem = scanRepository.dependency.fetchStatus(fixedAccountId) as ProblemType
                // UNKNOWN counts as a failure, so the screen offers a retry; every other
                // ProblemType is wrapped in Status.
                when (foundProblem) {
                    ProblemType.UNKNOWN -> {
                        stateFlow.value = ScanState.Failed
                    }

                    else -> {
                        stateFlow.value = ScanState.Status(foundProblem)
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, from a newer scan or from the view model's scope
                // ending, is not reported as Failed.
                throw e
            } catch (e: Exception) {
                stateFlow.value = ScanState.Failed
            }
        }
    }
}
