/*
 * Tracks a router configuration task and turns its status into a ForgotPasswordRoute for the
 * screen. setRouterStatus copies the saved task id and status, and handleStatus publishes a route
 * on statusFlow. While the status is RUNNING, a ticker drives pollRouterStatus, which fetches the
 * new status and feeds it back into handleStatus. SUCCESS and every other status clear the polling
 * flags.
 */
package my.beeline.hub.ui.auth.forgotPassword.router

import androidx.lifecycle.viewModelScope
import my.beeline.hub.ui.common.base.BaseViewModel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository

class RouterConfigurationViewModel(
    val preferences: Preferences, private val repository: RestorePasswordRepository
) : BaseViewModel() {


    companion object {
        const val STATUS_SUCCESS = "SUCCESS"
        const val STATUS_RUNNING = "RUNNING"
        private const val POLL_MAX_RETRIES = 15
    }

    /**
     * Stays -1 when no router info was saved; setRouterStatus overwrites both fields when there is
     * some.
     */
    var taskId = -1L
    var routerStatus = ""
    val statusFlow = MutableStateFlow<ForgotPasswordRoute?>(null)

    // Emits a tick on each polling interval while the router status is RUNNING
    val pollTicker = ticker(delayMillis = 5_000L)
    /**
     * Counts every request, failed ones included. After 15 requests the ticker keeps ticking but
     * each poll returns at once, so at 5 seconds per tick polling stops after about 75 seconds.
     */
    private var retryCount = 0
    /**
     * isPolling makes sure only one ticker loop is started; isFetching skips a tick while a
     * request is still in flight.
     */
    private var isPolling = false
    private var isFetching = false

    suspend fun pollRouterStatus() {
        if (isFetching || retryCount >= POLL_MAX_RETRIES) return

        isFetching = true
        retryCount++

        try {
            val response = repository.getRouterConfigurationStatus(taskId = taskId)
            routerStatus = response.status
            handleStatus()
        } catch (e: Throwable) {
            AppLogger.d(e.message)
        } finally {
            isFetching = false
        }
    }

    fun handleStatus() {
        viewModelScope.launch {
            when (routerStatus) {
                STATUS_SUCCESS -> {
                    isFetching = false
                    isPolling = false
                    statusFlow.value = ForgotPasswordRoute.NewPassword.INSTANCE
                }

                STATUS_RUNNING -> {
                    // Keeps a second loop from reading the same ticker when a poll reports RUNNING
                    // again.
                    if (!isPolling) {
                        isPolling = true
                        viewModelScope.launch {
                            for (tick in pollTicker) {
                                pollRouterStatus()
                            }
                        }
                        statusFlow.value = ForgotPasswordRoute.EnterEmail.INSTANCE
                    }
                }

                else -> {
                    isFetching = false
                    isPolling = false
                    statusFlow.value = ForgotPasswordRoute.EnterCode.INSTANCE
                }
            }
        }
    }

    fun setRouterStatus() {
        val status = preferences.routerInfo
        status?.let {
            routerStatus = it.status
            taskId = it.taskId
        }
    }

    override fun onCleared() {
        // Cancelling the ticker closes its channel, which ends the for loop over its ticks.
        pollTicker.cancel()
        super.onCleared()
    }
}
