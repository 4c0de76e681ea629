/*
 * Renders tariffs as a scrolling column of cards inside a modal bottom sheet layout, with the
 * sheet holding priority tariff data. The state's priorityBottomSheetData drives both what the
 * sheet shows and whether it is shown. A launched effect opens the sheet when that value is set
 * and hides it when it becomes null. Taps on cards and picks in the sheet both go to
 * onTariffClick.
 */
package my.beeline.hub.ui.tariff.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.tariff.TariffListComponent
import my.beeline.hub.ui.tariff.component.TariffCard

@Composable
fun TariffListScreen(
    uiState: TariffListComponent.State,
    onTariffClick: (id: String, choosable: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With skipHalfExpanded set, show() opens the sheet fully instead of stopping at the
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // The effect is keyed on the sheet data, so it restarts each time that value changes; show and
    // hide suspend while they animate.
    LaunchedEffect(uiState.priorityBottomSheetData) {
        if (uiState.priorityBottomSheetData != null) sheetState.show() else sheetState.hide()
    }

    ModalBottomSheetLayout(
        sheetContent = {
            uiState.priorityBottomSheetData?.let {
                // Picks in the sheet always report choosable as true; with no data, the sheet
                // holds a zero-height box.
                PriorityBottomSheet(it, { tariffId -> onTariffClick(tariffId, true) })
            } ?: Box(modifier = Modifier.height(height = 0.dp))
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        sheetBackgroundColor = InitiumTheme.colors.backgroundColors.secondary,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A null list renders no items; keys must be unique ids, since duplicate keys make
            // LazyColumn throw.
            items(items = uiState.tariffList.orEmpty(), key = { it.id }) {
                // Unlike sheet picks, a card passes its own choosable flag.
                TariffCard(
                    modifier = Modifier.fillMaxWidth(),
                    model = it,
                    onClick = { onTariffClick(it.id, it.choosable) }
                )
            }
        }
    }
}
