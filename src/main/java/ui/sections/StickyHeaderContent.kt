package ui.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import consumption.ConsumptionContract.ConsumptionState
import ui.components.showSelectedPeriod

/**
 * Header pinned by stickyHeader. It shows the tabs title when showTabsTitle is set, and the period
 * title otherwise.
 */
@Composable
public fun LazyItemScope.StickyHeaderContent(
    section: ConsumptionState,
    onClick: () -> Unit
) {
    // A null selected period is shown as an empty string rather than being skipped.
    showSelectedPeriod(
        selectedPeriod = section.selectedPeriod.orEmpty(),
        headerTitle = if (section.showTabsTitle) section.localization.tabsTitle else section.localization.periodTitle,
        onClick = onClick
    )
}
