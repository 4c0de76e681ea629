/*
 * Loads super power content through the view model's repository and records the result in its
 * state flow. Loading is set first, then the result is logged. Loading is cleared in every case,
 * and content is replaced only on success. The error field of the state is not written here.
 */
package app.superpower.ui

import logging.AppLogger
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.feature.superpower.ui.entity.SuperPowerContainer

suspend fun fetchSuperPowerContent(
    viewModel: SuperPowerViewModel,
    contentType: String,
) {
    val state = viewModel.state
    // The compare-and-set loop retries until the copy is applied to an unchanged value, so
    // concurrent updates to other fields are not lost.
    while (true) {
        val currentValue = state.value
        if (state.compareAndSet(currentValue, currentValue.copy(isLoading = true))) break
    }
    // Failure results are logged here, and the loading flag is cleared.
    val first = viewModel.repository.getSuperPowerContent(contentType)
    if (first is ApiException) {
        AppLogger.error("SuperPowerError: ${first.e}")
    }
    if (first is ApiError) {
        AppLogger.error("SuperPowerError: ${first.code} ${first.message}")
    }
    if (first !is ApiSuccess) {
        // A failed fetch clears only the loading flag, so any earlier content stays on screen.
        while (true) {
            val currentValue = state.value
            if (state.compareAndSet(currentValue, currentValue.copy(isLoading = false))) break
        }
    }
    if (first is ApiSuccess) {
        // This throws if a Success carries something other than a SuperPowerContainer.
        val content = first.data
        AppLogger.info("SuperPowerSuccess: $content")
        while (true) {
            val currentValue = state.value
            // Success sets the new content and clears loading in one atomic update.
            if (state.compareAndSet(currentValue, currentValue.copy(isLoading = false, content = content))) break
        }
    }
}
