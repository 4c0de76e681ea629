package ui.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.dorleren.ui.SelectedPeriod
import consumption.ConsumptionContract.ConsumptionState

/**
 * Header pinned by stickyHeader. It shows the current-month text when the current month is
 * selected, and the select-month text otherwise.
 */
@Composable
public fun LazyItemScope.StickyHeaderContent(
    section: ConsumptionState,
    onClick: () -> Unit
) {
    // A null selected period is shown as an empty string rather than being skipped.
    SelectedPeriod(
        selectedPeriod = section.selectedPeriod.orEmpty(),
        currentMonthText = if (section.isCurrentMonthSelected) section.localization.currentMonthText else section.localization.selectMonthText,
        onSelectPeriodClick = onClick
    )
}
