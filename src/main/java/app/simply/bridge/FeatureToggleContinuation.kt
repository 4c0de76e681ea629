/*
 * Checks whether the Simply feature is enabled and records the outcome in the view model's UI
 * state. Loading is raised first, the repository check then runs on the IO dispatcher, and finally
 * the enabled flag is set and loading is cleared.
 */
package app.simply.bridge

import app.money.ErrorResult
import app.money.Failure
import app.money.Success
import feature.simply.FeatureEnabledCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class FeatureToggleContinuation(
    private val viewModel: ActivateViewModel
) {

    suspend operator fun invoke() {
        val featureState = viewModel.uiState
        val featureRepository = viewModel.repository

        // This is raised before the IO work so that observers see loading for the whole check.
        featureState.update { it.copy(isSimplyLoading = true) }

        val result = withContext(Dispatchers.IO) {
            FeatureEnabledCoroutine(
                featureRepository = featureRepository
            ).invoke()
        }

        when (result) {
            is Success -> {
                // A missing flag counts as enabled, and the stored state follows it, so null
                // gives isSimplyEnabled = true.
                val isEnabled = result.value.enabled ?: true
                featureState.update { current ->
                    current.copy(
                        isSimplyEnabled = isEnabled,
                        isSimplyLoading = false
                    )
                }
            }

            is Failure -> {
                // Failure and ErrorResult are handled the same way: the feature is shown as
                // disabled and loading ends.
                featureState.update { it.copy(isSimplyEnabled = false, isSimplyLoading = false) }
            }

            is ErrorResult -> {
                featureState.update {
                    it.copy(isSimplyEnabled = false, isSimplyLoading = false)
                }
            }
        }
    }
}
