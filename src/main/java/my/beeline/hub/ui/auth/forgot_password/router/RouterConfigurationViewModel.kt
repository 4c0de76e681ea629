/*
 * Decides which router configuration state to show from a status code stored in preferences, then
 * polls the repository while configuration is pending. init moves the saved status and task id
 * into fields and clears the preference. handleStatus maps the code to a state, and a pending code
 * starts a once-per-second ticker loop whose replies feed back into handleStatus.
 */
package my.beeline.hub.ui.auth.forgot_password.router

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.ui.common.base.BaseViewModel

import timber.log.Timber

internal class RouterConfigurationViewModel(
    private val preferences: Preferences,
    private val restorePasswordRepository: RestorePasswordRepository
) : BaseViewModel() {

    private var status = ""
    private var taskId = -1L
    private var requestIsInFlight = false
    private var retryCount = 0
    private var pollingStarted = false
    private val stateFlow = MutableStateFlow<RouterConfigurationState?>(null)
    val state: StateFlow<RouterConfigurationState?>
        get() = stateFlow.asStateFlow()
    /**
     * Sends its first tick at once and then one every 1000 ms. It runs inside viewModelScope, so
     * it stops with the view model, and only the polling loop reads from it.
     */
    private val ticker = ticker(1_000, 0, viewModelScope.coroutineContext)

    fun init() {
        preferences.routerInfo?.let {
            status = it.status
            taskId = it.taskId
        }
        preferences.saveRouterInfo(null)
        handleStatus()
    }

    private fun handleStatus() {
        viewModelScope.launch {
            // S means finished, P and C mean still running, and any other code maps to Manual.
            when (status) {
                "S" -> stateFlow.value = RouterConfigurationState.Success
                "P", "C" -> handleRunningState()
                else -> stateFlow.value = RouterConfigurationState.Manual
            }
        }
    }

    private fun handleRunningState() {
        // The flag stops repeated P or C replies from starting a second polling loop.
        if (!pollingStarted) {
            pollingStarted = true
            // Poll the configuration status on every tick
            viewModelScope.launch {
                for (tick in ticker) {
                    requestStatus()
                }
            }
            stateFlow.value = RouterConfigurationState.Configuration
        }
    }

    private suspend fun requestStatus() {
        // Skip while a request is pending; once the attempts are used up, stop polling and show Manual
        if (requestIsInFlight) {
            return
        }
        // For example, the fifteenth request raises retryCount to 15, so the next tick ends
        // polling here. A Success state already shown is kept, and only Configuration becomes
        // Manual.
        if (retryCount >= 15) {
            if (stateFlow.value == RouterConfigurationState.Configuration) {
                stateFlow.value = RouterConfigurationState.Manual
            }
            ticker.cancel()
            return
        }
        requestIsInFlight = true
        retryCount++
        try {
            // Each reply replaces status and goes back through handleStatus. A failed request is
            // only logged, but it still uses up one of the 15 attempts.
            status = restorePasswordRepository.getRouterConfigurationStatus(taskId).status
            handleStatus()
        } catch (e: Throwable) {
            Timber.e(e.message)
        } finally {
            requestIsInFlight = false
        }
    }
}
