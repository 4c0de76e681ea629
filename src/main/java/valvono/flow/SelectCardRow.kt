/*
 * Draws a full-width row 48 dp tall that calls onClick when tapped anywhere on it. It shows a
 * leading icon and the caller's title, both in the accent color, with a 16 dp gap between them.
 */
package valvono.flow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import icon.IconComponent
import spacer.SpacerComponent
import text.TextComponent
import theme.AppTheme

object SelectCardRow {
    @JvmStatic
    @Composable
    fun renderSelectCardRow(
        title: String,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        Row(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable(onClick = onClick)
                .padding(
                    horizontal = 16.dp
                )
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading icon, referenced by its raw drawable resource id
        IconComponent.icon(
            icon = painterResource(2131231399),
            name = null,
            tint = AppTheme.colors().content.accent
        )
        SpacerComponent.spacer(
            Modifier.width(
                16.dp
            )
        )
        // The title uses the label style, while the card row's name uses the body style.
        TextComponent.text(
            text = title,
            color = AppTheme.colors().content.accent,
            style = AppTheme.typography().label
        )
    }
}
}
