/*
 * Renders a single SuperPowerIconName with a sample SuperPower inside a padded Box that is filled
 * with the theme's primary background color, so the icon appears against the app's own surface.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.domain.tariff.SuperPower

@Composable
fun SuperPowerIconPreview() {
    Box(
        modifier = Modifier
            .background(color = InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp)
    ) {
        SuperPowerIconName(
            superPower = SuperPower("BrireTec", "")
        )
    }
}
