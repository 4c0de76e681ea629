/*
 * Lays out a headline title above a vertical list of accordeon cards, 12dp apart. The list holds
 * one card per item in the section, spaced 8dp, and each card keeps its own expanded state.
 */
package app.wellatec.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.telcosdui.data.dto.AccordeonsSectionDto
import app.designsystem.text.Text
import theme.AppTheme

@Composable
internal fun AccordeonsSection(
    component: AccordeonsSectionDto,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier,
    ) {
        Text(
            text = component.title ?: "",
            style = AppTheme.typography.headline,
        )

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null list draws no cards and leaves only the title. The loop uses no keys, so each
            // card's state follows its position in the list.
            component.accordeons?.forEach {
                AccordeonComponent(it)
            }
        }
    }
}
