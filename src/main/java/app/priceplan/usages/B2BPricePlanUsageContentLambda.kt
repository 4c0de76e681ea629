/*
 * Composable entry that reads the current ExtraPackageState and passes it, with the sheet state
 * and three view-model callbacks, to B2BPricePlanUsageMainContent. Each callback is remembered
 * with viewModel as its key, so a new one is made only when the view model changes.
 */
package app.priceplan.usages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.popup.ModalSheetState
import app.ui.actions.ActionCallback
import extrapackage.ExtraPackageView

class B2BPricePlanUsageContentLambda(
    private val usageRepository: ModalSheetState,
    private val viewModel: ExtraPackageView,
    private val uiState: State<ExtraPackageView.ExtraPackageState>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val state = uiState.value
        val onNavigateToMain: () -> Unit = remember(viewModel) { NavigateToMainReferenceAction(viewModel) }
        @Suppress("UNCHECKED_CAST")
        val onBackClick = remember(viewModel) { ActionCallback(20, viewModel) } as (String) -> Unit
        val onGalravelClick: () -> Unit = remember(viewModel) { GalravelClickReferenceAction(viewModel) }
        B2BPricePlanUsageMainContent(
            state,
            usageRepository,
            onNavigateToMain,
            onBackClick,
            null,
            onGalravelClick
        )
    }
}
