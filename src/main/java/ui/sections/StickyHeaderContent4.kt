/*
 * Renders the period selector used as the pinned header of a lazy list, choosing its label from
 * whether the current month is selected.
 */
package ui.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.dorleren.ui.SelectedPeriod
import consumption.ConsumptionContract.ConsumptionState

@Composable
fun LazyItemScope.StickyHeaderContent4(
    state: ConsumptionState,
    onSelectPeriodClick: () -> Unit
) {
    // A null period becomes an empty string, because the selector takes a non-null value.
    val selectedPeriod = state.selectedPeriod.orEmpty()
    val selectPeriodText = if (state.isCurrentMonthSelected) {
        state.localization.currentMonthText
    } else {
        state.localization.selectMonthText
    }
    SelectedPeriod(
        selectedPeriod = selectedPeriod,
        currentMonthText = selectPeriodText,
        onSelectPeriodClick = onSelectPeriodClick
    )
}
