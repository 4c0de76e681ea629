package balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.text.InitiumText
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Fixed tint, not a theme color, so the icon keeps the same color in dark and light themes.
 */
private val iconTint = Color(0xFF403965)

/**
 *  Component which show title and icon which will be used to update visibility state for balance card
 *
 * @param label - text of balance card
 * @param isVisible - shows current state of balance card [BalanceCard] - visible or not
 * @param onBalanceVisibilityChanged - function used to update flag for current state of [BalanceCard]
 */
@Composable
internal fun BalanceHeader(
    label: String,
    isVisible: Boolean,
    onBalanceVisibilityChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row (
        modifier = modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        InitiumText(
            text = label,
            style = InitiumTheme.colors.textColors.disabled,
            typography = InitiumTheme.typography.label100,
        )
        // The 40 dp touch target holds a 24 dp icon centered in it; clip comes before clickable so
        // the press ripple stays inside the rounded shape.
        Box (
            modifier = Modifier
                .size(40.dp)
                .background(
                    color = InitiumTheme.colors.backgroundColors.primary,
                    shape = InitiumTheme.shapes.large
                )
                .clip(shape = InitiumTheme.shapes.large)
                .clickable(
                    onClick = { onBalanceVisibilityChanged(!isVisible) },
                ),
        ) {
            // While the balance is hidden, the "view" icon is shown as the action to reveal it;
            // while visible, the "view off" icon is shown.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                painter = painterResource(
                    if (!isVisible)
                        R.drawable.ic_common_view_outline_24
                    else
                        R.drawable.ic_common_view_off_24
                ),
                contentDescription = null,
                tint = iconTint,
            )
        }
    }
}
