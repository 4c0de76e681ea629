/*
 * Draws a full-width row with a label at the start and a 40 dp eye button at the end that shows or
 * hides a balance. The button keeps no state of its own: a tap sends the negated balanceVisible to
 * onBalanceVisibilityChanged. The icon only changes after the caller passes the new value back in.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Fixed color for the eye icon; it does not come from InitiumTheme.
 */
val iconTint = Color(0xFF403965)

@Composable
fun BalanceHeader(
    label: String,
    balanceVisible: Boolean,
    onBalanceVisibilityChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = label,
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.subtitle1Medium
        )
        // The background is drawn with its own rounded shape before clip. Clip comes before
        // clickable, so the tap ripple stays inside the same rounded 40 dp square.
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .background(
                    color = InitiumTheme.colors.backgroundColors.secondary,
                    shape = InitiumTheme.shapes.medium
                )
                .clip(InitiumTheme.shapes.medium)
                .clickable { onBalanceVisibilityChanged(!balanceVisible) }

        ) {
            // Shows the open eye while the balance is visible and the closed eye while it is
            // hidden, as a 24 dp icon centered in the 40 dp box.
            Icon(
                painter = painterResource(
                    id = if (balanceVisible) R.drawable.ic_eye
                    else R.drawable.ic_eye_closed
                ),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .align(Alignment.Center),
                tint = iconTint
            )
        }
    }
}

@Preview
@Composable
private fun BalanceHeaderPreview() {
    InitiumTheme {
        // The callback does nothing and balanceVisible is fixed at true, so a tap in the preview
        // leaves the open eye showing.
        BalanceHeader(
            label = "Balance",
            balanceVisible = true,
            onBalanceVisibilityChanged = {}
        )
    }
}
