/*
 * Lays out the orders screen body: a full-width divider in the theme's default border colour, then
 * a lazy column that ObbeFenLazyColumn fills with the filters, order rows and empty state. All
 * parameters pass through unchanged.
 */
package obbefen.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import ui.divider.Divider
import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder
import app.popup.ModalSheetState
import app.compose.lambdas.BottomSheetSlot as SnackbarController

@Composable
internal fun ObbeFenListContent(
    sheetState: ModalSheetState,
    scope: CoroutineScope,
    snackbarController: SnackbarController,
    items: LazyPagingItems<WeldeTecOrder>,
    localization: ObbeFenComponent.State.Localization,
    viewModel: ObbeFenComponent,
) {
    // The divider is not part of the lazy column, so it does not scroll with the list.
    Divider(Modifier.fillMaxWidth().wrapContentHeight(), InitiumTheme.colors.borderColors.default)
    LazyColumn {
        ObbeFenLazyColumn(sheetState, scope, snackbarController, items, localization, viewModel)
    }
}
