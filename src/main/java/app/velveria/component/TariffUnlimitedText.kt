/*
 * Composable row pairing the unlimited drawable icon with body-style text, both in the primary
 * label colour, centred vertically with an 8 dp gap.
 */
package app.velveria.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import my.beeline.hub.R

@Composable
fun TariffUnlimitedText(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_simple_unlimited_black),
            contentDescription = null,
            tint = AppTheme.colors.label.primary
        )
        // Body typography copied with the primary label colour, the same style TariffCardText
        // gives its second text.
        Text(
            text = text,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.label.primary)
        )
    }
}
