package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.domain.DashboardSpec

/**
 * One balance category of the tariff block: its title with the exchange icons, the remaining
 * value ("infinity" for an unlimited one) and the percentage left as a bar. A click hands the
 * category id on; a blocked tariff shows the spec in the disabled colour, without icons or clicks.
 */
@Composable
fun TariffSpecs(
    onAction: (String) -> Unit,
    blocked: Boolean,
    tariffSpec: DashboardSpec,
    modifier: Modifier = Modifier,
) {
    val textColor = if (!blocked) InitiumTheme.colors.textColors.primary else InitiumTheme.colors.textColors.disabled
    Column(
        modifier = modifier
            .clip(InitiumTheme.shapes.medium)
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .clickable(enabled = !blocked) { onAction(tariffSpec.id) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(text = tariffSpec.title, style = InitiumTheme.typography.body1Medium.copy(color = textColor))
                if (!blocked) {
                    tariffSpec.icons.forEach { icon ->
                        Image(painter = painterResource(id = icon), contentDescription = null)
                    }
                }
            }
            if (tariffSpec.value == "infinity") {
                Image(painter = painterResource(id = R.drawable.ic_simple_unlimited_black), contentDescription = null)
            } else if (!tariffSpec.value.isNullOrEmpty()) {
                Text(text = tariffSpec.value, style = InitiumTheme.typography.body1.copy(color = textColor))
            }
        }
        tariffSpec.progress?.let { percent ->
            // A percentage of 0..100; NaN or a non-positive value (no maximum) shows an empty bar.
            LinearProgressIndicator(
                progress = if (percent.isNaN() || percent <= 0f) 0f else percent / 100f,
                modifier = Modifier
                    .clip(InitiumTheme.shapes.medium)
                    .fillMaxWidth(),
            )
        }
    }
}
