/*
 * Draws a tariff super-power block as a vertical column with an optional title, a horizontally
 * scrolling row showing one SuperPowerIconName per power, and an optional description. Each
 * section is composed only when its data is present, so a block with no data gives an empty
 * Column.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.domain.tariff.SuperPowerBlock

/**
 * The caller's modifier applies only to the outer Column, while the row always fills the width on
 * its own.
 */
@Composable
fun SuperPowerBlock(
    content: SuperPowerBlock,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null or empty title skips both the text and the 8dp gap under it, so the row starts at
        // the top.
        if (!content.title.isNullOrEmpty()) {
            Text(
                text = content.title,
                style = InitiumTheme.typography.body2Medium.copy(color = InitiumTheme.colors.textColors.primary)
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // With an empty list no LazyRow is composed, so, as in the preview, title and description
        // sit 12dp apart (8dp + 4dp).
        if (content.superPowerList.isNotEmpty()) {
            val arrangement = Arrangement.spacedBy(4.dp)
            LazyRow(
                horizontalArrangement = arrangement,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Keys come from each item's name, so names must be unique in the list; LazyRow throws
                // on a duplicate key. Stable keys keep item state tied to the item when the list
                // changes.
                items(
                    items = content.superPowerList,
                    key = { it.name }
                ) { superPower ->
                    SuperPowerIconName(superPower)
                }
            }
        }

        if (!content.description.isNullOrEmpty()) {
            // This gap belongs to the description rather than the row, so it appears only when a
            // description is shown.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = content.description,
                style = InitiumTheme.typography.caption.copy(color = InitiumTheme.colors.textColors.primary)
            )
        }
    }
}

/**
 * The empty power list means the preview shows only the title and description.
 */
@Preview
@Composable
private fun SuperPowerBlockPreview() {
    InitiumTheme {
        SuperPowerBlock(
            content = SuperPowerBlock(
                title = "Title",
                superPowerList = emptyList(),
                description = "Description"
            )
        )
    }
}
