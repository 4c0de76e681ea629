/*
 * Draws a flat, outlined card with a localized caption above an address string given by the
 * caller, both in the same grey. A preview renders it with a stub localization manager.
 */
package my.beeline.android.syritro.features.problem.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

@Composable
fun SyriTroProblemAddress(lm: LocalizationManager, address: String) {
    val modifier = Modifier.fillMaxWidth()
    // The background and the card use the same medium shape, so the fill follows the rounded
    // outline. Elevation 0 leaves the 1dp border as the only outline.
    Card(
        modifier = modifier.background(
            InitiumTheme.colors.backgroundColors.primary,
            InitiumTheme.shapes.medium
        ),
        shape = InitiumTheme.shapes.medium,
        border = BorderStroke(1.dp, InitiumTheme.colors.borderColors.default),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The caption is looked up under the key syritro.address. The address below it is
            // shown as passed, without translation.
            Text(
                text = lm.getString("syritro.address"),
                color = Color(0xFFA8A6B3),
                style = InitiumTheme.typography.caption
            )
            Text(
                text = address,
                color = Color(0xFFA8A6B3),
                style = InitiumTheme.typography.body2
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun SyriTroProblemAddressPreview() {
    // EmptyLocalizationManager lets the preview render without real translations.
    SyriTroProblemAddress(EmptyLocalizationManager(), "Тестовая 1")
}
