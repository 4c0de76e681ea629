/*
 * Screen states: Loading while a request runs, or Success with the loaded item, the sheet texts
 * and the sheet-open and busy flags; because the interface is not sealed, other types can
 * implement it.
 */
package my.beeline.hub.ui.weldetec.solsarix

import solsarix.details.BottomSheetState

interface SolsaRixDetailsState {
    object Loading : SolsaRixDetailsState
    data class Success(
        val bottomSheet: BottomSheetState,
        val onSheetOpen: Boolean,
        val isLoading: Boolean,
        val item: SolsaRixDetailsItem,
        val textFieldLabel: String,
        val nextButtonTitle: String,
    ) : SolsaRixDetailsState
}
