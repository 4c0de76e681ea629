/*
 * Renders a full-width outlined card that shows a translated caption above a caller-supplied
 * address string, both in the contrast label color. The caption comes from the passed Translator
 * with a fixed key, so only the address changes between calls.
 */
package ui.screen.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.theme.AppTheme
import app.ui.border.outlineBorder
import app.ui.cards.Card
import localization.Translator

/**
 * Composable function to display the address where a problem was found
 */
@Composable
public fun ProblemAddress(lm: Translator, address: String) {
    // The level-one surface color fills the card's background, clipped to the same medium shape as
    // the card so the fill matches its outline.
    val surface = AppTheme.colors.surface.lvl1.background
    Card(
        modifier = Modifier.fillMaxWidth().background(surface.primary, AppTheme.shapes.medium),
        shape = AppTheme.shapes.medium,
        border = outlineBorder(AppTheme.colors.border.primary, 1),
    ) {
        // Uses 16dp horizontal and 8dp vertical padding around the two stacked lines.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
            Text(
                text = lm.translate("syritro.address"),
                color = AppTheme.colors.labels.contrast,
                style = AppTheme.typography.caption,
            )
            // Shows the address exactly as given, with no translation or formatting.
            Text(
                text = address,
                color = AppTheme.colors.labels.contrast,
                style = AppTheme.typography.body,
            )
        }
    }
}
