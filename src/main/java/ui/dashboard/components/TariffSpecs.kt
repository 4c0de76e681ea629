/*
 * Shows a tariff spec card: a row with the title, optional icons and a value, and below it an
 * optional progress bar filled from specs.percent. showTitle switches the card to a muted state,
 * where the title and value use the hint color, icons are hidden and clicks are disabled.
 * Otherwise, tapping the card passes specs to onClick.
 */
package ui.dashboard.components

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun TariffSpecs(
    onClick: (DashboardAction) -> Unit,
    showTitle: Boolean,
    specs: DashboardSpecModel,
    modifier: Modifier,
) {
    // Clip comes before background so the fill takes the medium shape, and before clickable so the
    // touch ripple is clipped too.
    Box(
        modifier = modifier
            .clip(theme.shape.medium)
            .background(
                color = theme.color.backgroundPrimary,
            )
            .clickable(enabled = !showTitle) { onClick.invoke(specs) },
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The outer row pushes the title group to the start and the value to the end.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text(
                        text = specs.title,
                        style = theme.typo.title.copy(color = if (!showTitle) theme.color.textPrimary else theme.color.textHint),
                    )
                    // Icons show only when the list is non-null and non-empty and the card is not
                    // muted; a null or empty list draws nothing.
                    if (specs.icons?.isNotEmpty() == true && !showTitle) {
                        specs.icons.forEach { resource ->
                            Image(
                                painter = painterResource(id = resource),
                                contentDescription = null,
                            )
                        }
                    }
                }
                // Null or empty values draw nothing, and the exact string infinity is shown as the
                // infinity icon instead of text.
                if (specs.value.isNullOrEmpty().not()) {
                    if (specs.value == "infinity") {
                        Icon(contentDescription = null, painter = painterResource(id = R.drawable.ic_infinity))
                    } else {
                        Text(
                            text = specs.value.orEmpty(),
                            style = theme.typo.body.copy(color = if (!showTitle) theme.color.textPrimary else theme.color.textHint),
                        )
                    }
                }
            }
            if (specs.showProgress) {
                // The percent value is turned into a 0..1 fraction; missing, NaN or non-positive values show as empty.
                val progress = specs.percent ?: 0f
                // For example, percent 45 gives 0.45, while a null percent or -5 gives 0.
                LinearProgressIndicator(
                    progress = if (progress.isNaN() || progress <= 0f) 0f else progress / 100f,
                    modifier = Modifier
                        .clip(shape = theme.shapes.medium)
                        .fillMaxWidth(),
                )
            }
        }
    }
}
