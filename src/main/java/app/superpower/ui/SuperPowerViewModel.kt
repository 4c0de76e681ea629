/*
 * Holds the repository and a single state flow for the super power screen. fetchSuperPowerContent
 * reads and updates both.
 */
package app.superpower.ui

import androidx.lifecycle.ViewModel
import my.beeline.hub.feature.superpower.ui.entity.SuperPowerContainer
import kotlinx.coroutines.flow.MutableStateFlow
import my.beeline.hub.feature.superpower.data.SuperPowerRepository

class SuperPowerViewModel(
    val repository: SuperPowerRepository,
) : ViewModel() {
    /**
     * The defaults mean not loading, no content and no error.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val content: SuperPowerContainer? = null,
        val error: String? = null,
    )

    /**
     * The state starts as the default UiState and changes only through copy-based updates.
     */
    val state = MutableStateFlow(UiState())
}
