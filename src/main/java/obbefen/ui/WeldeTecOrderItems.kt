/*
 * Renders one row of the paged orders list: the order's item, which reports taps to the
 * component's onOrderClick, followed by a full-width divider in the secondary stroke colour.
 */
package obbefen.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import ui.divider.Divider
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder
import app.compose.lambdas.BottomSheetSlot as SnackbarController

@Composable
internal fun WeldeTecOrderItems(
    index: Int,
    items: LazyPagingItems<WeldeTecOrder>,
    viewModel: ObbeFenComponent,
    localization: ObbeFenComponent.State.Localization,
    snackbarController: SnackbarController,
) {
    // Placeholders that are not loaded yet are skipped
    val order = items[index] ?: return
    // Because of the early return above, a row whose order is still null draws neither the item
    // nor its divider.
    WeldeTecOrderItem(
        order,
        localization,
        snackbarController,
        Modifier.clickable { viewModel.onOrderClick(order) },
    )
    // The divider follows every loaded order, including the last.
    Divider(Modifier.fillMaxWidth(), InitiumTheme.colors.stroke.secondary)
}
