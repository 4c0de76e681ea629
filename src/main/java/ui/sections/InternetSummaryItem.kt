/*
 * Renders the internet usage summary at the top of the section, showing the total amount, label
 * and category data from the state. When internetSectionData is null, all three values passed on
 * are null.
 */
package ui.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import consumption.ConsumptionContract.ConsumptionState
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun LazyItemScope.InternetSummaryItem(
    state: ConsumptionState
) {
    // Padding is applied before background, so the 16dp side and 24dp vertical margins stay
    // outside the primary-coloured area.
    val background = Modifier.fillMaxWidth().padding(
        horizontal = 16.dp,
        vertical = 24.dp
    ).background(InitiumTheme.colors.backgroundColors.primary, shape = RectangleShape)
    TotalSpentResourcesWithCategories(
        title = state.internetSectionData?.totalAmount,
        subtitle = state.internetSectionData?.label,
        categories = state.internetSectionData?.categoryData,
        modifier = background
    )
}
