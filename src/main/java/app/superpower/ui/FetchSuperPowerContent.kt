package app.superpower.ui

import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.ui.model.SuperPowerContainer
import logging.AppLogger

suspend fun fetchSuperPowerContent(
    viewModel: SuperPowerViewModel,
    contentType: String,
) {
    val state = viewModel.state
    // This compare-and-set loop retries until isLoading is set without overwriting a concurrent
    // update.
    while (true) {
        val currentValue = state.value
        if (state.compareAndSet(currentValue, currentValue.copy(isLoading = true))) break
    }
    // Failure results are only logged here, and the state is left as it is.
    val first = viewModel.repository.loadSuperPower(contentType)
    if (first is Failure2) {
        AppLogger.logError("SuperPowerError: ${first.error}")
    }
    if (first is Failure) {
        AppLogger.logError("SuperPowerError: ${first.code} ${first.message}")
    }
    if (first is Success) {
        // This cast throws if a Success carries something other than a SuperPowerContainer.
        val content = first.value as SuperPowerContainer
        AppLogger.logInfo("SuperPowerSuccess: $content")
        while (true) {
            val currentValue = state.value
            if (state.compareAndSet(currentValue, currentValue.copy(isLoading = false, content = content))) break
        }
    }
}
