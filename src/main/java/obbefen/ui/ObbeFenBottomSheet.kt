/*
 * Shows the sheet content for the state's current sheet value and gives it a callback that hides
 * the modal sheet.
 */
package obbefen.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import app.popup.ModalSheetState

@Composable
internal fun ObbeFenBottomSheet(
    uiState: State<ObbeFenComponent.State>,
    viewModel: ObbeFenComponent,
    scope: CoroutineScope,
    sheetState: ModalSheetState,
) {
    val sheet = uiState.value.sheet
    // Hiding suspends, so the callback launches it in the given scope.
    ObbeFenSheetContent(
        viewModel,
        sheet,
        { scope.launch { ObbeFenEffect(sheetState) } },
    )
}
