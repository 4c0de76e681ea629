package app.superpower.ui

import androidx.lifecycle.ViewModel
import app.superpower.SuperPowerMapper
import app.ui.model.SuperPowerContainer
import kotlinx.coroutines.flow.MutableStateFlow

class SuperPowerViewModel(
    val repository: SuperPowerMapper,
) : ViewModel() {
    /**
     * The defaults mean nothing is loading and there is no content and no error yet.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val content: SuperPowerContainer? = null,
        val error: String? = null,
    )

    val state = MutableStateFlow(UiState())
}
