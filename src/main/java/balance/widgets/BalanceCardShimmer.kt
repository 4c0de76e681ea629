/*
 * Draws a loading placeholder laid out like the balance card: shimmering blocks stand in for the
 * header, the balance amount and two rows of label and value. The height is fixed at 180 dp, and
 * the start, top and end padding match BalanceCardContent. Colours come from InitiumTheme rather
 * than AppTheme. The composable holds no data or state, and every size is a fixed dp value, so
 * changing the real card's layout means updating these numbers by hand.
 */
package balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer

@Composable
fun BalanceCardContentShimmer(modifier: Modifier = Modifier) {
    val colors = InitiumTheme.colors
    Column(
        modifier = modifier
            .height(180.dp)
            .background(colors.backgroundColors.secondary, shape = RectangleShape)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
    ) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Header label block, shimmered with a rectangular shape like most blocks here.
            Spacer(
                modifier = Modifier
                    .width(140.dp)
                    .height(20.dp)
                    .shimmer(shape = RectangleShape),
            )
            // This 40 by 40 block is the only one in the header without a shape argument, so it
            // uses shimmer's default shape. SpaceBetween pushes it to the right edge, opposite the
            // label block.
            Spacer(
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .shimmer(),
            )
        }
        // Balance
        Spacer(
            modifier = Modifier
                .width(180.dp)
                .height(34.dp)
                .shimmer(shape = RectangleShape),
        )
        // Balance lines
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
        ) {
            // The parent column fills the remaining height and centres its rows. Worked example:
            // 180 dp minus 8 dp top padding, the 40 dp header and the 34 dp balance block leaves
            // 98 dp. The two 18 dp rows and the 4 dp gap take 40 dp, leaving 29 dp above and 29 dp
            // below.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(
                    modifier = Modifier
                        .width(100.dp)
                        .height(18.dp)
                        .shimmer(shape = RectangleShape),
                )
                Spacer(
                    modifier = Modifier
                        .width(96.dp)
                        .height(18.dp)
                        .shimmer(shape = RectangleShape),
                )
            }
            // Fixed 4 dp gap between the two line rows.
            Spacer(
                Modifier.height(4.dp)
            )
            // Second row, laid out like the first but with a wider 160 dp label block. Both rows
            // end with a 96 dp value block.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(
                    modifier = Modifier
                        .width(160.dp)
                        .height(18.dp)
                        .shimmer(shape = RectangleShape),
                )
                Spacer(
                    modifier = Modifier
                        .width(96.dp)
                        .height(18.dp)
                        .shimmer(shape = RectangleShape),
                )
            }
        }
    }
}
