/*
 * Waits 10 ms, then collects activity states from the view model's shared repository and logs each
 * Reload together with that view model. It runs inside viewModelScope, so collection stops when
 * the view model is cleared.
 */
package app.viewmodel3

import app.lifecycle.ActivityState
import logging.AppLogger
import kotlinx.coroutines.delay

class ForteViewModelLauncher(
    private val viewModel: ForteViewModel<*>
) {

    suspend fun run() {
        delay(10)
        viewModel.repository.getState().collect(ReloadLogger(viewModel)::onEvent)
    }

    private class ReloadLogger(
        private val viewModel: ForteViewModel<*>
    ) {
        fun onEvent(value: ActivityState) {
            if (value == ActivityState.Reload) {
                AppLogger.log("Reload data called on: $viewModel")
            }
        }

    }
}
