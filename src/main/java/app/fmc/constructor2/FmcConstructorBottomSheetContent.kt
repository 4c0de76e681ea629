/*
 * Callable composable content for an expanded price plan sheet: it narrows the dialog state,
 * builds a plan selection callback once per view model and passes both, with the plan list, to
 * `defineSheetContent`.
 */
package app.fmc.constructor2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.fmc.constructor.AvailableFmcPricePlan
import app.fmc.constructor.DialogState
import app.fmc.constructor.FmcConstructorViewModel

// Content of `FmcConstructorBottomSheet` shown by `DefineBottomSheetType`: renders the
// expanded sheet with a remembered price plan selection callback.
internal class FmcConstructorBottomSheetContent(
    private val sheet: DialogState,
    private val planHandler: FmcConstructorViewModel,
    private val plans: List<AvailableFmcPricePlan>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The sheet must be an `ExpandedDialog`; any other `DialogState` makes this cast throw.
        val planSheet = sheet as DialogState.ExpandedDialog
        // Keyed on the view model, so the same adapter survives recompositions; kind 0 casts the
        // receiver to `PricePlanConstructorCallbacks` and forwards the index to
        // `onPricePlanSelect`.
        val onPlanSelected = remember(planHandler) {
            ActionFunctionAdapter(kind = 0, receiver = planHandler)
        }
        defineSheetContent(
            sheet = planSheet,
            onPlanSelected = onPlanSelected,
            availablePlans = plans,
        )
    }
}
