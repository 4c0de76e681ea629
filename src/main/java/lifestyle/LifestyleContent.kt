/*
 * Lays out the lifestyle block inside a modal bottom sheet layout. Two remembered flags choose
 * what the sheet shows, and one sheet state shows and hides it through coroutines launched in the
 * composition's scope. The account access flag is checked first, so it wins when both flags are
 * set.
 */
package lifestyle

import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.Composer
import app.lifestyle.di.DefaultLifestyleComponent
import app.lifestyle.di.LifestyleComponent
import kotlinx.coroutines.flow.StateFlow
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import header.HeaderRenderer
import kotlinx.coroutines.launch

/**
 * The lifestyle block: the header (drawn by the given renderer, when there is one) over the grid
 * of the component's categories. The grid's "Все" link opens a bottom sheet with the whole grid;
 * choosing a partner opens the account access panel in the same sheet, whose button hides it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LifestyleContent(component: DefaultLifestyleComponent, headerRenderer: HeaderRenderer?) {
    // The cast assumes the component's flow carries LifestyleComponent.State, and collectAsState
    // recomposes on each new value.
    @Suppress("UNCHECKED_CAST")
    val state by (component.state as StateFlow<LifestyleComponent.State>).collectAsState()
    val scope = rememberCoroutineScope()
    // The sheet starts hidden, and with skipHalfExpanded it goes straight from hidden to fully
    // shown.
    val sheetState = rememberModalSheetState(ModalSheetValue.Hidden, skipHalfExpanded = true)
    // Only the inline grid's show-all link sets this, and nothing here clears it, so once the
    // panel closes, the next show returns to the full grid.
    val isBottomSheetShow = remember { mutableStateOf(false) }
    val isAccountAccessBottomSheetShow = remember { mutableStateOf(false) }
    // Both grids share this handler: an item click switches the sheet to the account panel,
    // replacing the full grid if it was showing.
    val onItemClick: (app.lifestyle.LifestyleItem) -> Unit = {
        isAccountAccessBottomSheetShow.value = true
        scope.launch { sheetState.show() }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState.state,
        sheetContent = {
            if (isAccountAccessBottomSheetShow.value) {
                AccountAccessContent(onContinue = {
                    scope.launch {
                        // The flag is cleared only after hide finishes, so the panel stays drawn
                        // while the sheet slides away.
                        sheetState.hide()
                        isAccountAccessBottomSheetShow.value = false
                    }
                })
            } else if (isBottomSheetShow.value) {
                // The sheet's grid gets no-op callbacks, so inside the sheet only item clicks act.
                LifeStyleItemsGrid(
                    state = state,
                    onShowBottomSheet = {},
                    onShowAccountAccessBottomSheet = {},
                    onItemClick = onItemClick,
                    showAll = true
                )
            }
        }
    ) {
        Column {
            // The renderer is a compiled composable (Java): it takes the composer and $changed.
            headerRenderer?.render(
                component.header,
                Modifier,
                Color.Unspecified,
                Color.Unspecified,
                RectangleShape,
                composableLambda(currentComposer, 0x4c1f3a21, true, { _: Composer?, _: Int -> }),
                currentComposer,
                0
            )
            // The show-all link clears the panel flag first, so the sheet opens on the full grid.
            LifeStyleItemsGrid(
                state = state,
                onShowBottomSheet = {
                    isAccountAccessBottomSheetShow.value = false
                    isBottomSheetShow.value = true
                    scope.launch { sheetState.show() }
                },
                onShowAccountAccessBottomSheet = {
                    isAccountAccessBottomSheetShow.value = true
                    scope.launch { sheetState.show() }
                },
                onItemClick = onItemClick
            )
        }
    }
}
