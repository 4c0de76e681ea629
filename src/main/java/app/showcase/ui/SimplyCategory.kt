/*
 * Draws a category section: a semibold title above a flow of item cards, one card for each string
 * in items. Each card shows that string as its title, with empty subtitle and description.
 * SimplyCategoryItem draws a card on its own, so a caller can fill in all three texts.
 */
package app.showcase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.collections.ImmutableList
import app.theme.AppTheme
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode

@Composable
fun SimplyCategory(
    title: String,
    items: ImmutableList<String>,
    modifier: Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier,
    ) {
        // The title is inset 16dp at the start and 24dp at the end, while the cards below use 16dp
        // on both sides.
        Text(
            text = title,
            style = AppTheme.typography.display4.copy(fontWeight = FontWeight.SemiBold),
            modifier = Modifier.padding(start = 16.dp, end = 24.dp)
        )
        // With SizeMode.Expand the flow takes the full width. SpaceAround spreads the space left
        // over on each line around that line's cards.
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            mainAxisSize = SizeMode.Expand,
            mainAxisAlignment = MainAxisAlignment.SpaceAround,
            mainAxisSpacing = 12.dp,
            crossAxisSpacing = 12.dp,
        ) {
            // Every item is shown, each with empty subtitle and description.
            items.value.forEach { item ->
                SimplyCategoryItem(
                    title = item,
                    subtitle = "",
                    description = "",
                    modifier = Modifier,
                )
            }
        }
    }
}

/**
 * Stacks the title, subtitle and description with 4dp between them. Empty strings are still laid
 * out as Text items, with the same gaps.
 */
@Composable
fun SimplyCategoryItem(
    title: String,
    subtitle: String,
    description: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .background(
                AppTheme.colors.background.defaultColor,
                AppTheme.shapes.medium
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = title,
            style = AppTheme.typography.heading
        )
        Text(
            text = subtitle,
            style = AppTheme.typography.body1Semibold.copy(color = AppTheme.colors.label.secondary)
        )
        Text(
            text = description,
            style = AppTheme.typography.body2
        )
    }
}
