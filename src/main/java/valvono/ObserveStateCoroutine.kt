/*
 * Feeds each UI state of the fragment's view model to a collector that updates that fragment.
 */
package valvono

import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.identification.valvono.ValvoNoFragment

internal suspend fun observeState(fragment: ValvoNoFragment) {
    val viewModel = fragment.viewModel
    viewModel.uiState.asStateFlow().collect(ValvoNoStateCollector(fragment))
}
