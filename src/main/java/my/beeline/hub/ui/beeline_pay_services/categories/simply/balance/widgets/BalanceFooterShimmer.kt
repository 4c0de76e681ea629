/*
 * Draws a loading placeholder with the same row layout as BalanceFooter: full width, primary
 * background, 16/8 dp padding, SpaceBetween and vertical centring. Showing it in place of the real
 * footer should keep the edges and roughly the same height. A rectangular shimmer bar takes the
 * label's place and a rounded one takes the switch's.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun BalanceFooterShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 180 by 18 dp bar marks the label; its width does not follow the length of the
        // real label text.
        Box(
            Modifier
                .width(180.dp)
                .height(18.dp)
                .shimmer(shape = RectangleShape)
        )
        // The 24 dp height matches the height given to the switch in BalanceFooter, and
        // CircleShape on a 40 by 24 box rounds the ends into a pill.
        Box(
            Modifier
                .width(40.dp)
                .height(24.dp)
                .shimmer(shape = CircleShape)
        )
    }
}

@Composable
private fun BalanceFooterShimmerPreview() {
    InitiumTheme {
        BalanceFooterShimmer()
    }
}
