/*
 * Fills the country sheet, handing the loading flag, localized texts and countries from the
 * contract state to ConnectedServiceShimmer together with remembered callbacks. Search text goes
 * to the view model's onRefresh. A country choice goes through RoamingCallback kind 0, which
 * updates the selection, shows the sheet and dismisses the handle. The dismiss callback launches a
 * coroutine that shows the sheet.
 */
package roaming.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import roaming.ConnectedServicesContract
import input.DismissHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.popup.ModalSheetState

internal class RoamingSheetContent(
    private val viewModel: DefaultB2BRoamingComponent,
    private val scope: CoroutineScope,
    private val repository: ModalSheetState,
    private val dismissHandle: DismissHandle?,
    private val uiState: MutableState<ConnectedServicesContract.State>
) {
    @Composable
    operator fun invoke(_scope: Any?) {
        val modifier = Modifier.fillMaxWidth().padding(16.dp)
        val state = uiState.value
        val isLoading = state.isLoading
        val l10n = state.localization
        val onRefresh = remember(viewModel) {
            { query: String -> viewModel.onRefresh(query) }
        }
        val onCountrySelected = remember(viewModel, scope, repository, dismissHandle) {
            // The repository goes into the payload slot, which kind 0 casts to ModalSheetState in
            // order to show it, so the arguments follow that constructor's order rather than this
            // class's fields.
            RoamingCallback(viewModel, scope, dismissHandle, repository, 0)
        }
        val onDismiss: () -> Unit = remember(scope, repository) {
            { scope.launch { RoamingSecondaryCoroutine(repository).invoke(this) } }
        }
        // isLoading drives isTabVisible, so the tabs are visible only while loading.
        ConnectedServiceShimmer(
            isTabVisible = isLoading,
            tabsTitle = l10n.tabsTitle,
            searchHint = l10n.searchHint,
            countries = state.countries,
            onSearch = onRefresh,
            onCountrySelected = onCountrySelected,
            modifier = modifier,
            onDismiss = onDismiss
        )
    }
}
