/*
 * Shows a gigabyte amount and a minute amount side by side, with a swap button between them.
 * exchangeType decides which amount sits on the left. Nothing here holds state, so tapping the
 * button only calls onChangeClick, and the order changes once the caller passes a new
 * exchangeType.
 */
package balance.exchange.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.designsystem.icons.SwitchAround
import app.designsystem.text.Text
import permissions.Permission
import theme.AppTheme

@Composable
fun ExchangeRateDisplay(
    gigabytes: Int,
    minutes: Int,
    gigabytesText: String,
    minutesText: String,
    exchangeType: Permission,
    onChangeClick: () -> Unit,
    modifier: Modifier
) {
    // With gigabytes 5, minutes 100 and unit texts "GB" and "min", INTERNET shows "100 min" then
    // "5 GB". Every other Permission value shows "5 GB" then "100 min".
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The order of the two amounts depends on the exchange direction
        ExchangeText(if (exchangeType != Permission.INTERNET) "$gigabytes $gigabytesText" else "$minutes $minutesText")

        InitiumIconButton(
            onClick = onChangeClick,
            content = {
                Icon(
                    imageVector = InitiumIcons.SwitchAround,
                    contentDescription = "Swap amounts",
                    tint = AppTheme.colors.label.primary
                )
            }
        )

        ExchangeText(if (exchangeType != Permission.INTERNET) "$minutes $minutesText" else "$gigabytes $gigabytesText")
    }
}

/**
 * Both texts take weight 1f, so they split the width left after the button equally. Clip comes
 * before background so the fill is rounded, and padding comes after so the fill covers the inset.
 */
@Composable
fun RowScope.ExchangeText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier
            .weight(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.colors.surface.on.defaultColor.lvl2)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = AppTheme.typography.body1
    )
}
