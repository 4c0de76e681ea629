/*
 * Adds the orders list to a lazy list: a filters row first, then one row per paged order, and an
 * empty-state footer when no orders are counted.
 */
package obbefen.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder
import app.popup.ModalSheetState
import app.compose.lambdas.BottomSheetSlot as SnackbarController

internal fun LazyListScope.ObbeFenLazyColumn(
    sheetState: ModalSheetState,
    scope: CoroutineScope,
    snackbarController: SnackbarController,
    items: LazyPagingItems<WeldeTecOrder>,
    localization: ObbeFenComponent.State.Localization,
    viewModel: ObbeFenComponent,
) {
    // Showing the sheet suspends, so a period-filter tap launches it in the given scope instead of
    // calling it directly.
    val onPeriodClick: () -> Unit = { scope.launch { ObbeFenLoadEffect(sheetState) } }
    item {
        ObbeFenFilters(Modifier, viewModel, onPeriodClick)
    }
    // The count includes positions not yet loaded, and each row resolves its own index.
    items(count = items.itemCount) { index ->
        WeldeTecOrderItems(index, items, viewModel, localization, snackbarController)
    }
    // Shows the empty state when there are no orders
    if (items.itemCount == 0) {
        item {
            ObbeFenFooter(localization)
        }
    }
}
