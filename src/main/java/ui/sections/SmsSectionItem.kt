/*
 * Shows the SMS section's total spend, label and category breakdown as one lazy-list item by
 * passing the section's fields to TotalSpentResourcesWithCategories.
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

/**
 * Summary row for the SMS section. If smsSectionData is null, amount, label and categories are all
 * passed as null.
 */
@Composable
public fun LazyItemScope.SmsSectionItem(
    section: ConsumptionState
) {
    val colors = InitiumTheme.colors
    // Padding comes before background, so the 16dp side and 24dp vertical margins stay outside the
    // secondary colour, which is drawn only on the inner area.
    TotalSpentResourcesWithCategories(
        section.smsSectionData?.totalAmount,
        section.smsSectionData?.label,
        section.smsSectionData?.categoryData,
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
            .background(
                color = colors.backgroundColors.secondary,
                shape = RectangleShape
            )
    )
}
