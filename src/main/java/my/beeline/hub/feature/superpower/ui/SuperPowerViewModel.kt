package my.beeline.hub.feature.superpower.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import my.beeline.hub.feature.superpower.data.SuperPowerRepository
import my.beeline.hub.feature.superpower.ui.entity.SuperPowerContainer

/**
 * The super power screen's view model that [my.beeline.hub.feature.superpower.di.SuperPowerModule]
 * provides, in the shape of its other version `app.superpower.ui.SuperPowerViewModel`.
 */
class SuperPowerViewModel(
    val repository: SuperPowerRepository,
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
