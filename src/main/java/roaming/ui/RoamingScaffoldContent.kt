/*
 * Builds the scaffold body of the roaming screen. It reads the current contract state, wraps each
 * view model action in a remembered lambda, and passes these with the scroll state to
 * RoamingContent, padded by the scaffold's insets. The select action launches
 * RoamingResetCoroutine in the given scope, which hides the sheet and reloads countries.
 */
package roaming.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import roaming.ConnectedServicesContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scroll.ContentScrollState
import app.popup.ModalSheetState

internal class RoamingScaffoldContent(
    private val viewModel: DefaultB2BRoamingComponent,
    private val scrollState: ContentScrollState,
    private val scope: CoroutineScope,
    private val repository: ModalSheetState,
    private val uiState: MutableState<ConnectedServicesContract.State>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier.fillMaxSize().padding(paddingValues)
        // Reading `uiState.value` here subscribes this composable, so it recomposes whenever the
        // state changes.
        val state = uiState.value
        val onConnectedServicesClick = remember(viewModel) {
            { viewModel.onConnectedServicesClick() }
        }
        val conservedServiceItem = remember(viewModel) {
            { name: String -> viewModel.onConnectedServiceDetailsClick(name) }
        }
        // The keys cover every captured value, so a new scope, sheet or view model gives a fresh
        // lambda instead of one holding stale references.
        val onSelect: () -> Unit = remember(scope, repository, viewModel) {
            { scope.launch { RoamingResetCoroutine(repository, viewModel).invoke(this) } }
        }
        val onOfferClick = remember(viewModel) {
            { countryCode: String, offerId: String -> viewModel.onOfferClick(countryCode, offerId) }
        }
        // The arguments are positional, so their order must match RoamingContent's parameter
        // order.
        RoamingContent(state, scrollState, onSelect, onConnectedServicesClick, conservedServiceItem, modifier, onOfferClick)
    }
}
