/*
 * Draws a loading placeholder shaped like BalanceFooter, with the same horizontal padding and
 * SpaceBetween layout. A 180 by 18 dp bar stands where the label goes and a 40 by 24 dp block
 * where the switch goes. The row has no fixed height, so its height follows its tallest child: 24
 * dp plus 8 dp of padding above and below gives 40 dp, matching the real footer.
 */
package balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer

/**
 *  [BalanceFooter] in shimmer state
 */
@Composable
internal fun BalanceFooterShimmer(
    modifier: Modifier = Modifier,
) {
    Row (
        modifier = modifier
            .fillMaxWidth(1f)
            .background(InitiumTheme.colors.backgroundColors.secondary, RectangleShape)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The caller's modifier is applied to the Row and again to both boxes. The rectangular
        // shimmer stands in for the label text.
        Box(
            modifier = Modifier
                .then(modifier)
                .size(width = 180.dp, height = 18.dp)
                .shimmer(shape = RectangleShape)
        )
        // The switch placeholder uses the shimmer's other overload with true instead of a shape.
        Box(
            modifier = Modifier
                .then(modifier)
                .size(width = 40.dp, height = 24.dp)
                .shimmer(true)
        )
    }
}
