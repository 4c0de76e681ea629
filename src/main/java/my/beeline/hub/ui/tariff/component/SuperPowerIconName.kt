package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.domain.tariff.SuperPower

/**
 * One super power of a tariff as a chip (written from its callers, `SuperPowerBlock` and its
 * preview): a round 20dp icon loaded by URL, then the name, on a rounded secondary background.
 */
@Composable
fun SuperPowerIconName(
    superPower: SuperPower,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clip(InitiumTheme.shapes.medium)
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .padding(6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ImageComponent(
            url = superPower.iconUrl,
            modifier = Modifier
                .clip(CircleShape)
                .size(20.dp)
        )
        Text(
            text = superPower.name,
            style = InitiumTheme.typography.body1.copy(color = InitiumTheme.colors.textColors.primary)
        )
    }
}
