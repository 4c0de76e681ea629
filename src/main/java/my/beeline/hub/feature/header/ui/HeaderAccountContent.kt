/*
 * Draws the account string as a rounded, clickable chip: the account text followed by a forward
 * arrow, with colours, shape and typography taken from InitiumTheme. The caller supplies the click
 * handler and can add its own modifier, which is applied before the chip's own styling. A private
 * preview shows it with a sample phone number.
 */
package my.beeline.hub.feature.header.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.ArrowForward
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.feature.header.api.model.HeaderAccountInfo

@Composable
fun HeaderAccountContent(
    accountInfo: HeaderAccountInfo,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: clip comes before background and clickable so the fill and the press
    // ripple stay inside the small shape. Padding comes after clickable, so the padded area is
    // tappable too.
    Row(
        modifier = modifier.clip(InitiumTheme.shapes.small)
            .background(color = InitiumTheme.colors.backgroundColors.secondary)
            .clickable(onClick = onClick)
            .padding(horizontal = 6.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The vertical padding sits on the text, not on the row, so the text sets the chip's
        // height.
        Text(
            text = accountInfo.account,
            modifier = Modifier.padding(vertical = 7.dp),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.subtitle2Medium
        )

        // A null contentDescription marks the arrow as decorative, so the text carries the
        // meaning.
        Icon(
            imageVector = InitiumIcons.ArrowForward,
            contentDescription = null,
            tint = InitiumTheme.colors.textColors.primary
        )
    }
}

// Preview of the header with a sample phone number.
@Composable
private fun HeaderAccountInfoPreview() {
    // The theme wrapper is needed because the content reads InitiumTheme colours, shapes and
    // typography.
    InitiumTheme {
        HeaderAccountContent(
            accountInfo = HeaderAccountInfo(
                account = "+7 777 777 77 77"
            ),
            onClick = {}
        )
    }
}
