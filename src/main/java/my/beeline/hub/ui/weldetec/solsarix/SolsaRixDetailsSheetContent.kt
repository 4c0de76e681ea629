/*
 * Shows the offer confirmation bottom sheet for a loaded details screen, filling its texts from
 * the Success state and wiring its buttons to the view model.
 */
package my.beeline.hub.ui.weldetec.solsarix

import androidx.compose.runtime.Composable
import component.FmcOfferBottomSheet
import androidx.compose.foundation.layout.ColumnScope
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsState.Success

@Composable
internal fun SolsaRixDetailsSheetContent(
    successState: Success,
    viewModel: SolsaRixDetailsViewModel,
) {
    // Confirm submits the add-SIM request and dismiss only closes the sheet; the callback receives
    // the whole Success state.
    FmcOfferBottomSheet(
        sheet = successState.bottomSheet.sheet,
        title = successState.bottomSheet.title,
        description = successState.bottomSheet.description,
        onConfirm = viewModel::onBottomSheetConfirmButtonClick,
        onDismiss = viewModel::onBottomSheetDismissButtonClick,
        callback = PayByBalanceCallback(successState),
    )
}
