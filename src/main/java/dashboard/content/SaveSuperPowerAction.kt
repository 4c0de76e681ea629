/*
 * Connects a super power through the order API on the IO dispatcher and raises the refreshing flag
 * while the call runs. On success it stores the connection in the super power section, clears that
 * section's loading flag and passes the value to dashboardArgs. On Failure or an IOException it
 * only clears refreshing.
 */
package dashboard.content

import logging.AppLogger
import app.money.Failure
import app.money.Success
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SaveSuperPowerAction(
    private val viewModel: TelcoAccountViewModel, private val superPowerId: String,
) {
    suspend fun execute() {
        try {
            viewModel.state.update { it.copy(isRefreshing = true) }
            val connectionResult = withContext(Dispatchers.IO) {
                viewModel.router.connectOrderApi.connectSuperPower(
                    viewModel.preferences.subAccount,
                    viewModel.preferences.subAccount,
                    superPowerId,
                )
            }
            if (connectionResult is Success) {
                viewModel.state.update {
                    it.copy(
                        content = it.content?.copy(
                            superPower = it.content.superPower?.copy(
                                isLoading = false,
                                superPowerConnection = connectionResult.value,
                            ),
                        ),
                        isRefreshing = false,
                    )
                }
                viewModel.dashboardArgs(connectionResult.value)
            }
            if (connectionResult is Failure) {
                viewModel.state.update { it.copy(isRefreshing = false) }
            }
        } catch (e: IOException) {
            // The exception is logged at debug level and swallowed, so callers never see it.
            AppLogger.d("SuperPowerNotConnected: ${e.message}")
            viewModel.state.update { it.copy(isRefreshing = false) }
        }
    }
}
