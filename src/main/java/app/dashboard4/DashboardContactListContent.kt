/*
 * Lists the dashboard's actions under the actions title, both read from the UI state holder, and
 * fills the available size; each chosen action goes with the view model to ResultDispatchHandler.
 */
package app.dashboard4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import app.di5.DashboardView
import app.callbacks2.ResultDispatchHandler
import agnostic.JoinBeelineContent

@Composable
internal fun ColumnScope.DashboardContactListContent(
    uiState: MutableState<DashboardView.DashboardState>,
    viewModel: DashboardView
) {
    // Reading uiState.value here recomposes the list when the state changes.
    JoinBeelineContent(
        joinBeelineActions = uiState.value.actions,
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        joinBeelineTitle = uiState.value.actionsTitle,
        action = {
            ResultDispatchHandler(
                action = it,
                viewModel = viewModel
            )
        }
    )
}
